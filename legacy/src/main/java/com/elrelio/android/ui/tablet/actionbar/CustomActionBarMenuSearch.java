/*
 * Puts one search icon in the action bar and, when it is tapped, asks the supplied listener to
 * launch a search. The icon carries id 33, the only id the click listener handles.
 */
package com.elrelio.android.ui.tablet.actionbar;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.elrelio.android.R;
import com.elrelio.android.ui.tablet.SearchMenuFragment;
import com.elrelio.core.bean.CustomActionBarMenuBean;
import com.elrelio.core.ui.tablet.actionbar.BaseCustomActionBarMenu;

import java.util.ArrayList;

public class CustomActionBarMenuSearch extends BaseCustomActionBarMenu {

    /**
     * Set only by the two-argument constructor; the one-argument constructor leaves it null.
     */
    private SearchMenuFragment.OnSearchLaunchListener onSearchLaunchListener;

    public CustomActionBarMenuSearch(FragmentActivity context) {
        super(context);
    }

    public CustomActionBarMenuSearch(FragmentActivity context, SearchMenuFragment.OnSearchLaunchListener onSearchLaunchListener) {
        super(context);
        this.onSearchLaunchListener = onSearchLaunchListener;
    }

    @Override
    public View.OnClickListener createMenuListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == 33) {
                    // The menu does no searching itself; it only calls launchSearch on the
                    // callback.
                    onSearchLaunchListener.launchSearch();
                }
            }
        };
    }

    private ArrayList<CustomActionBarMenuBean> getMenu() {
        ArrayList<CustomActionBarMenuBean> items = new ArrayList<CustomActionBarMenuBean>();

        // Icon-only item; its id has to stay 33 to match the listener.
        items.add(new CustomActionBarMenuBean(R.drawable.ic_action_search, 33).setType(CustomActionBarMenuBean.Type.TYPE_ICON));
        return items;
    }

    @Override
    public ArrayList<CustomActionBarMenuBean> createMenuItems() {
        return getMenu();
    }
}
