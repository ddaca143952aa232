package app.screen

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import settings.PrefKeys

/**
 * mode decides the input type; a value of another type throws ClassCastException.
 * Maps the stored preferences to one kit setting, chosen by mode (see settings.SettingsStore). Mode 0
 * (favourite ids) and DataStore's own state mapper stand in PrefsMapperParts.kt, outside the build.
 */
class PrefsMapper(
    val downstream: FlowCollector<Any?>,
    val mode: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode) {
            1 -> {
                val c = value as Preferences
                downstream.emit(c[PrefKeys.VOLUME] ?: 1.0f)
            }
            2 -> {
                val c = value as Preferences
                // Keys map by the prefix before "_volume", so "kick_volume" becomes "kick"; a
                // non-Float value under such a key throws.
                val volumes = c.asMap()
                    .filterKeys { it.name.endsWith("_volume") }
                    .mapKeys { entry ->
                        entry.key
                            .name.removeSuffix("_volume")
                    }
                    .mapValues { entry -> entry.value as Float }
                downstream.emit(volumes)
            }
            3 -> {
                val c = value as Preferences
                downstream.emit(c[PrefKeys.FIRST_TOGGLE] ?: false)
            }
            4 -> {
                val c = value as Preferences
                // Unlike the other toggles, this one defaults to true when unset.
                downstream.emit(c[PrefKeys.TOGGLE_ON_BY_DEFAULT] ?: true)
            }
            5 -> {
                val c = value as Preferences
                downstream.emit(c[PrefKeys.SECOND_TOGGLE] ?: false)
            }
        }
    }
}
