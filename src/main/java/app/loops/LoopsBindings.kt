package app.loops

import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import flow.SearchViewBinding

/** View binding of `activity_loops`. */
class ActivityLoopsBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val buttonBack: AppCompatImageButton,
    @JvmField val buttonDevicePlayer: AppCompatImageButton,
    @JvmField val buttonStop: AppCompatImageButton,
    @JvmField val tabLayout: TabLayout,
    @JvmField val viewPager: ViewPager2,
)

/** View binding of `fragment_songs`. */
class FragmentSongsBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val permissionButton: Button,
    @JvmField val permissionGroup: Group,
    @JvmField val permissionTextView: TextView,
    @JvmField val searchView: SearchViewBinding,
    @JvmField val songsRecyclerView: RecyclerView,
)

/** View binding of `item_loop`. */
class ItemLoopBinding(@JvmField val root: LinearLayout, @JvmField val textTitle: TextView)

/** View binding of `item_song`. */
class ItemSongBinding(
    @JvmField val root: LinearLayout,
    @JvmField val textTitle: TextView,
    @JvmField val buttonFavorite: ImageButton,
)
