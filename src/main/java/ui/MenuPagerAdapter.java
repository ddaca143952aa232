/*
 * Backs a ViewPager with three list pages built from one song list: titles in list order, then
 * artists and albums with repeats dropped. Each page keeps one ArrayAdapter for the adapter's
 * lifetime, and instantiateItem wraps it in a fresh ListView, so showSongs refreshes any shown
 * list through the shared adapters without recreating pages.
 */
package ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.viewpager.widget.PagerAdapter;

import com.drabetor.simpledrumkit.R;
import com.drabetor.simpledrumkit.activities.PlayMenuActivity;
import com.drabetor.simpledrumkit.db.DeviceSong;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** The music menu's three pages: Songs (titles), Artist and Albums (each name once). */
public final class MenuPagerAdapter extends PagerAdapter {
    public final PlayMenuActivity activity;
    private final int[] titles = {R.string.older_tab_songs, R.string.older_tab_artist, R.string.older_tab_albums};
    /**
     * One adapter per entry of titles, in the same order, so a page position indexes both arrays.
     */
    private final ArrayAdapter<String>[] pages;

    @SuppressWarnings("unchecked")
    public MenuPagerAdapter(PlayMenuActivity activity) {
        this.activity = activity;
        pages = new ArrayAdapter[titles.length];
        for (int i = 0; i < titles.length; i++) {
            pages[i] = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1);
        }
    }

    /** Shows the songs of device_songs on the pages. */
    public void showSongs(List<DeviceSong> songs) {
        // LinkedHashSet keeps first-seen order and drops repeats: songs by artists A, B, A give
        // the Artist page A, B.
        Set<String> artists = new LinkedHashSet<>();
        Set<String> albums = new LinkedHashSet<>();
        pages[0].clear();
        for (DeviceSong song : songs) {
            pages[0].add(song.title);
            artists.add(song.artist);
            albums.add(song.album);
        }
        pages[1].clear();
        pages[1].addAll(artists);
        pages[2].clear();
        pages[2].addAll(albums);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return activity.getString(titles[position]);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ListView list = new ListView(activity);
        list.setAdapter(pages[position]);
        container.addView(list);
        return list;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ListView itself as the page key, so an identity check is
        // enough.
        return view == object;
    }
}
