package app.singleton

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/** View helpers of the screens. */
object ViewHelpers {
    /** The view with [id] in [rootView], or null (for view bindings). */
    @JvmStatic
    fun <T : View> findChildView(rootView: View, id: Int): T? = rootView.findViewById(id)

    /** Collects [flow] into [collector] while [owner] is at least started. */
    @JvmStatic
    fun <T> collectOnLifecycle(flow: Flow<T>, owner: LifecycleOwner, collector: FlowCollector<T>) {
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) { flow.collect(collector) }
        }
    }
}
