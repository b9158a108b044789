// Stand-in for Play services' GoogleApiManager; only its per-client sign-in callbacks c_2 are used.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;

import java.util.Set;

import m4.d_2;

import p3.f_2;

public class b_2 {
    // Sign-in callbacks of client a: b() records a failure; c and d keep the account accessor and scopes, which reach a only while e (connected) is set.
    public static class c_2 implements o3.u_2 {
        public final d_2 a;
        public f_2 c;
        public Set<Scope> d;
        public boolean e;
        public ConnectionResult failure;

        public c_2(d_2 a) {
            this.a = a;
        }

        public void b(ConnectionResult result) {
            failure = result;
        }
    }
}
