/*
 * Onboarding screen that hosts OnBoardChooseFragment with the drawer locked closed and menu
 * selections swallowed. Once it has resumed, it stays registered on the bus until onDestroy and
 * finishes itself when an onboarding-success event arrives. Every back press is turned into
 * exitOnboarding.
 */
package com.elrelio.shared.ui.phone;

import com.elrelio.android.ui.phone.BaseSinglePaneActivity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.KeyEvent;
import android.view.MenuItem;

import com.squareup.otto.Subscribe;
import com.elrelio.shared.event.OnOnboardSuccessEvent;
import com.elrelio.shared.ui.fragment.OnBoardChooseFragment;
import com.elrelio.core.util.BusProvider;

public class OnBoardChooseActivity extends BaseSinglePaneActivity {

    @Override
    public void onResume() {
        super.onResume();
        BusProvider.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        // Otto throws IllegalArgumentException on unregister if onResume never registered this
        // activity; the catch lets onDestroy still reach super.
        try {
            BusProvider.getInstance().unregister(this);
        } catch (IllegalArgumentException e) {
            // Not registered
        }
        super.onDestroy();
    }

    @Override
    protected Fragment onCreatePane() {
        return new OnBoardChooseFragment();
    }

    @Override
    public int getDrawerLockMode() {
        // We want no drawer on that one
        return DrawerLayout.LOCK_MODE_LOCKED_CLOSED;
    }
    
    @Override
    protected void init() {
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    /**
     * Fires while the screen is paused or stopped too, since registration only ends in onDestroy.
     */
    @Subscribe
    public void onOnboardSuccessEvent(OnOnboardSuccessEvent event) {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Don't listen to anything it's just zip but no crash ;-)
        return true;
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        
        boolean res;
        
        // Back is consumed unconditionally, unlike the career and education screens, which check
        // their fragment first.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitOnboarding();
            res = true;
        } else {
            res = super.onKeyDown(keyCode, event);
        }
        
        return res;
    }
    
}
