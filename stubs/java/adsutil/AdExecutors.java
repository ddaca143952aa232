/* Stand-in for the Mobile Ads SDK's executors (see adsinit.MobileAdsManager). */
package adsutil;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class AdExecutors {
    public static final Executor background = Executors.newSingleThreadExecutor();
    public static final Executor main = command -> new Handler(Looper.getMainLooper()).post(command);

    private AdExecutors() {
    }
}
