/*
 * Offers accept, refuse and message icons for a pending contact request, acting on the UserBean
 * and AddContactButton passed to the constructor. Accept and refuse only set the confirm and
 * ignore flags on the user's request bean and then run the button's own click handling, which does
 * the rest. Message opens a popin for writing to the user.
 */
package com.elrelio.android.ui.tablet.actionbar;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.elrelio.android.R;
import com.elrelio.android.ui.fragment.PendingRequestMessageFragment;
import com.elrelio.android.ui.tablet.popin.PendingRequestMessagePopinFragment;
import com.elrelio.android.ui.view.AddContactButton;
import com.elrelio.core.bean.CustomActionBarMenuBean;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.ui.tablet.actionbar.BaseCustomActionBarMenu;

import java.util.ArrayList;

public class CustomActionBarMenuPendingRequest extends BaseCustomActionBarMenu
{
    private UserBean userBean;
    private AddContactButton confirmButton;
    
    /**
     * Leaves userBean null, so createMenuItems returns null.
     */
    public CustomActionBarMenuPendingRequest(final FragmentActivity context)
    {
        super(context);
    }

    public CustomActionBarMenuPendingRequest(final FragmentActivity context, final UserBean userBean ,final AddContactButton confirmButton)
    {
        super(context);
        this.userBean = userBean ;
        this.confirmButton = confirmButton;
    }
    
    @Override
    public ArrayList<CustomActionBarMenuBean> createMenuItems()
    {
        return (this.userBean != null)  ? this.getMenu() : null ;
    }

    @Override
    public View.OnClickListener createMenuListener()
    {
        return new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (v.getId() == 11) //Accept
                {
                    v.setEnabled(true);
                    // Accept is confirm = true with ignore = false, and refuse below is confirm =
                    // true with ignore = true, so ignore is what tells them apart.
                    userBean.getRequestBean().setConfirm(true);
                    userBean.getRequestBean().setIgnore(false);
                    // The button's onClick is called with the button itself as the view, so the
                    // same path runs as for a tap on the button, after the flags are set.
                    confirmButton.onClick(confirmButton);
                }
                else if (v.getId() == 12) // Refuse
                {
                    v.setEnabled(true);
                    userBean.getRequestBean().setConfirm(true);
                    userBean.getRequestBean().setIgnore(true);
                    confirmButton.onClick(confirmButton);
                }
                else if (v.getId() == 13) // Message
                {
                    // The popin wraps a PendingRequestMessageFragment built for this user and is
                    // shown with the tag "dialog".
                    final PendingRequestMessagePopinFragment newFragment = new PendingRequestMessagePopinFragment(PendingRequestMessageFragment.newInstance(userBean));
                    newFragment.show(context.getSupportFragmentManager(), "dialog");
                }
            }

        };
    }

    private ArrayList<CustomActionBarMenuBean> getMenu()
    {
        ArrayList<CustomActionBarMenuBean> items = new ArrayList<CustomActionBarMenuBean>();
        // 11, 12 and 13 match the accept, refuse and message branches of the listener.
        items.add(new CustomActionBarMenuBean(R.drawable.ic_action_done, 11).setType(
                CustomActionBarMenuBean.Type.TYPE_ICON));
        items.add(new CustomActionBarMenuBean(R.drawable.ic_action_delete, 12).setType(
                CustomActionBarMenuBean.Type.TYPE_ICON));
        items.add(new CustomActionBarMenuBean(R.drawable.ic_action_reply, 13).setType(
                CustomActionBarMenuBean.Type.TYPE_ICON));
        return items;
    }

}
