/*
 * Shows PasswordRecoveryFragment in a single pane with the navigation drawer locked closed; menu
 * and back handling are left to the base class.
 */
package com.elrelio.shared.ui.phone;

import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;

import com.elrelio.shared.ui.fragment.PasswordRecoveryFragment;

public class PasswordRecoveryActivity extends BaseSinglePaneActivity {

    @Override
    protected Fragment onCreatePane() {
        return new PasswordRecoveryFragment();
    }

    @Override
    protected void init() {
    }

    @Override
    public int getDrawerLockMode() {
        // We want no drawer on that one
        return DrawerLayout.LOCK_MODE_LOCKED_CLOSED;
    }

    
}
