/*
 * Shows one of several job locations as a readable address and, on request, fetches travel times
 * from the user's coordinates to it by car, transit and bicycle. The host must call setLocations
 * only after onCreateView, because it touches the views. It must set the coordinates with
 * setCurrentCoordinates before a computation, and set the listener before the next-location button
 * is pressed. switchViewMode moves the views between the compute, progress and result states.
 * computeDirection runs an AsyncTask that asks ContentManager once per travel mode, then draws the
 * times only if the same location is still selected.
 */
package com.elrelio.shared.ui.fragment;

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

import com.elrelio.shared.R;
import com.elrelio.shared.bean.LocationBean;
import com.elrelio.shared.data.ContentManager;
import com.elrelio.shared.exception.ApiException;
import com.elrelio.shared.ui.view.ElrelioSpinner;
import com.elrelio.shared.util.EventLogger;
import com.elrelio.shared.util.LocaleUtils;

import java.util.ArrayList;

/**
 * fragment which handle direction between two locations (usually user current
 * position and company location)
 */
public class JobOfferDirectionFragment extends Fragment implements View.OnClickListener {

	/**
	 * direction view mode constants
	 */
	private static final int MODE_COMPUTE = 1;
	private static final int MODE_PROGRESS = 2;
	private static final int MODE_RESULT = 3;

	/**
	 * views
	 */
	private View separator;
	private LinearLayout computeLayout;
	private LinearLayout resultLayout;
	private Button computeButton;
	private ImageButton nextLocationButton;
	private ImageButton closeButton;
	private TextView locationTextView;
	private TextView timeCarTextView;
	private TextView timeBusTextView;
	private TextView timeBikeTextView;
	private TextView timeErrorTextView;
	private ElrelioSpinner progressView;

	/**
	 * fragment's context
	 */
	private Context context;

	/**
	 * Index into locations, used by every address and destination builder through locations.get,
	 * so it must stay within 0..size-1; setCurrentLocation and setLocations store or keep it
	 * without checking.
	 */
	private int currentLocation = 0;
	private ArrayList<LocationBean> locations;
	/**
	 * Origin sent as the "origin" parameter; while it is null, pressing compute shows a toast
	 * instead of starting a request.
	 */
	private String currentCoordinates;
	private OnNextLocationListener onNextLocationListener;

	/**
	 * When false, compute mode hides both the compute layout and the separator, so no computation
	 * can be started.
	 */
	private boolean isGooglePlayServicesAvailable = true;
	/**
	 * Becomes true in onActivityCreated, once context is set; hosts can read it through
	 * isFragmentReady.
	 */
	private boolean isFragmentReady = false;

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		// Inflated without a parent, so the XML root layout params are not applied; the next line
		// sets them explicitly.
		final View root = inflater.inflate(R.layout.fragment_job_offer_direction, null, false);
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
		progressView = (ElrelioSpinner) root.findViewById(R.id.progress);

		// locations is normally still null here, so this hides all three areas until setLocations
		// supplies data.
		switchViewMode(MODE_COMPUTE);

		return root;
	}

	@Override
	public void onActivityCreated(final Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Cached for the toast, the language code and event logging in computeDirection; these
		// would get null before this point.
		context = getActivity();
		
		isFragmentReady = true;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onClick(final View v) {
		if (v.getId() == computeButton.getId()) {
			computeDirection();
		} else if (v.getId() == nextLocationButton.getId()) {
			// Wraps around: with 3 locations, index 2 becomes (2+1)%3 = 0. The listener is then
			// called, so it must already be set.
			currentLocation = (currentLocation + 1) % locations.size();
			updateCurrentLocation(true);
		} else if (v.getId() == closeButton.getId()) {
			hideMe();
		}
	}

	/**
	 * Hides rather than removes the fragment, so its views and state remain; nothing happens when
	 * it is detached from an activity.
	 */
	private void hideMe() {
		if (getActivity() != null) {
			final FragmentManager fm = getActivity().getSupportFragmentManager();
			fm.beginTransaction().hide(this).commit();
		}
	}

	/**
	 * Does not reset currentLocation, so an index from a previous list is reused as is. The next
	 * button is shown only with two or more locations.
	 */
	public void setLocations(final ArrayList<LocationBean> locations) {
		this.locations = locations;

		if (this.locations != null && this.locations.size() > 0) {
			updateCurrentLocation(false);
			if (this.locations.size() > 1) {
				nextLocationButton.setVisibility(View.VISIBLE);
			} else {
				nextLocationButton.setVisibility(View.GONE);
			}
		} else {
			nextLocationButton.setVisibility(View.GONE);
		}
	}

	/**
	 * build a readable address of the current location
	 * 
	 * @return the street address, or zip code, city and country joined by commas
	 */
	private String buildFullAdress() {
		// A non-empty street address is used alone; otherwise the other parts are joined. For
		// example, address "", zip "75001", city "Paris", country "France" gives "75001, Paris,
		// France", and a null zip with city "Lyon" and an empty country gives "Lyon".
		String fullAdress = "";
		final String address = locations.get(currentLocation).getAddress();
		final String zipCode = locations.get(currentLocation).getZipcode();
		final String city = locations.get(currentLocation).getCity();
		final String country = locations.get(currentLocation).getCountry();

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
	 * build the destination of the current location: coordinates when known,
	 * otherwise the full address
	 * 
	 * @return
	 */
	private String buildDestinationForGoogleDirectionAPI() {
		String destination;

		// Coordinates are used only when both are non-empty, formatted latitude first, such as
		// "48.85,2.35"; otherwise the address text is the destination.
		if ("".equals(locations.get(currentLocation).getLongitude()) || "".equals(locations.get(currentLocation).getLatitude())) {
			destination = buildFullAdress();
		} else {
			destination = String.valueOf(locations.get(currentLocation).getLatitude()) + "," + locations.get(currentLocation).getLongitude();
		}

		return destination;
	}

	/**
	 * display the current location and optionally notify the listener
	 */
	private void updateCurrentLocation(final boolean alertListener) {
		locationTextView.setText(buildFullAdress());
		// Returning to compute mode hides any result shown for the previously selected location.
		switchViewMode(MODE_COMPUTE);
		if (alertListener) {
			onNextLocationListener.onNextLocation(currentLocation);
		}
	}

	/**
	 * switch layout's visibility
	 * 
	 * @param viewMode
	 */
	private void switchViewMode(final int viewMode) {
		// The separator is changed only in compute mode; the progress and result modes leave its
		// visibility as it was.
		if (locations == null || 0 == locations.size()) {
			// no locations: nothing to display
			computeLayout.setVisibility(View.GONE);
			resultLayout.setVisibility(View.GONE);
			progressView.setVisibility(View.GONE);
		} else {
			switch (viewMode) {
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
			case MODE_COMPUTE:
			default:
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
			}
		}
	}

	/**
	 * compute direction with Google MAPS API
	 */
	private void computeDirection() {
		if (null != currentCoordinates) {
			// Captured so onPostExecute can discard the results if the user moved to another
			// location while the request ran.
			final int requestedLocation = currentLocation;
			// Built on the UI thread before the task starts, so a later index change does not
			// alter the request.
			final String destination = buildDestinationForGoogleDirectionAPI();
			final AsyncTask<Void, String, String[]> task = new AsyncTask<Void, String, String[]>() {

				@Override
				protected void onPreExecute() {
					switchViewMode(MODE_PROGRESS);
				}

				@Override
				protected String[] doInBackground(final Void... arg0) {
					// Slot 0 is car, 1 is transit, 2 is bicycle; null in a slot means that request
					// failed.
					final String[] timeResults = new String[3];
					// One Bundle is shared by the three calls: "mode" is overwritten each time,
					// and departure_time, in seconds since the epoch, is added for transit only
					// and removed before bicycling.
					final Bundle params = new Bundle();
					params.putString("origin", currentCoordinates);
					params.putString("destination", destination);
					params.putString("sensor", "false");
					params.putString("language", LocaleUtils.getLanguageCode(context));

					// -- car
					try {
						params.putString("mode", "driving");
						timeResults[0] = ContentManager.getInstance(getActivity()).getDirectionTime(params);
					} catch (final ApiException e1) {
						// A failure for one mode leaves the other modes free to succeed.
						timeResults[0] = null;
					}

					// -- bus
					try {
						params.putString("mode", "transit");
						params.putString("departure_time", String.valueOf(System.currentTimeMillis() / 1000));
						timeResults[1] = ContentManager.getInstance(getActivity()).getDirectionTime(params);
					} catch (final ApiException e1) {
						timeResults[1] = null;
					}

					// -- bike
					try {
						params.putString("mode", "bicycling");
						params.remove("departure_time");
						timeResults[2] = ContentManager.getInstance(getActivity()).getDirectionTime(params);
					} catch (final ApiException e1) {
						timeResults[2] = null;
					}

					return timeResults;
				}

				@Override
				protected void onPostExecute(final String[] timeResults) {
					// Logged before the stale-location check, so discarded results are still
					// counted.
					EventLogger.onActionEvent(context, "computed_job_offer_itinerary_time");

					if (requestedLocation != currentLocation) {
						return;
					}

					// Each travel time is shown only when its request returned a value; otherwise
					// its row is hidden.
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

					// The error text appears only when all three requests failed.
					if (timeResults[0] == null && timeResults[1] == null && timeResults[2] == null) {
						timeErrorTextView.setVisibility(View.VISIBLE);
					} else {
						timeErrorTextView.setVisibility(View.GONE);
					}

					switchViewMode(MODE_RESULT);
				}
			};

			// can parallel execute only on Honeycomb and above
			if (Build.VERSION.SDK_INT >= 11) {
				task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			} else {
				task.execute();
			}
		} else {
			// Without coordinates, no task is started and the view stays in compute mode.
			Toast.makeText(context, context.getString(R.string.jobs_offer_geolocalization_impossible), Toast.LENGTH_SHORT).show();
		}
	}

	public OnNextLocationListener getOnNextLocationListener() {
		return onNextLocationListener;
	}

	public void setOnNextLocationListener(final OnNextLocationListener onNextLocationListener) {
		this.onNextLocationListener = onNextLocationListener;
	}

	public int getCurrentLocation() {
		return currentLocation;
	}

	public void setCurrentLocation(final int currentLocation) {
		this.currentLocation = currentLocation;
	}

	public String getCurrentCoordinates() {
		return currentCoordinates;
	}

	public void setCurrentCoordinates(final String coordinates) {
		currentCoordinates = coordinates;
	}

	public boolean isGooglePlayServicesAvailable() {
		return isGooglePlayServicesAvailable;
	}

	public void setGooglePlayServicesAvailable(final boolean available) {
		isGooglePlayServicesAvailable = available;
	}

	public boolean isFragmentReady() {
		return isFragmentReady;
	}

	/**
	 * Called with the new index after the next-location button advances it, so the host can follow
	 * the selection.
	 */
	public interface OnNextLocationListener {
		public void onNextLocation(int location);
	}

}
