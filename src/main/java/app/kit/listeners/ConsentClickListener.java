package app.kit.listeners;

import android.view.View;

import com.google.android.gms.internal.consent_sdk.zza;

import e1.r_2;

/**
 * Kinds 0 and 1 both call K(false, false) and log any failure instead of throwing. Any other kind
 * hands the activity and an ErrorToastCallback to the consent SDK.
 */
public final class ConsentClickListener implements View.OnClickListener {
    public final int kind;
    public final VolumeDialogFragment fragment;

    public ConsentClickListener(final VolumeDialogFragment x, final int state) {
        this.kind = state;
        this.fragment = x;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                final r_2 fragment = this.fragment;
                try {
                    fragment.K(false, false);
                }
                catch (Exception ex) {
                    pb.d_2.a.b(ex, "runSafe: ");
                }
                return;
            }
            case 1: {
                final r_2 fragment2 = this.fragment;
                try {
                    fragment2.K(false, false);
                }
                catch (Exception ex2) {
                    pb.d_2.a.b(ex2, "runSafe: ");
                }
                return;
            }
            default: {
                final VolumeDialogFragment fragment3 = this.fragment;
                final h.i activity = fragment3.G();
                final ErrorToastCallback callback = new ErrorToastCallback(fragment3);
                zza.zza(activity).zzc().zze(activity, callback);
            }
        }
    }
}
