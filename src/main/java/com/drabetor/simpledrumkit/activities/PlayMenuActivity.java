/*
 * Shows the song browser. It creates the song player and media helper and asks for audio read
 * access in the form the running Android version needs. It links three buttons and a tab strip to
 * a pager, and observes the device_songs table so that ActivityObserver hears of each change. Back
 * closes the screen with a fade.
 */
package com.drabetor.simpledrumkit.activities;

import tasks.ActivityObserver;

import ui.TabButtonListener;
import ui.MediaPermissionListener;
import ui.MenuPagerAdapter;

import media.SongPlayer;
import media.MediaHelper;

import com.google.android.exoplayer2.audio.AudioAttributes;

import dao.SongsQuery;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.karumi.dexter.Dexter;
import com.drabetor.simpledrumkit.R;
import com.drabetor.simpledrumkit.db.AppDatabase;

import base.BaseActivity;

import androidx.room.InvalidationTracker;

public class PlayMenuActivity extends BaseActivity {

    public static final int defaultTab = 0;

    public SongPlayer songPlayer;
    public MediaHelper mediaHelper;
    public View anchorView;

    @Override
    public final void onBackPressed() {
        // overridePendingTransition has to follow finish() directly for the fade to apply to this
        // exit.
        this.finish();
        overridePendingTransition(R.anim.fade_in_effect, R.anim.fade_out_effect);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_menu);

        // These are created without waiting for the permission result.
        // (An already granted permission reaches MediaPermissionListener inside check().)
        songPlayer = new SongPlayer(AudioAttributes.DEFAULT, this);
        mediaHelper = new MediaHelper(this);

        // API 33 and up asks for READ_MEDIA_AUDIO, and older versions ask for
        // READ_EXTERNAL_STORAGE; the listener's code, 1 or 0, tells it which case applies.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Dexter.withContext(this).withPermission(Manifest.permission.READ_MEDIA_AUDIO).withListener(new MediaPermissionListener(this, 1)).check();
        } else {
            Dexter.withContext(this).withPermission(Manifest.permission.READ_EXTERNAL_STORAGE).withListener(new MediaPermissionListener(this, 0)).check();
        }


        TabLayout tabLayout = findViewById(R.id.tabLayout);
        ViewPager mainViewPager = findViewById(R.id.viewPager);

        findViewById(R.id.btnSongs).setOnClickListener(new TabButtonListener(this, 0));
        findViewById(R.id.btnArtist).setOnClickListener(new TabButtonListener(this, 1));
        findViewById(R.id.btnAlbums).setOnClickListener(new TabButtonListener(this, 2));

        // The strip is linked before the adapter is set; the tab strip rebuilds its tabs when the
        // pager's adapter changes.
        tabLayout.setupWithViewPager(mainViewPager);
        mainViewPager.setAdapter(new MenuPagerAdapter(this));

        // Observe the device_songs table and react whenever it changes
        InvalidationTracker tracker = AppDatabase.getInstance(this).getSongDao().database.getInvalidationTracker();
        String[] tableNames = {"device_songs"};
        SongsQuery query = new SongsQuery(0);
        // The LiveData reruns SongsQuery(0) when device_songs is invalidated and delivers results
        // only while this activity is started. The observer is dropped on destroy.
        tracker.createLiveData(tableNames, false, query).observe(this, new ActivityObserver(this, 4));
    }

}
