/*
 * Builds the header shown above a skill's detail: a title carrying the profile owner's name, the
 * skill name and two `SkillActionButton`s. `onCreateView` inflates the layout and keeps the views,
 * and `onActivityCreated` then reads the user and skill beans (intent extras first, fragment
 * arguments second) and sets the button states. The states depend on whether the profile is the
 * local user's and on the profile's distance, and a button left alone is widened by
 * `adjustLeftButtonSize`.
 */
package com.elrelio.android.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrelio.android.R;
import com.elrelio.android.ui.view.SkillActionButton;
import com.elrelio.core.bean.SkillActionState;
import com.elrelio.core.bean.SkillBean;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.data.ContentManager;

public class SkillDetailHeaderFragment extends Fragment {

	private UserBean userBean;
	private SkillBean skillBean;
	private TextView titleTextView;
	private TextView skillName;
	/**
	 * Stays false unless a `userBean` was found and its id equals the local user's id.
	 */
	private boolean isMe;
	private SkillActionButton skillActionButtonLeft;
	private SkillActionButton skillActionButtonRight;
	/**
	 * Captured in `onCreateView` and used by `onActivityCreated` and `adjustLeftButtonSize`, which
	 * both run after it.
	 */
	private Context context;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.list_item_header_skill_detail, null, false);
		titleTextView = (TextView) rootView.findViewById(R.id.listTitle_textView);
		skillName = (TextView) rootView.findViewById(R.id.skillName);
		skillActionButtonLeft = (SkillActionButton) rootView.findViewById(R.id.skill_detail_button_left);
		skillActionButtonRight = (SkillActionButton) rootView.findViewById(R.id.skill_detail_button_right);
		context = getActivity();
		return rootView;
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		userBean = getActivity().getIntent().getParcelableExtra("extra_user_bean");
		if(userBean==null)
			userBean = getArguments().getParcelable("extra_user_bean");

		skillBean = getActivity().getIntent().getParcelableExtra("extra_skill_bean");
		if(skillBean==null)
			skillBean = getArguments().getParcelable("extra_skill_bean");
		
		if (userBean != null) {
			isMe = userBean.getId().equals(ContentManager.getInstance(context).getLocalMe().getId());
		}
		if (skillBean != null) {
			skillName.setText(skillBean.getSkill());
		}

		// `userBean` is dereferenced here without the null check used above, so one of the two
		// sources must supply it.
		titleTextView.setText(String.format(context.getString(R.string.skill_detail_section), userBean.getName()));
		// These defaults stay when the profile is not the user's own and its distance is below 1;
		// the branches below override them.
		skillActionButtonLeft.refreshState(SkillActionState.TO_CONFIRM);
		skillActionButtonRight.refreshState(SkillActionState.TO_ADD, true);
		if (isMe) {
			skillActionButtonLeft.refreshState(SkillActionState.TO_DELETE, true);
			adjustLeftButtonSize();
			skillActionButtonRight.setVisibility(View.GONE);
		}else{
			// Distance 1 keeps both buttons, and the left one shows whether the skill is already
			// confirmed. Above 1, only the left button stays, switched to adding, e.g. a distance
			// of 2 gives a single `TO_ADD` button with the right one gone.
			if (userBean.getDistance() == 1) {
				//On confirm le skill
				if (skillBean.isRecommendedByMe()) {
					skillActionButtonLeft.refreshState(SkillActionState.DONE_CONFIRM);
				}else{
					skillActionButtonLeft.refreshState(SkillActionState.TO_CONFIRM);
				}
				skillActionButtonRight.refreshState(SkillActionState.TO_ADD, true);
			} else if(userBean.getDistance() > 1) {
				//On ne reconnais pas le skill
				skillActionButtonLeft.refreshState(SkillActionState.TO_ADD, true);
				adjustLeftButtonSize();
				skillActionButtonRight.setVisibility(View.GONE);
			}
		}
		//Les 2 peuvent faire l'action
		skillActionButtonLeft.setTag(skillBean);
		skillActionButtonRight.setTag(skillBean);

		// The parent's `onActivityCreated` runs only after all views are filled.
		super.onActivityCreated(savedInstanceState);
	}

	/**
	 * Used whenever the right button is hidden: it sets the left and right margins to
	 * `skill_detail_btn_margin` and keeps the top and bottom margins. The cast requires the
	 * button's parent to be a `LinearLayout`.
	 */
	private void adjustLeftButtonSize() {
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) skillActionButtonLeft.getLayoutParams();
		lp.setMargins(context.getResources().getDimensionPixelSize(R.dimen.skill_detail_btn_margin), lp.topMargin, context.getResources().getDimensionPixelSize(R.dimen.skill_detail_btn_margin), lp.bottomMargin);
		skillActionButtonLeft.setLayoutParams(lp);
	}
}
