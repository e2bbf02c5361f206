/*
 * Hosts a ProfileEditFragment and, on the back key, hands the edited user back to the calling
 * activity as its result.
 */
package com.elrelio.android.ui.phone;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import com.elrelio.android.ui.fragment.ProfileEditFragment;

public class ProfileEditActivity extends BaseSinglePaneActivity {

	/**
	 * Set by onCreatePane; while it is still null, the result intent carries no user.
	 */
	private ProfileEditFragment profileEditFragment;
	
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Fragment onCreatePane() {
    	profileEditFragment = new ProfileEditFragment();
    	return profileEditFragment;
    }

    @Override
    protected void init() {
    }

    @Override
    protected void onPostCreate(final Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every back key event, repeated or not, sets RESULT_OK with the user under
        // extra_user_bean and finishes, and the event still goes to super.onKeyDown afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            // specific code for editing profile
            if (profileEditFragment!=null){
            	intent.putExtra("extra_user_bean", profileEditFragment.getUserBean());
            }
            // setResult has to run before finish, or the result would not be delivered.
            setResult(Activity.RESULT_OK, intent);            
            finish();
         }
        return super.onKeyDown(keyCode, event);
    }
}
