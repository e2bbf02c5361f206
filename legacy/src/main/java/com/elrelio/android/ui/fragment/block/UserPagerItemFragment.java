/*
 * Shows one user as a slider page. newInstance stores the UserBean in the fragment arguments,
 * onCreateView inflates the layout and finds its views, and init fills in the name, headline and
 * picture and sets up the add-contact control from that bean. The user's distance decides which
 * contact control is shown. A click on the page opens the profile, as a sliding panel on tablets
 * or as a separate screen on phones.
 */
package com.elrelio.android.ui.fragment.block;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrelio.android.R;
import com.elrelio.android.ui.fragment.ProfileFragment;
import com.elrelio.android.ui.fragment.slider.BaseSliderItemFragment;
import com.elrelio.android.ui.tablet.slide.BaseContainerSlidingFragment;
import com.elrelio.android.ui.view.AddContactButton;
import com.elrelio.android.util.LaunchScreens;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.image.ImageManager;
import com.elrelio.core.util.common.Utils;

public class UserPagerItemFragment extends  BaseSliderItemFragment {

    protected View root;

    protected ImageView picture;
    protected TextView headline;
    protected TextView name;
    protected AddContactButton addContactButton;
    protected TextView alreadyInContactLayout;
    protected UserBean userBean;

    public static UserPagerItemFragment newInstance(UserBean userBean){
        UserPagerItemFragment fragment = new UserPagerItemFragment();
        Bundle arg  = new Bundle();
        // init reads the bean back under the same key, so the two keys must match.
        arg.putParcelable("extra_user_bean", userBean);
        fragment.setArguments(arg);
        return fragment;
	}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {

        // getlayoutRes can be overridden; a replacement layout needs the same view ids, since init
        // uses name, headline and picture without null checks.
        root = inflater.inflate(getlayoutRes(), null, false);

        picture = (ImageView) root.findViewById(R.id.picture);
        name = (TextView) root.findViewById(R.id.fullname);
        headline = (TextView) root.findViewById(R.id.headline);
        addContactButton = (AddContactButton) root.findViewById(R.id.add_to_contacts_Button);
        alreadyInContactLayout = (TextView) root.findViewById(R.id.already_in_contact);

        return root;
    }

    @Override
    public void init() {
        // The bean is kept in userBean so that a later click can open its profile.
        userBean = (UserBean) getArguments().getParcelable("extra_user_bean");

		name.setText(userBean.getName());
		headline.setText(userBean.getHeadline());
        setAddContactButton(userBean, addContactButton, alreadyInContactLayout);
		ImageManager.getInstance(context).loadRounded(userBean, picture);
	}

    protected void setAddContactButton(UserBean user, AddContactButton addContactButton, TextView alreadyInContactLayout){
        // Distance picks one of three states: above 1 shows the add button, 0 hides both controls,
        // and any other value, such as 1, shows the already-in-contact label.
        if(user.getDistance() > 1) {
            //Set add button
            if(alreadyInContactLayout != null) {
                alreadyInContactLayout.setVisibility(View.GONE);
            }
            addContactButton.setVisibility(View.VISIBLE);
            if(addContactButton != null) {
                // The user is attached as the button's tag, so code that handles the button can
                // read it back.
                addContactButton.setTag(user);
                addContactButton.refreshState(user);
            }
        } else if(user.getDistance() == 0){
            //Do nothings
            if(alreadyInContactLayout != null) {
                alreadyInContactLayout.setVisibility(View.GONE);
            }
            addContactButton.setVisibility(View.GONE);
        } else {
            //set already contact
            if(alreadyInContactLayout != null) {
                alreadyInContactLayout.setVisibility(View.VISIBLE);
            }
            addContactButton.setVisibility(View.GONE);
        }
    }

    protected int getlayoutRes(){
        return R.layout.fragment_pager_item_member_add_contact_button;
    }

    @Override
    public void onSliderItemClick() {
        if(Utils.isTablet(context)) {
            // On tablets the profile opens as a sliding panel over the current activity; on phones
            // a separate profile screen is launched.
            new BaseContainerSlidingFragment<>(ProfileFragment.newInstance(userBean)).addSlide(getActivity());
        } else {
            LaunchScreens.profile(context, userBean, null);
        }
    }

    @Override
    public void onSliderLastItemClick() {
        //nothing
    }
}
