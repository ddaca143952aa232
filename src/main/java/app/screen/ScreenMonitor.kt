package app.screen

import app.audio.loader.LoadResult
import drums.DrumKit
import kotlinx.coroutines.flow.first
import samples.SampleEntry
import settings.SettingsStore
import sound.DrumKitConfig

/**
 * The kit audio holder: loads the held kit's samples into the engine wrapper (receiver), with the reverb
 * samples while enabled; screenOn is the rimshot setting. Library code once merged into this class stands in
 * ScreenMonitorParts.kt, outside the build.
 */
class ScreenMonitor {

    var enabled: Boolean = false
    @JvmField var screenOn: Boolean = false
    @JvmField val receiver: Any
    val manager: Any
    @JvmField var context: Any? = null

    /**
     * loadKit and refresh cast receiver to DrumKitConfig and manager to SettingsStore.
     */
    constructor(config: DrumKitConfig, manager: SettingsStore) {
        receiver = config
        this.manager = manager
        screenOn = true
    }

    suspend fun buildItems(entry: DrumKit): List<SampleEntry> {
        return entry.pads.map { item ->
            val id = item.id
            // Reverb paths are used only while enabled, and a null one falls back to the dry path.
            val formatted = if (enabled) item.reverbPath ?: item.path else item.path
            // every sample starts at full volume
            val volume = 1.0f

            SampleEntry(id, formatted, volume)
        }
    }

    suspend fun loadKit(entry: DrumKit): LoadResult<Unit> {
        val settings = manager as SettingsStore
        // The entry is stored before suspending, so a refresh that runs meanwhile can rebuild it.
        context = entry

        enabled = settings.reverb.first()

        screenOn = settings.rimshot.first()

        // The saved reverb setting picks the paths of the items loaded here.
        val items = buildItems(entry)
        return (receiver as DrumKitConfig).loadSamples(entry.id, items)
    }

    suspend fun refresh(visible: Boolean) {
        enabled = visible
        // enabled changes even when no entry is stored, and nothing is saved then.
        val entry = context as DrumKit? ?: return

        val items = buildItems(entry)
        (receiver as DrumKitConfig).loadSamples(entry.id, items)
    }
}
