/*
 * Shows a PasswordRecoveryFragment with the navigation drawer locked closed, and leaves on back by
 * calling finish directly instead of the default back handling.
 */
package com.elrelio.android.ui.phone;

import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;

import com.elrelio.core.ui.fragment.PasswordRecoveryFragment;

public class PasswordRecoveryActivity extends BaseSinglePaneActivity {

    @Override
    protected Fragment onCreatePane() {
        return new PasswordRecoveryFragment();
    }
    @Override
    public int getDrawerLockMode() {
        return DrawerLayout.LOCK_MODE_LOCKED_CLOSED;
    }

    @Override
    protected void init() {
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
