// Stand-in for Play services' SignInClient, an Api.Client: disconnect() and d(..), which takes the account accessor and scopes, are recorded.
package com.google.android.gms.signin;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.util.Set;

public class SignInClient {
    public boolean disconnected;
    public IAccountAccessor accessor;
    public Set<Scope> scopes;

    /**
     * Only sets a flag, where the real client ends its service connection.
     */
    public void disconnect() {
        disconnected = true;
    }

    public void d(IAccountAccessor accessor, Set<Scope> scopes) {
        this.accessor = accessor;
        this.scopes = scopes;
    }
}
