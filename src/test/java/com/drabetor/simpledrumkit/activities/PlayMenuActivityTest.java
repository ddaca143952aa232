/*
 * Robolectric tests of PlayMenuActivity, whose ViewPager pages list songs on page 0, artists on
 * page 1 and albums on page 2. MediaStoreProvider answers every query with the same two songs, by
 * one artist on two albums. Before each test the static AppDatabase instance is cleared. The first
 * test waits for the AppExecutors executor and then polls the main looper until the songs list has
 * both titles. The second test clicks the tab buttons and checks that back finishes the screen
 * with the fade transitions.
 */
package com.drabetor.simpledrumkit.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import com.drabetor.simpledrumkit.R;
import com.drabetor.simpledrumkit.db.AppDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.ExecutorService;

import core.AppExecutors;

@RunWith(RobolectricTestRunner.class)
public class PlayMenuActivityTest {
    /** The device's media store: two songs by one artist. */
    public static final class MediaStoreProvider extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor's columns are whatever projection the caller asks for, while each row
            // always supplies four values. A projection of any other length would make addRow
            // throw.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{7L, "First song", "The Band", "Debut"});
            cursor.addRow(new Object[]{9L, "Second song", "The Band", "Live"});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void freshDatabase() {
        // Clears the static instance left by an earlier test.
        AppDatabase.instance = null;
    }

    /** Starts the menu with the permission granted, which Dexter reports at once. */
    private static PlayMenuActivity start() {
        // The grant is made before the activity is built, so the permission check at start-up
        // finds it already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        return Robolectric.buildActivity(PlayMenuActivity.class).setup().get();
    }

    @Test
    public void grantedPermissionPutsTheDeviceSongsIntoDeviceSongsAndTheSongsPageShowsThem() throws Exception {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        PlayMenuActivity menu = start();
        ((ExecutorService) AppExecutors.getInstance().executor).submit(() -> { }).get();
        // After the executor has run an empty task, both device songs must be in the song table.
        assertEquals(2, AppDatabase.getInstance(menu).getSongDao().getAll().size());
        ViewPager pager = menu.findViewById(R.id.viewPager);
        ListView songs = (ListView) pager.getChildAt(0);
        // Polls up to 100 times, sleeping 20 ms and idling the main looper each round, which is
        // about 2 s, until the songs page lists both songs.
        for (int i = 0; i < 100 && songs.getCount() < 2; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, songs.getCount());
        assertEquals("First song", songs.getItemAtPosition(0));
        assertEquals("Second song", songs.getItemAtPosition(1));
        // The artist page has a single entry because both songs share "The Band".
        assertEquals(1, ((ListView) pager.getChildAt(1)).getCount());
    }

    @Test
    public void tabButtonsSwitchPagesAndBackFinishesWithTheFade() {
        PlayMenuActivity menu = start();
        ViewPager pager = menu.findViewById(R.id.viewPager);
        // The buttons and pages arrays are parallel: Artist shows page 1, Albums page 2, Songs
        // page 0. Clicking Songs last shows that it moves back to page 0 from another page.
        int[] buttons = {R.id.btnArtist, R.id.btnAlbums, R.id.btnSongs};
        int[] pages = {1, 2, 0};
        for (int i = 0; i < buttons.length; i++) {
            menu.findViewById(buttons[i]).performClick();
            assertEquals(pages[i], pager.getCurrentItem());
        }
        // Back must both finish the activity and set the fade-in and fade-out pending transition.
        menu.onBackPressed();
        assertTrue(menu.isFinishing());
        assertEquals(R.anim.fade_in_effect, shadowOf(menu).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.fade_out_effect, shadowOf(menu).getPendingTransitionExitAnimationResourceId());
    }
}
