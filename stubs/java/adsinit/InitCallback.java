/* Stand-in for the Mobile Ads SDK's initialisation callback (see MobileAdsManager). */
package adsinit;

public final class InitCallback {
    public final MobileAdsManager manager;

    public InitCallback(MobileAdsManager manager) {
        this.manager = manager;
    }
}
