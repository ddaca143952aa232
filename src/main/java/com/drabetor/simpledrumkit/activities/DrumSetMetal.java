/*
 * Supplies the metal kit, nineteen entries with five toms and three crashes, to BaseDrumActivity:
 * sound table, layout, touch wiring and a settings popup. getSoundNames and getSoundFiles hand out
 * parallel arrays, and loadSounds queues a LoaderTask on the shared executor. mapSounds passes
 * each index 1 to 18, with soundMap and a key, to SoundMapHelper.putSound, and eight of those
 * indices go a second time with a key of 100 plus the index. Metal listener instances, told apart
 * only by small ints, are bound to views found by id, and this activity is the state they share.
 */
package com.drabetor.simpledrumkit.activities;

import tasks.LoaderTask;

import ui.BaseDrumActivity;
import ui.MetalClickListener;
import ui.MetalPopupClickListener;
import ui.MetalTouchListener;
import ui.MetalViewTouchListener;
import ui.VolumeSeekBarListener;

import core.AppExecutors;
import core.PreferenceStore;

import helpers.SoundMapHelper;

import android.annotation.SuppressLint;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.ump.ConsentInformation;
import com.drabetor.simpledrumkit.R;

import java.util.concurrent.ExecutorService;

public class DrumSetMetal extends BaseDrumActivity {
    /**
     * Set to 0 in the static block; as a blank final it is not a compile-time constant, so other
     * classes read it at run time.
     */
    public static final int DEFAULT_KEY;
    /**
     * Index 0 "Main" has a null file and 1 to 18 match soundFiles by position; names and files
     * need not agree, e.g. 13 "Crash 2" reads metal/crash_1_m and 14 "Crash 3" reads
     * common/crash_2_c.
     */
    public final String[] soundNames = {"Main", "Snare", "Bass", "Tom 1", "Tom 2", "Tom 3", "Tom 4", "Tom 5", "SideStick", "Rimshot", "HiHat Open", "HiHat Close", "Crash 1", "Crash 2", "Crash 3", "Ride", "China", "Choke", "Bell"};
    /** The asset of each sound under drums/ (kit assets of the current version), by the index of the names. */
    public final String[] soundFiles = {null, "metal/snare_1_m", "metal/kick_1_m", "common/tom_1_c", "common/tom_2_c", "common/tom_3_c",
            "common/tom_4_c", "common/tom_5_c", "common/sidestick_1_c", "common/rimshot_1_c", "common/hihat_open_c",
            "common/hihat_closed_c", "common/crash_1_c", "metal/crash_1_m", "common/crash_2_c", "common/ride_1_c",
            "common/china_1_c", "common/choke_1_c", "common/bell_1_c"};
    public int defaultKey1 = 1, defaultKey2 = 1;
    // Distinct keys (an Alt key is 100 + its sound), so each sound keeps its own entry in soundMap.
    public int soundKey1 = 1, soundKey1Alt = 101, soundKey2 = 2, soundKey2Alt = 102, soundKey3 = 3, soundKey3Alt = 103, soundKey4 = 4, soundKey4Alt = 104, soundKey5 = 5, soundKey5Alt = 105,
            soundKey6 = 6, soundKey6Alt = 106, soundKey7 = 7, soundKey7Alt = 107, soundKey8 = 8, soundKey9 = 9, soundKey9Alt = 109, soundKey10 = 10, soundKey11 = 11, soundKey12 = 12,
            soundKey13 = 13, soundKey14 = 14, soundKey15 = 15, soundKey16 = 16, soundKey17 = 17, soundKey18 = 18;

    static {
        DEFAULT_KEY = 0;
    }

    /**
     * Passes 3 to openPopup; the view argument is ignored.
     */
    public void showPopUp(View view) {
        openPopup(3);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Must run, or Android throws SuperNotCalledException; it comes first so the two calls
        // below work on the state the base class has set up.
        super.onCreate(savedInstanceState);
        // The hardware volume keys then act on the music stream, the one the settings seek bar
        // takes its level from.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        setupJaltaRex();
    }

    @Override
    public final void showSettingsPopup() {
        // Inflated with no parent, so no parent layout params apply to the root; the suppressed
        // lint warning concerns exactly this.
        @SuppressLint("InflateParams") View popupView = getLayoutInflater().inflate(2131427451, null);
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        // The privacy button shows only for a REQUIRED status from zza.zza(this).zzb(); for
        // NOT_REQUIRED or UNKNOWN it is GONE and takes no room.
        if (zza.zza(this).zzb().getPrivacyOptionsRequirementStatus() == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED)
            popupView.findViewById(R.id.btn_privacyOptions).setVisibility(View.VISIBLE);
        else popupView.findViewById(R.id.btn_privacyOptions).setVisibility(View.GONE);

        // Seven MetalPopupClickListener instances follow, with ints 0 to 6 each used once; the int
        // is all that tells them apart.
        popupView.findViewById(2131230821).setOnClickListener(new MetalPopupClickListener(this, 0));

        popupView.findViewById(R.id.dip_off).setOnClickListener(new MetalPopupClickListener(this, 1));
        popupView.findViewById(R.id.dip_on).setOnClickListener(new MetalPopupClickListener(this, 2));
        popupView.findViewById(R.id.btn_privacyOptions).setOnClickListener(new MetalPopupClickListener(this, 3));
        popupView.findViewById(R.id.another_apps).setOnClickListener(new MetalPopupClickListener(this, 4));
        popupView.findViewById(2131230830).setOnClickListener(new MetalPopupClickListener(this, 5));
        popupView.findViewById(R.id.set_as_default).setOnClickListener(new MetalPopupClickListener(this, 6));

        // The max goes in before the progress so the current level sits on the stream's scale: a
        // maxVolume of 15 with a volume of 7 puts the thumb just under half way.
        int evol = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        SeekBar volControl = popupView.findViewById(R.id.volume_bar);
        volControl.setMax(maxVolume);
        volControl.setProgress(evol);
        volControl.setOnSeekBarChangeListener(new VolumeSeekBarListener(this, 2));
        setupPopup(popupView);
        popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
    }

    /**
     * With no stored "switch_hi_hat" value getBoolean gives true and the first id is returned;
     * PreferenceStore.preferences is read without a null check, so it must already be set.
     */
    @Override
    public final int getLayoutId() {
        // The layout variant depends on the hi-hat switch setting
        return PreferenceStore.preferences.getBoolean("switch_hi_hat", true) ? 2131427383 : 2131427379;
    }

    @Override
    public final String[] getSoundNames() {
        return soundNames;
    }

    @Override
    public final String[] getSoundFiles() {
        return soundFiles;
    }

    @Override
    public final void loadSounds() {
        AppExecutors p = AppExecutors.getInstance();
        ExecutorService executor = (ExecutorService) p.executor;

        // The task runs on the executor's thread, not the caller's; 4 is the int this kit passes,
        // against 6 for blues and 3 for jazz.
        executor.execute(new LoaderTask(this, 4));
    }

    @Override
    public final void setupListeners() {
        //Click Listeners
        findViewById(2131230821).setOnClickListener(new MetalClickListener(this, 0));
        // findViewById returns null for an id missing from the current content view, so every id
        // here must be in both layouts getLayoutId can choose, or the next call throws
        // NullPointerException.
        findViewById(R.id.btn_pop_buttons).setOnClickListener(new MetalClickListener(this, 1));
        findViewById(R.id.btn_exit).setOnClickListener(new MetalClickListener(this, 2));

        // MetalViewTouchListener also gets the view it is set on, with ints 0 to 15 each used once
        // across this method; MetalTouchListener gets only an int, 0 to 3 each used once.
        ImageView btn_move_left = findViewById(2131230945);
        btn_move_left.setOnTouchListener(new MetalViewTouchListener(this, btn_move_left, 11));
        ImageView btn_move_left2 = findViewById(2131230950);
        btn_move_left2.setOnTouchListener(new MetalViewTouchListener(this, btn_move_left2, 12));
        ImageView btn_move_left3 = findViewById(2131230956);
        btn_move_left3.setOnTouchListener(new MetalViewTouchListener(this, btn_move_left3, 13));
        ImageView btn_move_right = findViewById(2131230957);
        btn_move_right.setOnTouchListener(new MetalViewTouchListener(this, btn_move_right, 14));
        ImageView btn_move_right2 = findViewById(2131230953);
        btn_move_right2.setOnTouchListener(new MetalViewTouchListener(this, btn_move_right2, 15));
        ImageView btn_move_right3 = findViewById(2131230955);
        btn_move_right3.setOnTouchListener(new MetalTouchListener(this, 3));

        ImageView btn_main = findViewById(2131230954);
        btn_main.setOnTouchListener(new MetalViewTouchListener(this, btn_main, 0));
        ImageView btn_snare = findViewById(2131230959);
        btn_snare.setOnTouchListener(new MetalViewTouchListener(this, btn_snare, 1));
        ImageView btn_bass = findViewById(2131230948);
        btn_bass.setOnTouchListener(new MetalViewTouchListener(this, btn_bass, 2));
        ImageView btn_tom1 = findViewById(2131230952);
        btn_tom1.setOnTouchListener(new MetalViewTouchListener(this, btn_tom1, 3));
        ImageView btn_tom2 = findViewById(2131230947);
        btn_tom2.setOnTouchListener(new MetalViewTouchListener(this, btn_tom2, 4));
        ImageView btn_tom3 = findViewById(2131230958);
        btn_tom3.setOnTouchListener(new MetalViewTouchListener(this, btn_tom3, 5));
        ImageView btn_tom4 = findViewById(2131230962);
        btn_tom4.setOnTouchListener(new MetalViewTouchListener(this, btn_tom4, 6));
        ImageView btn_tom5 = findViewById(2131230961);
        btn_tom5.setOnTouchListener(new MetalViewTouchListener(this, btn_tom5, 7));
        ImageView btn_side = findViewById(2131230949);
        btn_side.setOnTouchListener(new MetalViewTouchListener(this, btn_side, 8));
        ImageView btn_rim = findViewById(2131230943);
        // btn_rim, btn_ride3 and btn_choke take the view-less listener with 0, 1 and 2, and
        // btn_move_right3 above takes 3.
        btn_rim.setOnTouchListener(new MetalTouchListener(this, 0));
        ImageView btn_ride3 = findViewById(2131230960);
        btn_ride3.setOnTouchListener(new MetalTouchListener(this, 1));
        ImageView btn_ride = findViewById(2131230944);
        btn_ride.setOnTouchListener(new MetalViewTouchListener(this, btn_ride, 9));
        ImageView btn_ride2 = findViewById(2131230946);
        btn_ride2.setOnTouchListener(new MetalViewTouchListener(this, btn_ride2, 10));
        ImageView btn_choke = findViewById(2131230951);
        btn_choke.setOnTouchListener(new MetalTouchListener(this, 2));
    }

    @Override
    public final void mapSounds() {
        // Nothing is passed on while the activity is finishing, so soundMap is left as it was.
        if (!isFinishing()) {
            // Indices 1 to 7 and 9 are each passed with two keys, the base key and 100 plus the
            // index, while 8 and 10 to 18 go with one: 26 calls in all, none for index 0. Index 1
            // sends its Alt key first, the reverse of the others.
            SoundMapHelper.putSound(this, 1, soundMap, soundKey1Alt);
            SoundMapHelper.putSound(this, 1, soundMap, soundKey1);
            SoundMapHelper.putSound(this, 2, soundMap, soundKey2);
            SoundMapHelper.putSound(this, 2, soundMap, soundKey2Alt);
            SoundMapHelper.putSound(this, 3, soundMap, soundKey3);
            SoundMapHelper.putSound(this, 3, soundMap, soundKey3Alt);
            SoundMapHelper.putSound(this, 4, soundMap, soundKey4);
            SoundMapHelper.putSound(this, 4, soundMap, soundKey4Alt);
            SoundMapHelper.putSound(this, 5, soundMap, soundKey5);
            SoundMapHelper.putSound(this, 5, soundMap, soundKey5Alt);
            SoundMapHelper.putSound(this, 6, soundMap, soundKey6);
            SoundMapHelper.putSound(this, 6, soundMap, soundKey6Alt);
            SoundMapHelper.putSound(this, 7, soundMap, soundKey7);
            SoundMapHelper.putSound(this, 7, soundMap, soundKey7Alt);
            // Index 8 has no Alt key, so 108 is never passed.
            SoundMapHelper.putSound(this, 8, soundMap, soundKey8);
            SoundMapHelper.putSound(this, 9, soundMap, soundKey9);
            SoundMapHelper.putSound(this, 9, soundMap, soundKey9Alt);
            // From index 10 on, each sound is passed with its base key only.
            SoundMapHelper.putSound(this, 10, soundMap, soundKey10);
            SoundMapHelper.putSound(this, 11, soundMap, soundKey11);
            SoundMapHelper.putSound(this, 12, soundMap, soundKey12);
            SoundMapHelper.putSound(this, 13, soundMap, soundKey13);
            SoundMapHelper.putSound(this, 14, soundMap, soundKey14);
            SoundMapHelper.putSound(this, 15, soundMap, soundKey15);
            SoundMapHelper.putSound(this, 16, soundMap, soundKey16);
            SoundMapHelper.putSound(this, 17, soundMap, soundKey17);
            SoundMapHelper.putSound(this, 18, soundMap, soundKey18);
        }
    }
}
