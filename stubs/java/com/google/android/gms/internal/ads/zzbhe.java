/* Stand-in for the Mobile Ads SDK's flag keys, under the name the app calls (see adsinit.MobileAdsManager). */
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class zzbhe {
    public static final Object zzmE = "init_on_bg_thread";

    private zzbhe() {
    }

    /** Loads the flags for this context; the stand-in's flags are fixed. */
    public static void zza(Context context) {
    }
}
