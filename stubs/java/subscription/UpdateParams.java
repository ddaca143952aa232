/* Stand-in for the Play Billing subscription-update parameters, under the name the app uses (see n5.b_2). */
package subscription;

public final class UpdateParams {
}
