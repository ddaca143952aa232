/* Stand-in for the Play Billing library's precondition check, under the name the app calls (see n5.b_2). */
package com.google.android.gms.internal.play_billing;

public final class zzbj {
    private zzbj() {
    }

    public static <T> T zzc(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
