// Stand-in for Play services ads' AdRequest and its Builder.
package com.google.android.gms.ads;

import android.location.Location;

public class AdRequest {

    public final Location location;

    public AdRequest(Builder builder) {
        this.location = builder.params.location;
    }

    public static class Builder {
        public final Params params = new Params();
    }

    public static class Params {
        public Location location;
    }
}
