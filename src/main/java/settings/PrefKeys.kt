package settings

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey

/** Keys of the kit settings (defaults in app.screen.PrefsMapper). */
object PrefKeys {
    /** The main volume; its name must not end in "_volume", which marks per-pad volumes. */
    val VOLUME = floatPreferencesKey("volume")
    /** Reverb samples on. */
    val FIRST_TOGGLE = booleanPreferencesKey("reverb_enabled")
    /** Rimshot pads play their own sample; off, they play the snare. */
    val TOGGLE_ON_BY_DEFAULT = booleanPreferencesKey("rimshot_enabled")
    /** The remove-ads purchase is owned. */
    val SECOND_TOGGLE = booleanPreferencesKey("premium")

    /** The volume of one pad: [padKey] is "<kitId>_<padId>". */
    fun padVolume(padKey: String) = floatPreferencesKey(padKey + "_volume")
}
