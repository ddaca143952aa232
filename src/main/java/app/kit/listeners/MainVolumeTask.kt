package app.kit.listeners

import androidx.datastore.preferences.core.edit
import drums.DrumKit
import kotlinx.coroutines.CoroutineScope
import settings.PrefKeys

/** Saves the main volume, which every pad of the kit now has too. */
class MainVolumeTask(private val kit: DrumKit, private val viewModel: KitViewModel, private val volume: Float) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.savedState.dataStore.edit { preferences ->
            preferences[PrefKeys.VOLUME] = volume
            for (pad in kit.pads) {
                preferences[PrefKeys.padVolume(kit.id + '_' + pad.id)] = volume
            }
        }
    }
}
