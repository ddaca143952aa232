package ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.drabetor.simpledrumkit.R;
import com.drabetor.simpledrumkit.activities.PlayMenuActivity;

/** The music menu's tab buttons: kind 0 Songs, 1 Artist, 2 Albums is the page shown. */
public final class TabButtonListener implements View.OnClickListener {
    public final PlayMenuActivity activity;
    public final int kind;

    public TabButtonListener(PlayMenuActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(kind);
    }
}
