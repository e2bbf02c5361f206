/*
 * Shows one suggested user in the people-you-may-know slider. newInstance stores the full user
 * list, this item's position and its user in the arguments; init reads them, fills the inherited
 * name, headline, picture and add-contact button, and adds a blurred background when the layout
 * has one. The close button reveals a delete-confirm layer bound to the same user. A tap on the
 * item opens a sliding profile panel for this user on tablets, or a profile slider over the whole
 * list at this position on phones.
 */
package com.elrelio.android.ui.fragment.block.phone;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrelio.android.R;
import com.elrelio.android.ui.fragment.ProfileFragment;
import com.elrelio.android.ui.fragment.block.UserPagerItemFragment;
import com.elrelio.android.ui.tablet.slide.BaseContainerSlidingFragment;
import com.elrelio.android.ui.view.AddContactButton;
import com.elrelio.android.ui.view.DeleteConfirmLayerPYMK;
import com.elrelio.android.util.LaunchScreens;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.image.ImageManager;
import com.elrelio.core.util.common.Utils;

import java.util.ArrayList;

public class PYMKPagerItemFragment extends UserPagerItemFragment {
	/**
	 * Argument key for this item's index in the list.
	 */
	public static final String TAG_CURRENT_ITEM = "tag_current_item";

	/**
	 * Every event and the add-contact button in this class report with this fixed context.
	 */
	private static String ANALYTICS_CONTEXT = "dashboard_pymk_slider";

	private ImageView pictureBkg;
	private ImageView closeButton;
	private DeleteConfirmLayerPYMK deleteConfirmLayerPYMK;

	/**
	 * The whole list is kept so a phone tap can open a slider over all users, not only this one.
	 */
	private ArrayList<? extends BaseBean> items;
	private int position;

	public static PYMKPagerItemFragment newInstance(final ArrayList<? extends BaseBean> beans, final UserBean userBean,
			final int position) {
		PYMKPagerItemFragment fragment = new PYMKPagerItemFragment();
		final Bundle arg = new Bundle();
		arg.putParcelableArrayList("extra_user_bean_list", beans);
		arg.putInt(TAG_CURRENT_ITEM, position);
		arg.putParcelable("extra_user_bean", userBean);
		fragment.setArguments(arg);
		return fragment;
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		// The super call's returned view is not used; the lookups go through the inherited root
		// field.
		super.onCreateView(inflater, container, savedInstanceState);

		this.pictureBkg = (ImageView) root.findViewById(R.id.picture_bkg);
		this.deleteConfirmLayerPYMK = (DeleteConfirmLayerPYMK) root.findViewById(R.id.delete_confirm_layer);
		this.closeButton = (ImageView) root.findViewById(R.id.close_button);

		return root;
	}

	@Override
	public void init() {
		// Arguments are read in init rather than onCreate; they are the ones newInstance set.
		this.items = getArguments().getParcelableArrayList("extra_user_bean_list");
		this.position = getArguments().getInt(TAG_CURRENT_ITEM);

		this.userBean = (UserBean) getArguments().getParcelable("extra_user_bean");

		this.name.setText(this.userBean.getName());
		this.headline.setText(this.userBean.getHeadline());
		setAddContactButton(this.userBean, this.addContactButton, this.alreadyInContactLayout);
		ImageManager.getInstance(this.context).loadRounded(this.userBean, this.picture);

		// The background picture is not present in every layout
		try {
			if ((this.pictureBkg != null)) {
				ImageManager.getInstance(this.context).loadBlur(this.userBean, this.pictureBkg);
			}
		} catch (final Throwable e) {
		}

		// The layer gets its user before the close button can show it.
		this.deleteConfirmLayerPYMK.setUserBean(this.userBean);

		this.closeButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View v) {
				// Logs the click, then reveals the confirm layer for the user set above.
				EventLoggerElrelio.onClickEvent(PYMKPagerItemFragment.this.context, ANALYTICS_CONTEXT);
				PYMKPagerItemFragment.this.deleteConfirmLayerPYMK.setVisibility(View.VISIBLE);
			}
		});
	}

	@Override
	protected void setAddContactButton(final UserBean user, final AddContactButton addContactButton,
			final TextView alreadyInContactLayout) {
		// The base version runs first, so the context set next replaces whatever it set.
		super.setAddContactButton(user, addContactButton, alreadyInContactLayout);
		addContactButton.setAnalyticsContext(ANALYTICS_CONTEXT);
	}

	@Override
	public void onSliderItemClick() {
		EventLoggerElrelio.onClickEvent(this.context, ANALYTICS_CONTEXT);

        // Tablets slide in a profile panel for this user alone; phones open a slider over the full
        // list starting at this position.
        if (Utils.isTablet(context)) {
            new BaseContainerSlidingFragment<>(ProfileFragment.newInstance(this.userBean,
                    ANALYTICS_CONTEXT)).addSlide(this.getActivity());
        } else {
            LaunchScreens.profileSliderPYMK(this.context, items, this.position,
                    0, ANALYTICS_CONTEXT);
        }
	}

	@Override
	protected int getlayoutRes() {
		return R.layout.fragment_pager_item_pymk;
	}

	@Override
	public BaseBean getBean() {
		// Returns the user read from the arguments in init.
		return this.userBean;
	}
}
