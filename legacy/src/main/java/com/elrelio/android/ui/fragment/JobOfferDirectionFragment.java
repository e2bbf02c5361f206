/*
 * Shows travel times by car, transit and bicycle from the device's coordinates to one of a list of
 * job locations, switching one panel between a compute prompt, a loader and a result view. The
 * host passes in the locations, the origin coordinates, the listener and the Play Services flag
 * through setters. setLocations touches the next-location button, so it needs the views that
 * onCreateView creates. A click on compute runs a background task that makes three direction-time
 * requests through ContentManager and fills the result rows. A click on next moves to the
 * following location and tells the listener.
 */
package com.elrelio.android.ui.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elrelio.android.R;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.bean.LocationBean;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.ui.view.LoaderDark;
import com.elrelio.core.util.common.LocaleUtils;

import java.util.ArrayList;

public class JobOfferDirectionFragment extends Fragment implements View.OnClickListener {

    /**
     * View modes for switchViewMode. Compute shows the prompt, which the Play Services flag can
     * hide; progress shows only the loader; result shows only the time rows.
     */
    private final static int MODE_COMPUTE = 1;
    private final static int MODE_PROGRESS = 2;
    private final static int MODE_RESULT = 3;

    private View separator;

    private Button computeButton;
    private ImageButton nextLocationButton;
    private ImageButton closeButton;

    private LinearLayout computeLayout;
    private LinearLayout resultLayout;
    private LoaderDark progressView;

    private TextView locationTextView;
    private TextView timeCarTextView;
    private TextView timeBusTextView;
    private TextView timeBikeTextView;
    private TextView timeErrorTextView;

    /**
     * Index into locations of the location on screen, read by buildFullAdress and the destination
     * builder. The next button advances it modulo the list size, and setCurrentLocation sets it
     * directly.
     */
    private int currentLocation = 0;
    private ArrayList<LocationBean> locations;
    private OnNextLocationListener onNextLocationListener;
    /**
     * Origin sent with every direction request; while it is null, compute only shows a toast.
     */
    private String currentCoordinates;

    private Context context;
    /**
     * When false, compute mode hides the prompt and separator, so no computation can be started
     * from the UI.
     */
    private boolean isGooglePlayServicesAvailable = true;
    /**
     * Becomes true in onActivityCreated, at the same point where context is set.
     */
    private boolean isFragmentReady = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        // Inflated with no parent, so the layout params are set by hand; a null root drops the
        // layout's own root params.
        View root = inflater.inflate(R.layout.fragment_job_offer_direction, null, false);
        root.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        separator = root.findViewById(R.id.separator);
        computeButton = (Button) root.findViewById(R.id.compute_button);
        computeButton.setOnClickListener(this);
        nextLocationButton = (ImageButton) root.findViewById(R.id.nextLocation_button);
        nextLocationButton.setOnClickListener(this);
        closeButton = (ImageButton) root.findViewById(R.id.close_button);
        closeButton.setOnClickListener(this);

        computeLayout = (LinearLayout) root.findViewById(R.id.compute_layout);
        resultLayout = (LinearLayout) root.findViewById(R.id.result_layout);

        locationTextView = (TextView) root.findViewById(R.id.location_textView);
        timeCarTextView = (TextView) root.findViewById(R.id.time_car_textView);
        timeBusTextView = (TextView) root.findViewById(R.id.time_bus_textView);
        timeBikeTextView = (TextView) root.findViewById(R.id.time_bike_textView);
        timeErrorTextView = (TextView) root.findViewById(R.id.time_error_textView);

        progressView = (LoaderDark) root.findViewById(R.id.progress);
        // If no locations have been set yet, this hides the compute, result and progress views
        // instead.
        switchViewMode(MODE_COMPUTE);

        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Used later by the compute task and the toast, so neither can run usefully before this
        // point.
        context = getActivity();
        isFragmentReady = true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == computeButton.getId()) {
            computeDirection();
        } else if (v.getId() == nextLocationButton.getId()) {
            // Wraps to the first location after the last one; with 3 locations, index 2 becomes (2
            // + 1) % 3 = 0.
            currentLocation = (currentLocation + 1) % locations.size();
            // Passing true calls the listener without a null check, so a listener must be set
            // before next can be pressed.
            updateCurrentLocation(true);
        } else if (v.getId() == closeButton.getId()) {
            hideMe();
        }
    }
    
    private void hideMe() {
        if (getActivity() != null) {
            FragmentManager fm = getActivity().getSupportFragmentManager();
            // Hides the fragment rather than removing it, so its fields and views stay for a later
            // show.
            fm.beginTransaction().hide(this).commit();
        }
    }

    /**
     * The next button is shown only for two or more locations. A null or empty list hides it and
     * leaves the other views as they are.
     */
    public void setLocations(ArrayList<LocationBean> locations) {
        this.locations = locations;
        if (locations != null && locations.size() > 0) {
            // Passing false shows the first display without notifying the listener, and returns
            // the panel to compute mode.
            updateCurrentLocation(false);
             
            if (locations.size() > 1) {
                nextLocationButton.setVisibility(View.VISIBLE);
            } else {
                 nextLocationButton.setVisibility(View.GONE);
            }
        } else {
             nextLocationButton.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the street address alone when it is non-empty; otherwise joins the non-empty zip code,
     * city and country with ", ". For example "75001", "Paris", "France" gives "75001, Paris,
     * France". A null zip code is skipped; any other null part is not "" and is therefore
     * appended.
     */
    private String buildFullAdress() {
        String fullAdress = "";
        String address = locations.get(currentLocation).getAddress();
        String zipCode = locations.get(currentLocation).getZipcode();
        String city = locations.get(currentLocation).getCity();
        String country = locations.get(currentLocation).getCountry();

        if (!"".equals(address)) {
            fullAdress = address;
        } else {
            if (zipCode != null && !"".equals(zipCode)) {
                fullAdress = zipCode;
            }
            if (!"".equals(city)) {
                if (fullAdress.length() > 0) {
                    fullAdress += ", ";
                }
                fullAdress += city;
            }
            if (!"".equals(country)) {
                if (fullAdress.length() > 0) {
                    fullAdress += ", ";
                }
                fullAdress += country;
            }
        }
        return fullAdress;
    }

    /**
     * Coordinates win when latitude and longitude are both non-empty: latitude "48.85" and
     * longitude "2.35" give "48.85,2.35". Otherwise the address text is sent.
     */
    private String buildDestinationForGoogleDirectionAPI() {
        String destination;
        if (!"".equals(locations.get(currentLocation).getLongitude()) && !"".equals(locations.get(currentLocation).getLatitude())) {
            // Coordinates
            destination = locations.get(currentLocation).getLatitude() + "," + locations.get(currentLocation).getLongitude();
        } else {
            // Address
            destination = buildFullAdress();
        }
        return destination;
    }

    /**
     * Resetting to compute mode means times computed for an earlier location never stay next to a
     * new address.
     */
    private void updateCurrentLocation(boolean alertListener) {
        locationTextView.setText(buildFullAdress());
        switchViewMode(MODE_COMPUTE);
        if (alertListener) {
            onNextLocationListener.onNextLocation(currentLocation);
        }
    }

    /**
     * A null or empty list overrides the requested mode and hides all three areas. The separator
     * is changed only in compute mode and keeps its last visibility in the others.
     */
    private void switchViewMode(int mode) {
        if (locations == null || locations.size() == 0) {
            computeLayout.setVisibility(View.GONE);
            resultLayout.setVisibility(View.GONE);
            progressView.setVisibility(View.GONE);
        } else {
            switch (mode) {
                case MODE_COMPUTE:
                    if (isGooglePlayServicesAvailable) {
                         computeLayout.setVisibility(View.VISIBLE);
                         separator.setVisibility(View.VISIBLE);
                    } else {
                         computeLayout.setVisibility(View.GONE);
                         separator.setVisibility(View.GONE);
                    }
                    resultLayout.setVisibility(View.GONE);
                    progressView.setVisibility(View.GONE);
                    break;
                case MODE_PROGRESS:
                    computeLayout.setVisibility(View.GONE);
                    resultLayout.setVisibility(View.GONE);
                    progressView.setVisibility(View.VISIBLE);
                    break;
                case MODE_RESULT:
                    computeLayout.setVisibility(View.GONE);
                    resultLayout.setVisibility(View.VISIBLE);
                    progressView.setVisibility(View.GONE);
                    break;
            }
        }
    }

    private void computeDirection() {
        if (currentCoordinates != null) {

            // Captured so that onPostExecute can throw away results if the user has moved to
            // another location in the meantime.
            final int requestedLocation = currentLocation;
            final String destination = buildDestinationForGoogleDirectionAPI();
            AsyncTask<Void, String, String[]> task = new AsyncTask<Void, String, String[]>() {

                @Override
                protected void onPreExecute() {
                    switchViewMode(MODE_PROGRESS);
                }

                @Override
                protected String[] doInBackground(Void... params) {
                    // Slot 0 holds the car time, 1 transit, 2 bicycle; null marks a request that
                    // failed.
                    String[] timeResults = new String[3];

                    Bundle param = new Bundle();
                    param.putString("origin", currentCoordinates); // Start position
                    // The destination is resolved on the UI thread before the task starts, so
                    // changing the location while a computation is in flight does not affect it.
                    param.putString("destination", destination); // End position
                    param.putString("sensor", "false"); // If the application is running on a device with a GPS
                    param.putString("language", LocaleUtils.getLanguageCode(context)); // Client language

                    try {
                        // Car time
                        param.putString("mode", "driving"); // Transport mode
                        // Each request has its own try, so an ApiException in one mode leaves the
                        // others to run. One Bundle is reused, and each request overwrites mode.
                        timeResults[0] = ContentManager.getInstance(getActivity()).getDirectionTime(param);
                    } catch (ApiException e) {
                        timeResults[0] = null;
                    }

                    try {
                        // Bus time
                        param.putString("mode", "transit");
                        // Departure time in whole seconds: 1500000 ms since the epoch gives
                        // "1500".
                        param.putString("departure_time", String.valueOf(System.currentTimeMillis() / 1000));
                        timeResults[1] = ContentManager.getInstance(getActivity()).getDirectionTime(param);
                    } catch (ApiException e) {
                        timeResults[1] = null;
                    }

                    try {
                        // Bike time
                        param.putString("mode", "bicycling");
                        // Removed so the bicycle request does not carry the transit departure
                        // time.
                        param.remove("departure_time");
                        timeResults[2] = ContentManager.getInstance(getActivity()).getDirectionTime(param);
                    } catch (ApiException e) {
                        timeResults[2] = null;
                    }
                    return timeResults;
                }

                @Override
                protected void onPostExecute(String[] timeResults) {
                    // Analytics : Get direction time
                    EventLoggerElrelio.onActionEvent(context, "computed_job_offer_itinerary_time");

                    // The analytics event above fires before this check, so it counts discarded
                    // computations too. A stale result leaves the view in the compute mode that
                    // updateCurrentLocation set.
                    if (requestedLocation != currentLocation) {
                        return;
                    }

                    if (timeResults[0] == null) {
                        timeCarTextView.setVisibility(View.GONE);
                    } else {
                        timeCarTextView.setVisibility(View.VISIBLE);
                        timeCarTextView.setText(timeResults[0]);
                    }
                    if (timeResults[1] == null) {
                        timeBusTextView.setVisibility(View.GONE);
                    } else {
                        timeBusTextView.setVisibility(View.VISIBLE);
                        timeBusTextView.setText(timeResults[1]);
                    }
                    if (timeResults[2] == null) {
                        timeBikeTextView.setVisibility(View.GONE);
                    } else {
                        timeBikeTextView.setVisibility(View.VISIBLE);
                        timeBikeTextView.setText(timeResults[2]);
                    }

                    // The error text appears only when all three requests failed; any single time
                    // hides it.
                    if (timeResults[0] == null && timeResults[1] == null && timeResults[2] == null) {
                        timeErrorTextView.setVisibility(View.VISIBLE);
                    } else {
                        timeErrorTextView.setVisibility(View.GONE);
                    }

                    switchViewMode(MODE_RESULT);
                }
            };
            // Run in parallel, only available since API 11
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                task.execute();
            }
        } else {
            // Reached when no origin coordinates have been set.
            Toast.makeText(context, context.getString(R.string.jobs_offer_geolocalization_impossible), Toast.LENGTH_SHORT).show();
        }
    }

    public OnNextLocationListener getOnNextLocationListener() {
        return onNextLocationListener;
    }

    public void setOnNextLocationListener(OnNextLocationListener onNextLocationListener) {
        this.onNextLocationListener = onNextLocationListener;
    }

    public int getCurrentLocation() {
        return currentLocation;
    }

    public void setCurrentLocation(int currentLocation) {
        // Only stores the index; the displayed address changes at the next updateCurrentLocation.
        this.currentLocation = currentLocation;
    }

    public String getCurrentCoordinates() {
        return currentCoordinates;
    }

    public void setCurrentCoordinates(String currentCoordinates) {
        this.currentCoordinates = currentCoordinates;
    }

    public boolean isGooglePlayServicesAvailable() {
        return isGooglePlayServicesAvailable;
    }

    public void setGooglePlayServicesAvailable(boolean isGooglePlayServicesAvailable) {
        // Takes effect the next time switchViewMode enters compute mode.
        this.isGooglePlayServicesAvailable = isGooglePlayServicesAvailable;
    }

    /**
     * Whether or not the fragment is ready
     */
    public boolean isFragmentReady() {
        return isFragmentReady;
    }

    /**
     * Called with the new index after the user presses next.
     */
    public interface OnNextLocationListener {
        public void onNextLocation(int locationId);
    }

}
