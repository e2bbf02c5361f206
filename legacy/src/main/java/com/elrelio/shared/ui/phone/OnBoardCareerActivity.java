/*
 * Onboarding screen that hosts OnBoardCareerFragment with the drawer locked closed and menu
 * selections swallowed. It listens on the bus from its first onResume until onDestroy and finishes
 * when an onboarding-success event is posted, so it can close even while another screen covers it.
 * The back key leaves onboarding only when the fragment's isComeFromEducation returns true;
 * otherwise normal back handling applies.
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
import com.elrelio.shared.ui.fragment.OnBoardCareerFragment;
import com.elrelio.core.util.BusProvider;

public class OnBoardCareerActivity extends BaseSinglePaneActivity {

    OnBoardCareerFragment onBoardCareerFragment;

    @Override
    public void onResume() {
        super.onResume();
        BusProvider.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        try {
            // Otto rejects unregistering an object it never registered with
            // IllegalArgumentException. That happens if the activity dies before its first
            // onResume.
            BusProvider.getInstance().unregister(this);
        } catch (IllegalArgumentException e) {
            // Not registered
        }
        super.onDestroy();
    }

    @Override
    protected Fragment onCreatePane() {
        onBoardCareerFragment = new OnBoardCareerFragment();
        return onBoardCareerFragment;
    }

    @Override
    public int getDrawerLockMode() {
        // We want no drawer on that one
        return DrawerLayout.LOCK_MODE_LOCKED_CLOSED;
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        
        boolean res;
        
        // All three conditions are required. With no fragment yet, or with isComeFromEducation
        // false, back goes to super.onKeyDown unchanged.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (onBoardCareerFragment != null) && onBoardCareerFragment.isComeFromEducation()) {
            exitOnboarding();
            res = true;
        } else {
            res = super.onKeyDown(keyCode, event);
        }
        
        return res;
        
    }

    @Override
    protected void init() {
    }
    
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Subscribe
    public void onOnboardSuccessEvent(OnOnboardSuccessEvent event) {
        finish();
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Don't listen to anything it's just zip but no crash ;-)
        return true;
    }
}
