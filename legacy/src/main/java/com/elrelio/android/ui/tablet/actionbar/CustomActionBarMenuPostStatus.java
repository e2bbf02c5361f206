/*
 * Shows a single send button in the action bar for a PostStatusFragment and, on tap, sends the
 * status and closes the screen when the form is valid.
 */
package com.elrelio.android.ui.tablet.actionbar;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.elrelio.android.R;
import com.elrelio.android.ui.fragment.PostStatusFragment;
import com.elrelio.core.bean.CustomActionBarMenuBean;
import com.elrelio.core.ui.tablet.actionbar.BaseCustomActionBarMenu;

import java.util.ArrayList;

public class CustomActionBarMenuPostStatus extends BaseCustomActionBarMenu
{
    private PostStatusFragment fragment;

    public CustomActionBarMenuPostStatus(final FragmentActivity context, final PostStatusFragment fragment)
    {
        super(context);
        this.fragment = fragment;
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
                // If any field fails validation, nothing happens here and the screen stays open.
                if (v.getId() == 22 && fragment.allFieldsIsValid())
                {
                    // sendMessage is called before finish(), while the fragment is still attached
                    // to its activity.
                    fragment.sendMessage();
                    fragment.getActivity().finish();
                }
            }
        };
    }

    private ArrayList<CustomActionBarMenuBean> getMenu()
    {
        ArrayList<CustomActionBarMenuBean> items = new ArrayList<CustomActionBarMenuBean>();
        // Unlike the icon menus, this item carries only a text label and the id 22, and it is
        // shown as a button.
        items.add(new CustomActionBarMenuBean(context.getString(R.string.send),  22).setType(
                CustomActionBarMenuBean.Type.TYPE_BUTTON));
        return items;
    }

}
