/* Stand-in for the Mobile Ads SDK's logger (see adsinit.MobileAdsManager). */
package adsutil;

import android.util.Log;

import com.google.android.gms.internal.ads.zzgrr;

public final class AdLog {
    public static final zzgrr logger = new zzgrr();

    private AdLog() {
    }

    public static void log(String message) {
        Log.i("Ads", message);
    }
}
