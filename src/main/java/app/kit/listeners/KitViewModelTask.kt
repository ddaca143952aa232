package app.kit.listeners

import app.audio.loader.LoadResult
import app.jaltarex.JaltaRexFactory
import kotlinx.coroutines.CoroutineScope
import logging.Logs.AppLog

/** Kind 0 loads the view model's kit into the engine and the state; kind 1 moves the hi-hat to the other side. */
class KitViewModelTask(private val viewModel: KitViewModel, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = viewModel.state
        when (kind) {
            0 -> {
                val kit = JaltaRexFactory.createDrumKits().firstOrNull { it.id == viewModel.kitId }
                if (kit == null) {
                    // Mask 127 keeps the fields and sets isLoading false with the error "Kit not found".
                    state.value = KitState.copy(state.value, null, false, false, false, false, null, 0f, 127)
                    return
                }
                val result = viewModel.audioHolder.loadKit(kit)
                if (result is LoadResult.ErrorResult) {
                    AppLog.error(result.error, "Failed to load kit ${kit.id}")
                }
                // Mask 382 replaces the kit and sets isLoading false; the error stays.
                state.value = KitState.copy(state.value, kit, false, false, false, false, null, 0f, 382)
            }
            else -> {
                val current = state.value
                // Mask 509 replaces only isHiHatLeft.
                state.value = KitState.copy(current, null, !current.isHiHatLeft, false, false, false, null, 0f, 509)
            }
        }
    }
}
