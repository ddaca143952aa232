/*
 * Writes each failed consent-information update to the log as a warning.
 */
package media.snapshot;

import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/** Kind 15 logs a failed consent-information update. */
public final class Logger implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final int kind;

    public Logger(int kind) {
        this.kind = kind;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        // Logged under the tag "Consent" as the error code and message; code 3 with message m
        // becomes "3: m".
        Log.w("Consent", formError.getErrorCode() + ": " + formError.getMessage());
    }
}
