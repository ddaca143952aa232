/* Stand-in for the Mobile Ads SDK adapter creator, under the name the app calls (see adsinit.MobileAdsManager). */
package com.google.android.gms.internal.ads;

public final class zzbtp {
}
