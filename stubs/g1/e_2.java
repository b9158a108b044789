// Stand-in for Play Billing's broadcast manager (obfuscated name g1.e_2): m is the Context, n the d2.j_2 receiver.
package g1;

import android.content.Context;

public class e_2 {

    public final Object m;
    public final Object n;

    public e_2(Context context, d2.d_2 listener) {
        this.m = context;
        this.n = new d2.j_2(this, listener);
    }
}
