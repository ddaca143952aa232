/*
 * Holds a label and an enabled flag for one child, both fixed when built.
 */
package app.audio.loader;

public final class ViewBounds {
    public final boolean enabled;
    public final String label;

    public ViewBounds(String text, boolean isEnabled) {
        this.enabled = isEnabled;
        this.label = text;
    }
}
