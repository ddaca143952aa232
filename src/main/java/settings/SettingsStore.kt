package settings

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.screen.PrefsMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow

/**
 * The settings repository over one DataStore file: each flow maps the stored preferences through PrefsMapper and
 * emits only when its own value changes, so one save reaches the kit state as one emission.
 */
class SettingsStore(@JvmField val dataStore: DataStore<Preferences>, @JvmField val kind: Int) {
    val mainVolume: Flow<Float> = mapped(1)
    /** Per-pad volumes by "<kitId>_<padId>". */
    val volumes: Flow<Map<String, Float>> = mapped(2)
    val reverb: Flow<Boolean> = mapped(3)
    val rimshot: Flow<Boolean> = mapped(4)
    val premium: Flow<Boolean> = mapped(5)

    @Suppress("UNCHECKED_CAST")
    private fun <T> mapped(mode: Int): Flow<T> = flow<T> {
        dataStore.data.collect(PrefsMapper(this as FlowCollector<Any?>, mode))
    }.distinctUntilChanged()

    suspend fun <T> save(key: Preferences.Key<T>, value: T) {
        dataStore.edit { it[key] = value }
    }
}
