package app.loops

import dao.MediaDao
import dao.MediaDaoBlock
import entity.MediaRecord
import l1.y_2
import media.MediaEntry
import player.ExoPlayerSource
import result.ErrorResult
import result.LoadSuccess
import s1.c0_2
import s1.k_2

/**
 * Mode 0 writes [uri] through the DAO, taking the block selected by its flag.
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
                val dao = store.q as MediaDao
                // Both branches build the same record; only the last MediaDaoBlock argument
                // differs, 1 when flag is set and 0 otherwise.
                if (uri.flag) {
                    val record = MediaRecord(uri.name, uri.uri.toString(), uri.size)
                    a.a_2.z(dao.db, false, true, MediaDaoBlock(dao, record, 1))
                } else {
                    val record = MediaRecord(uri.name, uri.uri.toString(), uri.size)
                    a.a_2.z(dao.db, false, true, MediaDaoBlock(dao, record, 0))
                }
            }

            else -> {
                // Exceptions while swapping players end in ErrorResult instead of leaving run().
                try {
                    val source = store.r as ExoPlayerSource
                    val mediaUri = uri.uri
                    // The old player is released before its replacement is built and assigned to
                    // source.player.
                    source.releasePlayer()
                    val mediaItem = y_2.a(mediaUri)
                    val builder = k_2(source.context)
                    // builder.v is passed to j7.b_2.w before it is set to true, so this call sees
                    // its earlier value.
                    j7.b_2.w(!builder.v)
                    builder.v = true
                    val player = c0_2(builder)
                    player.t(mediaItem)
                    player.u(0)
                    player.r()
                    player.B()
                    player.y(1, true)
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
