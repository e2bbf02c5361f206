/*
 * Extends the shared advanced search form for tablets. Its non-empty fields are turned into a
 * Bundle and passed as a BundleBean to the listener set through setOnDualPaneItemSelectedListener,
 * such as a BaseDualPaneFragment that hosts this form as its list pane. A search starts from
 * launchSearch directly, or from the keyboard's search action in onEditorAction.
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

import com.elrelio.android.event.SchoolPickedUpEvent;
import com.elrelio.android.ui.fragment.AdvancedSearchFormFragment;
import com.elrelio.core.bean.BundleBean;
import com.elrelio.core.util.common.StringUtils;
import com.squareup.otto.Subscribe;

/**
 * Search form, only available on tablet
 */
public class AdvancedSearchFormTabletFragment extends AdvancedSearchFormFragment
        implements IDualPaneItemFragment, SearchMenuFragment.OnSearchLaunchListener {

    /**
     * Set by the dual-pane container; it must be set before launchSearch is called with any
     * non-empty field, or that call fails on null.
     */
    protected OnDualPaneItemSelectedListener onDualPaneItemSelectedListener;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /** Otto finds only the methods that the registered object's own class declares: the school picked in the popin arrives here. */
    @Subscribe
    @Override
    public void onSchoolPickedUpEvent(SchoolPickedUpEvent event) {
        super.onSchoolPickedUpEvent(event);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void launchSearch() {
        // Each key is added only for a non-empty field, so the receiver sees only the criteria the
        // user filled in. For example, only city "Lyon" gives a one-entry bundle.
        Bundle params = new Bundle();
        if (!StringUtils.isEmpty(name.getText().toString()))
            params.putString("name", name.getText().toString());
        if (!StringUtils.isEmpty(keywork.getText().toString()))
            params.putString("keyword", keywork.getText().toString());
        if (!StringUtils.isEmpty(city.getText().toString()))
            params.putString("city", city.getText().toString());
        // Country and industry are read from the view tags rather than the displayed text; a null
        // tag is skipped.
        if (country.getTag() != null && !StringUtils.isEmpty(country.getTag().toString()))
            params.putString("country", country.getTag().toString());
        if (!StringUtils.isEmpty(company.getText().toString()))
            params.putString("company", company.getText().toString());
        if (!StringUtils.isEmpty(position.getText().toString()))
            params.putString("position", position.getText().toString());
        if (!StringUtils.isEmpty(school.getText().toString()))
            params.putString("school",school.getText().toString());
        if (industry.getTag() != null && !StringUtils.isEmpty(industry.getTag().toString()))
            params.putString("industry", (String) industry.getTag());


        // With every field empty nothing is sent and the keyboard stays open.
        if (!params.isEmpty()) {
            onDualPaneItemSelectedListener.onDualPaneItemSelected(
                    new BundleBean(params, 1), true
            );
            // The position field is used only for its window token, which is shared by the whole
            // form.
            hideKeyboard(position);
        }
    }

    @Override
    public boolean onEditorAction(final TextView v, int actionId, final KeyEvent event) {
        boolean handled = false;
        // Only the search IME action is handled; returning false for the others leaves them to the
        // default TextView handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            launchSearch();
            handled = true;
        }
        return handled;
    }

    private void hideKeyboard(View v) {

        // Any exception, for example when the fragment is no longer attached and getActivity
        // returns null, leaves the keyboard as it is.
        try {
            InputMethodManager inputManager = (InputMethodManager)
                    getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

            inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        } catch (Exception e) {
        }
    }

    @Override
    public void setOnDualPaneItemSelectedListener(OnDualPaneItemSelectedListener onDualPaneItemSelectedListener) {
        this.onDualPaneItemSelectedListener = onDualPaneItemSelectedListener;
    }
}
