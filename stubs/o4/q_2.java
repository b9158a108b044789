// Stand-in for Play services Tasks' onSuccessTask continuation step (obfuscated name o4.q_2); it passes the continued task's outcome to o.
package o4;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;

public final class q_2 implements h_2<Object>, OnFailureListener, OnCanceledListener {
    public final k_2<Object, Object> n;
    public final l_2<Object> o;
    public int l;

    public q_2(k_2<Object, Object> continuation, l_2<Object> task) {
        this.n = continuation;
        this.o = task;
    }

    @Override
    public void d(Object result) {
        o.setResult(result);
    }

    public void f(Exception e) {
        o.setException(e);
    }

    @Override
    public void onFailure(Exception e) {
        f(e);
    }

    @Override
    public void onCanceled() {
        o.v();
    }
}
