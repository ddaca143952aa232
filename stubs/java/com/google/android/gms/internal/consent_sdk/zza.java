/* Stand-in for the consent SDK's internal entry point, under the name the app calls (see ConsentInformation). */
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

public final class zza {
    private static zza instance;

    private final zzj consentInformation = new zzj();
    private final zzbq privacyOptionsForm = new zzbq(consentInformation);

    private zza() {
    }

    public static synchronized zza zza(Context context) {
        if (instance == null) {
            instance = new zza();
        }
        return instance;
    }

    public zzj zzb() {
        return consentInformation;
    }

    public zzbq zzc() {
        return privacyOptionsForm;
    }
}
