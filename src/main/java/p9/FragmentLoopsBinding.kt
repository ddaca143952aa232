package p9

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

/** View binding of `fragment_loops`. */
class FragmentLoopsBinding(@JvmField val root: ConstraintLayout, @JvmField val loopsRecyclerView: RecyclerView)
