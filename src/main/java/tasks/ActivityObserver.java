/*
 * Forwards each song list the observed source emits to the music menu's pager adapter, which
 * rebuilds its three pages from it.
 */
package tasks;

import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.drabetor.simpledrumkit.R;
import com.drabetor.simpledrumkit.activities.PlayMenuActivity;
import com.drabetor.simpledrumkit.db.DeviceSong;

import java.util.List;

import ui.MenuPagerAdapter;

/** Observer of the music menu; action 4 shows the current rows of device_songs on the pages. */
public final class ActivityObserver implements Observer<List<DeviceSong>> {
    public final PlayMenuActivity activity;
    public final int action;

    public ActivityObserver(PlayMenuActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    /**
     * The pager's adapter must be a MenuPagerAdapter; any other adapter type throws
     * ClassCastException here.
     */
    @Override
    public void onChanged(List<DeviceSong> songs) {
        ((MenuPagerAdapter) ((ViewPager) activity.findViewById(R.id.viewPager)).getAdapter()).showSongs(songs);
    }
}
