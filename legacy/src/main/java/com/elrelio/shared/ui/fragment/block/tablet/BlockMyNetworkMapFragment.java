/*
 * Shows the user's contacts as clustered pins on a map inside a dashboard block. Once the activity
 * is created, Play Services availability is checked. If it is present, setUpMap configures the
 * map, its clustering and its info-window handlers, then getContacts loads the contacts from the
 * local database on a background thread and adds one marker for each contact whose location
 * parses. Each marker carries its UserBean as data, so a tap on an info window can open a profile
 * or a contact list slide. Contact sync events from the bus, received between onResume and
 * onPause, run setUpMap again, and resetMapLocation frames the markers using the bounds collected
 * during loading.
 */
package com.elrelio.shared.ui.fragment.block.tablet;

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
import com.elrelio.shared.R;
import com.elrelio.shared.bean.UserBean;
import com.elrelio.shared.data.DBManager;
import com.elrelio.shared.event.ContactSyncDoneEvent;
import com.elrelio.shared.event.ContactSyncProgressEvent;
import com.elrelio.shared.ui.fragment.ContactsListDirectDisplayFragment;
import com.elrelio.shared.ui.fragment.ProfileFragment;
import com.elrelio.shared.ui.fragment.block.BaseDashboardBlockFragment;
import com.elrelio.shared.ui.tablet.slide.BaseContainerSlidingFragment;
import com.elrelio.shared.util.BusProvider;
import com.elrelio.shared.util.DemoClusterOptionsProvider;
import com.elrelio.shared.util.Log;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BlockMyNetworkMapFragment extends BaseDashboardBlockFragment<UserBean> {

    private MapView mapView;
    private GoogleMap mMap;
    private ImageView emptyImageView;
    private ImageView errorImageView;
    private TextView emptyTextView1;
    private TextView emptyTextView2;
    private View root;
    /**
     * Starts true and is cleared only when the Play Services check in onActivityCreated fails;
     * while it is false, the resume, pause, destroy and low-memory calls are not forwarded to
     * mapView, though onCreate and onSaveInstanceState still are.
     */
    private boolean isGooglePlayServicesAvailable = true;
    /**
     * Replaced on every non-empty contact load and filled with each placed marker's position;
     * resetMapLocation builds the camera bounds from it.
     */
    private LatLngBounds.Builder builder;
    /**
     * Cluster sizes picked by index in updateClustering; setUpMap always passes index 0, so 180 is
     * used, and an index outside 0 to 4 throws ArrayIndexOutOfBoundsException.
     */
    private static final double[] CLUSTER_SIZES = new double[] { 180d, 160d, 144d, 120d, 96d };
    /**
     * Set once two consecutive located contacts differ in latitude or longitude; it is never
     * reset to false, so it can stay true after a later reload.
     */
    private boolean allUsersNotInTheSamePlace = false;

    @Override
    protected View onCreateView(LayoutInflater inflater, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_block_my_network_map, null);

        // Gets the MapView from the XML layout and creates it
        this.mapView = (MapView) this.root.findViewById(R.id.map);
        this.emptyImageView = (ImageView) this.root.findViewById(R.id.empty_imageView);
        this.errorImageView = (ImageView) this.root.findViewById(R.id.error_imageView);
        this.emptyTextView1 = (TextView) this.root.findViewById(R.id.empty_textView_1);
        this.emptyTextView2 = (TextView) this.root.findViewById(R.id.empty_textView_2);
        // MapView needs its host's lifecycle calls forwarded to it, starting with onCreate, before
        // the map can be used.
        this.mapView.onCreate(savedInstanceState);

        return this.root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause limits sync-event delivery to the resumed
        // state.
        BusProvider.getInstance().register(this);
        if (this.isGooglePlayServicesAvailable) {
            this.mapView.onResume();
        }
    }

    @Override
    public void onPause() {

        // Otto throws IllegalArgumentException when unregistering an object that is not
        // registered; the exception is swallowed so that the MapView pause and super.onPause still
        // run.
        try {
            BusProvider.getInstance().unregister(this);
        } catch (final IllegalArgumentException e) {
        }
        if (this.isGooglePlayServicesAvailable) {
            this.mapView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (this.isGooglePlayServicesAvailable) {
            this.mapView.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (this.isGooglePlayServicesAvailable) {
            this.mapView.onLowMemory();
        }
    }

    @Subscribe
    public void onContactSyncDone(ContactSyncDoneEvent event) {
        // A finished sync rebuilds the whole map and queries the database again.
        setUpMap();
    }

    @Subscribe
    public void onContactSyncProgress(ContactSyncProgressEvent event) {
        // Each progress event does the same full rebuild and reload as a finished sync.
        setUpMap();
    }

    @Override
    public void onSaveInstanceState(final Bundle outInstanceState) {
        super.onSaveInstanceState(outInstanceState);
        this.mapView.onSaveInstanceState(outInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Any result other than SUCCESS, including one that can be resolved by an update, is
        // treated as missing services.
        final int checkGooglePlayServices = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getActivity());

        if (checkGooglePlayServices != ConnectionResult.SUCCESS) {
            // google play services is missing
            this.errorImageView.setVisibility(View.VISIBLE);
            // With this flag false, the map is never set up and no contacts are loaded, so only
            // the error image is shown.
            this.isGooglePlayServicesAvailable = false;

        } else {
            // Initialising the maps library first lets setUpMap and getContacts use the bitmap and
            // camera factories.
            MapsInitializer.initialize(context);
            setUpMap();
        }
    }

    /***
     * Configures the map, its clustering and info windows, then loads the contacts on it.
     */
    private void setUpMap() {

        if (this.isGooglePlayServicesAvailable) {
            this.mMap = this.mapView.getExtendedMap();

            this.mMap.setMyLocationEnabled(false);
            this.mMap.setIndoorEnabled(false);
            this.mMap.setTrafficEnabled(false);
            this.mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);

            final UiSettings mUiSettings = this.mMap.getUiSettings();
            mUiSettings.setCompassEnabled(false);
            mUiSettings.setZoomControlsEnabled(false);
            mUiSettings.setMyLocationButtonEnabled(false);
            // Removes the markers of any earlier load before the map is reconfigured; getContacts
            // clears it again before adding markers.
            this.mMap.clear();

            // Turns clustering on with the first entry of CLUSTER_SIZES and the cluster options
            // provider.
            this.updateClustering(0, true);

            // Because getInfoWindow returns null, the default window frame is kept and filled by
            // getInfoContents; for a single pin, getInfoContents also returns null, so the default
            // title and snippet are shown.
            this.mMap.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
                // One TextView is created with the adapter and reused for every cluster info
                // window.
                private TextView tv = new TextView(getActivity());
                private Collator collator;
                private Comparator<Marker> comparator;
                {
                    this.tv.setTextColor(Color.BLACK);
                    this.collator = Collator.getInstance();
                    // Sorts by title with the locale's collator and puts null titles after all
                    // named ones.
                    this.comparator = new Comparator<Marker>() {
                        @Override
                        public int compare(Marker lhs, Marker rhs) {
                            String left = lhs.getTitle();
                            String right = rhs.getTitle();
                            if (left == null && right == null) {
                                return 0;
                            }
                            if (left == null) {
                                return 1;
                            }
                            if (right == null) {
                                return -1;
                            }
                            return collator.compare(left, right);
                        }
                    };
                }

                @Override
                public View getInfoWindow(Marker marker) {
                    return null;
                }

                @Override
                public View getInfoContents(Marker marker) {
                    if (marker.isCluster()) {
                        Log.d("ELRELIO", "click on cluster", BlockMyNetworkMapFragment.this.context);

                        // Lists up to three names in alphabetical order, then the count of the others
                        final List<Marker> markers = marker.getMarkers();
                        Marker min;
                        String markerTitle;
                        String text = "";
                        // Each pass takes the lowest remaining title and removes it from the list.
                        // Because null titles sort last, reaching one means no named markers
                        // remain. For example, with Cy, Ann, Dee, Bob, the text becomes
                        // "Ann\nBob\nCy\n" and Dee remains.
                        for (int i = 0; i < 3 && markers.size() > 0; i++) {
                            min = Collections.min(markers, this.comparator);
                            markerTitle = min.getTitle();
                            if (markerTitle == null) {
                                break;
                            }
                            text += markerTitle + "\n";
                            markers.remove(min);
                        }

                        // With no names, the text is empty. When markers remain, the formatted
                        // count of those left is appended, giving 1 in the example above.
                        // Otherwise the trailing newline is removed, so Ann and Bob alone give
                        // "Ann\nBob".
                        if (text.length() == 0) {
                            text = "";
                        } else if (markers.size() > 0) {
                            text += String.format(BlockMyNetworkMapFragment.this.context.getString(R.string.map_contacts_pointer), markers.size());
                        } else {
                            text = text.substring(0, text.length() - 1);
                        }

                        this.tv.setText(text);
                        return this.tv;
                    } else {
                        Log.d("ELRELIO", "click on a pin", BlockMyNetworkMapFragment.this.context);
                    }
                    return null;
                }
            });

            this.mMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {

                @Override
                public void onInfoWindowClick(Marker marker) {
                    // The cast to UserBean relies on getContacts having attached each contact's
                    // UserBean as marker data; a cluster opens a list of all its contacts, and a
                    // single pin opens that contact's profile.
                    if (marker.isCluster()) {
                        final List<Marker> markers = marker.getMarkers();
                        final ArrayList<UserBean> usersList = new ArrayList<UserBean>();
                        for (int i = 0; i < markers.size(); i++) {
                            usersList.add((UserBean) markers.get(i).getData());
                        }

                        final BaseContainerSlidingFragment slidingGenericFragment = new BaseContainerSlidingFragment(
                                ContactsListDirectDisplayFragment.newInstance(usersList,
                                        BlockMyNetworkMapFragment.this.context.getString(R.string.map_contact_list)));
                        slidingGenericFragment.addSlide(getActivity());
                    } else {

                        final UserBean userBean = (UserBean) marker.getData();
                        final BaseContainerSlidingFragment slidingGenericFragment = new BaseContainerSlidingFragment(
                                ProfileFragment.newInstance(userBean));
                        slidingGenericFragment.addSlide(getActivity());
                    }
                }
            });

            getContacts();
        }
    }

    public void getContacts() {

        // The database query runs in doInBackground and the map is updated in onPostExecute on the
        // main thread.
        final AsyncTask<Void, Void, ArrayList<UserBean>> task = new AsyncTask<Void, Void, ArrayList<UserBean>>() {
            @Override
            protected ArrayList<UserBean> doInBackground(Void... contacts) {
                return DBManager.getInstance(BlockMyNetworkMapFragment.this.context).getContacts();
            }

            @Override
            protected void onPostExecute(ArrayList<UserBean> result) {
                // The query can finish after the fragment has been detached; in that case no view
                // or map is touched.
                if (!BlockMyNetworkMapFragment.this.isAdded()) {
                    return;
                }
                // A non-empty result shows the map and hides the empty-state views, and an empty
                // result does the reverse.
                if (result.size() != 0) {
                    BlockMyNetworkMapFragment.this.emptyImageView.setVisibility(View.GONE);
                    BlockMyNetworkMapFragment.this.emptyTextView1.setVisibility(View.GONE);
                    BlockMyNetworkMapFragment.this.emptyTextView2.setVisibility(View.GONE);
                    BlockMyNetworkMapFragment.this.mapView.setVisibility(View.VISIBLE);

                    final BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.drawable.map_blue_pin);

                    // A single MarkerOptions is reused, and position, icon, data, title and
                    // snippet are all set again before each addMarker call.
                    MarkerOptions options = new MarkerOptions(); 
                    
                    BlockMyNetworkMapFragment.this.builder = new LatLngBounds.Builder();

                    // The previous coordinates are compared as strings, so "1.0" and "1" count as
                    // different places.
                    String previousLatitude = null;
                    String previousLongitude = null;

                    BlockMyNetworkMapFragment.this.mMap.clear();

                    for (final UserBean user : result) {
                        // Contacts without a latitude or longitude get no marker and do not affect
                        // the bounds or the same-place check.
                        if ((user.getLocation().getLatitude() != null) && (user.getLocation().getLongitude() != null)) {

                            try {
                                // Parsing comes first, so a malformed value throws before the
                                // previous coordinates or the bounds are changed, and that contact
                                // is skipped by the catch below.
                                final LatLng position = new LatLng(Double.parseDouble(user.getLocation().getLatitude()),
                                        Double.parseDouble(user.getLocation().getLongitude()));

                                // The first located contact seeds the previous values, so it can
                                // never set the flag by itself.
                                if (previousLatitude == null) {
                                    previousLatitude = user.getLocation().getLatitude();
                                }
                                if (previousLongitude == null) {
                                    previousLongitude = user.getLocation().getLongitude();
                                }

                                // Contacts who differ in latitude or in longitude count as being
                                // in different places.
                                if (!user.getLocation().getLatitude().equals(previousLatitude) || !user.getLocation().getLongitude().equals(previousLongitude)) {
                                    // For example, (48.8, 2.3) followed by (48.8, 2.4) differ in
                                    // longitude and set the flag.
                                    BlockMyNetworkMapFragment.this.allUsersNotInTheSamePlace = true;
                                }

                                previousLatitude = user.getLocation().getLatitude();
                                previousLongitude = user.getLocation().getLongitude();

                                // the include method will calculate the min and max bound.
                                BlockMyNetworkMapFragment.this.builder.include(position);
                                BlockMyNetworkMapFragment.this.mMap.addMarker(options
                                        .position(position)
                                        .icon(icon)
                                        .data(user)
                                        .title(user.getName())
                                        .snippet(user.getHeadline()));

                            } catch (final NumberFormatException e) {
                                Log.e("ELRELIO", "getContacts > malformed location", e, BlockMyNetworkMapFragment.this.context);
                            }
                        }
                    }

                    // If no contact had usable coordinates, the builder holds no points and its
                    // build() throws IllegalStateException, which resetMapLocation catches and
                    // logs.
                    resetMapLocation(true);

                } else {
                    BlockMyNetworkMapFragment.this.emptyImageView.setVisibility(View.VISIBLE);
                    BlockMyNetworkMapFragment.this.emptyTextView1.setVisibility(View.VISIBLE);
                    BlockMyNetworkMapFragment.this.emptyTextView2.setVisibility(View.VISIBLE);
                    BlockMyNetworkMapFragment.this.mapView.setVisibility(View.GONE);
                }
            }
        };
        // From Honeycomb on, execute() runs tasks one at a time on a serial executor; the thread
        // pool lets this query run alongside other tasks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            task.execute();
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Fills the base class's empty-state views with fixed texts.
        this.emptyTitle1.setText("_you have no picture");
        this.emptyTitle2.setText("_Please add you picture");
        this.emptyButton.setText("_ADD");
    }

    @Override
    protected UserBean getData() {
        // The map's contacts come from getContacts, not from this base-class data hook.
        return new UserBean();
    }

    @Override
    protected void onGetDataFinished(UserBean result) {

    }

    @Override
    protected void onGetDataFailed() {

    }

    @Override
    protected void onGetDataEmpty() {

    }

    @Override
    protected boolean isDataEmpty(UserBean datas) {
        return false;
    }

    @Override
    protected void onEmptyButtonClick() {
    }

    @Override
    protected View.OnClickListener getBlockActionListener() {
        return null;
    }

    /**
     * Does nothing until setUpMap has obtained the map. Markers are always added dynamically, and
     * when clustering is disabled, the size index is not read.
     */
    void updateClustering(final int clusterSizeIndex, final boolean clusteringEnabled) {
        if (this.mMap != null) {
            final ClusteringSettings clusteringSettings = new ClusteringSettings();

            clusteringSettings.addMarkersDynamically(true);
            if (clusteringEnabled) {
                clusteringSettings.clusterOptionsProvider(new DemoClusterOptionsProvider(getResources()));
                final double clusterSize = CLUSTER_SIZES[clusterSizeIndex];
                clusteringSettings.clusterSize(clusterSize);
            } else {
                clusteringSettings.enabled(false);
            }

            this.mMap.setClustering(clusteringSettings);
        }
    }

    public void resetMapLocation(boolean animate) {
        try {
            CameraUpdate cu;

            // A 70dp padding converted to pixels, so a display density of 2.0 gives 140 px.
            final int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70, this.context.getResources()
                    .getDisplayMetrics());

            final LatLngBounds bounds = this.builder.build();
            // Spread contacts are fitted inside the bounds. When every located contact shares one
            // position, bounds cannot give a useful zoom, so the camera centers on that point at a
            // fixed zoom of 5 instead.
            if (this.allUsersNotInTheSamePlace) {
                cu = CameraUpdateFactory.newLatLngBounds(bounds, padding);
            } else {
                final LatLng center = bounds.getCenter();
                final float zoomOut = 5;
                cu = CameraUpdateFactory.newLatLngZoom(center, zoomOut);
            }

            if (animate) {
                this.mMap.animateCamera(cu);
            } else {
                this.mMap.moveCamera(cu);
            }
        } catch (final IllegalStateException e) {
            Log.e("ELRELIO", "resetMapLocation > move camera", e, this.context);
        }
    }
}
