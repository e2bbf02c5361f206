/*
 * Adds a save button to the action bar of a search results screen. A click opens a popin dialog
 * that saves the current query, passed in as a string through setQuery. The query must be set
 * before the button is clicked, because it is read at click time.
 */
package com.elrelio.shared.ui.tablet.actionbar;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.elrelio.shared.R;
import com.elrelio.shared.bean.CustomActionBarMenuBean;
import com.elrelio.shared.ui.fragment.JobSearchSaveFragment;
import com.elrelio.shared.ui.tablet.popin.JobSearchSavePopinFragment;

import java.util.ArrayList;

public class CustomActionBarMenuSearchResult extends BaseCustomActionBarMenu {

    /**
     * Query to save; stays null until setQuery is called.
     */
    private String query;

    public CustomActionBarMenuSearchResult(FragmentActivity context) {
        super(context);
    }

    @Override
    public View.OnClickListener createMenuListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 34 matches the id given to the save item in getMenu.
                if (v.getId() == 34) {
                    // The query is read through getQuery when the click happens, not when the
                    // listener is created, so later setQuery calls are picked up.
                    JobSearchSavePopinFragment newFragment = new JobSearchSavePopinFragment(
                            JobSearchSaveFragment.newInstance(getQuery()));
                    // Shown as a dialog tagged "dialog" through the activity's support fragment
                    // manager.
                    newFragment.show(context.getSupportFragmentManager(), "dialog");
                }
            }
        };
    }

    private ArrayList<CustomActionBarMenuBean> getMenu() {
        ArrayList<CustomActionBarMenuBean> items = new ArrayList<CustomActionBarMenuBean>();

        // One entry with both the localized save label and an icon.
        items.add(new CustomActionBarMenuBean(
                context.getString(R.string.menu_save),
                R.drawable.ic_saved_offer_white,
                34)
                .setType(1));

        return items;
    }

    @Override
    public ArrayList<CustomActionBarMenuBean> createMenuItems() {
        return getMenu();
    }

    public String getQuery() {
        return query;
    }

    /**
     * Updates the query read by the next save click.
     */
    public void setQuery(String query) {
        this.query = query;
    }
}
