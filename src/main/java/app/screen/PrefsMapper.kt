package app.screen

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import library.SampleItem
import settings.PrefKeys
import store.ClosedState
import store.PendingState
import store.ReadFailure
import store.StoreData
import store.StoreState
import store.Uninitialized

/**
 * mode decides the input type; a value of another type throws ClassCastException.
 */
class PrefsMapper(
    val downstream: FlowCollector<Any?>,
    val mode: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val items = value as List<SampleItem>
                // Duplicate ids collapse into one set entry.
                downstream.emit(items.map { item -> item.id }.toSet())
            }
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
            else -> {
                // A read failure is rethrown to the collector.
                when (val state = value as StoreState) {
                    is ReadFailure -> throw state.error
                    is StoreData -> downstream.emit(state.value)
                    is Uninitialized, is ClosedState, is PendingState ->
                        error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                }
            }
        }
    }
}
