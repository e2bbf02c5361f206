/*
 * Company search form with a keyword field and a search button. A search starts from the
 * keyboard's search action, from a button click, or when a search menu calls launchSearch. Each
 * non-empty search hands a BundleBean of the keyword and the company type to the dual-pane
 * listener and then hides the keyboard. On tablets the button is hidden, leaving the keyboard
 * action or the external launch.
 */
package com.elrelio.android.ui.fragment;

import android.app.Activity;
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

import com.elrelio.android.R;
import com.elrelio.android.ui.tablet.IDualPaneItemFragment;
import com.elrelio.android.ui.tablet.OnDualPaneItemSelectedListener;
import com.elrelio.android.ui.tablet.SearchMenuFragment;
import com.elrelio.core.bean.BundleBean;
import com.elrelio.core.util.common.StringUtils;
import com.elrelio.core.util.common.Utils;

public class CompanySearchFormFragment extends Fragment implements View.OnClickListener, TextView.OnEditorActionListener,
        IDualPaneItemFragment, SearchMenuFragment.OnSearchLaunchListener {

    public static final String ADVANCE_SEARCH_KEYWORD_KEY = "keyword" ;

    protected EditText keyword;
    private TextView searchButton;

    protected OnDualPaneItemSelectedListener onDualPaneItemSelectedListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_company_search_form, null, false);
        keyword = (EditText) root.findViewById(R.id.advance_search_keyword) ;
        searchButton = (TextView) root.findViewById(R.id.search_button) ;
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Listeners are attached here rather than in onCreateView, once the activity exists for
        // the tablet check.
        keyword.setOnEditorActionListener(this);
        searchButton.setOnClickListener(this);

        if(Utils.isTablet(getActivity())) {
            searchButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void launchSearch () {

        // Whitespace-free empty input does nothing; a non-empty search requires
        // setOnDualPaneItemSelectedListener to have been called first.
        if(!StringUtils.isEmpty(keyword.getText().toString())) {
            onDualPaneItemSelectedListener.onDualPaneItemSelected(new BundleBean(keyword.getText().toString(),
                    BundleBean.TYPE_COMPANY), true);

            hideKeyboard(keyword);
        }
    }

    @Override
    public void setOnDualPaneItemSelectedListener(OnDualPaneItemSelectedListener onDualPaneItemSelectedListener) {
        this.onDualPaneItemSelectedListener = onDualPaneItemSelectedListener;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        // Only the search action is consumed; other actions return false so the default editor
        // handling still runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            launchSearch();
            handled = true;
        }
        return handled;
    }

    private void hideKeyboard(View v) {
        try {
            // Any failure while hiding the keyboard, such as getActivity returning null after
            // detach, is swallowed.
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        } catch (Exception e) {
        }
    }

    @Override
    public void onClick(View v) {
        launchSearch();
    }
}
