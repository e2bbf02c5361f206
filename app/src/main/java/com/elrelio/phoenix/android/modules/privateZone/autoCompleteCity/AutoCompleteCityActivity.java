/*
 * Lets the user search for cities. Typed text goes to the presenter after a short pause, and the
 * presenter answers through showLocations, which fills the list. onCreate binds views, injects the
 * presenter, subscribes the screen and restores saved state. It then builds an auto-managed Google
 * API client, whose connection state reaches the presenter as either the client or null. One
 * Handler debounces typing, and onDestroy clears its pending work before unsubscribing; back
 * presses and errors are handed to the presenter or shown as short snackbars on the list.
 */
package com.elrelio.phoenix.android.modules.privateZone.autoCompleteCity;

import android.app.SearchManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.places.Places;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.domain.bean.GoogleLocationBean;
import com.elrelio.phoenix.android.modules.core.BaseActivity;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;
import com.elrelio.phoenix.android.widget.ElrelioSnackbar;

import dagger.android.AndroidInjection;

import java.util.List;

import javax.inject.Inject;

/**
 * Auto complete with Google Places Api for cities.
 */
public class AutoCompleteCityActivity extends BaseActivity implements AutoCompleteCityContract.View,
        GoogleApiClient.OnConnectionFailedListener, GoogleApiClient.ConnectionCallbacks {

    @Inject
    public AutoCompleteCityContract.Presenter mPresenter;

    @BindView(R.id.rv_search_autocomplete)
    public RecyclerView mRecyclerView;

    @BindView(R.id.search)
    public SearchView mSearchView;

    public GoogleApiClient mGoogleApiClient;
    public CurrentScreen mCurrentScreen;
    public AutoCompleteCityAdapter mAdapter;
    public String mApiKey;
    public Handler mHandler;
    public String mQueryString;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_auto_complete_city);
        ButterKnife.bind(this);
        // mPresenter is set only by this injection, so it must come before the presenter calls on
        // the following lines.
        AndroidInjection.inject(this);
        mCurrentScreen = new CurrentScreen(this, getString(R.string.analytics_my_preferences_city), null);
        mPresenter.subscribe(this);
        // onRestore receives the bundle as is, which is null on a first launch.
        mPresenter.onRestore(savedInstanceState);

        final GoogleApiClient.Builder builder = new GoogleApiClient.Builder(AutoCompleteCityActivity.this);
        builder.addApi(Places.GEO_DATA_API);
        // enableAutoManage ties the client's connect and disconnect to this activity's lifecycle.
        // It uses client id 0 and sends unresolved connection failures to this activity.
        builder.enableAutoManage(this, 0, this);
        builder.addConnectionCallbacks(this);
        mGoogleApiClient = builder.build();
        // The key is read once and passed with every places query.
        mApiKey = getResources().getString(R.string.google_api_key);

        // The list is set up before the search listener, so the adapter exists before any query
        // can return results.
        initRecyclerView();
        initAutoComplete();
    }

    private void initAutoComplete() {
        // Created on the main thread in onCreate, so delayed queries also run on the main thread.
        mHandler = new Handler();
        final SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        mSearchView.setIconifiedByDefault(false);
        // Hides the magnifier icon if the search view has one; a missing icon is skipped.
        final ImageView magImage = mSearchView.findViewById(R.id.search_mag_icon);
        if (magImage != null) {
            magImage.setImageDrawable(null);
        }
        // If getSystemService returns null, the searchable info stays unset.
        if (null != searchManager) {
            mSearchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        }

        mSearchView.setQueryHint(getString(R.string.private_zone_sought_places_title_label));
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(final String query) {
                // A submitted query is sent at once, without the debounce delay.
                mPresenter.fetchGooglePlaces(mApiKey, query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(final String newText) {
                mQueryString = newText;
                // Each keystroke cancels the pending query and schedules a new one 300 ms later,
                // so only text left unchanged for 300 ms is fetched. For example, typing "Pa"
                // quickly sends a single query for "Pa".
                mHandler.removeCallbacksAndMessages(null);
                mHandler.postDelayed(
                        () -> {
                            // Reads the field when the delay ends, so the latest text is used;
                            // clearing the box sends nothing.
                            if (mQueryString.length() > 0) {
                                mPresenter.fetchGooglePlaces(mApiKey, mQueryString);
                            }
                        },
                        300
                );
                return true;
            }
        });
        mSearchView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new AutoCompleteCityAdapter(mPresenter);
        final DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        final Drawable drawable = ContextCompat.getDrawable(this, R.drawable.rv_divider);
        // If the divider drawable cannot be loaded, the decoration keeps its default divider.
        if (null != drawable) {
            divider.setDrawable(drawable);
        }
        mRecyclerView.addItemDecoration(divider);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Passing null tells the presenter that no client is usable. onConnectionSuspended does the
     * same, and onConnected hands over the live client.
     */
    @Override
    public void onConnectionFailed(@NonNull final ConnectionResult connectionResult) {
        // Google services are not available
        mPresenter.setGoogleApiClient(null);
    }

    @Override
    public void onConnected(@Nullable final Bundle bundle) {
        mPresenter.setGoogleApiClient(mGoogleApiClient);
    }

    @Override
    public void onConnectionSuspended(final int i) {
        mPresenter.setGoogleApiClient(null);
    }

    @Override
    public void showLocations(final List<GoogleLocationBean> locations) {
        // Replaces all rows with the presenter's latest results.
        mAdapter.replaceAll(locations);
    }

    public void onBackClicked() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so whether the screen closes is up to the presenter.
        mPresenter.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the screen each time it becomes visible, using the CurrentScreen built in
        // onCreate.
        mPresenter.onViewAppeared(mCurrentScreen);
    }


    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Runs after super, so the presenter's entries go into the same bundle that onRestore
        // later receives.
        mPresenter.onSave(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending debounced query so it cannot reach the presenter after the screen is
        // gone.
        mHandler.removeCallbacksAndMessages(null);
        mPresenter.unsubscribe(this);
    }

    @Override
    public void showGenericError() {
        // Error snackbars are anchored on the list view.
        ElrelioSnackbar.make(mRecyclerView, R.string.generic_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showNoConnectionError() {
        ElrelioSnackbar.make(mRecyclerView, R.string.no_connection_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showServerError() {
        ElrelioSnackbar.make(mRecyclerView, R.string.server_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showNotExistingError() {
        ElrelioSnackbar.make(mRecyclerView, R.string.not_existing_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
    }
}
