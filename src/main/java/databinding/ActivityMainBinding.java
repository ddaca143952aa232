/*
 * Inflates activity_main and looks up its seven buttons once, so callers reach them as fields
 * instead of repeating lookups. inflate is the only way to get an instance.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.drabetor.simpledrumkit.R;

/** The views of activity_main. */
public final class ActivityMainBinding {
    public final View root;
    public final Button rockButton;
    public final Button metalButton;
    public final Button bluesButton;
    public final Button jazzButton;
    public final Button moreAppsButton;
    public final Button rateButton;
    public final Button actionButton;

    /**
     * A field is null if the layout has no view with that id, because findViewById returns null
     * rather than throwing.
     */
    private ActivityMainBinding(View root) {
        this.root = root;
        this.rockButton = root.findViewById(R.id.rockButton);
        this.metalButton = root.findViewById(R.id.metalButton);
        this.bluesButton = root.findViewById(R.id.bluesButton);
        this.jazzButton = root.findViewById(R.id.jazzButton);
        this.moreAppsButton = root.findViewById(R.id.moreAppsButton);
        this.rateButton = root.findViewById(R.id.rateButton);
        this.actionButton = root.findViewById(R.id.actionButton);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // No parent is given and nothing is attached, so the caller must still hand root to the
        // window, for example with setContentView.
        return new ActivityMainBinding(inflater.inflate(R.layout.activity_main, null, false));
    }
}
