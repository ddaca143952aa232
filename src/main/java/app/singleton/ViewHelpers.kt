package app.singleton

import android.view.View

/** View helpers of the screens. */
object ViewHelpers {
    /** The view with [id] in [rootView], or null (for view bindings). */
    @JvmStatic
    fun <T : View> findChildView(rootView: View, id: Int): T? = rootView.findViewById(id)
}
