package database

import app.kit.listeners.KitStateCollector
import app.kit.listeners.KitViewModel
import com.drabetor.simpledrumkit.ui.kit.KitActivity
import kotlinx.coroutines.CoroutineScope

/** Shows every state of the kit screen's view model on the screen. */
class SuspendTask(private val activity: KitActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (activity.viewModelLazy.value as KitViewModel).uiState.collect(KitStateCollector(activity, 0))
    }
}
