// Stand-in for Play services ads' AdRequest (obfuscated name v2.d_2) and its Builder.
package ads;

import android.location.Location;

public class RequestSpec {

    public final Location location;

    public RequestSpec(Builder builder) {
        this.location = builder.params.location;
    }

    public static class Builder {
        public final Params params = new Params();
    }

    public static class Params {
        public Location location;
    }
}
