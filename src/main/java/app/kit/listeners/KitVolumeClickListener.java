/*
 * Click listener whose held objects depend on the kind. Kind 0 holds a KitActivity and its DrumKit
 * and opens the volume dialog. Any other kind holds a LoopViewHolder and a DrumLoop, and passes
 * the loop to the holder's click handler.
 */
package app.kit.listeners;

import android.os.Bundle;
import android.view.View;

import com.drabetor.simpledrumkit.ui.kit.KitActivity;

import drums.DrumKit;


import app.loops.LoopViewHolder;

public final class KitVolumeClickListener implements View.OnClickListener {
    public final int kind;
    public final Object data;
    public final Object activity;

    public KitVolumeClickListener(final int state, final Object kit, final Object a) {
        this.kind = state;
        this.activity = kit;
        this.data = a;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            default: {
                final LoopViewHolder holder = (LoopViewHolder) activity;
                final app.audio.loader.DrumLoop selection = (app.audio.loader.DrumLoop) data;
                // The handler receives the loop captured when this listener was created, not
                // anything read from the clicked view.
                holder.clickHandler.invoke(selection);
                return;
            }
            case 0: {
                final KitActivity kit = (KitActivity) activity;
                final DrumKit obj = (DrumKit) data;
                final int i = KitActivity.CLASS_INIT;
                // The tag checked here must match the one passed to show() below. Finding it, or a
                // saved state, ends the click without adding a second dialog.
                if (kit.getSupportFragmentManager().findFragmentByTag("VolumeDialog") != null || kit.getSupportFragmentManager().isStateSaved()) {
                    return;
                }
                final View view3 = kit.adView;
                if (view3 != null) {
                    // The banner is set to GONE before the dialog is shown.
                    view3.setVisibility(8);
                }
                final String id = obj.id;
                final Bundle arguments = new Bundle();
                // kit_id is the key KitViewModel requires from its SavedStateHandle.
                arguments.putString("kit_id", id);
                final VolumeDialogFragment fragment = new VolumeDialogFragment();
                fragment.setArguments(arguments);
                fragment.show(kit.getSupportFragmentManager(), "VolumeDialog");
            }
        }
    }
}
