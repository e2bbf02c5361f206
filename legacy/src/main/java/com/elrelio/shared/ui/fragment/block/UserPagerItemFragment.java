/*
 * A slider page that shows one user's picture, name, headline and contact state, built from a
 * UserBean passed in the arguments. newInstance stores the bean, the overridden two-argument
 * onCreateView inflates the layout and finds its views, and init fills them from the bean. The
 * base class calls init only on content pages, after the views exist. Tapping the page opens the
 * user's profile as a sliding panel on tablets or through StartInternalActivity elsewhere.
 */
package com.elrelio.shared.ui.fragment.block;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrelio.shared.R;
import com.elrelio.shared.bean.UserBean;
import com.elrelio.shared.data.ImageManager;
import com.elrelio.shared.ui.fragment.ProfileFragment;
import com.elrelio.shared.ui.tablet.slide.BaseContainerSlidingFragment;
import com.elrelio.shared.ui.view.AddContactButton;
import com.elrelio.shared.util.StartInternalActivity;
import com.elrelio.shared.util.Utils;

public class UserPagerItemFragment extends BaseSliderItemFragment {
	

	/**
	 * Separate from the base class's private root; both point to the same view once the base
	 * stores what onCreateView returns.
	 */
	protected View root;
	protected ImageView picture;
	protected TextView name, headline;
	protected AddContactButton addContactButton;
	protected TextView alreadyInContactLayout;
	protected UserBean userBean;
	
	public static UserPagerItemFragment newInstance(UserBean userBean) {
		UserPagerItemFragment memberPagerItemFragment = new UserPagerItemFragment();
		 
		Bundle arg = new Bundle();
		arg.putParcelable("extra_user_bean",userBean);
		
		memberPagerItemFragment.setArguments(arg);
		
		return memberPagerItemFragment;
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container) {
		// Inflated with no parent, as the base class does for its own layouts.
		root = inflater.inflate(getlayoutRes(), null, false);
		picture = (ImageView) root.findViewById(R.id.picture); 
		name = (TextView) root.findViewById(R.id.fullname);
		headline = (TextView) root.findViewById(R.id.headline);
		addContactButton  = (AddContactButton) root .findViewById(R.id.add_to_contacts_Button);
		alreadyInContactLayout  = (TextView) root .findViewById(R.id.already_in_contact);
		return root;
	}
	
	@Override
	public void init() {
		// userBean is only set here, so onSliderItemClick depends on init having run; both happen
		// only on content pages.
		userBean = getArguments().getParcelable("extra_user_bean");
		name.setText(userBean.getName());
		headline.setText(userBean.getHeadline());
		setAddContactButton(userBean, addContactButton, alreadyInContactLayout);
		ImageManager.getInstance(context).loadRounded(userBean, picture);
	}
	
	protected void setAddContactButton(final UserBean user, final AddContactButton addContactButton, 
			final TextView alreadyInContactLayout) {
		addContactButton.initStatus();
		// A distance above 1 shows the add button tagged with the user; 0 hides both views; 1 or
		// below zero shows the already-in-contact label. For example, distance 2 shows the button
		// and distance 1 shows the label.
		if(user.getDistance() > 1) {
			if (alreadyInContactLayout != null) {
				alreadyInContactLayout.setVisibility(View.GONE);
			}
			addContactButton.setVisibility(View.VISIBLE);
			if(addContactButton != null) {
				addContactButton.setTag(user);
				addContactButton.refreshState(user);
			}
		} else if (user.getDistance() == 0) {
			if(alreadyInContactLayout != null) {
				alreadyInContactLayout.setVisibility(View.GONE);
			}
			addContactButton.setVisibility(View.GONE);
		} else {
			if(alreadyInContactLayout != null) {
				alreadyInContactLayout.setVisibility(View.VISIBLE);
			}
			addContactButton.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Subclasses override this to reuse the binding with a different layout that has the same view
	 * ids.
	 */
	protected int getlayoutRes() {
		return R.layout.fragment_pager_item_member_add_contact_button;
	}
	
	@Override
	public void onSliderItemClick() {
		// Tablets stack the profile as a sliding panel on the current activity; other devices open
		// it through StartInternalActivity.
		if(Utils.isTablet(context)) {
			new BaseContainerSlidingFragment<ProfileFragment>(ProfileFragment.newInstance(userBean)).addSlide(getActivity());
		} else {
			StartInternalActivity.profile(context, userBean, null);
		}
	}
	
	
	/**
	 * User pages are never last items, so this stays empty.
	 */
	@Override
	public void onSliderLastItemClick() {
	}

}
