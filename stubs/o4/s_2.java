// Stand-in for Play services Tasks' OnCompleteListener completion step (obfuscated name o4.s_2).
package o4;

import com.google.android.gms.tasks.OnCompleteListener;

public final class s_2 {
    public final Object m = new Object();
    public OnCompleteListener<Object> n;

    public s_2(OnCompleteListener<Object> listener) {
        this.n = listener;
    }
}
