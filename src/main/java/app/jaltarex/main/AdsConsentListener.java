/*
 * Reacts to the consent form being dismissed by pushing the current ad-permission answer into the
 * main view model and then starting the mobile ads SDK once. The dismissal first reads
 * canRequestAds and launches a ConsentUpdateJob in the view model scope. It then claims the shared
 * MobileAdsManager singleton under its lock, attaches callbacks, and chooses a thread to run
 * initialization on. Last, it creates the interstitial, rewarded and app-open loaders. Two locks
 * keep this order: lock guards the started and done flags, and initLock covers the whole setup.
 */
package app.jaltarex.main;

import android.os.RemoteException;

import androidx.lifecycle.ViewModelKt;

import app.kit.listeners.ConsentUpdateJob;

import com.google.android.gms.internal.ads.zzbhe;
import com.google.android.gms.internal.ads.zzbjc;
import com.google.android.gms.internal.ads.zzbtp;
import com.google.android.gms.internal.ads.zzgrr;
import com.google.android.gms.internal.consent_sdk.zzj;
import com.drabetor.simpledrumkit.ui.main.MainActivity;

import adformat.AdFormat;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import adsinit.AdLoaderFactory;
import adsinit.AdsFlags;
import adsinit.AdsInitializer;
import adsinit.InitCallback;
import adsinit.InitRunnable;
import adsinit.MobileAdsManager;

import adsutil.AdExecutors;
import adsutil.AdLog;

import com.google.android.ump.ConsentForm.OnConsentFormDismissedListener;
import com.google.android.ump.FormError;

public final class AdsConsentListener implements OnConsentFormDismissedListener {
    public AdsConsentListener(zzj zzjVar, MainActivity mainActivity) {
        this.consentInformation = zzjVar;
        this.activity = mainActivity;
    }

    public final zzj consentInformation;

    public final MainActivity activity;

    @Override // com.google.android.ump.ConsentForm.OnConsentFormDismissedListener
    public final void onConsentFormDismissed(FormError formError) {
        zzj zzjVar = this.consentInformation;
        MainActivity mainActivity = this.activity;
        // Read once so the job and the rest of this method use the same answer even if consent
        // changes meanwhile.
        boolean canRequestAds = zzjVar.canRequestAds();
        MainViewModel v = mainActivity.getViewModel();
        BuildersKt.launch(ViewModelKt.getViewModelScope(v), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConsentUpdateJob(v, canRequestAds, null, 2));
        MobileAdsManager c = MobileAdsManager.getInstance();
        // Checking and setting initStarted inside one lock lets only the first dismissal run
        // setup; a repeat or concurrent dismissal returns here, and so does any dismissal after
        // initDone is set.
        synchronized (c.lock) {
            if (c.initStarted) {
                return;
            }
            if (c.initDone) {
                return;
            }
            c.initStarted = true;
        }
        synchronized (c.initLock) {
            try {
                c.attachContext(mainActivity);

                AdsInitializer ai = c.initializer;
                if (ai != null) {
                    ai.zzp(new InitCallback(c));
                    c.initializer.zzo(new zzbtp());
                }

                c.settings.getClass();
                c.settings.getClass();
            } catch (RemoteException e_1) {
                zzgrr logger = AdLog.logger;
            }
            zzbhe.zza(mainActivity);

            // Pick the thread the SDK initializes on
            startInit:
            {
                // With zzbjc.zza and the zzmE flag both on, setup runs as InitRunnable(c, 1) on
                // the background executor and the labeled break skips the checks below. Otherwise
                // zzbjc.zzb plus the flag posts InitRunnable(c, 0) to the main executor, and every
                // other case runs initOnCallingThread directly.
                if ((Boolean) zzbjc.zza.zze()) {
                    if ((Boolean) AdsFlags.instance.config.zzd(zzbhe.zzmE)) {
                        AdLog.log("Initializing on bg thread");
                        AdExecutors.background.execute(new InitRunnable(c, 1));
                        break startInit;
                    }
                }
                if ((Boolean) zzbjc.zzb.zze()) {
                    if ((Boolean) AdsFlags.instance.config.zzd(zzbhe.zzmE)) {
                        AdExecutors.main.execute(new InitRunnable(c, 0));
                    } else {
                        AdLog.log("Initializing on calling thread");
                        c.initOnCallingThread();
                    }
                } else {
                    AdLog.log("Initializing on calling thread");
                    c.initOnCallingThread();
                }
            }

            // The loaders are assigned while initLock is still held, whichever thread setup was
            // sent to, so they may exist before that setup has finished.
            c.interstitialLoader = new AdLoaderFactory(mainActivity, AdFormat.INTERSTITIAL);
            c.rewardedLoader = new AdLoaderFactory(mainActivity, AdFormat.REWARDED);
            c.appOpenLoader = new AdLoaderFactory(mainActivity, AdFormat.APP_OPEN_AD);
        }
    }
}
