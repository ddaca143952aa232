/* Stand-in for the Play Billing library's immutable list, under the name the app calls (see n5.b_2). */
package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class zzbw {
    private zzbw() {
    }

    public static <T> List<T> zzj(List<T> list) {
        return Collections.unmodifiableList(new ArrayList<>(list));
    }

    public static <T> List<T> zzk() {
        return Collections.emptyList();
    }
}
