// Stand-in for Google Play services' com.google.android.gms.location.places.PlaceBuffer (the old
// Places API of play-services-places, which no registry serves).
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.AbstractDataBuffer;

/**
 * The places a lookup found, with the lookup's status. The stand-in's lookups find nothing, so
 * the buffer is empty and its status tells why.
 */
public class PlaceBuffer extends AbstractDataBuffer<Place> implements Result {

    private final Status status;

    PlaceBuffer(Status status) {
        super(null);
        this.status = status;
    }

    @Override
    public Place get(int position) {
        throw new IndexOutOfBoundsException("No place at " + position + ": the buffer is empty");
    }

    @Override
    public Status getStatus() {
        return status;
    }
}
