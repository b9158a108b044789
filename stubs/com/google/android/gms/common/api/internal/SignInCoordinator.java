// Stand-in for Play services' SignInCoordinator: the ISignInCallbacks binder that hands a sign-in response to its callbacks on handler m; o holds the requested scopes.
package com.google.android.gms.common.api.internal;

import android.os.Handler;

import app.rpc.ServiceStub;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.signin.SignInClient;
import com.google.android.gms.signin.SignInOptions;
import com.google.android.gms.signin.internal.ISignInCallbacks;

import java.util.Set;

public class SignInCoordinator extends ServiceStub implements ISignInCallbacks {
    public static Api.AbstractClientBuilder<? extends SignInClient, SignInOptions> signInClientBuilder;
    public final Handler m;
    public final SignInClient signInClient;
    public final SignInCoordinatorCallbacks callbacks;
    public final Set<Scope> o;

    public SignInCoordinator(Handler m, SignInClient signInClient, SignInCoordinatorCallbacks callbacks, Set<Scope> o) {
        super("com.google.android.gms.signin.internal.ISignInCallbacks");
        this.m = m;
        this.signInClient = signInClient;
        this.callbacks = callbacks;
        this.o = o;
    }
}
