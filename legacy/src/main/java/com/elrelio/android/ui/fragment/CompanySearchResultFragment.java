/*
 * Company search results screen: a CompanySearchResultListFragment placed in a child container,
 * plus an optional button that opens the advanced search form. The keyword and the button flag
 * come from arguments when present, otherwise from the activity's intent. setQueryKeyword forwards
 * a new keyword to the list and asks it to reload.
 */
package com.elrelio.android.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrelio.android.R;
import com.elrelio.android.ui.phone.AdvancedSearchFormActivity;
import com.elrelio.core.data.ActionBarManager;
import com.elrelio.core.util.BusProvider;

public class CompanySearchResultFragment extends Fragment implements View.OnClickListener {

    public static final String IS_SHOW_BTN_ADVANCED = "is_show_btn_advanced";
    private TextView advancedSearchButton;

    private CompanySearchResultListFragment quickSearchCompanyResultListFragment;

    private Context context;
    private String keyword;
    private boolean showBtnAdvanced;

    /**
     * Stores the keyword under the list fragment's key so the same bundle can be handed to the
     * child unchanged; the advanced button is always off for instances made here.
     */
    public static CompanySearchResultFragment newInstance(String bean) {

        CompanySearchResultFragment fragment = new CompanySearchResultFragment();

        Bundle bundle = new Bundle();
        bundle.putString(CompanySearchResultListFragment.EXTRA_COMPANY_SEARCH_KEYWORD, bean);
        bundle.putBoolean(IS_SHOW_BTN_ADVANCED, false);
        fragment.setArguments(bundle);

        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_search_company_result, null,
                false);

        advancedSearchButton = (TextView) root.findViewById(R.id.advance_search_button) ;

        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        context = getActivity();

        // Arguments take priority; the intent is consulted only when the fragment has no arguments
        // at all.
        if (getArguments() != null) {
            keyword = getArguments().getString(CompanySearchResultListFragment.EXTRA_COMPANY_SEARCH_KEYWORD);
            showBtnAdvanced = getArguments().getBoolean(IS_SHOW_BTN_ADVANCED, false);
        } else {
            keyword = getActivity().getIntent().getStringExtra(CompanySearchResultListFragment.EXTRA_COMPANY_SEARCH_KEYWORD);
            showBtnAdvanced = getActivity().getIntent().getBooleanExtra(IS_SHOW_BTN_ADVANCED, false);
        }

        // The child is added only on first creation; after recreation the child manager restores
        // it, and the field stays null until setQueryKeyword looks it up.
        if(savedInstanceState == null) {
            // When this fragment has no arguments the child also gets null, and then reads the
            // keyword and a preloaded list from the intent itself.
            quickSearchCompanyResultListFragment = CompanySearchResultListFragment.newInstance(getArguments());
            this.getChildFragmentManager().beginTransaction()
                    .replace(R.id.fragment_search_company_list, quickSearchCompanyResultListFragment)
                    .commit();
        }

        // Without the flag the button is removed from layout and gets no click listener.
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

    @Override
    public void onClick(View v) {

        // All three checks must pass: the click comes from the button, the fragment is still
        // attached, and the button was enabled.
        if ((v.getId() == advancedSearchButton.getId())
                && getActivity() != null
                && showBtnAdvanced) {
            startAdvanceSearchActivity();
        }
    }

    private void startAdvanceSearchActivity() {
        if (getActivity() != null) {
            Intent ite = new Intent(context, AdvancedSearchFormActivity.class);
            // The advanced form receives the current keyword under the "company" extra.
            ite.putExtra("company", keyword);
            context.startActivity(ite);
        }
    }

    public void setQueryKeyword(String keyword) {
        // After a state restore the list fragment is looked up from the child fragment manager.
        if (this.quickSearchCompanyResultListFragment == null) {
            this.quickSearchCompanyResultListFragment = (CompanySearchResultListFragment)
                    getChildFragmentManager().findFragmentById(R.id.fragment_search_company_list);
        }
        // setQueryKeyword clears the rows and resets paging before requestData(null) fetches from
        // the first page.
        this.quickSearchCompanyResultListFragment.setQueryKeyword(keyword);
        this.quickSearchCompanyResultListFragment.requestData(null);
    }
}
