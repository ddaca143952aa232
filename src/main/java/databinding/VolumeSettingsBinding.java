/*
 * Carries the views of the volume-settings dialog as fields: two seek bars, three buttons, a list
 * and two switches, inside a scroll view. The binding does no inflation or view lookup itself.
 */
package databinding;

import android.widget.Button;
import android.widget.SeekBar;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;

/** View binding of dialog_volume_settings. */
public final class VolumeSettingsBinding {
    public final NestedScrollView root;
    public final SeekBar volBar0;
    public final Button buttonClose;
    public final Button buttonPrivacy;
    public final Button dismiss;
    public final RecyclerView recyclerView;
    public final SeekBar sbMainVolume;
    public final SwitchMaterial switchReverb;
    public final SwitchMaterial switchRimshot;

    /**
     * Stores the views exactly as passed, with no null check. Whoever builds the binding must
     * already have found every view, and each field keeps that reference for the binding's life.
     */
    public VolumeSettingsBinding(NestedScrollView root, SeekBar volBar0, Button buttonClose, Button buttonPrivacy, Button dismiss,
            RecyclerView recyclerView, SeekBar sbMainVolume, SwitchMaterial switchReverb, SwitchMaterial switchRimshot) {
        this.root = root;
        this.volBar0 = volBar0;
        this.buttonClose = buttonClose;
        this.buttonPrivacy = buttonPrivacy;
        this.dismiss = dismiss;
        this.recyclerView = recyclerView;
        this.sbMainVolume = sbMainVolume;
        this.switchReverb = switchReverb;
        this.switchRimshot = switchRimshot;
    }
}
