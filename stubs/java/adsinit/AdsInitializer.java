/* Stand-in for the Mobile Ads SDK's initializer (see MobileAdsManager). */
package adsinit;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbtp;

public final class AdsInitializer {
    public InitCallback callback;
    public zzbtp adapterCreator;

    public void zzp(InitCallback callback) throws RemoteException {
        this.callback = callback;
    }

    public void zzo(zzbtp adapterCreator) throws RemoteException {
        this.adapterCreator = adapterCreator;
    }
}
