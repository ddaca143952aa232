/*
 * Stand-in for the Google Mobile Ads SDK's banner view, which no package registry serves: a plain grey
 * area of the layout's size that records the ad requests it is given.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {
    public int loadCount;
    public AdRequest lastRequest;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
    }

    public void loadAd(AdRequest request) {
        loadCount++;
        lastRequest = request;
    }
}
