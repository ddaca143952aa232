package sound

import app.audio.loader.LoadResult
import app.audio.loader.loadAudioBuffer
import com.drabetor.simpledrumkit.core.audio.AudioEngine
import java.io.IOException
import samples.SampleEntry

/**
 * The app-wide wrapper of the audio engine: which engine slot holds each pad's sample (soundIds) and the slot
 * of the open hi-hat that the next hi-hat hit stops (chokeSoundId, -1 when none).
 */
class DrumKitConfig(@JvmField val engine: AudioEngine) {
    @JvmField val soundIds: MutableMap<String, Int> = HashMap()
    @JvmField var chokeSoundId: Int = -1

    /** Loads the items into slots 0, 1, ... in order, then opens and starts the stream unless it runs already. */
    suspend fun loadSamples(kitId: String, items: List<SampleEntry>): LoadResult<Unit> = try {
        engine.setKit(kitId)
        items.forEachIndexed { index, item ->
            engine.loadAudioBuffer(item.path, index)
            engine.setVolume(item.volume, index)
            soundIds[item.id] = index
        }
        if (!engine.isStreamActive() && engine.setupStream()) {
            engine.startStream()
        }
        LoadResult.LoadSuccess(Unit)
    } catch (e: IOException) {
        LoadResult.ErrorResult(e)
    }
}
