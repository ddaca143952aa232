package app.loops

import app.audio.loader.SoundSource
import dao.SongDao
import sound.ExoPlayerSource

/** What the songs page reaches: the device songs, the favourites table and the player. */
class SongsRepository(
    @JvmField val songsSource: SoundSource,
    @JvmField val songDao: SongDao,
    @JvmField val player: ExoPlayerSource,
)
