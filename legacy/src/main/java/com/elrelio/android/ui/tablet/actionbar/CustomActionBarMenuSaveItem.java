/*
 * Shows one text button whose label is the given action string. On tap, it lets the linked save
 * fragment either send its data or report invalid input. The fragment does both the check and the
 * follow-up; this menu only routes id 31 to it.
 */
package com.elrelio.android.ui.tablet.actionbar;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.elrelio.android.ui.fragment.BaseSaveMenuItemFragment;
import com.elrelio.core.bean.CustomActionBarMenuBean;
import com.elrelio.core.ui.tablet.actionbar.BaseCustomActionBarMenu;

import java.util.ArrayList;

public class CustomActionBarMenuSaveItem extends BaseCustomActionBarMenu {
    private BaseSaveMenuItemFragment fragment;
    private String actionString;

    public CustomActionBarMenuSaveItem(FragmentActivity context, BaseSaveMenuItemFragment fragment, String actionString) {
        super(context);
        this.fragment = fragment;
        this.actionString = actionString;
    }

    @Override
    public ArrayList<CustomActionBarMenuBean> createMenuItems() {
        return getMenu();
    }

    @Override
    public View.OnClickListener createMenuListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == 31) {
                    // Validation runs on every tap, so send is called only when allFieldsIsValid
                    // returns true; otherwise actionNotValid gives the feedback.
                    if (fragment.allFieldsIsValid()) {
                        fragment.send();
                    } else {
                        fragment.actionNotValid();
                    }
                }
            }
        };
    }

    private ArrayList<CustomActionBarMenuBean> getMenu() {
        ArrayList<CustomActionBarMenuBean> items = new ArrayList<CustomActionBarMenuBean>();

        // Id 31 ties this item to the listener branch above.
        items.add(new CustomActionBarMenuBean(actionString, 31).setType(CustomActionBarMenuBean.Type.TYPE_TEXT));
        return items;
    }
}
