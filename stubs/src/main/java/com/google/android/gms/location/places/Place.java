// Stand-in for Google Play services' com.google.android.gms.location.places.Place (the old Places
// API of play-services-places, which no registry serves).
package com.google.android.gms.location.places;

import com.google.android.gms.maps.model.LatLng;

/**
 * A place: its name, its address and where it lies.
 */
public interface Place {

    CharSequence getName();

    CharSequence getAddress();

    LatLng getLatLng();
}
