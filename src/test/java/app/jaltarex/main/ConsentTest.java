/*
 * Checks the start-up path when consent is REQUIRED: the consent form is shown once and ad
 * initialisation starts once. A later dismissal of the form must not start initialisation a second
 * time. The consent status, the form counter and the MobileAdsManager singleton's flags are reset
 * first, so counts left by an earlier run in the same process cannot satisfy the assertions.
 */
package app.jaltarex.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import adsinit.MobileAdsManager;

import com.drabetor.simpledrumkit.ui.main.MainActivity;
import com.drabetor.simpledrumkit.ui.main.MainActivityTest;
import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzj;
import com.google.android.ump.ConsentInformation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConsentTest {
    @Test
    public void theRequiredFormIsShownAndItsDismissalStartsAdsOnce() throws Exception {
        zzj info = zza.zza(RuntimeEnvironment.getApplication()).zzb();
        info.consentStatus = ConsentInformation.ConsentStatus.REQUIRED;
        info.formsShown = 0;
        MobileAdsManager ads = MobileAdsManager.getInstance();
        ads.initStarted = false;
        ads.initDone = false;
        ads.initCount = 0;

        MainActivity activity = MainActivityTest.start();
        // Start-up reaches ad initialisation through later looper work, so the test polls for
        // initCount 1 instead of asserting it at once.
        MainActivityTest.waitFor(() -> ads.initCount == 1);
        assertEquals(1, info.formsShown);
        // Waits until the view model's canRequestAds LiveData holds TRUE.
        MainActivityTest.waitFor(() -> Boolean.TRUE.equals(activity.getViewModel().canRequestAds.getValue()));

        // A second dismissal with a null error sees initStarted already set and must leave
        // initCount at 1.
        new AdsConsentListener(info, activity).onConsentFormDismissed(null);
        assertTrue(ads.initStarted);
        assertEquals(1, ads.initCount);
    }
}
