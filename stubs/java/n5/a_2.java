/* Stand-in for the Play Billing client's builder, under the name the app uses (see n5.b_2): b holds the pending-purchases support, c the listener. */
package n5;

import android.content.Context;

public final class a_2 {
    public final Context context;
    public Object b;
    public Object c;

    public a_2(Context context) {
        this.context = context;
    }

    /** Whether the other client variant (t_2) is wanted: only for alternative billing, which the app doesn't ask for. */
    public boolean a() {
        return false;
    }
}
