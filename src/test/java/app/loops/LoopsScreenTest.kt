/*
 * Robolectric tests of the loops screen. They cover the Loops tab and its 24 built-in loops, the
 * My songs tab fed from the media store, the loop player, favourites, search, and the
 * audio-permission flow. FakeMediaStore is registered under the authority "media" and returns
 * three fixed rows for any query, so the songs page always sees ids 7, 3 and 5. open builds and
 * sets up LoopsActivity and then settles the main looper. The v helpers, row and titles read the
 * views. waitUntil and settle exist because loading, Room writes and permission results arrive on
 * other threads or on later looper turns.
 */
package app.loops

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import androidx.viewpager2.widget.ViewPager2
import app.audio.loader.LoadResult
import app.audio.loader.SampleLoadBlock
import com.drabetor.simpledrumkit.R
import com.drabetor.simpledrumkit.data.source.local.db.AppDatabase
import com.drabetor.simpledrumkit.ui.loops.LoopsActivity
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

/** Device songs for the loops screen's songs page: MediaStore's audio table under authority "media". */
class FakeMediaStore : ContentProvider() {
    override fun onCreate() = true
    /**
     * Projection, selection, arguments and sort order are all ignored. Every query returns the
     * same three rows in id order 7, 3, 5, which is not title order, so an alphabetical list on
     * screen shows that the screen sorts by title itself.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
        MatrixCursor(arrayOf("_id", "title")).apply {
            addRow(arrayOf<Any>(7L, "Zebra Blues"))
            addRow(arrayOf<Any>(3L, "Alpha Rock"))
            addRow(arrayOf<Any>(5L, "Beta Jazz"))
        }
    override fun getType(uri: Uri): String? = null
    /**
     * The write operations change nothing and report zero rows; the screen only reads from this
     * provider.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}

/**
 * Polls up to 250 times and fails after about 5 s. Each round idles the main looper before
 * checking, so UI updates posted from other threads are counted; between checks it sleeps 20 ms.
 */
fun waitUntil(condition: () -> Boolean) {
    repeat(250) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(20)
    }
    fail("condition not reached")
}

@RunWith(RobolectricTestRunner::class)
class LoopsScreenTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    private fun open(): LoopsActivity {
        val activity = Robolectric.buildActivity(LoopsActivity::class.java).setup().get()
        settle()
        return activity
    }

    /**
     * The non-null assertion turns a missing view into an immediate exception at the lookup,
     * instead of a null failure later in the test.
     */
    private fun <T : View> LoopsActivity.v(id: Int): T = findViewById<T>(id)!!
    private fun <T : View> View.v(id: Int): T = findViewById<T>(id)!!

    /**
     * Advances the main looper's clock five times by 50 ms. Tasks posted with a delay of up to 250
     * ms therefore run before the test goes on.
     */
    private fun settle() {
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
    }

    private fun list(activity: LoopsActivity, id: Int): RecyclerView = activity.v(id)

    /**
     * findViewHolderForAdapterPosition returns null for a position that is not laid out, so the
     * row must be bound on screen, or the non-null assertion fails.
     */
    private fun row(activity: LoopsActivity, id: Int, position: Int): View =
        list(activity, id).findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * Reads the title of every adapter position. This relies on every row being bound, which holds
     * for the three device songs.
     */
    private fun titles(activity: LoopsActivity) = (0 until list(activity, R.id.songsRecyclerView).adapter!!.itemCount).map {
        row(activity, R.id.songsRecyclerView, it).v<TextView>(R.id.text_title).text.toString()
    }

    /** The system's answer "denied" to the activity's permission request. */
    private fun deny(activity: LoopsActivity, request: ShadowActivity.PermissionsRequest) {
        // Clears the Activity's private flag that marks a permission request as pending, so the
        // screen can issue another request afterwards. The result then reports -1,
        // PERMISSION_DENIED, for the single requested permission.
        ReflectionHelpers.setField(activity, "mHasCurrentPermissionsRequest", false)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(-1))
        settle()
    }

    private fun songsPage(activity: LoopsActivity) {
        // Page 1 is the "My songs" tab, following the tab labels asserted in the first test.
        activity.v<ViewPager2>(R.id.viewPager).currentItem = 1
        settle()
    }

    @Test
    fun loopsPagePlaysUnlockedLoopsAndStopTogglesThePlayer() {
        val activity = open()
        val tabs = activity.v<TabLayout>(R.id.tabLayout)
        assertEquals(listOf("Loops", "My songs"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(24, list(activity, R.id.loopsRecyclerView).adapter!!.itemCount)

        // Clicking the locked loop creates no player. Clicking position 2 creates the player, sets
        // the raw loop_1bj resource as its item and starts playback.
        row(activity, R.id.loopsRecyclerView, 7).performClick() // "Metal 3": locked
        assertEquals(null, activity.audioEngineHolder.player)
        row(activity, R.id.loopsRecyclerView, 2).performClick() // "Blues/Jazz 1"
        val player = activity.audioEngineHolder.player!!
        assertEquals(RawResourceDataSource.buildRawResourceUri(R.raw.loop_1bj), player.currentMediaItem!!.localConfiguration!!.uri)
        assertTrue(player.playWhenReady)

        // The stop button toggles playWhenReady on the same player: the first click pauses it and
        // the second resumes it.
        activity.v<View>(R.id.button_stop).performClick()
        assertFalse(player.playWhenReady)
        activity.v<View>(R.id.button_stop).performClick()
        assertTrue(player.playWhenReady)
    }

    @Test
    fun backClosesAndThePlayerButtonOpensTheMusicPlayerOrSaysThereIsNone() {
        val activity = open()
        // With checkActivities(true), starting an activity that nothing resolves throws, so the
        // screen shows its toast. With false, the MUSIC_PLAYER intent is recorded and can be read
        // back.
        shadowOf(context).checkActivities(true)
        activity.v<View>(R.id.button_device_player).performClick()
        assertEquals("No music player app found.", ShadowToast.getTextOfLatestToast())
        shadowOf(context).checkActivities(false)
        activity.v<View>(R.id.button_device_player).performClick()
        assertEquals(Intent("android.intent.action.MUSIC_PLAYER").action, shadowOf(activity).nextStartedActivity.action)

        activity.v<View>(R.id.button_back).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun songsPageListsPlaysFavouritesAndSearchesDeviceSongs() {
        // The provider and the READ_MEDIA_AUDIO grant are both in place before the screen opens,
        // so its first load of device songs succeeds.
        Robolectric.setupContentProvider(FakeMediaStore::class.java, "media")
        shadowOf(context).grantPermissions("android.permission.READ_MEDIA_AUDIO")
        val activity = open()
        songsPage(activity)
        waitUntil { titles(activity) == listOf("Alpha Rock", "Beta Jazz", "Zebra Blues") }
        // Taking only the first result ends the collection while the success is handed on: it stays that success.
        val source = (activity.`viewModel$delegate`.value as LoopsViewModel).storeOwner.songsSource
        // getMediaEntries needs a SampleLoadBlock receiver, which with(...) supplies. first()
        // takes the first emission, and it must be a LoadSuccess holding all three songs.
        assertEquals(3, (runBlocking { with(SampleLoadBlock()) { source.getMediaEntries() }.first() } as LoadResult.LoadSuccess).data.size)

        row(activity, R.id.songsRecyclerView, 1).performClick()
        // After sorting, position 1 is "Beta Jazz", id 5, so the player receives that song's
        // content URI ending in /5.
        assertEquals("content://media/external/audio/media/5", activity.audioEngineHolder.player!!.currentMediaItem!!.localConfiguration!!.uri.toString())

        // Opens a separate Room handle on the app's database file, so the favourites table can be
        // read directly.
        val favourites = Room.databaseBuilder(context, AppDatabase::class.java, "simple-drum-kit-db").build().getSongDao()
        // Position 2 is "Zebra Blues", id 7. Marking it as a favourite moves it to the top and
        // stores only id 7. Clicking the same button again, now at position 0, empties the table
        // and restores alphabetical order.
        row(activity, R.id.songsRecyclerView, 2).v<ImageButton>(R.id.button_favorite).performClick()
        waitUntil { titles(activity).first() == "Zebra Blues" }
        assertEquals(listOf(7L), runBlocking { favourites.getAll().first() }.map { it.id })
        row(activity, R.id.songsRecyclerView, 0).v<ImageButton>(R.id.button_favorite).performClick()
        waitUntil { titles(activity).first() == "Alpha Rock" }
        assertEquals(emptyList<Long>(), runBlocking { favourites.getAll().first() }.map { it.id })

        // Search ignores case, so "jAZZ" leaves only "Beta Jazz". A query of a single space shows
        // all three songs again.
        activity.v<EditText>(R.id.searchViewEditText).setText("jAZZ")
        settle()
        assertEquals(listOf("Beta Jazz"), titles(activity))
        activity.v<EditText>(R.id.searchViewEditText).setText(" ")
        settle()
        assertEquals(3, titles(activity).size)
    }

    @Test
    fun withoutThePermissionTheSongsPageAsksForItAndShowsThePanel() {
        Robolectric.setupContentProvider(FakeMediaStore::class.java, "media")
        val activity = open()
        songsPage(activity)
        // Without the permission the songs source gives an error, so the list stays empty.
        (activity.`viewModel$delegate`.value as LoopsViewModel).loadFavoriteSongs()
        // Ten rounds of settling plus 50 ms sleeps let the failed load on the other thread finish
        // before the list is counted.
        repeat(10) {
            settle()
            Thread.sleep(50)
        }
        assertEquals(0, list(activity, R.id.songsRecyclerView).adapter!!.itemCount)
        // Opening the songs page without the permission has already requested READ_MEDIA_AUDIO,
        // and the panel button stays hidden until a denial arrives.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf("android.permission.READ_MEDIA_AUDIO"), request.requestedPermissions.toList())
        assertEquals(View.GONE, activity.v<View>(R.id.permissionButton).visibility)

        // When the rationale flag is true, a denial shows the panel with the explanation text.
        shadowOf(context.packageManager).setShouldShowRequestPermissionRationale("android.permission.READ_MEDIA_AUDIO", true)
        deny(activity, request)
        assertEquals(View.VISIBLE, activity.v<View>(R.id.permissionButton).visibility)
        assertEquals("Storage permission is required to access and play local songs.", activity.v<TextView>(R.id.permissionTextView).text.toString())

        // The panel's button asks again; after a denial the system no longer asks about, it opens the settings.
        activity.v<View>(R.id.permissionButton).performClick()
        settle()
        val again = shadowOf(activity).lastRequestedPermission
        assertNotSame(request, again)
        // When the rationale flag is false, the second denial relabels the button "Open settings".
        // Clicking it then starts the app-details settings screen for this package and finishes
        // the activity.
        shadowOf(context.packageManager).setShouldShowRequestPermissionRationale("android.permission.READ_MEDIA_AUDIO", false)
        deny(activity, again)
        assertEquals("Open settings", activity.v<TextView>(R.id.permissionButton).text.toString())
        activity.v<View>(R.id.permissionButton).performClick()
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.action)
        assertEquals("package:com.drabetor.simpledrumkit", settings.dataString)
        assertTrue(activity.isFinishing)
    }
}
