/*
 * Shows one icon item, labelled with the unsubscribe string and given id 14. All click handling is
 * left to the listener passed in at construction.
 */
package com.elrelio.android.ui.tablet.actionbar;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.elrelio.android.R;
import com.elrelio.core.bean.CustomActionBarMenuBean;
import com.elrelio.core.ui.tablet.actionbar.BaseCustomActionBarMenu;

import java.util.ArrayList;

public class CustomActionBarPremium extends BaseCustomActionBarMenu {

    private View.OnClickListener onClickListener;

    public CustomActionBarPremium(FragmentActivity context, View.OnClickListener onClickListener) {
        super(context);
        this.onClickListener = onClickListener;
    }

    @Override
    public ArrayList<CustomActionBarMenuBean> createMenuItems() {
        ArrayList<CustomActionBarMenuBean> items = new ArrayList<CustomActionBarMenuBean>();

        items.add(new CustomActionBarMenuBean(context.getResources().getString(R.string.settings_premium_unsubscribe), R.drawable.ic_info_outline_white, 14).setType(CustomActionBarMenuBean.Type.TYPE_ICON));
        return items;
    }

    @Override
    public View.OnClickListener createMenuListener() {
        // Returns the same caller-owned listener on every call, so that listener receives every
        // tap and has to check the id itself.
        return onClickListener;
    }
}
