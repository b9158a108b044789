// Stand-in for Play services' ApiException (also obfuscated n3.b_2; field l = status).
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    public final Status l;

    public ApiException(Status status) {
        super(status.m + ": " + status.message);
        this.l = status;
    }
}
