/*
 * Shows the user's contacts as pins on a clustered map inside a dashboard block, and opens a
 * profile or a contact list when an info window is tapped. Play Services are checked once in
 * onActivityCreated, and the result gates every MapView lifecycle call and every map setup.
 * setUpMap configures the map, clustering, the info window adapter and the click listener, then
 * calls getContacts, whose background task loads contacts from the database and places markers.
 * Contact sync events from the bus rerun setUpMap, so the map is rebuilt while the fragment is
 * resumed. After markers are placed, resetMapLocation frames them using the bounds collected in
 * builder.
 */
package com.elrelio.android.ui.fragment.block.tablet;

import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidmapsextensions.ClusteringSettings;
import com.androidmapsextensions.GoogleMap;
import com.androidmapsextensions.MapView;
import com.androidmapsextensions.Marker;
import com.androidmapsextensions.MarkerOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.squareup.otto.Subscribe;
import com.elrelio.android.R;
import com.elrelio.android.ui.fragment.ContactsListDirectDisplayFragment;
import com.elrelio.android.ui.fragment.ProfileFragment;
import com.elrelio.android.ui.fragment.block.BaseDashboardBlockFragment;
import com.elrelio.android.ui.tablet.slide.BaseContainerSlidingFragment;
import com.elrelio.android.util.DemoClusterOptionsProvider;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.data.DBManager;
import com.elrelio.core.event.ContactSyncDoneEvent;
import com.elrelio.core.event.ContactSyncProgressEvent;
import com.elrelio.core.util.BusProvider;
import com.elrelio.core.util.common.VLog;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BlockMyNetworkMapFragment extends BaseDashboardBlockFragment<UserBean> {

    /**
     * Cluster grid sizes in pixels, picked by index in updateClustering; the only call here uses
     * index 0, so clusters are 180 pixels.
     */
    private static final double[] CLUSTER_SIZES = new double[]{180, 160, 144,
            120, 96};

    private ImageView emptyImageView;
    private TextView emptyTextView1;
    private TextView emptyTextView2;
    private ImageView errorImageView;
    private MapView mapView;
    private GoogleMap mMap;
    /**
     * Starts true and is set false only in onActivityCreated when the Play Services check fails;
     * when false, the MapView lifecycle forwarding and setUpMap are skipped.
     */
    private boolean isGooglePlayServicesAvailable = true;
    /**
     * Set true by getContacts as soon as two parsed contacts differ in their raw latitude or
     * longitude strings; resetMapLocation reads it to choose between fitting bounds and a fixed
     * zoom.
     */
    private boolean allUsersNotInTheSamePlace = false;
    private View root;

    /**
     * Holds the bounds of the markers placed by the latest contact load; it is created anew in
     * each onPostExecute and read by resetMapLocation.
     */
    private LatLngBounds.Builder builder;

    @Override
    protected View onCreateView(LayoutInflater inflater, Bundle savedInstanceState) {
        Bundle mapViewBundle = null;

        root = inflater.inflate(R.layout.fragment_block_my_network_map, null);

        mapView = (MapView) root.findViewById(R.id.map);

        emptyImageView = (ImageView) root.findViewById(R.id.empty_imageView);
        errorImageView = (ImageView) root.findViewById(R.id.error_imageView);
        emptyTextView1 = (TextView) root.findViewById(R.id.empty_textView_1);
        emptyTextView2 = (TextView) root.findViewById(R.id.empty_textView_2);

        // MapView state is stored under its own key by onSaveInstanceState and handed back to the
        // MapView here.
        if (savedInstanceState != null) {
            mapViewBundle = savedInstanceState.getBundle("mapViewSaveState");
        }

        // MapView needs onCreate before its other lifecycle calls; it runs even when Play Services
        // later prove unavailable.
        mapView.onCreate(mapViewBundle);

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause means sync events refresh the map only
        // while the fragment is resumed.
        BusProvider.getInstance().register(this);

        if (isGooglePlayServicesAvailable)
            mapView.onResume();
    }

    @Override
    public void onPause() {
        try {
            // Otto throws IllegalArgumentException when the object is not registered; swallowing
            // it lets the pause go on to the MapView and super calls.
            BusProvider.getInstance().unregister(this);
        } catch (IllegalArgumentException e) {
        }

        if (isGooglePlayServicesAvailable)
            mapView.onPause();

        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (isGooglePlayServicesAvailable)
            mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (isGooglePlayServicesAvailable)
            mapView.onLowMemory();
    }

    @Subscribe
    public void onContactSyncDone(ContactSyncDoneEvent event) {
        setUpMap();
    }

    @Subscribe
    public void onContactSyncProgress(ContactSyncProgressEvent event) {
        setUpMap();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The MapView writes into a separate bundle, seeded from outState and nested under the key
        // onCreateView reads; the block bean is saved beside it for onActivityCreated.
        Bundle mapViewSaveState = new Bundle(outState);
        mapView.onSaveInstanceState(mapViewSaveState);
        outState.putBundle("mapViewSaveState", mapViewSaveState);
        outState.putParcelable(TAG_BLOCK_BEAN, bean);

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The bean is restored before the Play Services check, so it is in place whichever branch
        // runs.
        if (savedInstanceState != null && savedInstanceState.containsKey(TAG_BLOCK_BEAN)) {
            bean = savedInstanceState.getParcelable(TAG_BLOCK_BEAN);
        }

        int checkGooglePlayServices = GooglePlayServicesUtil
                .isGooglePlayServicesAvailable(getActivity());
        if (checkGooglePlayServices != ConnectionResult.SUCCESS) {
            errorImageView.setVisibility(View.VISIBLE);
            isGooglePlayServicesAvailable = false;
        } else {
            // Initializing the Maps SDK before setUpMap lets BitmapDescriptorFactory and
            // CameraUpdateFactory work when getContacts places markers and moves the camera.
            MapsInitializer.initialize(context);
            setUpMap();
        }
    }

    /**
     * Each call reconfigures the same map from scratch: it clears its markers, reinstalls
     * clustering and listeners, then reloads contacts, so repeated sync events do not stack
     * markers.
     */
    private void setUpMap() {
        if (isGooglePlayServicesAvailable) {

            mMap = mapView.getExtendedMap();
            mMap.setMyLocationEnabled(false);
            mMap.setIndoorEnabled(false);
            mMap.setTrafficEnabled(false);
            mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            UiSettings mUiSettings = mMap.getUiSettings();
            mUiSettings.setCompassEnabled(false);
            mUiSettings.setZoomControlsEnabled(false);
            mUiSettings.setMyLocationButtonEnabled(false);

            mMap.clear();
            // Index 0 selects a 180 pixel cluster size.
            updateClustering(0, true);

            mMap.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
                private Collator collator;
                private Comparator<Marker> comparator;
                private TextView tv = new TextView(getActivity());
                {
                    tv.setTextColor(Color.BLACK);
                    collator = Collator.getInstance();
                    // Markers without a title are sorted last
                    comparator = new Comparator<Marker>() {
                        public int compare(Marker m1, Marker m2) {
                            String title1 = m1.getTitle();
                            String title2 = m2.getTitle();
                            return title1 == null && title2 == null ? 0 : title1 == null ? 1 : title2 == null ? -1 : collator
                                    .compare(title1, title2);
                        }
                    };
                }

                @Override
                public View getInfoContents(Marker marker) {

                    // For a cluster, lists up to three titles in collator order, each taken as the
                    // minimum and removed; untitled markers sort last, so meeting one means only
                    // untitled markers remain and the loop stops. With five titled markers, three
                    // names are shown followed by the formatted remaining count of 2; with two,
                    // both names are shown and the trailing newline is cut.
                    if (marker.isCluster()) {
                        VLog.d("ELRELIO", "click on cluster");
                        List<Marker> markers = marker.getMarkers();
                        String text = "";
                        for (int i = 0; i < 3 && markers.size() > 0; i++) {
                            Marker m = Collections.min(markers, comparator);
                            String title = m.getTitle();
                            if (title == null) {
                                break;
                            }
                            text += title + "\n";
                            markers.remove(m);
                        }
                        if (text.length() == 0) {
                            text = "";
                        } else if (markers.size() > 0) {
                            text += String.format(context.getString(R.string.map_contacts_pointer), markers.size());
                        } else {
                            text = text.substring(0, text.length() - 1);
                        }
                        tv.setText(text);
                        return tv;
                    }

                    VLog.d("ELRELIO", "click on a pin");
                    // Returning null for a single pin leaves the map to draw its default info
                    // window with the marker title and snippet.
                    return null;
                }


                @Override
                public View getInfoWindow(Marker marker) {
                    // Null here keeps the default window frame, which is filled by
                    // getInfoContents.
                    return null;
                }
            });


            mMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
                @Override
                public void onInfoWindowClick(Marker marker) {
                    // Every marker carries its UserBean as data from getContacts, so a cluster tap
                    // opens a list of all its users and a pin tap opens that user's profile in a
                    // sliding panel.
                    if (marker.isCluster()) {
                        List<Marker> markers = marker.getMarkers();

                        ArrayList<UserBean> usersList = new ArrayList<UserBean>();
                        for (int i = 0; i < markers.size(); i++)
                            usersList.add((UserBean) markers.get(i).getData());

                        BaseContainerSlidingFragment contactsListFragment = new BaseContainerSlidingFragment<>(ContactsListDirectDisplayFragment.newInstance(usersList, context.getString(R.string.map_contact_list)));
                        contactsListFragment.addSlide(getActivity());


                    } else {
                        UserBean userBean = (UserBean) marker.getData();
                        BaseContainerSlidingFragment profileFragment = new BaseContainerSlidingFragment<>(ProfileFragment.newInstance(userBean));
                        profileFragment.addSlide(getActivity());
                    }
                }
            });


            getContacts();
        }
    }

    public void getContacts() {
        // Reads contacts from the database off the UI thread. onPostExecute uses mMap and the
        // views, so it needs setUpMap to have run first, and skips them once the fragment is gone.
        final AsyncTask<Void, Void, ArrayList<UserBean>> contactTask = new AsyncTask<Void, Void, ArrayList<UserBean>>() {
            @Override
            protected ArrayList<UserBean> doInBackground(Void... paramVarArgs) {

                return DBManager.getInstance(context)
                        .getContacts();
            }

            @Override
            protected void onPostExecute(ArrayList<UserBean> contacts) {
                // The task may finish after the fragment is detached; the views and context are
                // then left untouched.
                if (!isAdded()) {
                    return;
                }
                // With no contacts the map is hidden and the empty state is shown instead; builder
                // and the camera are left as they were.
                if (contacts.size() == 0) {
                    emptyImageView.setVisibility(View.VISIBLE);
                    emptyTextView1.setVisibility(View.VISIBLE);
                    emptyTextView2.setVisibility(View.VISIBLE);
                    mapView.setVisibility(View.GONE);
                } else {

                    emptyImageView.setVisibility(View.GONE);
                    emptyTextView1.setVisibility(View.GONE);
                    emptyTextView2.setVisibility(View.GONE);
                    mapView.setVisibility(View.VISIBLE);

                    BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.map_blue_pin);

                    // One MarkerOptions instance is reconfigured for each contact before its
                    // marker is added.
                    MarkerOptions markerOptions = new MarkerOptions();

                    builder = new LatLngBounds.Builder();
                    String lastLat = null;
                    String lastLon = null;

                    // Markers are cleared again because this result may follow another load
                    // started by a later sync event.
                    mMap.clear();

                    for (UserBean user : contacts) {

                        if (user.getLocation().getLatitude() != null && user.getLocation().getLongitude() != null) {
                            // Coordinates that can't be parsed are skipped, and take no part in
                            // the same-place check.
                            try {
                                LatLng latLng = new LatLng(Double.parseDouble(user.getLocation().getLatitude()), Double.parseDouble(user.getLocation().getLongitude()));

                                // The first parsed contact seeds the previous coordinates, so it
                                // never sets the flag itself. Example: "48.85","2.35" followed by
                                // the same strings leaves the flag false, and a third contact at
                                // "45.76" sets it true. The check compares strings, so "48.850"
                                // and "48.85" count as different places.
                                if (lastLat == null)
                                    lastLat = user.getLocation().getLatitude();

                                if (lastLon == null)
                                    lastLon = user.getLocation().getLongitude();

                                if (!user.getLocation().getLatitude().equals(lastLat)
                                        || !user.getLocation().getLongitude().equals(lastLon))
                                    allUsersNotInTheSamePlace = true;

                                lastLat = user.getLocation().getLatitude();
                                lastLon = user.getLocation().getLongitude();

                                builder.include(latLng);
                                mMap.addMarker(markerOptions.position(latLng)
                                        .icon(bitmapDescriptor).data(user).title(user.getName()).snippet(user.getHeadline()));
                            } catch (NumberFormatException e) {
                            }
                        }

                    }

                    resetMapLocation(true);
                }
            }
        };
        // From Honeycomb on, AsyncTask runs tasks one at a time by default; the thread pool lets
        // this load run beside other tasks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            contactTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            contactTask.execute();
        }
    }

    @Override
    protected UserBean getData() {
        return new UserBean();
    }

    @Override
    protected void onGetDataFinished(UserBean result) {
    }

    @Override
    protected void onGetDataFailed() {
    }

    @Override
    protected boolean isDataEmpty(UserBean result) {
        return false;
    }

    @Override
    protected View.OnClickListener getBlockActionListener() {
        return null;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        disableModulePermanent = true;
    }

    @Override
    protected void onGetDataEmpty() {

    }

    @Override
    protected void onEmptyButtonClick() {

    }

    /**
     * Does nothing until setUpMap has fetched mMap. When enabled, clusters use the provider's
     * options and the pixel size at clusterSizeIndex, which must be 0 to 4; when disabled,
     * clustering is turned off. Markers are added dynamically in both cases.
     */
    void updateClustering(int clusterSizeIndex, boolean enabled) {
        if (mMap != null) {
            ClusteringSettings settings = new ClusteringSettings();
            settings.addMarkersDynamically(true);

            if (enabled) {
                settings.clusterOptionsProvider(new DemoClusterOptionsProvider(
                        getResources()));
                double pixels = CLUSTER_SIZES[clusterSizeIndex];
                settings.clusterSize(pixels);
            } else {
                settings.enabled(false);
            }
            mMap.setClustering(settings);
        }
    }

    /**
     * Called after markers are placed. builder.build() throws IllegalStateException when no
     * coordinates were included, for example when every contact lacked a parseable location; that
     * case is caught and logged, and the camera stays unchanged.
     */
    public void resetMapLocation(boolean animate) {

        try {
            LatLngBounds bounds = builder.build();

            CameraUpdate cu;
            // 70 dp of padding is converted to pixels for this screen, for example 140 px at
            // density 2.
            final int padding = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 70,
                    context.getResources().getDisplayMetrics());

            // The bounds of a single location would zoom in as far as possible, so contacts all at
            // one place are centered at zoom level 5 instead.
            if (allUsersNotInTheSamePlace)
                cu = CameraUpdateFactory.newLatLngBounds(bounds, padding);
            else
                cu = CameraUpdateFactory.newLatLngZoom(bounds.getCenter(), 5);

            if (animate)
                mMap.animateCamera(cu);
            else
                mMap.moveCamera(cu);
        } catch (IllegalStateException ise) {
            VLog.e("ELRELIO", "resetMapLocation > move camera", ise);
        }


    }
}
