package ui;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.PopupWindow;

import com.drabetor.simpledrumkit.R;
import com.google.android.ump.UserMessagingPlatform;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import base.BaseActivity;
import core.PreferenceStore;

/**
 * Base of the older kit screens (SoundPool era): sets the kit's layout, wires its listeners, fills the sound map
 * off the UI thread and plays a sound by its key.
 */
public abstract class BaseDrumActivity extends BaseActivity {
    /** Sound key (the kit's soundKeyN fields) to SoundPool sample id; filled on the executor, read on the UI thread. */
    public final Map<Integer, Integer> soundMap = new ConcurrentHashMap<>();
    public SoundPool soundPool;
    public PopupWindow popupWindow;
    public AudioManager audioManager;
    public int maxVolume;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PreferenceStore.preferences = PreferenceManager.getDefaultSharedPreferences(this);
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        soundPool = new SoundPool.Builder().setMaxStreams(8).build();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        soundPool.release();
    }

    public abstract int getLayoutId();

    /** Wires the header buttons and pads of the layout. */
    public abstract void setupListeners();

    /** Schedules mapSounds on the shared executor. */
    public abstract void loadSounds();

    /** Puts every sound of the kit into soundMap under its key(s). */
    public abstract void mapSounds();

    public abstract String[] getSoundNames();

    public abstract String[] getSoundFiles();

    public abstract void showSettingsPopup();

    public final void setupJaltaRex() {
        setContentView(getLayoutId());
        setupListeners();
        loadSounds();
    }

    /** 3 is the settings popup, the only one there is. */
    public final void openPopup(int popup) {
        showSettingsPopup();
    }

    /** Lets Back and a touch outside the content close the popup. */
    public final void setupPopup(View popupView) {
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x99000000));
        popupWindow.setOutsideTouchable(true);
    }

    /**
     * Loads sound i (index into getSoundFiles) into the SoundPool and returns its sample id. The asset is copied to
     * a cache file first, so a compressed asset loads as well.
     */
    public final int getSound(int i) {
        String asset = "drums/" + getSoundFiles()[i] + ".wav";
        File file = new File(getCacheDir(), asset.replace('/', '_'));
        try (InputStream in = getAssets().open(asset); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            Log.e("BaseDrumActivity", "cannot read " + asset, e);
        }
        return soundPool.load(file.getPath(), 1);
    }

    /** On a down event plays the sound under key on the music stream and, when a pad view is given, animates it. */
    public final boolean hitPad(MotionEvent event, View pad, int key) {
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        Integer sound = soundMap.get(key);
        if (sound != null) {
            soundPool.play(sound, 1f, 1f, 1, 0, 1f);
        }
        if (pad != null) {
            Animation animation = new ScaleAnimation(0.9f, 1f, 0.9f, 1f, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(100);
            pad.startAnimation(animation);
        }
        return true;
    }

    public final void showPrivacyOptions() {
        UserMessagingPlatform.showPrivacyOptionsForm(this, formError -> { });
    }

    /** Opens a store page (rate, other apps). */
    public final void openLink(String uri) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
    }

    public final void shareApp() {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, getString(R.string.older_share_text));
        startActivity(Intent.createChooser(send, null));
    }
}
