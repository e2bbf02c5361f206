package com.elrelio.android.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elrelio.android.R;
import com.elrelio.core.data.ActionBarManager;

/**
 * Hosts the advanced search's result list as a child fragment. The list reads the search
 * parameters from the hosting activity's intent (AdvancedSearchFormFragment puts them there).
 */
public class AdvancedSearchResultFragment extends Fragment {

    private AdvancedSearchResultListFragment advancedSearchResultListFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_advanced_search_result, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // On recreation the child fragment manager restores the list itself.
        if (savedInstanceState == null) {
            advancedSearchResultListFragment = new AdvancedSearchResultListFragment();
            advancedSearchResultListFragment.setArguments(getArguments());
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.fragment_advanced_search_list, advancedSearchResultListFragment)
                    .commit();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ActionBarManager.getInstance(getActivity()).setTitle(getString(R.string.titlebar_search));
    }
}
