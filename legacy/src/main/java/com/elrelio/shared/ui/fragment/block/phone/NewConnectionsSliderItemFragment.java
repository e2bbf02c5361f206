/*
 * Shows one news item about new contacts as a slider page, with a card layout chosen by the item's
 * news type. The factory stores the item and the analytics context in the arguments. onCreate
 * reads both, and it must come first because onCreateView picks the layout from the item's type.
 * onCreateView caches every view the layouts may hold. init fills the sender's picture and name,
 * an update time when the layout has one, and then, by type, contact names, pictures, a count or
 * an add-contact button. Tapping the page opens the sender's profile.
 */
package com.elrelio.shared.ui.fragment.block.phone;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrelio.shared.R;
import com.elrelio.shared.bean.BaseBean;
import com.elrelio.shared.bean.NewsBean;
import com.elrelio.shared.bean.UserBean;
import com.elrelio.shared.data.ImageManager;
import com.elrelio.shared.ui.fragment.block.BaseSliderItemFragment;
import com.elrelio.shared.ui.view.AddContactButton;
import com.elrelio.shared.util.DateUtils;
import com.elrelio.shared.util.EventLogger;
import com.elrelio.shared.util.StartInternalActivity;
import com.elrelio.shared.util.UtilsOnClickListener;

public class NewConnectionsSliderItemFragment extends BaseSliderItemFragment {
	/**
	 * The same ids are looked up in every layout, so a view missing from the chosen layout leaves
	 * its field null.
	 */
	private ImageView picture, newContactPicture1, newContactPicture2, newContactPicture3;
	private TextView name, msg, newContactName1, newContactHeadline, alreadyInContactLayout, newContactName2;
	private TextView newContactCount, updateTime;
	private View contentLayout, viewAllFakeLayout;
	private AddContactButton addContactButton;
	private NewsBean newsBean;
	private String analyticsContext;
	
	/***********************************************************************************************
	 * Constructor
	***********************************************************************************************/
	public NewConnectionsSliderItemFragment() {
		super();
	}

	/**
	 * Factory method for this fragment class. Constructs a new fragment for the given news item.
	 */
	public static NewConnectionsSliderItemFragment newInstance(final BaseBean bean, final String analyticsContext) {
		final NewConnectionsSliderItemFragment fragment = new NewConnectionsSliderItemFragment();
		final Bundle args = new Bundle();
		// onCreate reads back these exact keys.
		args.putParcelable("extra_article_bean", bean);
		args.putString("extra_context", analyticsContext);
		fragment.setArguments(args);
		return fragment;
	}
	
	/***********************************************************************************************
	 * Activity life cycle
	***********************************************************************************************/
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container) {
		View root = null;
		// Types 0 and 4 inflate the one_one layout, 2 and 3 the one_more layout, and 1 the one_two
		// layout. Any other type inflates nothing, and null is returned.
		if (newsBean.getType() == 0 || newsBean.getType() == 4)
			root = getViewNewContactOneOne(inflater, container);
		else if (newsBean.getType() == 2 || newsBean.getType() == 3)
			root = getViewNewContactOneMore(inflater, container);
		else if (newsBean.getType() == 1)
			root = getViewNewContactOneTwo(inflater, container);
		
		if (root == null) root = null;
		else {
			// Every field is looked up whatever the layout. init null-checks updateTime, so a
			// layout may leave it out.
			picture = (ImageView) root.findViewById(R.id.picture);
			name = (TextView) root.findViewById(R.id.fullname);
			msg = (TextView) root.findViewById(R.id.msg);
			newContactPicture1 = (ImageView) root.findViewById(R.id.picture1);
			newContactName1 = (TextView) root.findViewById(R.id.fullname1);
			newContactHeadline = (TextView) root.findViewById(R.id.headline1);
			addContactButton = (AddContactButton) root.findViewById(R.id.add_to_contacts_Button);
			alreadyInContactLayout = (TextView) root.findViewById(R.id.already_in_contact);
			newContactName2 = (TextView) root.findViewById(R.id.fullname2);
			newContactPicture2 = (ImageView) root.findViewById(R.id.picture2);
			newContactPicture3 = (ImageView) root.findViewById(R.id.picture3);
			newContactCount = (TextView) root.findViewById(R.id.count);
			updateTime = (TextView) root.findViewById(R.id.update_time);
			contentLayout = root.findViewById(R.id.content_layout);
			viewAllFakeLayout = root.findViewById(R.id.fake_view);
		}

		return root;
	}
	
	@Override
	public void init() {
		// Built once and shared by the content and view-all areas for types 1, 2 and 3.
		final View.OnClickListener contactsPlusClickListener = UtilsOnClickListener.contactsPlus(
				context, newsBean, analyticsContext);
		
		// The sender is the first user of getFromUserBeans, and its picture and name fill the
		// header for every type.
		ImageManager.getInstance(context).loadRounded(newsBean.getFromUserBeanFirst(), picture);
		name.setText(((UserBean) newsBean.getFromUserBeans().get(0)).getName());
		if (updateTime != null) updateTime.setText(DateUtils.getInstance().formatDate(context, newsBean.getLastUpdate()));
		
		// The one-contact branch also needs at least one recipient. For type 0 or 4 with no
		// recipients, no branch runs and only the header is filled.
		if ((newsBean.getType() == 0 || 
					newsBean.getType() == 4) && ! newsBean.getToUserBeans().isEmpty()) {
			msg.setText(context.getString(R.string.newsfeed_new_contact));
			ImageManager.getInstance(context).loadRounded((UserBean) newsBean.getToUserBeans().get(0), newContactPicture1);
			newContactName1.setText(((UserBean) newsBean.getToUserBeans().get(0)).getName());
			newContactHeadline.setText(((UserBean) newsBean.getToUserBeans().get(0)).getHeadline());
			setAddContactButton((UserBean) newsBean.getToUserBeans().get(0), addContactButton, alreadyInContactLayout);
			// Tapping this card opens the first recipient's profile rather than the contacts list.
			contentLayout.setOnClickListener(UtilsOnClickListener.profile(context,
						(UserBean) newsBean.getToUserBeans().get(0), analyticsContext));

		} else if (newsBean.getType() == 2 || newsBean.getType() == 3) {
			// The message carries the recipient count; for example, 5 recipients puts 5 into the
			// several-new-contacts string.
			msg.setText(String.format(context.getString(R.string.newsfeed_several_new_contacts), newsBean.getToUserBeans().size()));
			// With exactly three recipients the count view is hidden. Otherwise the first three
			// pictures are shown and the count shows the rest, e.g. 5 recipients gives "+2".
			if (newsBean.getToUserBeans().size() == 3) {
				ImageManager.getInstance(context).loadRounded((UserBean) newsBean.getToUserBeans().get(0), newContactPicture1);
				ImageManager.getInstance(context).loadRounded((UserBean) newsBean.getToUserBeans().get(1), newContactPicture2);
				ImageManager.getInstance(context).loadRounded((UserBean) newsBean.getToUserBeans().get(2), newContactPicture3);
				newContactCount.setVisibility(View.GONE);
			} else {
				ImageManager.getInstance(context).loadRounded((UserBean) newsBean.getToUserBeans().get(0), newContactPicture1);
				ImageManager.getInstance(context).loadRounded((UserBean) newsBean.getToUserBeans().get(1), newContactPicture2);
				ImageManager.getInstance(context).loadRounded((UserBean) newsBean.getToUserBeans().get(2), newContactPicture3);
				newContactCount.setText("+" + (newsBean.getToUserBeans().size() - 3));
			}
			contentLayout.setOnClickListener(contactsPlusClickListener);
			viewAllFakeLayout.setOnClickListener(contactsPlusClickListener);

		} else if (newsBean.getType() == 1) {
			msg.setText(String.format(context.getString(R.string.newsfeed_several_new_contacts), newsBean.getToUserBeans().size()));
			// For type 1, names and pictures are filled only when there are exactly two
			// recipients. Any other count sets just the message and the click listeners.
			if (newsBean.getToUserBeans().size() == 2) {
				ImageManager.getInstance(context).loadRounded((UserBean) newsBean.getToUserBeans().get(0), newContactPicture1);
				ImageManager.getInstance(context).loadRounded((UserBean) newsBean.getToUserBeans().get(1), newContactPicture2);
				newContactName1.setText(((UserBean) newsBean.getToUserBeans().get(0)).getName());
				newContactName2.setText(((UserBean) newsBean.getToUserBeans().get(1)).getName());
			}
			contentLayout.setOnClickListener(contactsPlusClickListener);
			viewAllFakeLayout.setOnClickListener(contactsPlusClickListener);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
			// Read here, before onCreateView, because the item's type decides which layout gets
			// inflated.
			newsBean = (getArguments() != null) ? (NewsBean)getArguments().getParcelable("extra_article_bean") : null;
			analyticsContext = getArguments() != null ? getArguments().getString("extra_context") : null;
	}
	
	/***********************************************************************************************
	 * Public methods
	***********************************************************************************************/
	@Override
	public void onSliderItemClick() {
		EventLogger.onClickEvent(context, analyticsContext);
		// Opens the sender's profile, not a recipient's, after logging the click.
		StartInternalActivity.profile(context, newsBean.getFromUserBeanFirst(), analyticsContext);
	}

	@Override
	public void onSliderLastItemClick() {

	}
	
	/***********************************************************************************************
	 * Private methods
	***********************************************************************************************/
	private View getViewNewContactOneOne(LayoutInflater inflater, ViewGroup container) {
		// Each helper inflates one layout without attaching it, using the container only for
		// layout parameters.
		final View root = inflater.inflate(R.layout.fragment_pager_item_other_update_new_contact_one_one, container, false);
		return root;	
	}
	
	private View getViewNewContactOneTwo(LayoutInflater inflater, ViewGroup container) {
		final View root = inflater.inflate(R.layout.fragment_pager_item_other_update_new_contact_one_two, container, false);
		return root;		
	}
	
	private View getViewNewContactOneMore(LayoutInflater inflater, ViewGroup container) {
		final View root = inflater.inflate(R.layout.fragment_pager_item_other_update_new_contact_one_more, container, false);
		return root;
	}

	/**
	 * The user's distance decides which view shows. Above 1, the add button is shown, tagged with
	 * the user and refreshed from the user's state. At 0, the label is gone and the button is
	 * invisible but keeps its space. At 1 or any negative value, the label shows and the button is
	 * removed. For example, distance 2 shows the button and distance 1 shows the label.
	 */
	protected void setAddContactButton(final UserBean user, AddContactButton addContactButton, TextView alreadyInContactLayout) {
		// The reset and the analytics context are applied before the branches, whatever the
		// distance.
		addContactButton.initStatus();
		addContactButton.setAnalyticsContext(analyticsContext);
		if (user.getDistance() > 1) {
			if (alreadyInContactLayout != null)
				alreadyInContactLayout.setVisibility(View.GONE);
			addContactButton.setVisibility(View.VISIBLE);
			
			if (addContactButton != null) {
				addContactButton.setTag(user);
				addContactButton.refreshState(user);
			}
		} else if (user.getDistance() == 0) {
			if (alreadyInContactLayout != null)
				alreadyInContactLayout.setVisibility(View.GONE);
			addContactButton.setVisibility(View.INVISIBLE);
		} else {
			if (alreadyInContactLayout != null)
				alreadyInContactLayout.setVisibility(View.VISIBLE);
			addContactButton.setVisibility(View.GONE);
		}
	}
}
