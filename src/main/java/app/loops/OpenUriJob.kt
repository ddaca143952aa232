package app.loops

import androidx.room.util.performSuspending
import app.audio.loader.LoadResult.ErrorResult
import app.audio.loader.LoadResult.LoadSuccess
import app.audio.loader.MediaEntry
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import entity.MediaRecord

/**
 * Mode 0 writes [uri] through the DAO: a favourite is deleted, any other song inserted.
 * Any other mode replaces the current player with a new one for the entry's uri.
 */
class OpenUriJob(
    private val owner: LoopsViewModel,
    private val uri: MediaEntry,
    private val mode: Int,
) {
    suspend fun run() {
        val store = owner.storeOwner
        when (mode) {
            0 -> {
                val dao = store.songDao
                // Both branches build the same record; a favourite is deleted, any other song
                // inserted.
                if (uri.isFavorite) {
                    val record = MediaRecord(uri.title, uri.uri.toString(), uri.id)
                    performSuspending(dao.db, false, true) { dao.deleteAdapter.handle(it, record) }
                } else {
                    val record = MediaRecord(uri.title, uri.uri.toString(), uri.id)
                    performSuspending(dao.db, false, true) { dao.insertAdapter.insert(it, record) }
                }
            }

            else -> {
                // Exceptions while swapping players end in ErrorResult instead of leaving run().
                try {
                    val source = store.player
                    val mediaUri = uri.uri
                    // The old player is released before its replacement is built and assigned to
                    // source.player.
                    source.releasePlayer()
                    val mediaItem = MediaItem.fromUri(mediaUri)
                    val builder = ExoPlayer.Builder(source.context)
                    val player = builder.build()
                    player.setMediaItem(mediaItem)
                    player.setRepeatMode(Player.REPEAT_MODE_OFF)
                    player.prepare()
                    player.play()
                    // The new player is stored only after every setup call above returns without
                    // throwing.
                    source.player = player
                    LoadSuccess(Unit)
                } catch (e: Exception) {
                    ErrorResult(e)
                }
            }
        }
    }

}
