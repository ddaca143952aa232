package core;

import android.content.SharedPreferences;

/** The app's default preferences (e.g. "switch_hi_hat"), set by BaseDrumActivity.onCreate. */
public final class PreferenceStore {
    public static SharedPreferences preferences;
}
