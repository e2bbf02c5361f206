/*
 * Gives a form fragment a single text action bar button whose label is supplied by the caller. A
 * click asks the fragment to validate its fields, then either calls its send or tells it the
 * action is not valid. All decisions about what saving means are left to the fragment.
 */
package com.elrelio.shared.ui.tablet.actionbar;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.elrelio.shared.bean.CustomActionBarMenuBean;
import com.elrelio.shared.ui.fragment.BaseSaveMenuItemFragment;

import java.util.ArrayList;

public class CustomActionBarMenuSaveItem extends BaseCustomActionBarMenu {

    /**
     * Caller-supplied label for the button, stored from the constructor's third argument.
     */
    private String actionString;
    private BaseSaveMenuItemFragment fragment;

    public CustomActionBarMenuSaveItem(FragmentActivity context, BaseSaveMenuItemFragment fragment, String faction) {
        super(context);

        this.fragment = fragment;
        this.actionString = faction;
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
                // 31 matches the id given to the only item in getMenu.
                if (v.getId() == 31) {

                    // Validation decides the path: valid fields lead to send(), and anything else
                    // leads to actionNotValid(), so the fragment always gets exactly one of the
                    // two calls.
                    if (fragment.allFieldsIsValid()) {
                        fragment.send();
                    }
                    else {
                        fragment.actionNotValid();
                    }
                }
            }
        };
    }

    private ArrayList<CustomActionBarMenuBean> getMenu() {
        ArrayList<CustomActionBarMenuBean> items = new ArrayList<CustomActionBarMenuBean>();

        // One item whose title is the caller's string, so the label can change per screen while
        // the id stays the same.
        items.add(new CustomActionBarMenuBean(
                actionString,
                31)
                .setType(1));

        return items;
    }

}
