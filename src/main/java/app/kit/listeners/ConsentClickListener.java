/*
 * Handles a click in the volume dialog, with the kind fixed at construction deciding the outcome.
 * Kinds 0 and 1 end the dialog; any other kind starts the consent flow for the fragment's
 * activity. The ErrorToastCallback it builds shares the same fragment, so a failed form reports
 * back through that dialog.
 */
package app.kit.listeners;

import android.view.View;

import com.google.android.gms.internal.consent_sdk.zza;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import logging.Logs;

/**
 * Kinds 0 and 1 both dismiss the dialog and log any failure instead of throwing. Any other kind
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
                final DialogFragment fragment = this.fragment;
                // Any exception from dismiss() is logged and swallowed, so a tap here never
                // propagates a failure to the click dispatcher.
                try {
                    fragment.dismiss();
                }
                catch (Exception ex) {
                    Logs.AppLog.error(ex, "runSafe: ");
                }
                return;
            }
            case 1: {
                final DialogFragment fragment = this.fragment;
                // Same guarded dismissal as kind 0, with the failure logged rather than thrown.
                try {
                    fragment.dismiss();
                }
                catch (Exception ex2) {
                    Logs.AppLog.error(ex2, "runSafe: ");
                }
                return;
            }
            default: {
                final VolumeDialogFragment fragment3 = this.fragment;
                // requireActivity() throws if the fragment is no longer attached, so this branch
                // needs the dialog to still be attached when the click arrives.
                final FragmentActivity activity = fragment3.requireActivity();
                final ErrorToastCallback callback = new ErrorToastCallback(fragment3);
                zza.zza(activity).zzc().zze(activity, callback);
            }
        }
    }
}
