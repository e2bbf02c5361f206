/*
 * Provides a single text item for the job-search action bar and, on tap, either jumps to the
 * search tab or opens the F2F search popin. The label starts as the jobs search string and can be
 * replaced with setText. Because getMenu reads the field when the items are built, setText has to
 * run before createMenuItems for the new label to appear.
 */
package com.elrelio.android.ui.tablet.actionbar;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.elrelio.android.R;
import com.elrelio.android.ui.fragment.F2FFormSearchFragment_;
import com.elrelio.android.ui.tablet.NavigationFragment;
import com.elrelio.android.ui.tablet.SearchMenuFragment;
import com.elrelio.android.ui.tablet.popin.F2FSearchPopinFragment;
import com.elrelio.core.bean.CustomActionBarMenuBean;
import com.elrelio.core.bean.JobSavedSearchBean;
import com.elrelio.core.event.SwitchTabEvent;
import com.elrelio.core.ui.tablet.actionbar.BaseCustomActionBarMenu;
import com.elrelio.core.util.BusProvider;

import java.util.ArrayList;

public class CustomActionBarMenuJobSpace extends BaseCustomActionBarMenu
{
    private String menuString ;
    
    public CustomActionBarMenuJobSpace(final FragmentActivity context)
    {
        super(context);
        this.menuString = context.getString(R.string.jobs_search_label);
    }

    public void setText(final String menuString) {
        this.menuString = menuString;
    }
    
    @Override
    public ArrayList<CustomActionBarMenuBean> createMenuItems()
    {
        return this.getMenu();
    }

    @Override
    public View.OnClickListener createMenuListener()
    {
        return new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Only the TextView with id 21 is handled, since its shown text drives the choice
                // below.
                if (v.getId() == 21 && (v instanceof TextView))
                {
                    // If the text still equals the default label, a SwitchTabEvent is posted on
                    // the bus to move to the search tab with a new saved-search bean and the third
                    // search menu tag. Any other label, such as one set through setText, opens the
                    // F2F search form in a popin instead.
                    if(TextUtils.equals(context.getString(R.string.jobs_search_label),((TextView)v).getText())) {
                        BusProvider.getInstance().post(new SwitchTabEvent(NavigationFragment.SEARCH_TAB_POSITION, new JobSavedSearchBean(), SearchMenuFragment.TAGS[2]));
                    }
                    else {
                        final F2FSearchPopinFragment newFragment = new F2FSearchPopinFragment(new F2FFormSearchFragment_());
                        newFragment.show(context.getSupportFragmentManager(), "dialog");
                    }
                }
            }
        };
    }

    private ArrayList<CustomActionBarMenuBean> getMenu()
    {
        ArrayList<CustomActionBarMenuBean> items = new ArrayList<CustomActionBarMenuBean>();
        items.add(new CustomActionBarMenuBean(menuString, R.drawable.ic_action_search, 21).setType(CustomActionBarMenuBean.Type.TYPE_TEXT));
        return items;
    }

}
