/*
 * Supplies two cold flows of sound sources. One reads music tracks from the device media store
 * after checking the audio read permission, and the other returns a fixed catalog of bundled drum
 * loops. Both functions are member extensions, so they can be called only where a SampleLoadBlock
 * is in scope, on a SoundSource or a LoopRepository. Each collection runs the body again and emits
 * exactly one value.
 */
package app.audio.loader

import android.content.ContentUris
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.core.content.ContextCompat
import com.drabetor.simpledrumkit.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SampleLoadBlock {

    /**
     * Emits the music tracks found on the device, or an error when the
     * audio permission is missing or the query fails
     */
    fun SoundSource.getMediaEntries(): Flow<LoadResult<List<MediaEntry>>> = flow {
        // API 33 and newer check the audio-specific media permission, while older releases check
        // the general external storage read permission.
        val permission = if (Build.VERSION.SDK_INT >= 33)
            "android.permission.READ_MEDIA_AUDIO"
        else
            "android.permission.READ_EXTERNAL_STORAGE"

        // Stops before any query, so the caller gets a single ErrorResult holding a
        // SecurityException rather than a failure from the content resolver.
        if (ContextCompat.checkSelfPermission(contextProvider.context, permission) != PackageManager.PERMISSION_GRANTED) {
            emit(LoadResult .ErrorResult(SecurityException("Audio permission not granted")))
            return@flow
        }

        val entries = ArrayList<MediaEntry>()
        try {
            val uri: Uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            val projection = arrayOf(MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE)

            // The selection keeps only rows flagged as music. A null cursor skips the loop and
            // leads to a successful empty list.
            val cursor: Cursor? =
                context.contentResolver.query(uri, projection, "is_music = 1", null, null)
            // use closes the cursor even when a column lookup or a read throws.
            cursor?.use { c ->
                val idCol = c.getColumnIndexOrThrow(MediaStore.Audio.Media._ID)
                val titleCol = c.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE)
                while (c.moveToNext()) {
                    val id = c.getLong(idCol)
                    val title = c.getString(titleCol)
                    // Builds each track's content URI by appending the row id to the collection
                    // URI, so id 42 ends in /42. Every device track is passed false as its last
                    // argument.
                    val contentUri: Uri = ContentUris.withAppendedId(uri, id)
                    entries.add(MediaEntry(id, title, contentUri, false))
                }
            }
        } catch (e: Exception) {
            // Any failure in the query or the reads drops the rows gathered so far and emits only
            // the error.
            emit(LoadResult.ErrorResult(e))
            return@flow
        }
        emit(LoadResult.LoadSuccess(entries))
    }

    /**
     * Emits the built-in drum loops; the last argument marks the locked ones
     */
    fun LoopRepository.loopCatalog(): Flow<List<DrumLoop>> = flow {
        // Holds twenty-four loops, eight per genre, ordered by number and then rock, metal,
        // blues/jazz. Numbers 1 and 2 of each genre are unlocked (6 entries), and numbers 3 to 8
        // are locked (18 entries).
        emit(
            listOf(
                DrumLoop("loop_1r", "Rock 1", R.raw.loop_1r, LoopGenre.ROCK, false),
                DrumLoop("loop_1m", "Metal 1", R.raw.loop_1m, LoopGenre.METAL, false),
                DrumLoop("loop_1bj", "Blues/Jazz 1", R.raw.loop_1bj, LoopGenre.BLUES_JAZZ, false),
                DrumLoop("loop_2r", "Rock 2", R.raw.loop_2r, LoopGenre.ROCK, false),
                DrumLoop("loop_2m", "Metal 2", R.raw.loop_2m, LoopGenre.METAL, false),
                DrumLoop("loop_2bj", "Blues/Jazz 2", R.raw.loop_2bj, LoopGenre.BLUES_JAZZ, false),
                DrumLoop("loop_3r", "Rock 3", R.raw.loop_3r, LoopGenre.ROCK, true),
                DrumLoop("loop_3m", "Metal 3", R.raw.loop_3m, LoopGenre.METAL, true),
                DrumLoop("loop_3bj", "Blues/Jazz 3", R.raw.loop_3bj, LoopGenre.BLUES_JAZZ, true),
                DrumLoop("loop_4r", "Rock 4", R.raw.loop_4r, LoopGenre.ROCK, true),
                DrumLoop("loop_4m", "Metal 4", R.raw.loop_4m, LoopGenre.METAL, true),
                DrumLoop("loop_4bj", "Blues/Jazz 4", R.raw.loop_4bj, LoopGenre.BLUES_JAZZ, true),
                DrumLoop("loop_5r", "Rock 5", R.raw.loop_5r, LoopGenre.ROCK, true),
                DrumLoop("loop_5m", "Metal 5", R.raw.loop_5m, LoopGenre.METAL, true),
                DrumLoop("loop_5bj", "Blues/Jazz 5", R.raw.loop_5bj, LoopGenre.BLUES_JAZZ, true),
                DrumLoop("loop_6r", "Rock 6", R.raw.loop_6r, LoopGenre.ROCK, true),
                DrumLoop("loop_6m", "Metal 6", R.raw.loop_6m, LoopGenre.METAL, true),
                DrumLoop("loop_6bj", "Blues/Jazz 6", R.raw.loop_6bj, LoopGenre.BLUES_JAZZ, true),
                DrumLoop("loop_7r", "Rock 7", R.raw.loop_7r, LoopGenre.ROCK, true),
                DrumLoop("loop_7m", "Metal 7", R.raw.loop_7m, LoopGenre.METAL, true),
                DrumLoop("loop_7bj", "Blues/Jazz 7", R.raw.loop_7bj, LoopGenre.BLUES_JAZZ, true),
                DrumLoop("loop_8r", "Rock 8", R.raw.loop_8r, LoopGenre.ROCK, true),
                DrumLoop("loop_8m", "Metal 8", R.raw.loop_8m, LoopGenre.METAL, true),
                DrumLoop("loop_8bj", "Blues/Jazz 8", R.raw.loop_8bj, LoopGenre.BLUES_JAZZ, true)
            )
        )
    }
}
