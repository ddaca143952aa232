/* Stand-in for the Mobile Ads SDK logger instance, under the name the app names (see adsinit.MobileAdsManager). */
package com.google.android.gms.internal.ads;

public final class zzgrr {
}
