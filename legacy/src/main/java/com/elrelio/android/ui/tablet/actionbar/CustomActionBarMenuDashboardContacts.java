/*
 * Builds a one-item action bar menu with an add-contact icon, and a listener that opens the add
 * screen as a slide when that icon is tapped.
 */
package com.elrelio.android.ui.tablet.actionbar;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.elrelio.android.R;
import com.elrelio.android.ui.fragment.AddFragment;
import com.elrelio.android.ui.tablet.slide.BaseContainerSlidingFragment;
import com.elrelio.core.bean.CustomActionBarMenuBean;
import com.elrelio.core.ui.tablet.actionbar.BaseCustomActionBarMenu;

import java.util.ArrayList;

public class CustomActionBarMenuDashboardContacts extends BaseCustomActionBarMenu
{

    public CustomActionBarMenuDashboardContacts(final FragmentActivity context)
    {
        super(context);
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
                // 23 is the id given to the single icon in getMenu, so this branch runs only for
                // that item; any other id is ignored.
                if (v.getId() == 23)
                {
                    // The add fragment is wrapped in a sliding container and pushed onto the
                    // context activity as a new slide.
                    new BaseContainerSlidingFragment<>(AddFragment.newInstance(0)).addSlide(context);
                }
            }
        };
    }

    private ArrayList<CustomActionBarMenuBean> getMenu()
    {
        ArrayList<CustomActionBarMenuBean> items = new ArrayList<CustomActionBarMenuBean>();
        // The only item is an icon bean with id 23, so the list always has exactly one entry.
        items.add(new CustomActionBarMenuBean(R.drawable.ic_action_add_contact, 23).setType(
                CustomActionBarMenuBean.Type.TYPE_ICON));
        return items;
    }

}
