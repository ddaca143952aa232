package app.kit.listeners;

import android.os.Bundle;
import android.view.View;

import com.drabetor.simpledrumkit.ui.kit.KitActivity;

import drums.DrumKit;
import drums.KitSelection;

import e1.q0_2;

import app.loops.LoopViewHolder;

/**
 * The constructor stores its second argument in activity and its third in data. Kind 0 expects a
 * KitActivity and a DrumKit. Any other kind expects a LoopViewHolder and a KitSelection.
 */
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
                holder.clickHandler.invoke(selection);
                return;
            }
            case 0: {
                final KitActivity kit = (KitActivity) activity;
                final DrumKit obj = (DrumKit) data;
                final int i = KitActivity.CLASS_INIT;
                // The tag checked here must match the one passed to f() below. Finding it, or a
                // true P(), ends the click without adding a second dialog.
                if (kit.n().E("VolumeDialog") != null || kit.n().P()) {
                    return;
                }
                final View view3 = kit.adView;
                if (view3 != null) {
                    // 8 is View.GONE, so the banner is hidden while the dialog is open.
                    view3.setVisibility(8);
                }
                final String id = obj.id;
                final Bundle arguments = new Bundle();
                // The dialog receives the kit id as its "kit_id" argument.
                arguments.putString("kit_id", id);
                final VolumeDialogFragment fragment = new VolumeDialogFragment();
                final q0_2 x = fragment.H;
                if (x != null && x.P()) {
                    t1.d_2.g("Fragment already added and state has been saved");
                    return;
                }
                fragment.t = arguments;
                final q0_2 n = kit.n();
                fragment.w0 = false;
                fragment.x0 = true;
                n.getClass();
                final e1.a_2 transaction = new e1.a_2(n);
                transaction.o = true;
                transaction.f(0, fragment, "VolumeDialog");
                transaction.e(false, true);
            }
        }
    }
}
