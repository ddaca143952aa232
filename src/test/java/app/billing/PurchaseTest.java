/*
 * Robolectric tests of the remove-ads purchase as it shows on the main screen's action button.
 * Each test starts the main activity through MainActivityTest.start and waits until the button's
 * click listener is a MainClickListener of kind 7. verifier() casts whatever the application
 * component's trackerProvider supplies to PurchaseVerifier, so every test drives the billing
 * client that the running screen also uses. The tests check three things: the billing flows that
 * were launched, the tokens that were acknowledged, and whether the kind turns to 6 once a
 * purchase passes verification.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;

import app.jaltarex.main.MainClickListener;

import com.android.billingclient.api.Purchase;
import com.drabetor.simpledrumkit.DrumKitApplication;
import com.drabetor.simpledrumkit.R;
import com.drabetor.simpledrumkit.ui.main.MainActivity;
import com.drabetor.simpledrumkit.ui.main.MainActivityTest;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
    /**
     * JSON for one remove-ads purchase with purchaseState 0 and acknowledged false. The tests pair
     * it with different signature strings to reach the rejected path and the accepted path.
     */
    static final String REMOVE_ADS = "{\"productId\":\"com.drabetor.simpledrumkit.removeads\",\"purchaseState\":0,\"purchaseToken\":\"token\",\"acknowledged\":false}";

    static PurchaseVerifier verifier() {
        return (PurchaseVerifier) ((DrumKitApplication) RuntimeEnvironment.getApplication()).component.trackerProvider.get();
    }

    static int actionKind(MainActivity activity) {
        Button action = activity.findViewById(R.id.actionButton);
        Object listener = shadowOf(action).getOnClickListener();
        // Returning -1 for a missing listener, or for a listener of another type, keeps each
        // waitFor condition false until the screen has installed its MainClickListener.
        return listener instanceof MainClickListener ? ((MainClickListener) listener).kind : -1;
    }

    @Test
    public void withoutAPurchaseTheActionButtonLaunchesTheRemoveAdsFlow() throws Exception {
        MainActivity activity = MainActivityTest.start();
        MainActivityTest.waitFor(() -> actionKind(activity) == 7);
        activity.findViewById(R.id.actionButton).performClick();
        n5.b_2 client = verifier().billingClient;
        // Exactly one flow must have been launched, and its first product entry must name the
        // remove-ads product.
        assertEquals(1, client.launchedFlows.size());
        assertEquals("com.drabetor.simpledrumkit.removeads", client.launchedFlows.get(0).productDetailsParamsList.get(0).productDetails.getProductId());
        // the stand-in answers the flow without a purchase: the app stays unpaid
        assertEquals(7, actionKind(activity));
    }

    @Test
    public void aPurchaseWhoseSignatureDoesNotVerifyLeavesTheAppUnpaid() throws Exception {
        MainActivity activity = MainActivityTest.start();
        MainActivityTest.waitFor(() -> actionKind(activity) == 7);
        PurchaseVerifier verifier = verifier();
        // The purchase is added to the billing client's owned purchases. queryPurchases is then
        // called explicitly, so the check runs now instead of waiting for a later screen event.
        verifier.billingClient.addOwnedPurchase(new Purchase(REMOVE_ADS, "bm90IGEgc2lnbmF0dXJl"));
        verifier.queryPurchases();
        verifier.billingClient.e().submit(() -> { }).get();
        // the purchase blocks that the check launched have run, and what they saved has reached the button
        Job blocks = verifier.flow.getCoroutineContext().get(Job.Key);
        // Polls until no child Job of the verifier flow's context is still active, that is, until
        // every coroutine launched in that scope has finished.
        MainActivityTest.waitFor(() -> !SequencesKt.any(blocks.getChildren(), Job::isActive));
        // Thirty rounds of idling the main looper, with 10 ms sleeps between them, give results
        // posted back from other threads time to update the button before its kind is read.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(7, actionKind(activity));
        // A purchase that fails verification must not be acknowledged, so no token may have been
        // recorded.
        assertTrue(verifier.billingClient.acknowledgedTokens.isEmpty());
    }

    @Test
    public void aVerifiedPurchaseTurnsTheActionButtonIntoShare() throws Exception {
        MainActivity activity = MainActivityTest.start();
        MainActivityTest.waitFor(() -> actionKind(activity) == 7);
        // Runs a PurchaseBlock directly on this thread through runBlocking with the signature
        // "signature". The test expects that signature to verify, and the screen to switch the
        // button to kind 6 from the saved result.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new PurchaseBlock(new Purchase(REMOVE_ADS, "signature"), verifier(), null));
        MainActivityTest.waitFor(() -> actionKind(activity) == 6);
    }
}
