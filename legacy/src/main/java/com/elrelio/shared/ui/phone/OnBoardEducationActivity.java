/*
 * Onboarding screen that hosts OnBoardEducationFragment with the drawer locked closed and menu
 * selections swallowed. From its first onResume until onDestroy it is registered on the bus, and
 * it finishes when an onboarding-success event is posted. Back leaves onboarding only when the
 * fragment's isComeFromJob returns true; otherwise the default back behaviour runs.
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
import com.elrelio.shared.ui.fragment.OnBoardEducationFragment;
import com.elrelio.core.util.BusProvider;

public class OnBoardEducationActivity extends BaseSinglePaneActivity {

    /**
     * Assigned when the pane is built and null until then, which the back handler checks.
     */
    OnBoardEducationFragment onBoardEducationFragment;

    @Override
    public void onResume() {
        super.onResume();
        BusProvider.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        try {
            // Swallows Otto's IllegalArgumentException for an activity that never reached onResume
            // and so was never registered.
            BusProvider.getInstance().unregister(this);
        } catch (IllegalArgumentException e) {
            // Not registered
        }
        super.onDestroy();
    }

    @Override
    protected Fragment onCreatePane() {
        onBoardEducationFragment = new OnBoardEducationFragment();
        return onBoardEducationFragment;
    }

    @Override
    public int getDrawerLockMode() {
        // We want no drawer on that one
        return DrawerLayout.LOCK_MODE_LOCKED_CLOSED;
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        
        boolean res;
        
        // With isComeFromJob false or no fragment yet, super.onKeyDown handles back as usual.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (onBoardEducationFragment != null) && onBoardEducationFragment.isComeFromJob()) {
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
