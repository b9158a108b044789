// Stand-in for Play services maps' MapStyleOptions: loadRawResourceStyle gives the style as the raw resource's JSON text.
package com.google.android.gms.maps.model;

import android.content.Context;
import android.content.res.Resources;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class MapStyleOptions {
    /**
     * Returns the raw JSON text as a String, unlike Play services, which returns a MapStyleOptions
     * object.
     */
    public static String loadRawResourceStyle(Context context, int rawResId) {
        try (InputStream in = context.getResources().openRawResource(rawResId)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new Resources.NotFoundException("Failed to read resource " + rawResId + ": " + e);
        }
    }
}
