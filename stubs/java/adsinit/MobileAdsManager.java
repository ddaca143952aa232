/*
 * Stand-in for the Mobile Ads SDK's initialisation manager, under the name the app's consent listener
 * calls: it records that the SDK was started and on which context.
 */
package adsinit;

import android.content.Context;

public final class MobileAdsManager {
    private static final MobileAdsManager instance = new MobileAdsManager();

    public final Object lock = new Object();
    public final Object initLock = new Object();
    public boolean initStarted;
    public boolean initDone;
    public int initCount;
    public Context context;
    public final AdsInitializer initializer = new AdsInitializer();
    public final Object settings = new Object();
    public AdLoaderFactory interstitialLoader;
    public AdLoaderFactory rewardedLoader;
    public AdLoaderFactory appOpenLoader;

    public static MobileAdsManager getInstance() {
        return instance;
    }

    public void attachContext(Context context) {
        this.context = context.getApplicationContext();
    }

    public void initOnCallingThread() {
        synchronized (lock) {
            initCount++;
            initDone = true;
        }
    }
}
