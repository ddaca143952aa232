/* Stand-in for the Mobile Ads SDK's ad formats (see adsinit.MobileAdsManager). */
package adformat;

public enum AdFormat { INTERSTITIAL, REWARDED, APP_OPEN_AD }
