/*
 * Shows a SkillsTabFragment built from the launching intent's user, current item and loading flag,
 * and lets that fragment handle back presses first.
 */
package com.elrelio.android.ui.phone;

import android.os.Bundle;

import com.elrelio.android.R;
import com.elrelio.android.ui.BaseActivity;
import com.elrelio.android.ui.fragment.SkillsTabFragment;
import com.elrelio.core.bean.UserBean;

public class SkillsTabActivity extends BaseActivity {

	/**
	 * Fragment to display
	 */
	private SkillsTabFragment skillsTabFragment;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_singlepane_empty);

		// Only a fresh start builds and adds the fragment, with -1 as the current item and loading
		// as true when those extras are missing. After recreation the fragment manager restores
		// it, so it is found by tag and no second copy is added.
		if (savedInstanceState == null) {
			// Add fragment
			skillsTabFragment = SkillsTabFragment.newInstance(
					(UserBean) getIntent().getParcelableExtra(
							"extra_user_bean"),
					getIntent().getIntExtra(
							"extra_current_item", -1),
					getIntent().getBooleanExtra(
							"profile_is_loading", true),
					null);
			skillsTabFragment.setArguments(intentToFragmentArguments(getIntent()));

			getSupportFragmentManager().beginTransaction()
					.add(R.id.content_frame, skillsTabFragment, "tag_SkillsTabFragment")
					.commit();
		} else {
			skillsTabFragment = (SkillsTabFragment) getSupportFragmentManager()
					.findFragmentByTag("tag_SkillsTabFragment");
		}
	}

	@Override
	public void onBackPressed() {
		try {
			if (skillsTabFragment != null) {
				// The activity goes back only when the fragment's onBackPressed returns false.
				if (!skillsTabFragment.onBackPressed()) {
					super.onBackPressed();
				}
			}
		} catch (NullPointerException e) {
		}
	}

}
