/*
 * Runs the rock drum kit screen. It picks one of two layouts from the switch_hi_hat preference and
 * binds the header buttons and twenty pad images to listeners that carry numeric codes. It also
 * registers sound ids per slot in the inherited soundMap. Loading is handed off as a LoaderTask to
 * the shared executor. The settings popup is kept in the inherited popupWindow field and holds
 * menu buttons, an optional privacy button and a volume slider for the music stream, the same
 * stream the hardware volume keys are set to in onCreate.
 */
package com.drabetor.simpledrumkit.activities;

import tasks.LoaderTask;

import ui.BaseDrumActivity;
import ui.VolumeSeekBarListener;
import ui.MenuClickListener;
import ui.PadTouchListener;
import ui.IndexedTouchListener;
import ui.ButtonClickListener;

import core.AppExecutors;
import core.PreferenceStore;

import helpers.SoundMapHelper;

import com.google.android.ump.ConsentInformation;

import android.media.AudioManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import com.google.android.gms.internal.consent_sdk.zza;
import com.drabetor.simpledrumkit.R;

import java.util.concurrent.ExecutorService;

public class DrumSetRock extends BaseDrumActivity {
    public static final int defaultIndex = 0;

    /**
     * Only slots 1–7 and 9 have an alternate id below; slot 8 and slots 10–18 load just one sound
     * each in mapSounds. The ids are distinct (an alternate is 100 + its slot), so each sound keeps its
     * own entry in soundMap.
     */
    public int stream1SoundId = 1, stream2SoundId = 2, stream3SoundId = 3, stream4SoundId = 4, stream5SoundId = 5, stream6SoundId = 6, stream7SoundId = 7,
            stream8SoundId = 8, stream9SoundId = 9, stream10SoundId = 10, stream11SoundId = 11, stream12SoundId = 12, stream13SoundId = 13, stream14SoundId = 14,
            stream15SoundId = 15, stream16SoundId = 16, stream17SoundId = 17, stream18SoundId = 18;
    public int stream1AltSoundId = 101, stream2AltSoundId = 102,stream3AltSoundId = 103,stream4AltSoundId = 104, stream5AltSoundId = 105, stream6AltSoundId = 106,
            stream7AltSoundId = 107,stream9AltSoundId = 109;

    public int kitIndexA = 1;
    public int kitIndexB = 1;
    /**
     * Has 19 names. getSoundNames returns this same array rather than a copy, so a caller that
     * writes into it changes it here.
     */
    public final String[] drumNames = {"Main",   "Snare",  "Bass",   "Tom 1",  "Tom 2",  "Tom 3",
            "Tom 4",  "Tom 5",        "SideStick", "Rimshot", "HiHat Open", "HiHat Close",
            "Splash", "Crash 1", "Ride",   "Cowbell", "China",  "Choke",     "Bell"};
    /** The asset of each sound under drums/ (kit assets of the current version), by the index of the names. */
    public final String[] soundFiles = {null, "rock/snare_1_r", "rock/kick_1_r", "common/tom_1_c", "common/tom_2_c", "common/tom_3_c",
            "common/tom_4_c", "common/tom_5_c", "common/sidestick_1_c", "common/rimshot_1_c", "common/hihat_open_c",
            "common/hihat_closed_c", "rock/splash_1_r", "common/crash_1_c", "common/ride_1_c", "rock/cowbell_1_r",
            "common/china_1_c", "common/choke_1_c", "common/bell_1_c"};


    /**
     * Sixteen pads use PadTouchListener, which is also given the view, with indexes 0–15, each
     * used once. Four pads use IndexedTouchListener with indexes 0–3, each used once. The two
     * ranges overlap, so a pad is told apart by its listener class together with its index, and a
     * new pad should take a free index in its group's range. Every id looked up here must exist in
     * both layouts from getLayoutId: a missing one yields null, and the setOnTouchListener call
     * then throws.
     */
    @Override
    public final void setupListeners() {
        // Header buttons use action codes 0–2. Keep them distinct from the menu codes in
        // showSettingsPopup, which use a different listener.
        findViewById(R.id.btnBack).setOnClickListener(new ButtonClickListener(this, 0));
        findViewById(R.id.ivRecord).setOnClickListener(new ButtonClickListener(this, 1));
        findViewById(R.id.ivEllipsis).setOnClickListener(new ButtonClickListener(this, 2));

        ImageView iv1 = findViewById(R.id.ivHiHat);
        iv1.setOnTouchListener(new PadTouchListener(this, iv1, 11));
        ImageView iv2 = findViewById(R.id.ivSticks);
        iv2.setOnTouchListener(new PadTouchListener(this, iv2, 12));
        ImageView iv3 = findViewById(R.id.ivSnareLeft);
        iv3.setOnTouchListener(new PadTouchListener(this, iv3, 13));
        ImageView iv4 = findViewById(R.id.ivSnareLeft2);
        iv4.setOnTouchListener(new PadTouchListener(this, iv4, 14));
        ImageView iv5 = findViewById(R.id.ivSnare);
        iv5.setOnTouchListener(new PadTouchListener(this, iv5, 15));
        ImageView iv6 = findViewById(R.id.ivTomLow);
        // ivTomLow, ivAuxPercusion, ivTrash and ivKick2 get the index-only listener, so their
        // listeners are never handed the image view.
        iv6.setOnTouchListener(new IndexedTouchListener(this, 3));
        ImageView iv7 = findViewById(R.id.ivTomHigh);
        iv7.setOnTouchListener(new PadTouchListener(this, iv7, 0));
        ImageView iv8 = findViewById(R.id.ivTom2);
        iv8.setOnTouchListener(new PadTouchListener(this, iv8, 1));
        ImageView iv9 = findViewById(R.id.ivFloorTom2);
        iv9.setOnTouchListener(new PadTouchListener(this, iv9, 2));
        ImageView iv10 = findViewById(R.id.ivFloorTom);
        iv10.setOnTouchListener(new PadTouchListener(this, iv10, 3));
        ImageView iv11 = findViewById(R.id.ivHiHatPedal);
        iv11.setOnTouchListener(new PadTouchListener(this, iv11, 4));
        ImageView iv12 = findViewById(R.id.ivCymbal4);
        iv12.setOnTouchListener(new PadTouchListener(this, iv12, 5));
        ImageView iv13 = findViewById(R.id.ivCymbal5);
        iv13.setOnTouchListener(new PadTouchListener(this, iv13, 6));
        ImageView iv14 = findViewById(R.id.ivCymbal5_2);
        iv14.setOnTouchListener(new PadTouchListener(this, iv14, 7));
        ImageView iv15 = findViewById(R.id.ivHighHat);
        iv15.setOnTouchListener(new PadTouchListener(this, iv15, 8));
        ImageView iv16 = findViewById(R.id.ivAuxPercusion);
        iv16.setOnTouchListener(new IndexedTouchListener(this, 0));
        ImageView iv17 = findViewById(R.id.ivTrash);
        iv17.setOnTouchListener(new IndexedTouchListener(this, 1));
        ImageView iv18 = findViewById(R.id.ivBell);
        iv18.setOnTouchListener(new PadTouchListener(this, iv18, 9));
        ImageView iv19 = findViewById(R.id.ivKick);
        iv19.setOnTouchListener(new PadTouchListener(this, iv19, 10));
        ImageView iv20 = findViewById(R.id.ivKick2);
        iv20.setOnTouchListener(new IndexedTouchListener(this, 2));
    }

    /**
     * Makes 26 calls: one for each slot 1–18, plus a second for the eight slots that have an
     * alternate id. Each call passes the slot number and the id used as its soundMap key, so slot
     * 1 is passed with keys 101 and 1, while slot 8 is passed only with key 8.
     */
    @Override
    public final void mapSounds() {
        // Once the activity is finishing, the whole method does nothing, and soundMap is left
        // untouched.
        if (!isFinishing()) {
            // Slot 1 passes its alternate id before its main id, while every other paired slot
            // passes its main id first.
            SoundMapHelper.putSound(this, 1, soundMap, stream1AltSoundId);
            SoundMapHelper.putSound(this, 1, soundMap, stream1SoundId);
            SoundMapHelper.putSound(this, 2, soundMap, stream2SoundId);
            SoundMapHelper.putSound(this, 2, soundMap, stream2AltSoundId);
            SoundMapHelper.putSound(this, 3, soundMap, stream3SoundId);
            SoundMapHelper.putSound(this, 3, soundMap, stream3AltSoundId);
            SoundMapHelper.putSound(this, 4, soundMap, stream4SoundId);
            SoundMapHelper.putSound(this, 4, soundMap, stream4AltSoundId);
            SoundMapHelper.putSound(this, 5, soundMap, stream5SoundId);
            SoundMapHelper.putSound(this, 5, soundMap, stream5AltSoundId);
            SoundMapHelper.putSound(this, 6, soundMap, stream6SoundId);
            SoundMapHelper.putSound(this, 6, soundMap, stream6AltSoundId);
            SoundMapHelper.putSound(this, 7, soundMap, stream7SoundId);
            SoundMapHelper.putSound(this, 7, soundMap, stream7AltSoundId);
            SoundMapHelper.putSound(this, 8, soundMap, stream8SoundId);
            SoundMapHelper.putSound(this, 9, soundMap, stream9SoundId);
            SoundMapHelper.putSound(this, 9, soundMap, stream9AltSoundId);
            SoundMapHelper.putSound(this, 10, soundMap, stream10SoundId);
            SoundMapHelper.putSound(this, 11, soundMap, stream11SoundId);
            SoundMapHelper.putSound(this, 12, soundMap, stream12SoundId);
            SoundMapHelper.putSound(this, 13, soundMap, stream13SoundId);
            SoundMapHelper.putSound(this, 14, soundMap, stream14SoundId);
            SoundMapHelper.putSound(this, 15, soundMap, stream15SoundId);
            SoundMapHelper.putSound(this, 16, soundMap, stream16SoundId);
            SoundMapHelper.putSound(this, 17, soundMap, stream17SoundId);
            SoundMapHelper.putSound(this, 18, soundMap, stream18SoundId);
        }
    }

    @Override
    public final String[] getSoundNames() {
        return drumNames;
    }

    /**
     * Returns the field itself. Index 0 ("Main") is null, so any caller walking this array must
     * handle a null entry. The other 18 entries line up with drumNames by index.
     */
    @Override
    public final String[] getSoundFiles() {
        return soundFiles;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Points the hardware volume keys at the music stream while this screen is shown, the same
        // stream the popup's slider reads and sets.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        setupJaltaRex();
    }


    /**
     * The View parameter gives this the click-handler shape; whichever view is passed, the popup
     * opens for the music stream.
     */
    public void showPopUp(View v) {
        openPopup(AudioManager.STREAM_MUSIC);
    }

    /**
     * The preference defaults to true when nothing is stored, so a fresh install gets
     * layout_drumset_rock; only a stored false selects layout_drumset_rock_2.
     */
    @Override
    public final int getLayoutId() {
        if (PreferenceStore.preferences.getBoolean("switch_hi_hat", true)) {
            return R.layout.layout_drumset_rock;
        } else {
            return R.layout.layout_drumset_rock_2;
        }
    }

    @Override
    public final void showSettingsPopup() {

        // Inflated with no parent because the view becomes the popup's content rather than part of
        // the activity's own hierarchy.
        View v = getLayoutInflater().inflate(R.layout.layout_pop_up_volume, null);
        // Replaces any earlier popupWindow reference; the full-size width and height make it fill
        // the window, and the final true makes it focusable.
        popupWindow = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        // The privacy button is shown only for a REQUIRED status; NOT_REQUIRED and UNKNOWN both
        // hide it.
        if (zza.zza(this).zzb().getPrivacyOptionsRequirementStatus() == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) {
            v.findViewById(R.id.btnPrivacyOptions).setVisibility(View.VISIBLE);
        } else {
            v.findViewById(R.id.btnPrivacyOptions).setVisibility(View.GONE);
        }

        v.findViewById(R.id.btnBack).setOnClickListener(new MenuClickListener(this, 0));
        v.findViewById(R.id.btnTwoPhotos).setOnClickListener(new MenuClickListener(this, 1));
        v.findViewById(R.id.btnCard).setOnClickListener(new MenuClickListener(this, 2));
        // The listener is attached even when the button is hidden, but a GONE view receives no
        // clicks, so code 3 can only fire when consent requires it.
        v.findViewById(R.id.btnPrivacyOptions).setOnClickListener(new MenuClickListener(this, 3));
        v.findViewById(R.id.btnRate).setOnClickListener(new MenuClickListener(this, 4));
        v.findViewById(R.id.btnShare).setOnClickListener(new MenuClickListener(this, 5));
        v.findViewById(R.id.btnRemoveAd).setOnClickListener(new MenuClickListener(this, 6));

        // The max is set before the progress because setProgress clamps to the current max. For
        // example, with maxVolume 15 and a current volume of 7, the thumb starts at 7 of 15.
        int currVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        SeekBar seekBar = v.findViewById(R.id.sbVolume);
        seekBar.setMax(maxVolume);
        seekBar.setProgress(currVolume);

        // Attached after setProgress, so setting the starting position does not reach the listener
        // as a change.
        seekBar.setOnSeekBarChangeListener(new VolumeSeekBarListener(this, AudioManager.STREAM_MUSIC));
        setupPopup(v);

        popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
    }


    /**
     * Returns right away; the loading itself happens in LoaderTask, with code 7, on the executor
     * from AppExecutors.
     */
    @Override
    public final void loadSounds() {
        ((ExecutorService) AppExecutors.getInstance().executor).execute(new LoaderTask(this, 7));

    }


}
