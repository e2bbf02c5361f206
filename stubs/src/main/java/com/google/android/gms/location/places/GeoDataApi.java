// Stand-in for Google Play services' com.google.android.gms.location.places.GeoDataApi (the old
// Places API of play-services-places, which no registry serves).
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;

/**
 * Looks places up by id.
 */
public interface GeoDataApi {

    PendingResult<PlaceBuffer> getPlaceById(GoogleApiClient client, String... placeIds);
}
