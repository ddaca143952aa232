/*
 * Robolectric tests of the four older kit activities, each a BaseDrumActivity. start stores the
 * "switch_hi_hat" preference, then builds and sets up the kit. Before returning, it waits for an
 * empty task on the AppExecutors executor. The first test checks two things for each kit and
 * hi-hat setting: the layout, and that every pad touched plays exactly one of the sound files
 * cached for that kit. The second test covers each popup: the privacy button for every requirement
 * status, the volume bar, and the close and back buttons. The last test checks that the rock kit's
 * remove-ads button launches a billing flow.
 */
package com.drabetor.simpledrumkit.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import org.robolectric.RuntimeEnvironment;

import app.screen.Screen;

import com.drabetor.simpledrumkit.DrumKitApplication;
import com.drabetor.simpledrumkit.R;
import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzj;
import com.google.android.ump.ConsentInformation.PrivacyOptionsRequirementStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;

import core.AppExecutors;
import ui.BaseDrumActivity;

@RunWith(RobolectricTestRunner.class)
public class OlderKitsTest {
    /**
     * KITS, LAYOUTS and the ids table in the header test are parallel arrays: row k describes
     * KITS[k], in the order rock, blues, jazz, metal.
     */
    private static final Class<?>[] KITS = {DrumSetRock.class, DrumSetBlues.class, DrumSetJazz.class, DrumSetMetal.class};
    /** Per kit: layout with the hi-hat switch on, off; pads with animation. */
    private static final int[][] LAYOUTS = {{R.layout.layout_drumset_rock, R.layout.layout_drumset_rock_2, 16},
            {2131427382, 2131427378, 10}, {2131427385, 2131427381, 8}, {2131427383, 2131427379, 16}};

    /**
     * Variant 0 stores true and variant 1 stores false. commit writes the preference
     * synchronously, so the activity reads the new value during setup.
     */
    private static BaseDrumActivity start(Class<?> kit, boolean hiHat) throws Exception {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("switch_hi_hat", hiHat).commit();
        BaseDrumActivity activity = (BaseDrumActivity) Robolectric.buildActivity(kit.asSubclass(BaseDrumActivity.class))
                .setup().get();
        ((ExecutorService) AppExecutors.getInstance().executor).submit(() -> { }).get();
        return activity;
    }

    /**
     * Treats every ImageView in the content tree as a pad and collects them depth first.
     */
    private static void pads(View view, List<ImageView> out) {
        if (view instanceof ImageView) {
            out.add((ImageView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                pads(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void eachKitStartsInBothLayoutsLoadsItsSoundsAndEachPadPlaysItsOwnSound() throws Exception {
        for (int k = 0; k < KITS.length; k++) {
            for (int variant = 0; variant < 2; variant++) {
                BaseDrumActivity kit = start(KITS[k], variant == 0);
                String name = KITS[k].getSimpleName() + " variant " + variant;
                assertEquals(name, LAYOUTS[k][variant], kit.getLayoutId());
                List<String> files = new ArrayList<>();
                // Null entries in getSoundFiles are skipped. Each remaining name maps to a cache
                // file with its slashes replaced. For example, "kick" gives the asset
                // "drums/kick.wav", which is cached as cacheDir/drums_kick.wav. Requiring more
                // than 44 bytes means the file holds more than a WAV header.
                for (String file : kit.getSoundFiles()) {
                    if (file != null) {
                        String asset = "drums/" + file + ".wav";
                        files.add(new File(kit.getCacheDir(), asset.replace('/', '_')).getPath());
                        assertTrue(asset, new File(files.get(files.size() - 1)).length() > 44);
                    }
                }
                List<ImageView> pads = new ArrayList<>();
                pads(kit.findViewById(android.R.id.content), pads);
                ShadowSoundPool pool = shadowOf(kit.soundPool);
                Set<String> played = new HashSet<>();
                int animated = 0;
                // For each pad, the played list is cleared and an ACTION_DOWN at (1, 1) is sent.
                // Of the cached paths, exactly one must have been played.
                for (ImageView pad : pads) {
                    pool.clearPlayed();
                    assertTrue(pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0)));
                    List<String> now = new ArrayList<>();
                    for (String file : files) {
                        if (pool.wasPathPlayed(file)) {
                            now.add(file);
                        }
                    }
                    assertEquals(name + " pad " + pad.getId(), 1, now.size());
                    played.addAll(now);
                    animated += pad.getAnimation() != null ? 1 : 0;
                }
                // Taken together, the pads must play every cached file. The number of pads
                // carrying an animation after their touch must equal the kit's LAYOUTS count.
                assertEquals(name, new HashSet<>(files), played);
                assertEquals(name, LAYOUTS[k][2], animated);
            }
        }
    }

    @Test
    public void headerAndPopupButtonsDoTheirJobs() throws Exception {
        zzj consent = zza.zza(RuntimeEnvironment.getApplication()).zzb();
        AudioManager audio = RuntimeEnvironment.getApplication().getSystemService(AudioManager.class);
        // Each row holds a kit's back button, popup opener, privacy button, volume bar and popup
        // close button. In the jazz row, 0 means there is no close button, so that popup is closed
        // with dismiss instead.
        int[][] ids = {{R.id.btnBack, R.id.ivEllipsis, R.id.btnPrivacyOptions, R.id.sbVolume, R.id.btnBack},
                {R.id.btn_back, R.id.btn_pop_buttons, R.id.btn_privacyOptions, R.id.volume_bar, R.id.btn_back},
                {R.id.btn_back, R.id.btn_pop_buttons, R.id.btn_privacyOptions, R.id.volume_bar, 0},
                {R.id.btn_back, R.id.btn_pop_buttons, R.id.btn_privacyOptions, R.id.volume_bar, R.id.btn_back}};
        for (int k = 0; k < KITS.length; k++) {
            String name = KITS[k].getSimpleName();
            BaseDrumActivity kit = start(KITS[k], true);
            // Runs through every requirement status. The privacy button is visible only for
            // REQUIRED, and only then does a click raise the shown counter by one.
            for (PrivacyOptionsRequirementStatus status : PrivacyOptionsRequirementStatus.values()) {
                consent.privacyOptionsRequirementStatus = status;
                kit.findViewById(ids[k][1]).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                assertTrue(name, kit.popupWindow.isShowing());
                View popup = kit.popupWindow.getContentView();
                View privacy = popup.findViewById(ids[k][2]);
                boolean required = status == PrivacyOptionsRequirementStatus.REQUIRED;
                assertEquals(name + " " + status, required ? View.VISIBLE : View.GONE, privacy.getVisibility());
                int shown = zza.zza(kit).zzc().shown;
                privacy.performClick();
                assertEquals(name + " privacy form", shown + (required ? 1 : 0), zza.zza(kit).zzc().shown);
                SeekBar bar = popup.findViewById(ids[k][3]);
                assertEquals(kit.maxVolume, bar.getMax());
                // The call passes fromUser true, as a drag would. The value 2 + k differs for each
                // kit, so a volume left by the previous kit cannot satisfy the assertion.
                shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 2 + k, true);
                assertEquals(name, 2 + k, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
                if (ids[k][4] != 0) {
                    popup.findViewById(ids[k][4]).performClick();
                } else {
                    kit.popupWindow.dismiss();
                }
                assertFalse(name, kit.popupWindow.isShowing());
            }
            kit.findViewById(ids[k][0]).performClick();
            assertTrue(name + " back", kit.isFinishing());
        }
        // Puts the shared consent status back to UNKNOWN for the tests that follow.
        consent.privacyOptionsRequirementStatus = PrivacyOptionsRequirementStatus.UNKNOWN;
    }

    @Test
    public void rocksRemoveAdsButtonLaunchesThePurchaseFlow() throws Exception {
        BaseDrumActivity rock = start(DrumSetRock.class, true);
        rock.findViewById(R.id.ivEllipsis).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        rock.popupWindow.getContentView().findViewById(R.id.btnRemoveAd).performClick();
        // The billing client is reached through the Screen that the application component's
        // repositoryProvider supplies. Exactly one flow must have been launched.
        Screen screen = (Screen) ((DrumKitApplication) rock.getApplication()).component.repositoryProvider.get();
        assertEquals(1, screen.purchaseVerifier.billingClient.launchedFlows.size());
    }
}
