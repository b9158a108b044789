// Stand-in for Play services' SignInClient, an Api.Client: n() disconnects, d(..) takes the account accessor and scopes; both are recorded.
package m4;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

import p3.f_2;

public class d_2 {
    public boolean disconnected;
    public f_2 accessor;
    public Set<Scope> scopes;

    public void n() {
        disconnected = true;
    }

    public void d(f_2 accessor, Set<Scope> scopes) {
        this.accessor = accessor;
        this.scopes = scopes;
    }
}
