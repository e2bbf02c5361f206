/*
 * Hosts a SkillsTabFragment as the single pane, built from the launching intent's user bean,
 * current item and loading flag, and lets that fragment handle the back key first.
 */
package com.elrelio.shared.ui.phone;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.elrelio.shared.bean.UserBean;
import com.elrelio.shared.ui.fragment.SkillsTabFragment;

public class SkillsTabActivity extends BaseSinglePaneActivity {
    private SkillsTabFragment skillsTabFragment;
    @Override
    protected Fragment onCreatePane() {
        // Missing extras fall back to -1 for the current item and true for the loading flag. The
        // fragment is kept in a field so onBackPressed can consult it.
        skillsTabFragment = SkillsTabFragment.newInstance((UserBean)getIntent().getParcelableExtra("extra_user_bean"),
                getIntent().getIntExtra("extra_current_item", -1), getIntent().getBooleanExtra("profile_is_loading", true), null);
        return skillsTabFragment;
    }

    @Override
    protected void init() {
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onBackPressed() {
        try {
            if(skillsTabFragment != null) {
                if(!skillsTabFragment.onBackPressed())
                    super.onBackPressed();
            }
        } catch (NullPointerException e) {
            //Do Nothing...
        }

    }
}
