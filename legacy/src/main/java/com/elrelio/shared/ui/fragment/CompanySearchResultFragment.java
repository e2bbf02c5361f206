/*
 * Hosts a CompanySearchResultListFragment as a child fragment, with an optional button that opens
 * the advanced search form. The keyword and the button flag come from the fragment arguments when
 * there are any, otherwise from the activity intent. The child receives the same arguments bundle.
 * setQueryKeyword pushes a new keyword into the child and asks it to load again, so it is only
 * usable after onActivityCreated has created the child.
 */
package com.elrelio.shared.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrelio.shared.R;
import com.elrelio.shared.data.ActionBarManager;
import com.elrelio.shared.ui.phone.AdvancedSearchFormActivity;
import com.elrelio.shared.util.BusProvider;

/**
 * Quick search result fragment
 */
public class CompanySearchResultFragment extends Fragment implements View.OnClickListener {

    private TextView advancedSearchButton;
    public static final String IS_SHOW_BTN_ADVANCED = "is_show_btn_advanced";
    private boolean showBtnAdvanced;
    private String keyword;

    private CompanySearchResultListFragment quickSearchCompanyResultListFragment;
    private Context context;

    /**
     * The parameter is the search keyword, stored under the list fragment's keyword key. The flag
     * is always written as false, so instances built here never show the advanced-search button.
     */
    public static CompanySearchResultFragment newInstance(final String bean) {
        final CompanySearchResultFragment f = new CompanySearchResultFragment();
        final Bundle args = new Bundle();
        args.putString(CompanySearchResultListFragment.EXTRA_COMPANY_SEARCH_KEYWORD, bean);
        args.putBoolean(IS_SHOW_BTN_ADVANCED, false);
        f.setArguments(args);
        return f;
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * android.support.v4.app.Fragment#onCreateView(android.view.LayoutInflater,
     * android.view.ViewGroup, android.os.Bundle)
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Inflated without a parent. Only the advanced-search button is kept, and the list goes
        // into R.id.fragment_search_company_list as a child fragment.
        final View root = inflater.inflate(R.layout.fragment_search_company_result, null, false);

        advancedSearchButton = (TextView) root.findViewById(R.id.advance_search_button);
        return root;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Cached for onResume, which uses it to set the action bar title.
        context = this.getActivity();

        // The intent is only read when there are no arguments at all. A bundle that lacks the flag
        // gives false, which hides the button.
        if (getArguments() != null) {
            keyword = getArguments().getString(CompanySearchResultListFragment.EXTRA_COMPANY_SEARCH_KEYWORD);
            showBtnAdvanced = getArguments().getBoolean(IS_SHOW_BTN_ADVANCED, false);
        } else {
            keyword = getActivity().getIntent().getStringExtra(CompanySearchResultListFragment.EXTRA_COMPANY_SEARCH_KEYWORD);
            showBtnAdvanced = getActivity().getIntent().getBooleanExtra(IS_SHOW_BTN_ADVANCED, false);
        }
        final FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        // The child gets getArguments(), which is null when the values came from the intent. In
        // that case the child's init reads the keyword and a preloaded company list from the
        // intent itself. Each call to this method replaces whatever child is in the container, and
        // commit schedules the change to run later rather than at once.
        quickSearchCompanyResultListFragment = CompanySearchResultListFragment.newInstance(getArguments());
        fragmentTransaction.replace(R.id.fragment_search_company_list, quickSearchCompanyResultListFragment);
        fragmentTransaction.commit();

        // The button is either labelled and given this click listener, or removed from the layout
        // entirely.
        if (showBtnAdvanced) {
            advancedSearchButton.setText(getString(R.string.advanced_search_access));
            advancedSearchButton.setOnClickListener(this);
        } else {
            advancedSearchButton.setVisibility(View.GONE);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        BusProvider.getInstance().register(this);
        ActionBarManager.getInstance(context).setTitle(context.getString(R.string.titlebar_search_company));
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(final View v) {
        // The id, the attached activity and the flag are all checked again, so a click that
        // arrives after detach or while the flag is false does nothing.
        if (v.getId() == advancedSearchButton.getId() && getActivity() != null && showBtnAdvanced) {
            startAdvanceSearchActivity();
        }
    }

    private void startAdvanceSearchActivity() {
        if (getActivity() != null) {
            final Intent ite = new Intent(getActivity(), AdvancedSearchFormActivity.class);
            // The current keyword, which setQueryKeyword may have changed, is passed under the
            // "company" extra.
            ite.putExtra("company", keyword);
            startActivity(ite);
        }
    }

    /**
     * The keyword is stored here and in the child. The child's setQueryKeyword clears its items
     * and resets to page 1 before requestData(null) is asked to fetch.
     * quickSearchCompanyResultListFragment must already exist, so this must not be called before
     * onActivityCreated.
     */
    public void setQueryKeyword(final String keyword) {
        this.keyword = keyword;
        quickSearchCompanyResultListFragment.setQueryKeyword(keyword);
        quickSearchCompanyResultListFragment.requestData(null);
    }

}
