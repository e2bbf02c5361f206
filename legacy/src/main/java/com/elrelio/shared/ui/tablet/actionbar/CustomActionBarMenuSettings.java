/*
 * Puts a single disconnect item in the settings screen's action bar. A click calls logout on the
 * SettingsFragment given at construction. The menu's label comes from a localized string resource.
 */
package com.elrelio.shared.ui.tablet.actionbar;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.elrelio.shared.R;
import com.elrelio.shared.bean.CustomActionBarMenuBean;
import com.elrelio.shared.ui.fragment.SettingsFragment;

import java.util.ArrayList;

public class CustomActionBarMenuSettings extends BaseCustomActionBarMenu {

    /**
     * Fragment that performs the logout; supplied once by the constructor.
     */
    private SettingsFragment settingsFragment;

    public CustomActionBarMenuSettings(FragmentActivity context, SettingsFragment settingsFragment) {
        super(context);

        this.settingsFragment = settingsFragment;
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
                // 14 matches the id of the disconnect item below; the profile menu uses the same
                // id for its settings action.
                if (v.getId() == 14) {
                    settingsFragment.logout();
                }
            }
        };
    }

    private ArrayList<CustomActionBarMenuBean> getMenu() {
        ArrayList<CustomActionBarMenuBean> items = new ArrayList<CustomActionBarMenuBean>();

        // The only item, a text entry labelled with the localized disconnect string.
        items.add(new CustomActionBarMenuBean(
                context.getString(R.string.settings_disconnect),
                14)
                .setType(4));

        return items;
    }

}
