package store

import android.content.Context
import androidx.datastore.preferences.preferencesDataStoreFile
import java.io.File

/** The file of DataStore [kind]: 0 holds the kit settings, 1 the main screen's. */
class FileSource(private val context: Context, private val kind: Int) : () -> File {
    override fun invoke(): File = context.preferencesDataStoreFile(if (kind == 0) "settings" else "main_settings")
}
