// Stand-in for Play services' Api, with ApiOptions, NoOptions and AbstractClientBuilder.
package com.google.android.gms.common.api;

public final class Api<O extends Api.ApiOptions> {
    public final String name;

    public Api(String name) {
        this.name = name;
    }

    public interface ApiOptions {
        final class NoOptions implements ApiOptions {
        }
    }

    public abstract static class AbstractClientBuilder<A, B> {
    }
}
