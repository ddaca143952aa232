/*
 * Robolectric tests run MainActivity through its real lifecycle and check what it launches.
 * start() builds and resumes the activity and drains the main looper. click() presses a view,
 * drains the looper again and returns the next intent the activity started. waitFor() polls a
 * condition while letting queued work run. The tests cover the four kit buttons, the intent each
 * sends with its kit_id extra, the market links, and the toast shown when no activity can handle a
 * link.
 */
package com.drabetor.simpledrumkit.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.drabetor.simpledrumkit.DrumKitApplication;
import com.drabetor.simpledrumkit.R;
import com.drabetor.simpledrumkit.ui.kit.KitActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    public static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Lets the main looper and the app's background work run until the condition holds. */
    public static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Polls up to 500 times with a 10 ms sleep each round, about five seconds in all. Each
        // round idles the main looper so posted callbacks run. The assert below fails the test if
        // the condition still does not hold.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    static Intent click(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the intent it returns, so each click in the loop below
        // sees only its own intent. It returns null when nothing was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startsWithTheFourKitsUnderTheAppsGraph() {
        MainActivity activity = start();
        assertTrue(activity.getApplication() instanceof DrumKitApplication);
        assertEquals(4, activity.kits.size());
        for (int id : new int[] {R.id.rockButton, R.id.metalButton, R.id.bluesButton, R.id.jazzButton}) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }
    }

    @Test
    public void kitButtonsOpenTheirKit() {
        MainActivity activity = start();
        String[] ids = {"rock", "metal", "blues", "jazz"};
        int[] buttons = {R.id.rockButton, R.id.metalButton, R.id.bluesButton, R.id.jazzButton};
        for (int i = 0; i < 4; i++) {
            Intent intent = click(activity, buttons[i]);
            assertEquals(KitActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(ids[i], intent.getStringExtra("kit_id"));
        }
    }

    @Test
    public void linkButtonsOpenTheirLinks() {
        MainActivity activity = start();
        Intent moreApps = click(activity, R.id.moreAppsButton);
        assertEquals(Intent.ACTION_VIEW, moreApps.getAction());
        assertEquals("market://search?q=pub:SampleStudio", moreApps.getDataString());
        assertEquals("market://details?id=com.samplestudio.simpledrumkit", click(activity, R.id.rateButton).getDataString());
    }

    @Test
    public void aMissingBrowserShowsAToast() {
        MainActivity activity = start();
        // With checkActivities on, Robolectric makes startActivity throw ActivityNotFoundException
        // for an intent that nothing resolves. The market link therefore fails, and the activity
        // has to show its browser_not_found toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertNull(click(activity, R.id.rateButton));
        assertEquals(activity.getString(R.string.browser_not_found), ShadowToast.getTextOfLatestToast());
    }
}
