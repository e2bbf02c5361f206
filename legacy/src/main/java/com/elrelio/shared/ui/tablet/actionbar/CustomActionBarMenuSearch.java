/*
 * Provides a one-button action bar holding a localized "search" text item. Clicking it hands
 * control to an OnSearchLaunchListener supplied by the owner, which starts the search. The menu
 * itself keeps no search state.
 */
package com.elrelio.shared.ui.tablet.actionbar;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.elrelio.shared.R;
import com.elrelio.shared.bean.CustomActionBarMenuBean;
import com.elrelio.shared.ui.tablet.SearchMenuFragment;

import java.util.ArrayList;

public class CustomActionBarMenuSearch extends BaseCustomActionBarMenu {

    /**
     * Callback run on click; only the two-argument constructor sets it.
     */
    private SearchMenuFragment.OnSearchLaunchListener onSearchLaunchListener;

    /**
     * Leaves the launch callback unset.
     */
    public CustomActionBarMenuSearch(FragmentActivity context) {
        super(context);
    }

    public CustomActionBarMenuSearch(FragmentActivity context,
            SearchMenuFragment.OnSearchLaunchListener onSearchLaunchListener) {
        super(context);

        this.onSearchLaunchListener = onSearchLaunchListener;
    }

    @Override
    public View.OnClickListener createMenuListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 33 is the id of the single search item built in getMenu.
                if (v.getId() == 33) {
                    onSearchLaunchListener.launchSearch();
                }
            }
        };
    }

    private ArrayList<CustomActionBarMenuBean> getMenu() {
        ArrayList<CustomActionBarMenuBean> items = new ArrayList<CustomActionBarMenuBean>();

        // Text-only entry using the localized "search" label; the list always holds exactly one
        // item.
        items.add(new CustomActionBarMenuBean(
                context.getString(R.string.search),
                33)
                .setType(3));

        return items;
    }

    @Override
    public ArrayList<CustomActionBarMenuBean> createMenuItems() {
        return getMenu();
    }

}
