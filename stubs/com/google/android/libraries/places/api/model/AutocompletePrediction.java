// Stand-in for the Places SDK's AutocompletePrediction (placeId is the place's "lat,lng").
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.style.CharacterStyle;

public final class AutocompletePrediction {
    public final String name;
    public final String placeId;

    public AutocompletePrediction(String name, String placeId) {
        this.name = name;
        this.placeId = placeId;
    }

    public String getPlaceId() {
        return placeId;
    }

    /**
     * The style is ignored, where the Places SDK applies it to the parts that match the query.
     */
    public SpannableString getPrimaryText(CharacterStyle style) {
        return new SpannableString(name);
    }

    public SpannableString getSecondaryText(CharacterStyle style) {
        return new SpannableString("London, ON, Canada");
    }

    public SpannableString getFullText(CharacterStyle style) {
        return new SpannableString(name + ", London, ON, Canada");
    }
}
