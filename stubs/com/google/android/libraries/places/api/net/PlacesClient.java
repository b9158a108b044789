// Stand-in for the Places SDK's PlacesClient: autocomplete filters PlaceList by the query (case-insensitive substring).
package com.google.android.libraries.places.api.net;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.model.AutocompletePrediction;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PlacesClient {
    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        return Task.post(() -> {
            // Only the query is read; country, location bias and session token are ignored, where
            // the Places SDK filters and ranks by them.
            String query = request.query == null ? "" : request.query.trim().toLowerCase(Locale.ROOT);
            // Places' INVALID_REQUEST.
            if (query.length() < 2) {
                throw new ApiException(new Status(9012, "Query is blank or too short"));
            }
            List<AutocompletePrediction> predictions = new ArrayList<>();
            for (String[] place : PlaceList.PLACES) {
                if (place[0].toLowerCase(Locale.ROOT).contains(query)) {
                    predictions.add(new AutocompletePrediction(place[0], place[1]));
                }
            }
            return new FindAutocompletePredictionsResponse(predictions);
        });
    }
}
