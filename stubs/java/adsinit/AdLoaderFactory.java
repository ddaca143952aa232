/* Stand-in for the Mobile Ads SDK's preloader of one ad format (see MobileAdsManager). */
package adsinit;

import android.content.Context;

import adformat.AdFormat;

public final class AdLoaderFactory {
    public final Context context;
    public final AdFormat format;

    public AdLoaderFactory(Context context, AdFormat format) {
        this.context = context;
        this.format = format;
    }
}
