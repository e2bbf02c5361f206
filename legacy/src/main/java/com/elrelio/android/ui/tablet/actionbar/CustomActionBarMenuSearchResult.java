/*
 * Adds one save item, with both text and an icon, under id 34. A tap on it opens a
 * JobSearchSavePopinFragment built from the current query. The query is set through setQuery and
 * read only when the tap happens, so the popin gets whatever was set last, or null if nothing was.
 */
package com.elrelio.android.ui.tablet.actionbar;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.elrelio.android.R;
import com.elrelio.android.ui.fragment.JobSearchSaveFragment;
import com.elrelio.android.ui.tablet.popin.JobSearchSavePopinFragment;
import com.elrelio.core.bean.CustomActionBarMenuBean;
import com.elrelio.core.ui.tablet.actionbar.BaseCustomActionBarMenu;

import java.util.ArrayList;

public class CustomActionBarMenuSearchResult extends BaseCustomActionBarMenu {

    private String query;

    public CustomActionBarMenuSearchResult(FragmentActivity context) {
        super(context);
    }

    @Override
    public View.OnClickListener createMenuListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == 34) {
                    // The popin is shown under the "dialog" tag through the activity's support
                    // fragment manager.
                    JobSearchSavePopinFragment newFragment = new JobSearchSavePopinFragment(JobSearchSaveFragment.newInstance(getQuery()));
                    newFragment.show(context.getSupportFragmentManager(), "dialog");
                }
            }
        };
    }

    private ArrayList<CustomActionBarMenuBean> getMenu() {
        ArrayList<CustomActionBarMenuBean> items = new ArrayList<CustomActionBarMenuBean>();

        // The item carries both a label and an icon, but its type is TYPE_TEXT.
        items.add(new CustomActionBarMenuBean(context.getString(R.string.menu_save), R.drawable.ic_saved_offer_white, 34).setType(CustomActionBarMenuBean.Type.TYPE_TEXT));

        return items;
    }

    @Override
    public ArrayList<CustomActionBarMenuBean> createMenuItems() {
        return getMenu();
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }
}
