// Stand-in for Play services' ISignInCallbacks.
package com.google.android.gms.signin.internal;

public interface ISignInCallbacks {
}
