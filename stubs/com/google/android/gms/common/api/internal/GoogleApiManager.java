// Stand-in for Play services' GoogleApiManager; only its per-client sign-in callbacks are used.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.IAccountAccessor;
import com.google.android.gms.signin.SignInClient;

import java.util.Set;

public class GoogleApiManager {
    // Sign-in callbacks of client a: onSignInFailed() records a failure; c and d keep the account accessor and scopes, which reach a only while e (connected) is set.
    public static class ClientSignInCallbacks implements SignInCoordinatorCallbacks {
        public final SignInClient a;
        public IAccountAccessor c;
        public Set<Scope> d;
        public boolean e;
        public ConnectionResult failure;

        public ClientSignInCallbacks(SignInClient a) {
            this.a = a;
        }

        public void onSignInFailed(ConnectionResult result) {
            failure = result;
        }
    }
}
