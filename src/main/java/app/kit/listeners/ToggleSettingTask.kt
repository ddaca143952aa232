package app.kit.listeners

import kotlinx.coroutines.CoroutineScope
import settings.PrefKeys

/** Kind 0 saves the reverb switch and reloads the samples with or without reverb; kind 1 saves the rimshot switch. */
class ToggleSettingTask(private val viewModel: KitViewModel, private val value: Boolean, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                viewModel.savedState.save(PrefKeys.FIRST_TOGGLE, value)
                viewModel.audioHolder.refresh(value)
            }
            else -> {
                viewModel.savedState.save(PrefKeys.TOGGLE_ON_BY_DEFAULT, value)
                viewModel.audioHolder.screenOn = value
            }
        }
    }
}
