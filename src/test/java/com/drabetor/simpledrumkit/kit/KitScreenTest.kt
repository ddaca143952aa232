/*
 * Robolectric tests of KitActivity, started with a "kit_id" extra that names one kit from
 * JaltaRexFactory.createDrumKits. The native audio engine is observed through EngineProbe: its
 * state, the kit last set, the frames loaded per slot, the level per slot, and the playing voices
 * as "slot@volume". A pad's slot is its index in the kit's pads list. frames gives an asset's byte
 * count minus a 44-byte header, the figure the tests compare with the engine's frame count.
 * Loading and saving finish on other threads, so the tests wait with waitFor. tearDown resets the
 * consent status, stops the stream and unloads the samples after each test.
 */
package com.drabetor.simpledrumkit.kit

import android.content.Intent
import android.media.AudioManager
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import app.jaltarex.JaltaRexFactory
import app.kit.listeners.KitViewModel
import app.kit.listeners.VolumeDialogFragment
import com.drabetor.simpledrumkit.R
import com.drabetor.simpledrumkit.core.audio.AudioEngine
import com.drabetor.simpledrumkit.core.audio.EngineProbe
import com.drabetor.simpledrumkit.ui.kit.KitActivity
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.gms.internal.consent_sdk.zza
import com.google.android.ump.ConsentInformation.PrivacyOptionsRequirementStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import adapter.KitPadAdapter
import app.audio.loader.LoadResult
import java.io.FileNotFoundException
import samples.SampleEntry
import sound.DrumKitConfig
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/** The kit screen as a user meets it, started with a kit id as the main screen does. */
@RunWith(RobolectricTestRunner::class)
class KitScreenTest {
    private val context = RuntimeEnvironment.getApplication()
    private val consent = zza.zza(context).zzb()

    @After
    fun tearDown() {
        consent.privacyOptionsRequirementStatus = PrivacyOptionsRequirementStatus.UNKNOWN
        // A new AudioEngine runs stopStream and unloadAssets, so a later test's EngineProbe
        // readings do not include this test's stream or samples.
        AudioEngine(context).run { stopStream(); unloadAssets() }
    }

    /**
     * first throws if no kit has the id, so only known ids may be passed here.
     */
    private fun kit(id: String) = JaltaRexFactory.createDrumKits().first { it.id == id }

    /**
     * For example, a 1044-byte WAV asset gives 1000.
     */
    private fun frames(path: String) = context.assets.open(path).use { it.readBytes().size - 44 }

    private val KitActivity.viewModel get() = viewModelLazy.value as KitViewModel

    /** Runs the main looper until [condition] holds (loading and saving run on other threads). */
    private fun waitFor(condition: () -> Boolean) {
        // The 10-second deadline is checked before each round; once it has passed, check throws
        // "timed out". Each round idles the main looper and sleeps 5 ms.
        val end = System.currentTimeMillis() + 10000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    private fun start(id: String): ActivityController<KitActivity> {
        val controller = Robolectric.buildActivity(KitActivity::class.java, Intent(context, KitActivity::class.java).putExtra("kit_id", id)).setup()
        // isLoading turns false on success and also on error, so start returns for an unknown kit
        // too.
        waitFor { !controller.get().viewModel.uiState.value.isLoading }
        return controller
    }

    private fun KitActivity.tap(padId: String, action: Int = MotionEvent.ACTION_DOWN): View {
        // Looks the pad up by id in the current kit's configuration to get its view id, then sends
        // a touch at (1, 1), ACTION_DOWN by default.
        val pad = findViewById<ImageView>(kit(viewModel.kitId).pads.first { it.id == padId }.viewId)!!
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1f, 1f, 0))
        return pad
    }

    private fun KitActivity.slot(padId: String) = kit(viewModel.kitId).pads.indexOfFirst { it.id == padId }

    /** The switches act only on a user's press, not on changes made from code. */
    private fun CompoundButton.flipByUser(on: Boolean) {
        isPressed = true
        isChecked = on
        // Pressed is cleared straight away, so later changes made from code are not taken for a
        // press.
        isPressed = false
    }

    private fun openVolumeDialog(activity: KitActivity): VolumeDialogFragment {
        // button6 opens the volume dialog. Idling lets the fragment transaction commit before the
        // dialog is looked up by its tag.
        activity.findViewById<View>(R.id.button6)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.findFragmentByTag("VolumeDialog") as VolumeDialogFragment
    }

    @Test
    fun eachKitShowsItsLayoutLoadsItsSamplesAndStartsTheStream() {
        for (id in listOf("blues", "jazz", "metal", "rock")) {
            val controller = start(id)
            val activity = controller.get()
            val kit = kit(id)
            // The screen starts with the hi-hat on the left.
            assertEquals(kit.hiHatLeftLayout, activity.currentLayout)
            kit.pads.forEachIndexed { slot, pad ->
                assertNotNull(pad.id, activity.findViewById<ImageView>(pad.viewId))
                // Each slot must hold as many frames as the pad's asset has bytes after its
                // header.
                assertEquals(pad.id, frames(pad.path), EngineProbe.frames(slot))
            }
            assertEquals(id, EngineProbe.kit())
            assertEquals("started", EngineProbe.state())
            assertEquals(View.VISIBLE, activity.adView.visibility)
            assertTrue(activity.adView.loadCount > 0)

            controller.pause().stop().destroy()
            // Leaving the screen for good stops the stream and drops the samples.
            assertEquals("closed", EngineProbe.state())
            assertEquals(-1, EngineProbe.frames(0))
        }
    }

    @Test
    fun anUnknownKitShowsNothingAndAMissingSampleEndsTheLoadWithItsError() {
        val activity = start("polka").get()
        // An unknown id reports "Kit not found", and currentLayout stays -1 because no kit layout
        // was set.
        assertEquals("Kit not found", activity.viewModel.uiState.value.error)
        assertEquals(-1, activity.currentLayout)

        val config = activity.viewModel.audioHolder.receiver as DrumKitConfig
        // Called directly with a missing asset, loadSamples returns an ErrorResult carrying
        // FileNotFoundException instead of throwing.
        val result = runBlocking { config.loadSamples("jazz", listOf(SampleEntry("snare", "drums/jazz/none.wav", 1f))) }
        assertTrue((result as LoadResult.ErrorResult).error is FileNotFoundException)
    }

    @Test
    fun aPadPlaysItsSlotAtItsVolumeAndTheClosedHiHatStopsTheOpenOne() {
        val activity = start("blues").get()
        activity.viewModel.onVolumeChanged("snare", 0.4f)
        val snare = activity.tap("snare")
        assertEquals("${activity.slot("snare")}@0.40", EngineProbe.voices())
        assertNotNull(snare.animation)
        activity.tap("snare", MotionEvent.ACTION_UP)
        assertEquals("${activity.slot("snare")}@0.40", EngineProbe.voices())

        activity.tap("hihat_open")
        assertTrue(EngineProbe.voices().endsWith(" ${activity.slot("hihat_open")}@1.00"))
        // The closed hi-hat removes the open hi-hat's voice and adds its own, leaving the snare
        // and the closed hi-hat. The closed pad is not animated.
        val closed = activity.tap("hihat_close")
        assertEquals("${activity.slot("snare")}@0.40 ${activity.slot("hihat_close")}@1.00", EngineProbe.voices())
        assertNull(closed.animation)

        // Rimshot pads play their own sample while the rimshot setting is on.
        activity.tap("rimshot_left")
        assertTrue(EngineProbe.voices().endsWith(" ${activity.slot("rimshot_left")}@1.00"))
    }

    @Test
    fun theHiHatButtonSwapsTheLayout() {
        val activity = start("metal").get()
        val kit = kit("metal")
        // button7 switches between kit.layout and hiHatLeftLayout. The snare still plays after the
        // swap because tap looks the pad view up again.
        activity.findViewById<View>(R.id.button7)!!.performClick()
        waitFor { activity.currentLayout == kit.layout }
        activity.tap("snare")
        assertTrue(EngineProbe.voices().endsWith("${activity.slot("snare")}@1.00"))
        activity.findViewById<View>(R.id.button7)!!.performClick()
        waitFor { activity.currentLayout == kit.hiHatLeftLayout }
    }

    @Test
    fun theVolumeDialogSavesVolumesAndSwitchesAndTheNextVisitReloadsThem() {
        val controller = start("rock")
        val activity = controller.get()
        val viewModel = activity.viewModel
        val dialog = openVolumeDialog(activity)
        val binding = dialog.binding!!
        // While the dialog is open the ad is hidden, and the privacy button is hidden because
        // tearDown left the status UNKNOWN.
        assertEquals(View.GONE, activity.adView.visibility)
        assertEquals(View.GONE, binding.buttonPrivacy.visibility)

        // The listener acts on onStopTrackingTouch, so the test calls it after setting the
        // progress. A main volume of 50 becomes 0.5 for every pad, such as rock_kick, and becomes
        // the snare slot's level in the engine.
        binding.sbMainVolume.progress = 50
        shadowOf(binding.sbMainVolume).onSeekBarChangeListener.onStopTrackingTouch(binding.sbMainVolume)
        waitFor { viewModel.uiState.value.mainVolume == 0.5f && viewModel.uiState.value.volumes["rock_kick"] == 0.5f }
        assertEquals(0.5f, EngineProbe.level(activity.slot("snare")))

        waitFor { binding.recyclerView.findViewHolderForAdapterPosition(0) != null }
        val row = binding.recyclerView.findViewHolderForAdapterPosition(0) as KitPadAdapter.PadViewHolder
        assertEquals(50, row.volume.progress)
        // The first pad row starts at 50. Moving it to 30 sets rock_snare to 0.3, so the next
        // snare voice plays at 0.30.
        row.volume.progress = 30
        shadowOf(row.volume).onSeekBarChangeListener.onStopTrackingTouch(row.volume)
        waitFor { viewModel.uiState.value.volumes["rock_snare"] == 0.3f }
        activity.tap("snare")
        assertTrue(EngineProbe.voices().endsWith("${activity.slot("snare")}@0.30"))

        binding.switchReverb.flipByUser(true)
        // Turning reverb on reloads the snare slot with its reverbPath sample, so the slot's frame
        // count changes to that asset's.
        waitFor { EngineProbe.frames(activity.slot("snare")) == frames(kit("rock").pads[activity.slot("snare")].reverbPath!!) }
        // With rimshot off, the rimshot pad keeps the 0.5 it got from the main volume. It
        // therefore plays the snare slot at 0.50, not at the snare's own 0.30.
        binding.switchRimshot.flipByUser(false)
        waitFor { !viewModel.audioHolder.screenOn }
        activity.tap("rimshot_left")
        // With rimshot off a rimshot pad plays the snare, at the rimshot pad's own volume.
        assertTrue(EngineProbe.voices().endsWith("${activity.slot("snare")}@0.50"))

        // The dialog's first volume bar sets the music stream volume directly; progress 2 gives a
        // stream volume of 2.
        shadowOf(binding.volBar0).onSeekBarChangeListener.onProgressChanged(binding.volBar0, 2, true)
        assertEquals(2, activity.getSystemService(AudioManager::class.java)!!.getStreamVolume(AudioManager.STREAM_MUSIC))

        // Closing removes the dialog fragment, and the ad becomes visible again.
        binding.buttonClose.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("VolumeDialog"))
        assertEquals(View.VISIBLE, activity.adView.visibility)
        controller.pause().stop().destroy()

        // A new activity for the same kit must reload everything that was saved: snare 0.3, reverb
        // on, rimshot off, main volume 0.5, and the reverb snare sample. The reopened dialog's
        // controls must match these values.
        val next = start("rock").get()
        waitFor { next.viewModel.uiState.value.volumes["rock_snare"] == 0.3f }
        val state = next.viewModel.uiState.value
        assertTrue(state.isReverbEnabled)
        assertFalse(state.isRimshotEnabled)
        assertEquals(0.5f, state.mainVolume)
        assertEquals(frames(kit("rock").pads[next.slot("snare")].reverbPath!!), EngineProbe.frames(next.slot("snare")))
        val reopened = openVolumeDialog(next).binding!!
        assertTrue(reopened.switchReverb.isChecked)
        assertFalse(reopened.switchRimshot.isChecked)
        assertEquals(50, reopened.sbMainVolume.progress)
    }

    /** A finger tap: the switch stays pressed for a while after the finger lifts, as on a device. */
    private fun CompoundButton.tapWithFinger() {
        // A down and an up at (5, 5) inside the switch make a click, which toggles it.
        dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5f, 5f, 0))
    }

    @Test
    fun eachFingerTapOnASwitchIsSavedAsTapped() {
        val activity = start("metal").get()
        val settings = activity.viewModel.savedState
        val binding = openVolumeDialog(activity).binding!!
        // The clock stands still while the saves come back (the switch's animation would otherwise move it on).
        ShadowChoreographer.setPaused(true)
        // Each switch is paired with its saved-settings flow. Four taps on each switch test both
        // directions twice.
        for ((switch, saved) in listOf(binding.switchReverb to settings.reverb, binding.switchRimshot to settings.rimshot)) {
            repeat(4) {
                val tapped = !switch.isChecked
                switch.tapWithFinger()
                // Waits until the stored value equals the state the tap switched to.
                waitFor { runBlocking { saved.first() } == tapped }
                // While the switch still counts as pressed, the save comes back to the dialog.
                repeat(40) {
                    shadowOf(Looper.getMainLooper()).idle()
                    Thread.sleep(5)
                }
                assertEquals(tapped, runBlocking { saved.first() })
                assertEquals(tapped, switch.isChecked)
                // Advances the clock 400 ms so the pressed state has ended before the next tap.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
            }
        }
    }

    @Test
    fun thePrivacyButtonShowsOnlyWhenRequiredAndAFormErrorIsToasted() {
        // The status is set before start, so the dialog shows the privacy button.
        consent.privacyOptionsRequirementStatus = PrivacyOptionsRequirementStatus.REQUIRED
        val activity = start("jazz").get()
        val binding = openVolumeDialog(activity).binding!!
        assertEquals(View.VISIBLE, binding.buttonPrivacy.visibility)
        // Reads the form counter before the click; one click must raise it by exactly one.
        val shown = zza.zza(activity).zzc().shown
        binding.buttonPrivacy.performClick()
        assertEquals(shown + 1, zza.zza(activity).zzc().shown)
        // The stand-in's form ends with an error when privacy options are no longer required.
        consent.privacyOptionsRequirementStatus = PrivacyOptionsRequirementStatus.NOT_REQUIRED
        binding.buttonPrivacy.performClick()
        // The second click, with the status NOT_REQUIRED, ends in the error_try_again toast.
        assertEquals(context.getString(R.string.error_try_again), ShadowToast.getTextOfLatestToast())
        // The dismiss button removes the dialog fragment once the looper has idled.
        binding.dismiss.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("VolumeDialog"))
    }

    @Test
    fun backStopsTheLoopPlayerAndClosesTheScreen() {
        val activity = start("blues").get()
        val player = ExoPlayer.Builder(activity).build()
        // The test's player is put in the screen's exoPlayerSource. The back button, button1, must
        // return it to STATE_IDLE and finish the activity; the test releases the player itself.
        activity.exoPlayerSource.player = player
        player.setMediaItem(MediaItem.fromUri("asset:///drums/blues/snare_1_b.wav"))
        player.prepare()
        activity.findViewById<View>(R.id.button1)!!.performClick()
        assertEquals(Player.STATE_IDLE, player.playbackState)
        assertTrue(activity.isFinishing)
        player.release()
    }

    @Test
    fun leavingTheScreenPausesTheStreamAndComingBackResumesIt() {
        val controller = start("jazz")
        // Pausing the activity pauses the engine stream, and resuming starts it again.
        controller.pause()
        assertEquals("paused", EngineProbe.state())
        controller.resume()
        assertEquals("started", EngineProbe.state())
    }
}
