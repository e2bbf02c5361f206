/*
 * Supplies a single post-status icon for the action bar and a listener that opens the status
 * composer as a dialog popin when that icon is tapped.
 */
package com.elrelio.android.ui.tablet.actionbar;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.elrelio.android.R;
import com.elrelio.android.ui.fragment.PostStatusFragment;
import com.elrelio.android.ui.tablet.popin.PostStatusPopinFragment;
import com.elrelio.core.bean.CustomActionBarMenuBean;
import com.elrelio.core.ui.tablet.actionbar.BaseCustomActionBarMenu;

import java.util.ArrayList;

public class CustomActionBarMenuHomeNewsfeed extends BaseCustomActionBarMenu
{

    public CustomActionBarMenuHomeNewsfeed(final FragmentActivity context)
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
                // 22 matches the id of the only item built in getMenu; taps on views with other
                // ids do nothing.
                if (v.getId() == 22)
                {
                    // A new PostStatusFragment is created for each tap and shown inside the popin
                    // through the activity's support fragment manager under the tag "dialog".
                    final PostStatusPopinFragment newFragment = new PostStatusPopinFragment(new PostStatusFragment());
                    newFragment.show(context.getSupportFragmentManager(), "dialog");
                }
            }
        };
    }

    private ArrayList<CustomActionBarMenuBean> getMenu()
    {
        ArrayList<CustomActionBarMenuBean> items = new ArrayList<CustomActionBarMenuBean>();
        // The bean carries a label, an icon and the id 22, and its type makes it show as an icon.
        items.add(new CustomActionBarMenuBean("_advanced search", R.drawable.ic_action_post_status, 22).setType(
                CustomActionBarMenuBean.Type.TYPE_ICON));
        return items;
    }

}
