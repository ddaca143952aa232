package app.audio.loader

import android.content.Context
import android.net.Uri
import device.DeviceInfo
import sound.ExoPlayerSource

enum class LoopGenre { ROCK, METAL, BLUES_JAZZ }

/** A built-in drum loop: a raw resource; locked loops are not played. */
data class DrumLoop(
    @JvmField val id: String,
    @JvmField val title: String,
    @JvmField val rawRes: Int,
    @JvmField val genre: LoopGenre,
    @JvmField val isLocked: Boolean,
)

/** A song on the device (MediaStore audio), marked when it is in `favorite_songs`. */
data class MediaEntry(
    @JvmField val id: Long,
    @JvmField val title: String,
    @JvmField val uri: Uri,
    @JvmField val isFavorite: Boolean,
)

/** Source of the device songs ([SampleLoadBlock.getMediaEntries]). */
class SoundSource(@JvmField val context: Context, @JvmField val contextProvider: DeviceInfo)

/** Source of the built-in loops ([SampleLoadBlock.loopCatalog]) and the player they are played on. */
class LoopRepository(@JvmField val player: ExoPlayerSource)
