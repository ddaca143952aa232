package viewutil

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** View lookups of the view bindings, and flow collection bound to a lifecycle. */
object ViewUtils {
    /** The view with [id] in [root]'s tree, or null: what a view binding checks before it is built. */
    @JvmStatic
    fun findChildViewById(root: View, id: Int): View? = root.findViewById(id)

    /** Collects a flow into a block while the owner is at least started. */
    @JvmStatic
    fun collect(flow: Flow<Any?>, owner: LifecycleOwner, block: suspend (Any?) -> Unit) {
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                flow.collect { block(it) }
            }
        }
    }
}
