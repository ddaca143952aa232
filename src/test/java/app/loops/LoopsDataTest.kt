package app.loops

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import androidx.room.Room
import app.audio.loader.LoopRepository
import app.audio.loader.MediaEntry
import app.audio.loader.SoundSource
import com.drabetor.simpledrumkit.R
import com.drabetor.simpledrumkit.data.source.local.db.AppDatabase
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import device.DeviceInfo
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sound.ExoPlayerSource

/** Device songs for the loops screen's songs page: MediaStore's audio table under authority "media". */
class FakeMediaStore : ContentProvider() {
    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
        MatrixCursor(arrayOf("_id", "title")).apply {
            addRow(arrayOf<Any>(7L, "Zebra Blues"))
            addRow(arrayOf<Any>(3L, "Alpha Rock"))
            addRow(arrayOf<Any>(5L, "Beta Jazz"))
        }
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}

fun waitUntil(condition: () -> Boolean) {
    repeat(250) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(20)
    }
    fail("condition not reached")
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoopsDataTest {
    private val context: Application = RuntimeEnvironment.getApplication()
    private val player = ExoPlayerSource(context)
    private val database = Room.databaseBuilder(context, AppDatabase::class.java, "simple-drum-kit-db").build()
    private val viewModel = LoopsViewModel(
        LoopRepository(player),
        SongsRepository(SoundSource(context, DeviceInfo(context, false)), database.getSongDao(), player),
        DeviceInfo(context, false),
    )

    private val state get() = viewModel.stateFlow.value as LoopsState

    @Suppress("UNCHECKED_CAST")
    private val songs get() = state.songs as List<MediaEntry>

    @Test
    fun catalogueListsTheLoopsAndOnlyUnlockedOnesPlay() {
        waitUntil { state.loops.size == 24 }
        val loops = state.loops.map { it as app.audio.loader.DrumLoop }
        assertEquals(listOf("Rock 1", "Metal 1", "Blues/Jazz 1"), loops.take(3).map { it.title })
        assertEquals(6, loops.count { !it.isLocked })

        runBlocking { PlayLoopJob(viewModel, loops[6]).run() }
        assertNull(player.player)
        runBlocking { PlayLoopJob(viewModel, loops[1]).run() }
        assertEquals(RawResourceDataSource.buildRawResourceUri(R.raw.loop_1m), player.player!!.currentMediaItem!!.localConfiguration!!.uri)
    }

    @Test
    fun songsJoinTheFavouritesTableAndFollowItsChanges() {
        Robolectric.setupContentProvider(FakeMediaStore::class.java, "media")
        // Without the permission the songs source gives an error, so the list stays empty.
        viewModel.loadFavoriteSongs()
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<MediaEntry>(), songs)

        shadowOf(context).grantPermissions("android.permission.READ_MEDIA_AUDIO")
        viewModel.loadFavoriteSongs()
        waitUntil { songs.size == 3 }
        assertEquals(listOf("Alpha Rock", "Beta Jazz", "Zebra Blues"), songs.map { it.title })
        assertEquals(Uri.parse("content://media/external/audio/media/7"), songs[2].uri)

        // Favouriting writes the row and the list is sorted again, favourites first.
        runBlocking { OpenUriJob(viewModel, songs[2], 0).run() }
        waitUntil { songs[0].isFavorite }
        assertEquals(listOf("Zebra Blues", "Alpha Rock", "Beta Jazz"), songs.map { it.title })
        assertEquals(listOf(7L), runBlocking { database.getSongDao().getAll().first() }.map { it.id })

        runBlocking { OpenUriJob(viewModel, songs[0], 0).run() }
        waitUntil { songs.none { it.isFavorite } }
        assertEquals("Alpha Rock", songs[0].title)
    }
}
