/*
 * Hosts ProfileEditFragment in a single pane and, on the back key, returns the edited user bean to
 * the caller as an activity result.
 */
package com.elrelio.shared.ui.phone;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import com.elrelio.shared.ui.fragment.ProfileEditFragment;

public class ProfileEditActivity extends BaseSinglePaneActivity {


    private ProfileEditFragment profileEditFragment;


    @Override
    public void onCreate(Bundle savedInstanceState) {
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
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            // RESULT_OK is sent even when the fragment is null, in which case the intent carries
            // no extra_user_bean.
            if (profileEditFragment != null) {
                intent.putExtra("extra_user_bean", profileEditFragment.getUserBean());
            }
            setResult(RESULT_OK, intent);
            finish();
        }

        // Back still reaches super.onKeyDown after finish, as does every other key.
        return super.onKeyDown(keyCode, event);

    }

}
