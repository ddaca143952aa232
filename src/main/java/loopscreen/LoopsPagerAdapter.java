package loopscreen;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.loops.LoopsFragment;
import app.loops.SongsFragment;

/** The two pages of the loops screen: the loops, then the device songs. */
public final class LoopsPagerAdapter extends FragmentStateAdapter {

    public LoopsPagerAdapter(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public int getItemCount() {
        return 2;
    }

    @Override
    public Fragment createFragment(int position) {
        return position == 0 ? new LoopsFragment() : new SongsFragment();
    }
}
