/*
 * Onboarding screen that hosts OnBoardCurrentCareerFragment with the drawer locked closed and menu
 * selections swallowed. It is registered on the bus from its first onResume until onDestroy and
 * finishes on an onboarding-success event, which lets it close while in the back stack. Back exits
 * onboarding only when the fragment's isComeFromEducation is true.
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
import com.elrelio.shared.ui.fragment.OnBoardCurrentCareerFragment;
import com.elrelio.core.util.BusProvider;

public class OnBoardCurrentCareerActivity extends BaseSinglePaneActivity {

    /**
     * Set in onCreatePane and null before then; the back handler checks for that.
     */
    OnBoardCurrentCareerFragment onBoardCurrentCareerFragment;

    @Override
    public void onResume() {
        super.onResume();
        BusProvider.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        try {
            // Otto throws IllegalArgumentException when asked to unregister an object that was
            // never registered, so this guards a destroy that happens before any onResume.
            BusProvider.getInstance().unregister(this);
        } catch (IllegalArgumentException e) {
            // Not registered
        }
        super.onDestroy();
    }

    @Override
    protected Fragment onCreatePane() {
        onBoardCurrentCareerFragment = new OnBoardCurrentCareerFragment();
        return onBoardCurrentCareerFragment;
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
        
        // If the fragment is missing or isComeFromEducation is false, back takes the normal path
        // through super.onKeyDown.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (onBoardCurrentCareerFragment != null) && onBoardCurrentCareerFragment.isComeFromEducation()) {
            exitOnboarding();
            res = true;
        } else {
            res = super.onKeyDown(keyCode, event);
        }
        
        return res;
        
    }    
}
