/*
 * Single-pane activity whose content is SkillDetailContainerFragment, with no behaviour added
 * here.
 */
package com.elrelio.android.ui.phone;

import android.support.v4.app.Fragment;

import com.elrelio.android.ui.fragment.SkillDetailContainerFragment;

/**
 * Shows SkillDetailContainerFragment; the intent's extras are its arguments.
 */
public class SkillsDetailActivity extends BaseSinglePaneActivity {

    @Override
    protected Fragment onCreatePane() {
        // A new container fragment is returned on every call, with no arguments set here.
        return new SkillDetailContainerFragment();
    }

    @Override
    protected void init() {
    }
}
