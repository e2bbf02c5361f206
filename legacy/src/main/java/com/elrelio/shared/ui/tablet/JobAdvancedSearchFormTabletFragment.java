/*
 * Adapts the job advanced search form to the tablet dual pane, where a search is sent to a
 * listener as a detail item. A saved search can arrive through the event bus while the fragment is
 * resumed. It can also arrive through setEvent before creation, in which case onActivityCreated
 * replays it. Its JSON fills the form and launches the search once reference data is loaded.
 * Otherwise onDataRefLoaded does the same from the stored bean.
 */
package com.elrelio.shared.ui.tablet;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.elrelio.shared.bean.BundleBean;
import com.elrelio.shared.bean.JobSavedSearchBean;
import com.elrelio.shared.event.SwitchTabEvent;
import com.elrelio.shared.ui.fragment.JobAdvancedSearchFormFragment;
import com.elrelio.shared.util.BusProvider;
import com.elrelio.shared.util.Log;
import com.elrelio.shared.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JobAdvancedSearchFormTabletFragment extends JobAdvancedSearchFormFragment
        implements IDualPaneItemFragment, SearchMenuFragment.OnSearchLaunchListener {

    protected OnDualPaneItemSelectedListener onDualPaneItemSelectedListener;
    private JobSavedSearchBean jobSavedSearchBean;

    /**
     * Set by setEvent before creation and replayed once in onActivityCreated; it is not cleared
     * afterwards.
     */
    private SwitchTabEvent event;

    public JobAdvancedSearchFormTabletFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root =  super.onCreateView(inflater, container, savedInstanceState);

        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if(event!=null){
            onforceSwitchTab(event);
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        // Registered only while resumed, so bus events that arrive while paused are not delivered
        // to this fragment.
        BusProvider.getInstance().register(this);
    }

    @Override
    public void onPause() {
        try {
            // Otto's unregister throws IllegalArgumentException for an object that is not
            // registered; the catch keeps onPause from failing in that case.
            BusProvider.getInstance().unregister(this);
        } catch (IllegalArgumentException ignore) {
            //ignore
        }
        super.onPause();
    }

    @Subscribe
    public void onforceSwitchTab(final SwitchTabEvent event) {
        jobSavedSearchBean = (JobSavedSearchBean) event.getBean();

        Log.d("ELRELIO", "JobAdvancedSearchFormTabletFragment.onforceSwitchTab jobSavedSearchBean = "+jobSavedSearchBean, context);

        // A null bean leaves preQueryJson at its previous value, and that value is used below.
        if(jobSavedSearchBean != null) {
            preQueryJson = jobSavedSearchBean.bundleToJson();
        }

        if(dataRefLoaded) {
            // Stays empty if preQueryJson cannot be parsed or has no country field.
            String countryCode = "";
            try {
                countryCode = new JSONObject(preQueryJson).getString("country");
            } catch (JSONException e) {
            }

            // The form is filled and searched only when the selected country, kept as the text
            // view's tag, matches the saved one. Otherwise getCountries is called instead.
            if(countryTextView.getTag().equals(countryCode)) {
                preFillForm(preQueryJson);
                launchSearch();
            } else {
                getCountries();
            }
        }
    }

    @Override
    public void onDataRefLoaded(){
        if(jobSavedSearchBean != null) {
            preQueryJson = jobSavedSearchBean.bundleToJson();
            preFillForm(preQueryJson);
            launchSearch();
        }
    }

    @Override
    public void launchSearch(){
        JSONObject jsonObject = makeRequest();
        // Nothing is sent without a listener. The BundleBean carries the request JSON to the
        // dual-pane host, and the keyboard is hidden only after a send.
        if(!StringUtils.isEmpty(jsonObject.toString()) && onDualPaneItemSelectedListener != null) {
            onDualPaneItemSelectedListener.onDualPaneItemSelected(new BundleBean(jsonObject.toString(), 2), true);
            hideKeyboard(companyEditText);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        // Only the search action is consumed; returning false lets other editor actions get their
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            launchSearch();
            handled = true;
        }
        return handled;
    }


    private void hideKeyboard(View view) {
        // Any failure here, for example when no activity is attached, is swallowed, so hiding the
        // keyboard never interrupts the search.
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e){

        }
    }

    @Override
    public void setOnDualPaneItemSelectedListener(OnDualPaneItemSelectedListener onDualPaneItemSelectedListener) {
        this.onDualPaneItemSelectedListener = onDualPaneItemSelectedListener;
    }

    public SwitchTabEvent getEvent() {
        return event;
    }

    public void setEvent(SwitchTabEvent event) {
        this.event = event;
    }
}
