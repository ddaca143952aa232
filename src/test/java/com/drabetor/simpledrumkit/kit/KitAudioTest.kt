package com.drabetor.simpledrumkit.kit

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.audio.loader.LoadResult
import app.jaltarex.JaltaRexFactory
import app.screen.ScreenMonitor
import com.drabetor.simpledrumkit.core.audio.AudioEngine
import com.drabetor.simpledrumkit.core.audio.EngineProbe
import java.io.File
import java.io.FileNotFoundException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import samples.SampleEntry
import settings.PrefKeys
import settings.SettingsStore
import sound.DrumKitConfig

/** The kit audio holder, the engine wrapper and the settings over the native engine stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class KitAudioTest {
    private val context = RuntimeEnvironment.getApplication()
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val settings = SettingsStore(PreferenceDataStoreFactory.create(scope = scope) { File(context.filesDir, "test.preferences_pb") }, 1)
    private val config = DrumKitConfig(AudioEngine(context))
    private val monitor = ScreenMonitor(config, settings)

    @After
    fun tearDown() {
        config.engine.stopStream()
        config.engine.unloadAssets()
        scope.cancel()
    }

    /** Frames of a placeholder asset (8-bit mono WAV with a 44-byte header). */
    private fun frames(path: String) = context.assets.open(path).use { it.readBytes().size - 44 }

    private fun kit(id: String) = JaltaRexFactory.createDrumKits().first { it.id == id }

    @Test
    fun persistLoadsEachSampleIntoItsSlotAndStartsTheStream() = runBlocking {
        val kit = kit("blues")
        monitor.persist(kit)
        kit.pads.forEachIndexed { slot, pad ->
            assertEquals(pad.id, frames(pad.path), EngineProbe.frames(slot))
            assertEquals(slot, config.soundIds[pad.id])
        }
        assertEquals(-1, EngineProbe.frames(kit.pads.size))
        assertEquals("blues", EngineProbe.kit())
        assertEquals("started", EngineProbe.state())
        assertTrue(monitor.screenOn)

        // The reverb switch reloads the pads that have reverb samples; the others keep the dry one.
        monitor.refresh(true)
        kit.pads.forEachIndexed { slot, pad -> assertEquals(pad.id, frames(pad.reverbPath ?: pad.path), EngineProbe.frames(slot)) }

        config.engine.pauseStream()
        assertEquals("paused", EngineProbe.state())
        assertFalse(config.engine.isStreamActive())
        config.engine.resumeStream()
        assertTrue(config.engine.isStreamActive())
        config.engine.stopStream()
        config.engine.unloadAssets()
        assertEquals("closed", EngineProbe.state())
        assertEquals(-1, EngineProbe.frames(0))
    }

    @Test
    fun savedSwitchesReachTheLoadedKit() = runBlocking {
        settings.save(PrefKeys.FIRST_TOGGLE, true)
        settings.save(PrefKeys.TOGGLE_ON_BY_DEFAULT, false)
        val kit = kit("metal")
        monitor.persist(kit)
        assertFalse(monitor.screenOn)
        assertEquals(20, kit.pads.size)
        kit.pads.forEachIndexed { slot, pad -> assertEquals(pad.id, frames(pad.reverbPath ?: pad.path), EngineProbe.frames(slot)) }
    }

    @Test
    fun theEngineRejectsWhatIsNotAWavAndPlaysOnlyLoadedSlots() = runBlocking {
        val kit = kit("jazz")
        monitor.persist(kit)
        val wav = context.assets.open(kit.pads[0].path).use { it.readBytes() }
        AudioEngine.load(config.engine, "not a sound".toByteArray(), 3)
        AudioEngine.load(config.engine, wav.copyOf(wav.size - 10), 4)
        assertEquals(frames(kit.pads[3].path), EngineProbe.frames(3))
        assertEquals(frames(kit.pads[4].path), EngineProbe.frames(4))

        config.engine.playSound(0.5f, 0)
        config.engine.playSound(2f, 1)
        config.engine.playSound(1f, 40)
        config.engine.setVolume(0.25f, 0)
        assertEquals("0@0.50 1@1.00", EngineProbe.voices())
        assertEquals(0.25f, EngineProbe.level(0))
        config.engine.stopSound(0)
        assertEquals("1@1.00", EngineProbe.voices())

        // A missing asset ends the load with its error.
        val result = config.saveSamples("jazz", listOf(SampleEntry("snare", "drums/jazz/none.wav", 1f)))
        assertTrue((result as LoadResult.ErrorResult).error is FileNotFoundException)
    }
}
