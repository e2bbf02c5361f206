/*
 * Onboarding screen that hosts OnBoardCurrentEducationFragment with the drawer locked closed and
 * menu selections swallowed. It stays registered on the bus from its first onResume until
 * onDestroy and finishes on an onboarding-success event. The back key ends onboarding only when
 * the fragment's isComeFromJob is true, the counterpart of the career screens' isComeFromEducation
 * check.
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
import com.elrelio.shared.ui.fragment.OnBoardCurrentEducationFragment;
import com.elrelio.core.util.BusProvider;

public class OnBoardCurrentEducationActivity extends BaseSinglePaneActivity {

    OnBoardCurrentEducationFragment onBoardCurrentEducationFragment;

    @Override
    public void onResume() {
        super.onResume();
        BusProvider.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        try {
            // A destroy before the first onResume leaves nothing to unregister, and Otto reports
            // that with IllegalArgumentException.
            BusProvider.getInstance().unregister(this);
        } catch (IllegalArgumentException e) {
            // Not registered
        }
        super.onDestroy();
    }

    @Override
    public int getDrawerLockMode() {
        // We want no drawer on that one
        return DrawerLayout.LOCK_MODE_LOCKED_CLOSED;
    }
    
    @Override
    protected Fragment onCreatePane() {
        onBoardCurrentEducationFragment = new OnBoardCurrentEducationFragment();
        return onBoardCurrentEducationFragment;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        
        boolean res;
        
        // Short-circuit order matters: the null test prevents calling isComeFromJob before
        // onCreatePane has set the field. Failing either check hands back to super.onKeyDown.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (onBoardCurrentEducationFragment != null) && onBoardCurrentEducationFragment.isComeFromJob()) {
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

    /**
     * Handled while the screen is paused or stopped as well.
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


}
