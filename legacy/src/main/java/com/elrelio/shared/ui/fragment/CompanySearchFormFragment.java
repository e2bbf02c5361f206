/*
 * Holds the company keyword form and hands a search request to a dual-pane listener. A search
 * starts from the keyboard's search action, from the search button, or from an outside call to
 * launchSearch through OnSearchLaunchListener. On tablets the button is hidden, so only the other
 * two paths remain. launchSearch ignores an empty keyword. Otherwise it wraps the keyword in a
 * BundleBean, passes it to the listener set through setOnDualPaneItemSelectedListener, and then
 * hides the soft keyboard.
 */
package com.elrelio.shared.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.elrelio.shared.R;
import com.elrelio.shared.bean.BundleBean;
import com.elrelio.shared.ui.tablet.IDualPaneItemFragment;
import com.elrelio.shared.ui.tablet.OnDualPaneItemSelectedListener;
import com.elrelio.shared.ui.tablet.SearchMenuFragment;
import com.elrelio.shared.util.StringUtils;
import com.elrelio.shared.util.Utils;

/**
 * Fragment to display the form and launch a search
 */
public class CompanySearchFormFragment extends Fragment implements
        View.OnClickListener, TextView.OnEditorActionListener,
       IDualPaneItemFragment, SearchMenuFragment.OnSearchLaunchListener {

    public static final String ADVANCE_SEARCH_KEYWORD_KEY = "keyword";
    /**
     * Keyword input that launchSearch reads. It is assigned in onCreateView.
     */
    protected EditText keywork;

    private TextView searchButton;

    protected OnDualPaneItemSelectedListener onDualPaneItemSelectedListener;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Views are only looked up here. Their listeners are attached in onActivityCreated, which
        // runs after the view exists.
        final View root = inflater.inflate(R.layout.fragment_company_search_form, null, false);
        keywork = (EditText) root.findViewById(R.id.advance_search_keyword);
        searchButton = (TextView) root.findViewById(R.id.search_button);
        return root;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        keywork.setOnEditorActionListener(this);
        searchButton.setOnClickListener(this);

        // Tablets hide the button, so a search there comes from the keyboard action or from
        // launchSearch called by the host.
        if (Utils.isTablet(getActivity())) {
            searchButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void launchSearch() {
        // An empty keyword does nothing: no callback is made and the keyboard stays open. The
        // listener is used without a null check, so setOnDualPaneItemSelectedListener must be
        // called before any search can start.
        if (!StringUtils.isEmpty(keywork.getText().toString())) {
            final BundleBean bundle = new BundleBean(keywork.getText().toString(), 3);
            onDualPaneItemSelectedListener.onDualPaneItemSelected(bundle, true);
            hideKeyboard(keywork);
        }

    }

    @Override
    public void setOnDualPaneItemSelectedListener(final OnDualPaneItemSelectedListener onDualPaneItemSelectedListener) {
        this.onDualPaneItemSelectedListener = onDualPaneItemSelectedListener;
    }

    @Override
    public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
        boolean handled = false;
        // Only the search action is consumed. Any other action returns false, so the EditText's
        // default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            launchSearch();
            handled = true;
        }
        return handled;
    }

    private void hideKeyboard(final View v) {
        try {
            // Any failure here is swallowed, for example when getActivity() returns null after
            // detach. In that case the keyboard simply stays visible.
            final InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        } catch (Exception e) {
            //nothing
        }
    }

    @Override
    public void onClick(final View v) {
        // Only searchButton registers this listener, so every click here means a search.
        launchSearch();
    }

}
