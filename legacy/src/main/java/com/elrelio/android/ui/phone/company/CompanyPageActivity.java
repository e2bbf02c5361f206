/*
 * Shows the company page fragment full screen: at first the toolbar is hidden and, on KitKat and
 * later, content is drawn behind the status bar. Once the base class reports that switchFragment
 * acted, the normal chrome comes back.
 */
package com.elrelio.android.ui.phone.company;

import android.support.v4.app.Fragment;
import android.view.View;

import com.elrelio.android.R;
import com.elrelio.android.ui.fragment.company.CompanyPageFragment_;
import com.elrelio.android.ui.phone.BaseSinglePaneActivity;
import com.elrelio.core.data.ActionBarManager;
import com.elrelio.core.util.common.Utils;

public class CompanyPageActivity extends BaseSinglePaneActivity {

    @Override
    protected Fragment onCreatePane() {
        return new CompanyPageFragment_();
    }

    @Override
    protected void init() {
        // The toolbar stays hidden until switchFragment succeeds, which shows it again.
        hideActionBarToolbar();
        if (Utils.hasKitKat()){
            // Lay the content out behind the status bar
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    @Override
    protected boolean switchFragment() {
        // The chrome is restored only when the base switch reports true; otherwise the full-screen
        // look stays as it is.
        boolean action = super.switchFragment();
        if (action){
            setSupportActionBar(getActionBarToolbar());
            // The toolbar is registered with the shared ActionBarManager after
            // setSupportActionBar, so getSupportActionBar returns the action bar built from it.
            ActionBarManager.getInstance(this).setToolbar(getActionBarToolbar());
            ActionBarManager.getInstance(this).setActionBar(getSupportActionBar());
            showActionBarToolbar();

            Utils.setStatusBarColor(this, getResources().getColor(R.color.colorPrimaryDark));
            // setSystemUiVisibility replaces all flags, so passing VISIBLE (zero) also clears the
            // LAYOUT_STABLE and LAYOUT_FULLSCREEN flags that init set.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_VISIBLE
            );
        }
        return action;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_singlepane_empty_full_screen;
    }
}
