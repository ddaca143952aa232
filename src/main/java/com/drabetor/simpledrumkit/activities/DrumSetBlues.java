/*
 * Supplies the blues kit to BaseDrumActivity: its sound table, the layout to show, its touch and
 * click wiring and its settings popup. getSoundNames and getSoundFiles hand out two parallel
 * arrays, loadSounds queues a LoaderTask for this activity on the shared executor, and mapSounds
 * puts getSound of each index 1 to 13 into soundMap under the soundKey field with the same number.
 * Views found by id are bound to Blues listener instances that differ only by a small int, so this
 * activity is the state all those listeners and the task share.
 */
package com.drabetor.simpledrumkit.activities;

import tasks.LoaderTask;

import ui.BaseDrumActivity;
import ui.BluesClickListener;
import ui.BluesPopupClickListener;
import ui.BluesTouchListener;
import ui.BluesViewTouchListener;
import ui.VolumeSeekBarListener;

import core.AppExecutors;
import core.PreferenceStore;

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

public class DrumSetBlues extends BaseDrumActivity {
    /**
     * A blank final set to 0 in the static block below, so it is not a compile-time constant and
     * other classes read it at run time.
     */
    public static final int DEFAULT_KEY;
    /**
     * Index 0 is "Main"; 1 to 13 are the playable sounds and line up with soundFiles and the
     * soundKey fields, e.g. index 9 is "Choke", its file is common/choke_1_c and its key is
     * soundKey9.
     */
    public final String[] soundNames = {"Main", "Snare", "Bass", "Tom 1", "Tom 2", "SideStick", "Rimshot", "HiHat Open", "HiHat Close", "Choke", "Bell", "Crash 1", "Crash 2", "Ride"};
    /** The asset of each sound under drums/ (kit assets of the current version), by the index of the names. */
    public final String[] soundFiles = {null, "blues/snare_1_b", "common/kick_j1_c", "blues/tom_1_b", "blues/tom_2_b", "common/sidestick_1_c",
            "blues/rimshot_1_b", "common/hihat_open_c", "common/hihat_closed_c", "common/choke_1_c", "common/bell_1_c",
            "common/crash_1_c", "common/crash_2_c", "common/ride_1_c"};
    // Distinct keys (an Alt key is 100 + its sound), so each sound keeps its own entry in soundMap.
    public int soundKey1 = 1, soundKey2 = 2, soundKey3 = 3, soundKey4 = 4, soundKey5 = 5, soundKey6 = 6, soundKey7 = 7, soundKey8 = 8, soundKey9 = 9, soundKey10 = 10, soundKey11 = 11, soundKey12 = 12, soundKey13 = 13;
    public int spareKey1, spareKey2, spareKey3, spareKey4, spareKey5;
    public int defaultKey1 = 1, defaultKey2 = 1;

    static {
        DEFAULT_KEY = 0;
    }

    /**
     * Calls openPopup with 3; the view passed in is never read, so any view may be given.
     */
    public void showPopUp(View view) {
        openPopup(3);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The base onCreate must run, or Android throws SuperNotCalledException, and it runs first
        // so the calls below see whatever it has set up.
        super.onCreate(savedInstanceState);
        // While this activity is in front, the hardware volume keys change the music stream, the
        // same stream the settings seek bar takes its level from.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        setupJaltaRex();
    }

    @Override
    public final void showSettingsPopup() {
        @SuppressLint("InflateParams") View popupView = getLayoutInflater().inflate(2131427451, null);
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        // The privacy button is shown only when the status from zza.zza(this).zzb() is REQUIRED;
        // in any other status, UNKNOWN included, it is GONE and takes no room.
        if (zza.zza(this).zzb().getPrivacyOptionsRequirementStatus() == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED)
            popupView.findViewById(R.id.btn_privacyOptions).setVisibility(View.VISIBLE);
        else popupView.findViewById(R.id.btn_privacyOptions).setVisibility(View.GONE);
        // Each button gets its own BluesPopupClickListener, and the int, 0 to 6 in this method
        // with each used once, is all that tells these instances apart.
        popupView.findViewById(2131230821).setOnClickListener(new BluesPopupClickListener(this, 0));

        popupView.findViewById(R.id.dip_off).setOnClickListener(new BluesPopupClickListener(this, 1));
        popupView.findViewById(R.id.dip_on).setOnClickListener(new BluesPopupClickListener(this, 2));
        popupView.findViewById(R.id.btn_privacyOptions).setOnClickListener(new BluesPopupClickListener(this, 3));
        popupView.findViewById(R.id.another_apps).setOnClickListener(new BluesPopupClickListener(this, 4));
        popupView.findViewById(2131230830).setOnClickListener(new BluesPopupClickListener(this, 5));

        // The bar's max is set before its progress so the current level lands on the stream's own
        // scale: with maxVolume 15 and a volume of 7 the thumb starts just under half way.
        int evol = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        SeekBar volControl = popupView.findViewById(R.id.volume_bar);
        volControl.setMax(maxVolume);
        volControl.setProgress(evol);
        volControl.setOnSeekBarChangeListener(new VolumeSeekBarListener(this, 0));
        popupView.findViewById(R.id.set_as_default).setOnClickListener(new BluesPopupClickListener(this, 6));
        setupPopup(popupView);
        popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
    }

    /**
     * With no stored "switch_hi_hat" value getBoolean falls back to true, so the first id is used;
     * PreferenceStore.preferences is read with no null check, so it must be set before this runs.
     */
    @Override
    public final int getLayoutId() {
        // The layout variant depends on the hi-hat switch setting
        return PreferenceStore.preferences.getBoolean("switch_hi_hat", true) ? 2131427382 : 2131427378;
    }

    @Override
    public final String[] getSoundNames() {
        return soundNames;
    }

    /**
     * Slot 0 is null, so whatever reads this array must skip or handle that entry.
     */
    @Override
    public final String[] getSoundFiles() {
        return soundFiles;
    }

    @Override
    public final void loadSounds() {
        AppExecutors p = AppExecutors.getInstance();
        ExecutorService executor = (ExecutorService) p.executor;

        // The task runs on the executor's thread, not the caller's; it gets this activity and 6,
        // while the jazz and metal kits pass 3 and 4.
        executor.execute(new LoaderTask(this, 6));
    }

    @Override
    public final void setupListeners() {
        //Click Listeners
        findViewById(2131230821).setOnClickListener(new BluesClickListener(this, 0));
        // findViewById returns null for an id not in the current content view, so each id here
        // must exist in both layouts getLayoutId may pick, or the following call throws
        // NullPointerException.
        findViewById(R.id.btn_pop_buttons).setOnClickListener(new BluesClickListener(this, 1));
        findViewById(R.id.btn_exit).setOnClickListener(new BluesClickListener(this, 2));

        // BluesViewTouchListener also receives the view it is set on, with ints 0 to 9 each used
        // once; BluesTouchListener receives only an int, 0 to 3 each used once.
        ImageView btn_move_left = findViewById(2131230946);
        btn_move_left.setOnTouchListener(new BluesViewTouchListener(this, btn_move_left, 6));
        ImageView btn_move_left2 = findViewById(2131230955);
        btn_move_left2.setOnTouchListener(new BluesViewTouchListener(this, btn_move_left2, 7));
        ImageView btn_move_left3 = findViewById(2131230957);
        btn_move_left3.setOnTouchListener(new BluesViewTouchListener(this, btn_move_left3, 8));
        ImageView btn_move_right = findViewById(2131230944);
        btn_move_right.setOnTouchListener(new BluesTouchListener(this, 3));
        ImageView btn_move_right2 = findViewById(2131230956);
        btn_move_right2.setOnTouchListener(new BluesViewTouchListener(this, btn_move_right2, 9));
        ImageView btn_move_right3 = findViewById(2131230958);
        btn_move_right3.setOnTouchListener(new BluesViewTouchListener(this, btn_move_right3, 0));

        ImageView btn_main = findViewById(2131230948);
        btn_main.setOnTouchListener(new BluesViewTouchListener(this, btn_main, 1));
        ImageView btn_snare = findViewById(2131230951);
        btn_snare.setOnTouchListener(new BluesViewTouchListener(this, btn_snare, 2));
        ImageView btn_bass = findViewById(2131230962);
        btn_bass.setOnTouchListener(new BluesViewTouchListener(this, btn_bass, 3));
        ImageView btn_tom1 = findViewById(2131230954);
        btn_tom1.setOnTouchListener(new BluesTouchListener(this, 0));
        ImageView btn_tom2 = findViewById(2131230959);
        btn_tom2.setOnTouchListener(new BluesTouchListener(this, 1));
        ImageView btn_ride = findViewById(2131230945);
        btn_ride.setOnTouchListener(new BluesViewTouchListener(this, btn_ride, 4));
        ImageView btn_choke = findViewById(2131230947);
        btn_choke.setOnTouchListener(new BluesViewTouchListener(this, btn_choke, 5));
        ImageView btn_side = findViewById(2131230950);
        btn_side.setOnTouchListener(new BluesTouchListener(this, 2));
    }

    @Override
    public final void mapSounds() {
        // Nothing is put while the activity is finishing, so soundMap is left as it was.
        if (!isFinishing()) {
            // Keys equal indices here, so soundKey1 holds getSound(1) and so on up to 13; index 0,
            // whose file is null, gets no entry.
            soundMap.put(soundKey1, getSound(1));
            soundMap.put(soundKey2, getSound(2));
            soundMap.put(soundKey3, getSound(3));
            soundMap.put(soundKey4, getSound(4));
            soundMap.put(soundKey5, getSound(5));
            soundMap.put(soundKey6, getSound(6));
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
