/* Stand-in for the Play Billing subscription-update parameters, under the name the app uses (see com.android.billingclient.api.BillingClient). */
package subscription;

public final class UpdateParams {
}
