// Stand-in for Play services' SignInOptions; only its type is used.
package com.google.android.gms.signin;

public class SignInOptions {
}
