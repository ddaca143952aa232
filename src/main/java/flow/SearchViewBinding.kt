package flow

import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout

/** View binding of the search box included in `fragment_songs`. */
class SearchViewBinding(@JvmField val root: ConstraintLayout, @JvmField val editText: EditText)
