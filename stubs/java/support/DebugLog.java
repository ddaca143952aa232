/* Stand-in for the Play Billing library's logger, under the name the app uses (see n5.b_2). */
package support;

import android.util.Log;

public final class DebugLog {
    private DebugLog() {
    }

    public static void warn(String message) {
        Log.w("BillingClient", message);
    }
}
