/*
 * Shows LoginFragment in a single pane with the drawer locked closed and menu items ignored. It
 * finishes itself when a login-success or signup-success event arrives on the bus while it is
 * registered, from its first onResume until onDestroy.
 */
package com.elrelio.shared.ui.phone;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.MenuItem;

import com.squareup.otto.Subscribe;
import com.elrelio.shared.event.OnLoginSuccessEvent;
import com.elrelio.shared.event.OnSignupSuccessEvent;
import com.elrelio.shared.ui.fragment.LoginFragment;
import com.elrelio.shared.util.BusProvider;

public class LoginActivity extends BaseSinglePaneActivity {

    @Override
    public void onResume() {
        super.onResume();
        BusProvider.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        // Otto throws IllegalArgumentException when unregistering an object that was never
        // registered, as when the activity is destroyed before its first onResume.
        try {
            BusProvider.getInstance().unregister(this);
        } catch (IllegalArgumentException e) {
            // Not registered
        }
        super.onDestroy();
    }

    @Override
    protected Fragment onCreatePane() {
        return new LoginFragment();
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

    /**
     * Otto dispatches by parameter type, so these two same-named methods are separate handlers,
     * one per event class.
     */
    @Subscribe
    public void onAddContactButtonChange(OnSignupSuccessEvent event) {
        finish();
    }

    @Subscribe
    public void onAddContactButtonChange(OnLoginSuccessEvent event) {
        finish();
    }

    
    /**
     * Returning true without calling super consumes every item, so no base-class menu handling
     * runs.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Don't listen to anything it's just zip but no crash ;-)
        return true;
    }
    

}
