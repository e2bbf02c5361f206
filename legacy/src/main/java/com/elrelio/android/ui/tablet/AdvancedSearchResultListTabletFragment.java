/*
 * Tablet variant of the advanced search result list. It is built with arguments through
 * newInstance, runs with company search turned off, and takes each new set of search parameters
 * from outside through setQueryParams.
 */
package com.elrelio.android.ui.tablet;

import android.os.Bundle;

import com.elrelio.android.ui.fragment.AdvancedSearchResultListFragment;

public class AdvancedSearchResultListTabletFragment extends AdvancedSearchResultListFragment {

    // --------------------------------------------------------------
    // STATIC METHODS
    // --------------------------------------------------------------

    public static AdvancedSearchResultListTabletFragment newInstance(Bundle bundle) {
        AdvancedSearchResultListTabletFragment f = new AdvancedSearchResultListTabletFragment();
        // The bundle becomes the fragment arguments, so it is kept when the fragment is recreated.
        f.setArguments(bundle);
        return f;
    }

    // --------------------------------------------------------------
    // FRAGMENT METHODS
    // --------------------------------------------------------------

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        // Set before super.onActivityCreated so the parent setup already sees company search as
        // disabled.
        enableCompanySearch = false;
        super.onActivityCreated(savedInstanceState);
    }

    public void setQueryParams(Bundle params) {
        // setQuery empties the list and goes back to page 1; getData then sends these params alone.
        setQuery();
        // Assigned after setQuery, so these params are what is left in queryParams whatever
        // setQuery did to the field.
        queryParams = params;
    }
}
