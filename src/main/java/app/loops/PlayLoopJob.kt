package app.loops

import app.audio.loader.DrumLoop

/** The loop-click job: an unlocked loop is played from its raw resource; a locked one stays silent. */
class PlayLoopJob(
    private val owner: LoopsViewModel,
    private val loop: DrumLoop,
) {
    suspend fun run() {
        if (!loop.isLocked) {
            owner.handle.player.playRaw(loop.rawRes)
        }
    }
}
