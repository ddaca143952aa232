/*
 * Sends the app's debug and error messages to Android's log under one fixed tag, through static
 * methods only.
 */
package logging;

import android.util.Log;

/** The app's logger. */
public final class Logs {
    private Logs() {
    }

    public static final class AppLog {
        private static final String TAG = "SimpleDrumKit";

        private AppLog() {
        }

        public static void d(String message) {
            Log.d(TAG, message);
        }

        public static void error(Throwable error, String message) {
            // The throwable goes to Log.e, so its stack trace is logged with the message.
            Log.e(TAG, message, error);
        }
    }
}
