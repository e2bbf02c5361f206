/*
 * Onboarding screen that hosts OnBoardAddressBookAccessFragment with the drawer locked closed and
 * ignores menu selections. It turns the back key into a call to exitOnboarding, and building its
 * pane also posts an onboarding-success event on the bus.
 */
package com.elrelio.shared.ui.phone;

import com.elrelio.android.ui.phone.BaseSinglePaneActivity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.KeyEvent;
import android.view.MenuItem;

import com.elrelio.shared.event.OnOnboardSuccessEvent;
import com.elrelio.shared.ui.fragment.OnBoardAddressBookAccessFragment;
import com.elrelio.core.util.BusProvider;

public class OnBoardAddressBookAccessActivity extends BaseSinglePaneActivity {

    @Override
    protected Fragment onCreatePane() {
        // Posted each time a pane is built, before the fragment exists. Other onboarding
        // activities in this package that are still registered on this bus finish when they
        // receive it.
        BusProvider.getInstance().post(new OnOnboardSuccessEvent());
        return new OnBoardAddressBookAccessFragment();
    }

    @Override
    protected void init() {
    }

    @Override
    public int getDrawerLockMode() {
        // We want no drawer on that one
        return DrawerLayout.LOCK_MODE_LOCKED_CLOSED;
    }
    
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Don't listen to anything it's just zip but no crash ;-)
        return true;
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        
        boolean res;
        
        // Every back press goes to exitOnboarding and is consumed, so the default back handling
        // never runs on this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitOnboarding();
            res = true;
        } else {
            res = super.onKeyDown(keyCode, event);
        }
        
        return res;
    }
}
