// Stand-in for the Places SDK's FindAutocompletePredictionsRequest and its Builder.
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.RectangularBounds;

public final class FindAutocompletePredictionsRequest {
    public String query;
    public String country;
    public RectangularBounds locationBias;
    public AutocompleteSessionToken sessionToken;

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public final FindAutocompletePredictionsRequest request = new FindAutocompletePredictionsRequest();

        public Builder setLocationBias(RectangularBounds bounds) {
            request.locationBias = bounds;
            return this;
        }

        public Builder setCountry(String country) {
            request.country = country;
            return this;
        }

        public Builder setSessionToken(AutocompleteSessionToken token) {
            request.sessionToken = token;
            return this;
        }

        public Builder setQuery(String query) {
            request.query = query;
            return this;
        }

        /**
         * Returns the builder's own object, so later setter calls still change it, unlike the
         * Places SDK's immutable request.
         */
        public FindAutocompletePredictionsRequest build() {
            return request;
        }
    }
}
