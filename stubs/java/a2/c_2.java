/* Stand-in for the Play Billing builder's argument check, under the name the app uses (see n5.b_2). */
package a2;

public final class c_2 {
    private c_2() {
    }

    public static void h(String message) {
        throw new IllegalArgumentException(message);
    }
}
