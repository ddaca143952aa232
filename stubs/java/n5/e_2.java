/* Stand-in for the Play Billing result, under the name the app uses (see n5.b_2): a is the response code. */
package n5;

public final class e_2 {
    public final int a;

    public e_2(int responseCode) {
        this.a = responseCode;
    }
}
