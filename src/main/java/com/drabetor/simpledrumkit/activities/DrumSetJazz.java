/*
 * Supplies the jazz kit, mostly jazz/ files, to BaseDrumActivity: sound table, layout, touch
 * wiring and a settings popup. getSoundNames and getSoundFiles hand out two parallel arrays,
 * loadSounds queues a LoaderTask on the shared executor, and mapSounds puts getSound of indices 1
 * to 13 into soundMap, with index 6 stored under a second key as well. Jazz listener instances,
 * told apart only by small ints, are bound to views found by id, with this activity as the state
 * they share.
 */
package com.drabetor.simpledrumkit.activities;

import tasks.LoaderTask;

import ui.BaseDrumActivity;
import ui.JazzClickListener;
import ui.JazzPopupClickListener;
import ui.JazzTouchListener;
import ui.JazzViewTouchListener;
import ui.VolumeSeekBarListener;

import core.AppExecutors;
import core.PreferenceStore;

import android.annotation.SuppressLint;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.ump.ConsentInformation;
import com.drabetor.simpledrumkit.R;

import java.util.concurrent.ExecutorService;

public class DrumSetJazz extends BaseDrumActivity {
    /**
     * Assigned 0 in the static block, so as a blank final it is read at run time rather than
     * inlined as a constant.
     */
    public static final int DEFAULT_KEY;
    /**
     * Index 0 "Main" has a null file and 1 to 13 match soundFiles, e.g. 12 is "Choke" with
     * jazz/choke_1_j; from index 9 on the order differs from the blues kit, so one index names
     * different sounds in the two kits.
     */
    public final String[] soundNames = {"Main", "Snare", "Bass", "Tom 1", "Tom 2", "SideStick", "Rimshot", "HiHat Open", "HiHat Close", "Crash 1", "Crash 2", "Ride", "Choke", "Bell"};
    /** The asset of each sound under drums/ (kit assets of the current version), by the index of the names. */
    public final String[] soundFiles = {null, "jazz/snare_brush_j", "common/kick_j1_c", "jazz/tom_brush1_j", "jazz/tom_brush2_j",
            "jazz/sidestick_brush_j", "jazz/rimshot_brush_j", "jazz/hihat_open_j", "jazz/hihat_closed_j", "jazz/crash_brush_j",
            "jazz/crash_brush_2", "jazz/ride_brush_j", "jazz/choke_1_j", "jazz/ride_bell_j"};
    // Distinct keys (an Alt key is 100 + its sound), so each sound keeps its own entry in soundMap.
    public int soundKey1 = 1, soundKey2 = 2, soundKey3 = 3, soundKey4 = 4, soundKey5 = 5, soundKey6 = 6, soundKey7 = 7, soundKey8 = 8, soundKey9 = 9, soundKey10 = 10, soundKey11 = 11, soundKey12 = 12,
            soundKey13 = 13, soundKey6Alt = 106;

    static {
        DEFAULT_KEY = 0;
    }

    public void showPopUp(View view) {
        openPopup(3);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Must run, or Android throws SuperNotCalledException, and runs first so setupJaltaRex
        // sees what it set up.
        super.onCreate(savedInstanceState);
        setupJaltaRex();
    }

    @Override
    public final void showSettingsPopup() {
        // The inflater comes from the base context's system service; inflating with a null parent
        // applies no parent layout params, which is what the suppressed lint warning is about.
        LayoutInflater inflater = (LayoutInflater) getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View popupView = inflater.inflate(2131427452, null);
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        // Shown only for a REQUIRED status from zza.zza(this).zzb(); any other status, UNKNOWN
        // included, leaves the button GONE.
        if (zza.zza(this).zzb().getPrivacyOptionsRequirementStatus() == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED)
            popupView.findViewById(R.id.btn_privacyOptions).setVisibility(View.VISIBLE);
        else popupView.findViewById(R.id.btn_privacyOptions).setVisibility(View.GONE);

        // Three JazzPopupClickListener instances are made in this method, with ints 0, 1 and 2
        // each used once; the int is all that tells them apart.
        popupView.findViewById(R.id.btn_privacyOptions).setOnClickListener(new JazzPopupClickListener(this, 0));

        // Max is set before progress so the level is read on the stream's scale: maxVolume 15 and
        // a volume of 7 put the thumb just under half way.
        int evol = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        SeekBar volControl = popupView.findViewById(R.id.volume_bar);
        volControl.setMax(maxVolume);
        volControl.setProgress(evol);
        // This kit passes 1; the blues and metal kits pass 0 and 2 to the same class.
        volControl.setOnSeekBarChangeListener(new VolumeSeekBarListener(this, 1));
        popupView.findViewById(R.id.set_as_default).setOnClickListener(new JazzPopupClickListener(this, 1));
        setupPopup(popupView);
        popupView.findViewById(2131230830).setOnClickListener(new JazzPopupClickListener(this, 2));
        popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
    }

    /**
     * A missing "switch_hi_hat" value reads as true, so the first id is returned;
     * PreferenceStore.preferences must be set beforehand, as it is used with no null check.
     */
    @Override
    public final int getLayoutId() {
        // The layout variant depends on the hi-hat switch setting
        return PreferenceStore.preferences.getBoolean("switch_hi_hat", true) ? 2131427385 : 2131427381;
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

        // Runs off the calling thread; 3 is the int this kit gives LoaderTask.
        executor.execute(new LoaderTask(this, 3));
    }

    @Override
    public final void setupListeners() {
        //Click Listeners
        findViewById(2131230821).setOnClickListener(new JazzClickListener(this, 0));
        // Each id must exist in whichever of the two layouts is shown, since findViewById returns
        // null otherwise and the next call throws NullPointerException.
        findViewById(R.id.btn_pop_buttons).setOnClickListener(new JazzClickListener(this, 1));
        findViewById(R.id.btn_exit).setOnClickListener(new JazzClickListener(this, 2));

        // JazzViewTouchListener also gets the view it is set on, with ints 0 to 7 each used once;
        // JazzTouchListener gets only an int, 0 to 5 each used once.
        ImageView btn_move_left = findViewById(2131230946);
        btn_move_left.setOnTouchListener(new JazzViewTouchListener(this, btn_move_left, 3));
        ImageView btn_move_left2 = findViewById(2131230955);
        btn_move_left2.setOnTouchListener(new JazzViewTouchListener(this, btn_move_left2, 4));
        ImageView btn_move_left3 = findViewById(2131230957);
        btn_move_left3.setOnTouchListener(new JazzViewTouchListener(this, btn_move_left3, 5));
        ImageView btn_move_right = findViewById(2131230944);
        btn_move_right.setOnTouchListener(new JazzTouchListener(this, 5));
        ImageView btn_move_right2 = findViewById(2131230956);
        btn_move_right2.setOnTouchListener(new JazzViewTouchListener(this, btn_move_right2, 6));
        ImageView btn_move_right3 = findViewById(2131230958);
        btn_move_right3.setOnTouchListener(new JazzViewTouchListener(this, btn_move_right3, 7));

        ImageView btn_main = findViewById(2131230948);
        btn_main.setOnTouchListener(new JazzViewTouchListener(this, btn_main, 0));
        ImageView btn_snare = findViewById(2131230951);
        btn_snare.setOnTouchListener(new JazzViewTouchListener(this, btn_snare, 1));
        ImageView btn_bass = findViewById(2131230962);
        btn_bass.setOnTouchListener(new JazzViewTouchListener(this, btn_bass, 2));
        ImageView btn_tom1 = findViewById(2131230954);
        btn_tom1.setOnTouchListener(new JazzTouchListener(this, 0));
        ImageView btn_tom2 = findViewById(2131230959);
        btn_tom2.setOnTouchListener(new JazzTouchListener(this, 1));
        ImageView btn_ride = findViewById(2131230945);
        btn_ride.setOnTouchListener(new JazzTouchListener(this, 2));
        ImageView btn_choke = findViewById(2131230947);
        btn_choke.setOnTouchListener(new JazzTouchListener(this, 3));
        ImageView btn_side = findViewById(2131230950);
        btn_side.setOnTouchListener(new JazzTouchListener(this, 4));
    }

    @Override
    public final void mapSounds() {
        // While the activity is finishing nothing is put, and soundMap stays as it was.
        if (!isFinishing()) {
            // Keys equal indices 1 to 13; index 0, with no file, gets no entry.
            soundMap.put(soundKey1, getSound(1));
            soundMap.put(soundKey2, getSound(2));
            soundMap.put(soundKey3, getSound(3));
            soundMap.put(soundKey4, getSound(4));
            soundMap.put(soundKey5, getSound(5));
            soundMap.put(soundKey6, getSound(6));
            // Index 6 goes in a second time under 106, so either key finds getSound(6); 106 cannot
            // clash with a base key, as those stop at 13.
            soundMap.put(soundKey6Alt, getSound(6));
            soundMap.put(soundKey7, getSound(7));
            soundMap.put(soundKey8, getSound(8));
            soundMap.put(soundKey9, getSound(9));
            soundMap.put(soundKey10, getSound(10));
            soundMap.put(soundKey11, getSound(11));
            soundMap.put(soundKey12, getSound(12));
            soundMap.put(soundKey13, getSound(13));
        }
    }
}
