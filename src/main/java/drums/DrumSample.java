/*
 * Describes one pad as an immutable value whose equality and hash cover all six fields, so equal
 * pads compare equal inside a kit's pad list.
 */
package drums;

import java.util.Objects;

/** One pad of a kit: its sample's asset path, the reverb variant (null when there is none) and the pad's ImageView. */
public final class DrumSample {
    public final String id;
    public final String label;
    public final int viewId;
    public final String path;
    public final String reverbPath;
    public final DrumPart part;

    public DrumSample(String id, String label, int viewId, String path, String reverbPath, DrumPart part) {
        this.id = id;
        this.label = label;
        this.viewId = viewId;
        this.path = path;
        this.reverbPath = reverbPath;
        this.part = part;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof DrumSample)) return false;
        DrumSample sample = (DrumSample) other;
        // This sample's id, label and path must be non-null. reverbPath goes through
        // Objects.equals because it may be null, and two null reverb paths count as equal. part is
        // an enum, so == is enough.
        return id.equals(sample.id) && label.equals(sample.label) && viewId == sample.viewId && path.equals(sample.path)
                && Objects.equals(reverbPath, sample.reverbPath) && part == sample.part;
    }

    @Override
    public int hashCode() {
        // Objects.hash accepts a null reverbPath.
        return Objects.hash(id, label, viewId, path, reverbPath, part);
    }
}
