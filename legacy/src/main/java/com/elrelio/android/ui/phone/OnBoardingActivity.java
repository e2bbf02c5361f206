/*
 * Runs the onboarding flow in one OnBoardingFragment_ pane with the drawer locked closed and the
 * options menu disabled. It listens on the shared event bus from onResume and closes when an
 * OnSignupSuccessEvent arrives.
 */
package com.elrelio.android.ui.phone;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.MenuItem;

import com.squareup.otto.Subscribe;
import com.elrelio.android.data.OnBoardingProcessManager;
import com.elrelio.android.event.OnSignupSuccessEvent;
import com.elrelio.android.ui.fragment.OnBoardingFragment_;
import com.elrelio.core.util.BusProvider;

public class OnBoardingActivity extends BaseSinglePaneActivity {

    @Override
	public void onResume() {
		super.onResume();
        BusProvider.getInstance().register(this);

    }

    @Override
    public void onDestroy() {
        try {
            // The bus unregister throws IllegalArgumentException for an object that is not
            // registered, so catching it lets destruction finish.
            BusProvider.getInstance().unregister(this);
        } catch (IllegalArgumentException e) {
            // Was not registered
        }
        super.onDestroy();
    }

    @Override
	public int getDrawerLockMode() {
		return DrawerLayout.LOCK_MODE_LOCKED_CLOSED;
	}

	@Override
	protected Fragment onCreatePane() {
		return new OnBoardingFragment_();
	}

	@Override
	protected void init() {

	}

    @Override
    protected void onPostCreate(final Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Subscribe
    public void onAddContactButtonChange(final OnSignupSuccessEvent event) {
        this.finish();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        /* Disables the menu item in the signup process.*/
        return true;
    }

    @Override
    public void onBackPressed() {
        // The cast relies on mFragment holding the OnBoardingFragment_ made by onCreatePane.
        OnBoardingFragment_ onBoardingFragment = (OnBoardingFragment_) mFragment;
        // On the first step, back finishes only if canPrevious is true and otherwise does nothing;
        // on later steps it goes to the previous step or, if that is not allowed, calls
        // exitOnboarding.
        if (OnBoardingProcessManager.currentFragmentIndex == 0) {

            if (onBoardingFragment.canPrevious()) {
                this.finish();
            }
        } else if (onBoardingFragment.canPrevious()) {
            onBoardingFragment.previousFragment();
        } else {
            exitOnboarding();
        }
    }
}
