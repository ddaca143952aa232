package tasks

import app.kit.listeners.KitState
import app.kit.listeners.KitStateCollector
import app.kit.listeners.KitViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/** Keeps the kit settings in the view model's state: the main volume, the pad volumes, the switches and premium. */
class ViewModelStartTask(private val viewModel: KitViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val settings = viewModel.savedState
        scope.launch { settings.mainVolume.collect(KitStateCollector(viewModel, 1)) }
        combine(settings.volumes, settings.reverb, settings.rimshot, settings.premium) { volumes, reverb, rimshot, premium ->
            // Mask 451 replaces isPremium, isReverbEnabled, isRimshotEnabled and volumes.
            val state = viewModel.state
            state.value = KitState.copy(state.value, null, false, premium, reverb, rimshot, volumes, 0f, 451)
        }.collect {}
    }
}
