/*
 * Fills the header of a skill detail screen with the skill name, a title naming the user and up to
 * two action buttons. onCreateView inflates the layout and keeps the view references, and
 * onActivityCreated uses them, so it depends on running afterwards. There it reads both beans from
 * the intent, falling back to the arguments, then picks button states from whether the user is the
 * local user and from their distance. Both buttons carry the skill bean as their tag.
 */
package com.elrelio.shared.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrelio.shared.R;
import com.elrelio.shared.bean.SkillActionState;
import com.elrelio.shared.bean.SkillBean;
import com.elrelio.shared.bean.UserBean;
import com.elrelio.shared.data.ContentManager;
import com.elrelio.shared.ui.view.SkillActionButton;

public class SkillDetailHeaderFragment extends Fragment {

	private TextView titleTextView;
	private TextView skillName;
	private Context context;
	/** The bean concerned **/
	private SkillBean skillBean;
	/** The user bean concerned **/
	private UserBean userBean;
	/** boolean isMe **/
	private boolean isMe;
	
	private SkillActionButton skillActionButtonLeft;
	private SkillActionButton skillActionButtonRight;


	
	/**
	 * Default constructor.
	 * Required for fragment.
	 */
	public SkillDetailHeaderFragment() {
		super();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout
		View mHeader = inflater.inflate(R.layout.list_item_header_skill_detail,
				null, false);
		titleTextView = (TextView) mHeader.findViewById(R.id.listTitle_textView);
		skillName = (TextView) mHeader.findViewById(R.id.skillName);

		skillActionButtonLeft = (SkillActionButton) mHeader.findViewById(R.id.skill_detail_button_left);
		skillActionButtonRight = (SkillActionButton) mHeader.findViewById(R.id.skill_detail_button_right);
		
		// Save context
		context = getActivity();

		return mHeader;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		userBean = (UserBean) getActivity().getIntent().getParcelableExtra("extra_user_bean");
		if (userBean == null) {
			userBean = (UserBean) getArguments().getParcelable("extra_user_bean");
		}
		skillBean = (SkillBean) getActivity().getIntent().getParcelableExtra("extra_skill_bean");
		if (skillBean == null) {
			skillBean = (SkillBean) getArguments().getParcelable("extra_skill_bean");
		}
		
		if (userBean != null) {
			// isMe stays false when no user bean is found.
			isMe = userBean.getId().equals(ContentManager.getInstance(context).getLocalMe().getId());	
		}
		

		// Set title text
		if (skillBean != null) {
			skillName.setText(skillBean.getSkill());
		}
		// userBean is dereferenced here unconditionally, so one must be supplied.
		titleTextView.setText(String.format(context.getString(R.string.skill_detail_section), userBean.getName()));
		
		//display the appropriate button(s)
		skillActionButtonLeft.refreshState(SkillActionState.TO_CONFIRM);
		skillActionButtonRight.refreshState(SkillActionState.TO_ADD, true);
		
		// Local user: left becomes delete and right is hidden; distance 1: left is confirm or
		// done-confirm and right is add; distance 2 or more: left is add and right is hidden.
		if (isMe) {
			skillActionButtonLeft.refreshState(SkillActionState.TO_DELETE, true);
			adjustLeftButtonSize();
			skillActionButtonRight.setVisibility(View.GONE);
		} else {
			if (userBean.getDistance() == 1) {
				// skillBean is read here without the null check used above.
				if (skillBean.isRecommendedByMe()) {
					skillActionButtonLeft.refreshState(SkillActionState.DONE_CONFIRM);						
				} else {
					skillActionButtonLeft.refreshState(SkillActionState.TO_CONFIRM);						
				}
				skillActionButtonRight.refreshState(SkillActionState.TO_ADD, true);
			} else if (userBean.getDistance() > 1) {
				skillActionButtonLeft.refreshState(SkillActionState.TO_ADD, true);
				adjustLeftButtonSize();
				skillActionButtonRight.setVisibility(View.GONE);
			}
		}

		// Tagging the buttons lets click handling get the skill from the view itself.
		skillActionButtonLeft.setTag(skillBean);
		skillActionButtonRight.setTag(skillBean);
		
		super.onActivityCreated(savedInstanceState);
	}
	
	/**
	 * Sets equal left and right margins from skill_detail_btn_margin while keeping top and bottom;
	 * it is called only when the left button is shown alone, and the cast requires a LinearLayout
	 * parent.
	 */
	private void adjustLeftButtonSize() {
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) skillActionButtonLeft.getLayoutParams();
		lp.setMargins(context.getResources().getDimensionPixelSize(R.dimen.skill_detail_btn_margin), lp.topMargin,
				context.getResources().getDimensionPixelSize(R.dimen.skill_detail_btn_margin), lp.bottomMargin);
		skillActionButtonLeft.setLayoutParams(lp);
	}
}
