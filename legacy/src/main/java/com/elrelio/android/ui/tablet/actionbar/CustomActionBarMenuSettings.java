/*
 * Shows one grey disconnect button. Tapping it (id 14) logs the user out through
 * GeneralDataUtils.logout with the hosting activity.
 */
package com.elrelio.android.ui.tablet.actionbar;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.elrelio.android.R;
import com.elrelio.android.util.GeneralDataUtils;
import com.elrelio.core.bean.CustomActionBarMenuBean;
import com.elrelio.core.ui.tablet.actionbar.BaseCustomActionBarMenu;

import java.util.ArrayList;

public class CustomActionBarMenuSettings extends BaseCustomActionBarMenu {

    public CustomActionBarMenuSettings(FragmentActivity context) {
        super(context);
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
                // Id 14 only has to be unique within this menu, since each menu builds its own
                // listener; on the profile menu the same id opens settings.
                if (v.getId() == 14) {
                    GeneralDataUtils.logout(context);
                }
            }
        };
    }

    private ArrayList<CustomActionBarMenuBean> getMenu() {
        ArrayList<CustomActionBarMenuBean> items = new ArrayList<CustomActionBarMenuBean>();

        // The label comes from the settings_disconnect string resource.
        items.add(new CustomActionBarMenuBean(context.getString(R.string.settings_disconnect), 14).setType(CustomActionBarMenuBean.Type.TYPE_BUTTON_GREY));

        return items;
    }
}
