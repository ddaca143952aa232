/* Stand-in for the Mobile Ads SDK's deferred initialisation (see MobileAdsManager). */
package adsinit;

public final class InitRunnable implements Runnable {
    public final MobileAdsManager manager;
    public final int kind;

    public InitRunnable(MobileAdsManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        manager.initOnCallingThread();
    }
}
