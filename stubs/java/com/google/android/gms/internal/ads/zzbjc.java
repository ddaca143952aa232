/* Stand-in for the Mobile Ads SDK's boolean switches, under the name the app calls (see adsinit.MobileAdsManager). */
package com.google.android.gms.internal.ads;

public final class zzbjc {
    public static final zzbjc zza = new zzbjc(false);
    public static final zzbjc zzb = new zzbjc(false);

    private final boolean value;

    private zzbjc(boolean value) {
        this.value = value;
    }

    public Object zze() {
        return value;
    }
}
