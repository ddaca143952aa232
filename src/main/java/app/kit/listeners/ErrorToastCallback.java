/*
 * Shows a short error toast on the volume dialog's activity when a consent form closes with an
 * error, and does nothing when the error is null.
 */
package app.kit.listeners;

import android.widget.Toast;

import com.drabetor.simpledrumkit.R;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class ErrorToastCallback implements ConsentForm.OnConsentFormDismissedListener {
    public final VolumeDialogFragment fragment;

    public ErrorToastCallback(final VolumeDialogFragment x) {
        this.fragment = x;
    }

    @Override
    public final void onConsentFormDismissed(final FormError error) {
        if (error != null) {
            final VolumeDialogFragment fragment = this.fragment;
            // Both require calls throw if the fragment has been detached by the time the form
            // closes; length 0 is Toast.LENGTH_SHORT.
            Toast.makeText(fragment.requireActivity(), fragment.requireContext().getResources().getString(R.string.error_try_again), 0).show();
        }
    }
}
