/*
 * Onboarding screen that hosts OnBoardAddressBookFindFragment in a single pane, keeps the drawer
 * locked closed and swallows all menu selections. It posts no event; it only redirects back.
 */
package com.elrelio.shared.ui.phone;

import com.elrelio.android.ui.phone.BaseSinglePaneActivity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.KeyEvent;
import android.view.MenuItem;

import com.elrelio.shared.ui.fragment.OnBoardAddressBookFindFragment;

public class OnBoardAddressBookFindActivity extends BaseSinglePaneActivity {

    @Override
    protected Fragment onCreatePane() {
        return new OnBoardAddressBookFindFragment();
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
     * Returning true without calling super means no menu item, the home button included, reaches
     * base-class handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Don't listen to anything it's just zip but no crash ;-)
        return true;
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        
        boolean res;
        
        // Back always calls exitOnboarding and is consumed, whatever state the fragment is in.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitOnboarding();
            res = true;
        } else {
            res = super.onKeyDown(keyCode, event);
        }
        
        return res;
    }
}
