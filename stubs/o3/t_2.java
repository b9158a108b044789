// Stand-in for Play services' SignInCoordinator: the ISignInCallbacks binder that hands a sign-in response to callbacks r on handler m.
package o3;

import android.os.Handler;

import app.rpc.ServiceStub;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;

import java.util.Set;

import m4.a_2;
import m4.d_2;

public class t_2 extends ServiceStub implements n4.e_2 {
    public static Api.AbstractClientBuilder<? extends d_2, a_2> s;
    public final Handler m;
    public final d_2 q;
    public final u_2 r;
    public final Set<Scope> o;

    public t_2(Handler m, d_2 q, u_2 r, Set<Scope> o) {
        super("com.google.android.gms.signin.internal.ISignInCallbacks");
        this.m = m;
        this.q = q;
        this.r = r;
        this.o = o;
    }
}
