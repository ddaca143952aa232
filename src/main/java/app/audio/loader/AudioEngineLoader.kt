package app.audio.loader

import com.drabetor.simpledrumkit.core.audio.AudioEngine
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logs.AppLog

/**
 * Load a sound from the assets folder into the engine
 * @param assets Asset path of the sound
 * @param index position to store at
 * @throws IOException
 */
suspend fun AudioEngine.loadAudioBuffer(assets: String, index: Int) = withContext(Dispatchers.IO) {
    try {
        // `use` closes the stream whether loading succeeds or throws. open() also reads assets
        // stored compressed, and readBytes() reads the whole file.
        context.assets.open(assets).use { inputStream ->
            val buffer = inputStream.readBytes()

            AudioEngine.load(this@loadAudioBuffer, buffer, index)
            AppLog.d("Loaded sound: $assets at index $index")
        }
    } catch (e: IOException) {
        // The error is logged and rethrown, so the caller sees the failure and the engine gets
        // nothing.
        AppLog.error(e, "Failed to load sound: $assets")
        throw e
    }
}
