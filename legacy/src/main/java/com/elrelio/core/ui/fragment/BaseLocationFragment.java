package com.elrelio.core.ui.fragment;

import android.location.Location;
import android.support.v4.app.Fragment;

import com.elrelio.core.data.LocationManager;
import com.google.android.gms.maps.model.LatLng;

/**
 * A fragment that wants the device's position: it starts the location client when it starts and
 * keeps the last position that it heard of (its own updates, else the client's last one).
 */
public class BaseLocationFragment extends Fragment {

    private Location currentLocation;

    @Override
    public void onStart() {
        super.onStart();
        LocationManager.getInstance(getActivity()).onStart(true);
    }

    public void onLocationChanged(Location location) {
        if (location != null) {
            currentLocation = location;
        }
    }

    /**
     * The last known position, or null when none is known yet.
     */
    protected LatLng getCurrentLatLng() {
        Location location = currentLocation;
        if (location == null && getActivity() != null) {
            location = LocationManager.getInstance(getActivity()).getLastLocation();
        }
        return location == null ? null : new LatLng(location.getLatitude(), location.getLongitude());
    }
}
