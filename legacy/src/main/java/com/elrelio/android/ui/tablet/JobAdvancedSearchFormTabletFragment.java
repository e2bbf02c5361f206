/*
 * Tablet variant of the job advanced search form: instead of showing results itself, launchSearch
 * sends the built request JSON to the dual-pane listener as a BundleBean. A saved search arrives
 * as a SwitchTabEvent, either from the bus while the fragment is resumed or through setEvent
 * beforehand, in which case onActivityCreated replays it. The event pre-fills the form and then
 * searches. When reference data finishes loading, onDataRefLoaded does the same for a saved search
 * already received.
 */
package com.elrelio.android.ui.tablet;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.elrelio.android.ui.fragment.JobAdvancedSearchFormFragment;
import com.elrelio.core.bean.BundleBean;
import com.elrelio.core.bean.JobSavedSearchBean;
import com.elrelio.core.event.SwitchTabEvent;
import com.elrelio.core.util.BusProvider;
import com.elrelio.core.util.common.StringUtils;
import com.elrelio.core.util.common.VLog;

import org.json.JSONException;
import org.json.JSONObject;

public class JobAdvancedSearchFormTabletFragment extends JobAdvancedSearchFormFragment implements IDualPaneItemFragment, SearchMenuFragment.OnSearchLaunchListener {

    // useful to listen events from the fragment
    protected OnDualPaneItemSelectedListener onDualPaneItemSelectedListener;

    private JobSavedSearchBean jobSavedSearchBean;

    /**
     * Event set through setEvent before the view exists; it is never cleared here, so each
     * onActivityCreated replays it.
     */
    private SwitchTabEvent event;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (event != null) {
            onforceSwitchTab(event);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered only between onResume and onPause, so bus events arrive only while the
        // fragment is resumed.
        BusProvider.getInstance().register(this);
    }

    @Override
    public void onPause() {
        try {
            // Unregistering an object that is not registered throws IllegalArgumentException,
            // which is ignored here.
            BusProvider.getInstance().unregister(this);
        } catch (IllegalArgumentException exception) {
            // the fragment is not registered on the bus
        }
        super.onPause();
    }

    @Subscribe
    public void onforceSwitchTab(SwitchTabEvent event) {
        // The event's bean is cast, so it must be a JobSavedSearchBean or null; null keeps the
        // previous preQueryJson.
        jobSavedSearchBean = ((JobSavedSearchBean) event.getBean());
        VLog.d("ELRELIO", "JobAdvancedSearchFormTabletFragment.onforceSwitchTab jobSavedSearchBean = " + jobSavedSearchBean);

        if (jobSavedSearchBean != null) {
            preQueryJson = jobSavedSearchBean.bundleToJson();
        }

        // Before the reference data is loaded nothing more happens here; onDataRefLoaded uses the
        // stored bean later.
        if (dataRefLoaded) {
            String countryCode = "";
            try {
                // Stays empty when the JSON has no country or cannot be parsed.
                countryCode = new JSONObject(preQueryJson).getString("country");
            } catch (JSONException e) {
            }
            // If the form already shows the saved search's country, it is filled and searched at
            // once; otherwise the countries are reloaded.
            if (countryTextView.getTag().equals(countryCode)) {
                preFillForm(preQueryJson);
                launchSearch();
            } else {
                getCountries();
            }

        }
    }

    @Override
    public void onDataRefLoaded() {
        if (jobSavedSearchBean != null) {
            preQueryJson = jobSavedSearchBean.bundleToJson();
            preFillForm(preQueryJson);
            launchSearch();
        }
    }

    // IDualPaneItemFragment
    @Override
    public void setOnDualPaneItemSelectedListener(OnDualPaneItemSelectedListener onDualPaneItemSelectedListener) {
        this.onDualPaneItemSelectedListener = onDualPaneItemSelectedListener;
    }

    @Override
    public void launchSearch() {
        // Sends the request only when a listener is set and the request text is non-empty, wrapped
        // in a BundleBean of type 2, then hides the keyboard from the company field.
        final JSONObject jsonObject = makeRequest();

        if (!StringUtils.isEmpty(jsonObject.toString()) && onDualPaneItemSelectedListener != null) {
            onDualPaneItemSelectedListener.onDualPaneItemSelected(new BundleBean(jsonObject.toString(), 2),
                    true);
            hideKeyboard(companyEditText);
        }
    }

    @Override
    public boolean onEditorAction(TextView view, int iActionId, KeyEvent event) {
        boolean bHandled = false;

        // The keyboard's search key starts the search and consumes the event; other actions return
        // false so default handling applies.
        if (iActionId == EditorInfo.IME_ACTION_SEARCH) {
            launchSearch();
            bHandled = true;
        }

        return bHandled;
    }

    private void hideKeyboard(View view) {
        // Any failure, such as having no attached activity, is ignored so hiding the keyboard
        // never interrupts the search.
        try {
            InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception exception) {
            // nothing to do
        }
    }

    public SwitchTabEvent getEvent() {
        return event;
    }

    public void setEvent(SwitchTabEvent event) {
        this.event = event;
    }

}
