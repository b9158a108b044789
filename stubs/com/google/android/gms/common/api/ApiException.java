// Stand-in for Play services' ApiException.
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    public final Status status;

    public ApiException(Status status) {
        // A null message shows as "null" here, unlike Play services, which writes an empty string.
        super(status.statusCode + ": " + status.message);
        this.status = status;
    }
}
