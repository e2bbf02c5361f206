/*
 * Shows one news-feed slider item announcing new contacts, with its layout and content chosen by
 * the news type. newInstance puts the news bean and analytics context into the arguments, and
 * onCreate reads them back. onCreateView inflates one of three layouts and looks up every view any
 * of them might hold, so views absent from the chosen layout stay null. init expects those views
 * to be bound already; it fills the sender header, then the contact pictures, names and message
 * for the type, and wires the click listeners.
 */
package com.elrelio.android.ui.fragment.block.phone;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrelio.android.R;
import com.elrelio.android.ui.fragment.slider.BaseSliderItemFragment;
import com.elrelio.android.ui.view.AddContactButton;
import com.elrelio.android.util.LaunchScreens;
import com.elrelio.android.util.UtilsOnClickListener;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.NewsBean;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.image.ImageManager;
import com.elrelio.core.util.common.DateUtils;

public class NewConnectionsSliderItemFragment extends BaseSliderItemFragment {

	/**
	 * Read from the arguments in onCreate; the view and fill methods branch on its type and read
	 * its sender and recipient lists.
	 */
	private NewsBean newsBean;
	/**
	 * Handed to the click listeners, the analytics events and the add-contact button so each
	 * reports this placement.
	 */
	private String analyticsContext;

	// composite elements
	private ImageView picture;
	private TextView name;
	private ImageView newContactPicture1;
	private TextView newContactName1;
	private TextView newContactHeadline;
	private ImageView newContactPicture2;
	private TextView newContactName2;
	private ImageView newContactPicture3;
	private AddContactButton addContactButton;
	private TextView msg;
	private TextView alreadyInContactLayout;
	private TextView newContactCount;

	private TextView updateTime;
	
	/**
	 * Gets the profile listener for a single contact, or the contact-list listener for the
	 * multi-contact types.
	 */
	private View contentLayout;
	/**
	 * Gets the same listener as contentLayout in the multi-contact types, so a tap on either opens
	 * the contact list.
	 */
	private View viewAllFakeLayout;

	/**
	 * Both values go through the argument Bundle; the keys must match the ones onCreate reads.
	 */
	public static NewConnectionsSliderItemFragment newInstance(
			BaseBean baseBean, String analyticsContext) {
		NewConnectionsSliderItemFragment fragment = new NewConnectionsSliderItemFragment();
		Bundle args = new Bundle();
		args.putParcelable("extra_article_bean", baseBean);
		args.putString("extra_context", analyticsContext);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container) {
		// Stays null when the type is none of the five handled, and the method then returns null
		// without binding any view.
		View root = null;

		// the layout depends on the news type
		if (newsBean.getType() == NewsBean.TYPE_NEW_CONTACT_ONE || newsBean.getType() == NewsBean.TYPE_NEW_CONTACT_MUTUAL) {
			root = getViewNewContactOneOne(inflater, container);
		}else if (newsBean.getType() == NewsBean.TYPE_NEW_CONTACT_THREE || newsBean.getType() == NewsBean.TYPE_NEW_CONTACT_PLUS) {
			root = getViewNewContactOneMore(inflater, container);
		}else if (newsBean.getType() == NewsBean.TYPE_NEW_CONTACT_TWO) {
			root = getViewNewContactOneTwo(inflater, container);
		}

		if (root == null)
			return null;

		// Every id is looked up whatever the layout, and ids missing from it yield null, which is
		// why init checks updateTime for null.
		picture = (ImageView) root.findViewById(R.id.picture);
		name = (TextView) root.findViewById(R.id.fullname);
		msg = (TextView) root.findViewById(R.id.msg);

		newContactPicture1 = (ImageView) root.findViewById(R.id.picture1);
		newContactName1 = (TextView) root.findViewById(R.id.fullname1);
		newContactHeadline = (TextView) root.findViewById(R.id.headline1);
		addContactButton = (AddContactButton) root
				.findViewById(R.id.add_to_contacts_Button);

		alreadyInContactLayout = (TextView) root
				.findViewById(R.id.already_in_contact);

		newContactName2 = (TextView) root.findViewById(R.id.fullname2);
		newContactPicture2 = (ImageView) root.findViewById(R.id.picture2);
		newContactPicture3 = (ImageView) root.findViewById(R.id.picture3);
		newContactCount = (TextView) root.findViewById(R.id.count);

		updateTime = (TextView) root.findViewById(R.id.update_time);

		contentLayout = root.findViewById(R.id.content_layout);
		viewAllFakeLayout = root.findViewById(R.id.fake_view);

		return root;
	}

	@Override
	public void init() {

		// Defines every specific CTA
        final View.OnClickListener contactsPlusClickListener = UtilsOnClickListener.contactsPlus(context, newsBean, analyticsContext);

		// The header always shows the first sender; picture and name both come from sender index
		// 0.
		ImageManager.getInstance(context).loadRounded(newsBean.getFromUserBeanFirst(), picture);
		name.setText(newsBean.getFromUserBeans().get(0).getName());

		if (updateTime != null)
			updateTime.setText(DateUtils.getInstance().formatDate(context,
					newsBean.getLastUpdate()));

		// The single-contact branch also needs a non-empty recipient list; if it is empty, none of
		// the type-specific views are filled.
		if ((newsBean.getType() == NewsBean.TYPE_NEW_CONTACT_ONE ||
                newsBean.getType() == NewsBean.TYPE_NEW_CONTACT_MUTUAL)
            && !newsBean.getToUserBeans().isEmpty()) {
			msg.setText(context.getString(R.string.newsfeed_new_contact));
			ImageManager.getInstance(context).loadRounded(newsBean.getToUserBeans().get(0),
					newContactPicture1);
			newContactName1.setText((newsBean.getToUserBeans().get(0)).getName());
			newContactHeadline.setText((newsBean.getToUserBeans().get(0))
					.getHeadline());
			setAddContactButton(newsBean.getToUserBeans().get(0),
					addContactButton, alreadyInContactLayout);

			// related to CTA
            contentLayout.setOnClickListener(UtilsOnClickListener.profile(
                    context, newsBean.getToUserBeans().get(0), analyticsContext));
		}else if (newsBean.getType() == NewsBean.TYPE_NEW_CONTACT_THREE ||
                newsBean.getType() == NewsBean.TYPE_NEW_CONTACT_PLUS) {
			// The count in the message is the recipient list size, formatted into the string
			// resource.
			msg.setText(String.format(
                    context.getString(R.string.newsfeed_several_new_contacts),
					newsBean.getToUserBeans().size()));
			// Exactly three recipients shows three pictures and hides the count; any other size
			// shows the first three pictures and a "+N" badge, e.g. 7 recipients give "+4".
			if (newsBean.getToUserBeans().size() == 3) {
				ImageManager.getInstance(context).loadRounded(
						newsBean.getToUserBeans().get(0), newContactPicture1);
				ImageManager.getInstance(context).loadRounded(
						newsBean.getToUserBeans().get(1), newContactPicture2);
				ImageManager.getInstance(context).loadRounded(
						newsBean.getToUserBeans().get(2), newContactPicture3);
				newContactCount.setVisibility(View.GONE);
			} else {
				ImageManager.getInstance(context).loadRounded(
						newsBean.getToUserBeans().get(0), newContactPicture1);
				ImageManager.getInstance(context).loadRounded(
						newsBean.getToUserBeans().get(1), newContactPicture2);
				ImageManager.getInstance(context).loadRounded(
						newsBean.getToUserBeans().get(2), newContactPicture3);
				newContactCount.setText("+"
						+ (newsBean.getToUserBeans().size() - 3));
			}

            contentLayout.setOnClickListener(contactsPlusClickListener);
			viewAllFakeLayout.setOnClickListener(contactsPlusClickListener);
		}else if (newsBean.getType() == NewsBean.TYPE_NEW_CONTACT_TWO) {
			msg.setText(String.format(context.getString(R.string.newsfeed_several_new_contacts),
                    newsBean.getToUserBeans().size()));
			// Pictures and names are set only for exactly two recipients; the message and
			// listeners are set for any size.
			if (newsBean.getToUserBeans().size() == 2) {
				ImageManager.getInstance(context).loadRounded(newsBean.getToUserBeans().get(0),
						newContactPicture1);
				ImageManager.getInstance(context).loadRounded(newsBean.getToUserBeans().get(1),
						newContactPicture2);
				newContactName1.setText((newsBean.getToUserBeans().get(0)).getName());
				newContactName2.setText((newsBean.getToUserBeans().get(1)).getName());
			}
            contentLayout.setOnClickListener(contactsPlusClickListener);
            viewAllFakeLayout.setOnClickListener(contactsPlusClickListener);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// With no arguments both fields stay null.
		this.newsBean = (getArguments() != null ? ((NewsBean) getArguments()
				.getParcelable("extra_article_bean")) : null);

		this.analyticsContext = (getArguments() != null ? (getArguments()
				.getString("extra_context")) : null);
	}

	@Override
	public void onSliderItemClick() {
		// Logs the click before opening the profile of the first sender, not of a recipient.
		EventLoggerElrelio.onClickEvent(context, analyticsContext);
        LaunchScreens.profile(context, this.newsBean.getFromUserBeanFirst(), analyticsContext);
	}

	@Override
	public void onSliderLastItemClick() {
	}

	/**
	 * attachToRoot is false, so the returned view is attached by whoever receives it from
	 * onCreateView.
	 */
	private View getViewNewContactOneOne(LayoutInflater inflater,
			ViewGroup container) {

		// Load user network item base
		return inflater.inflate(
                R.layout.fragment_pager_item_other_update_new_contact_one_one,
				container, false);
	}

	private View getViewNewContactOneTwo(LayoutInflater inflater,
			ViewGroup container) {

		// Load user network item base
		return inflater.inflate(
                R.layout.fragment_pager_item_other_update_new_contact_one_two,
				container, false);
	}

	private View getViewNewContactOneMore(LayoutInflater inflater,
			ViewGroup container) {

		// Load user network item base
		return inflater.inflate(
                R.layout.fragment_pager_item_other_update_new_contact_one_more,
				container, false);
	}

	/**
	 * Picks the button state from the user's distance: above 1 shows the button, 0 hides it but
	 * keeps its space, and any other value, such as 1, removes the button and shows the
	 * already-in-contact label instead.
	 */
	protected void setAddContactButton(UserBean user,
			AddContactButton addContactButton, TextView alreadyInContactLayout) {
		// Set before the branches so the button carries the analytics context whatever state
		// follows.
		addContactButton.setAnalyticsContext(analyticsContext);
		if (user.getDistance() > 1) {
			if (alreadyInContactLayout != null) {
				alreadyInContactLayout.setVisibility(View.GONE);
			}

			addContactButton.setVisibility(View.VISIBLE);
			if (addContactButton != null) {
				// The user is attached as the view's tag and the button's state is refreshed from
				// that user.
				addContactButton.setTag(user);
				addContactButton.refreshState(user);
			}
		} else if (user.getDistance() == 0) {
			// Utilisateur courant on laisse le boutton en INVISIBLE et on n'affiche
			// pas le layout already_in_contact
			if (alreadyInContactLayout != null) {
				alreadyInContactLayout.setVisibility(View.GONE);
			}
			addContactButton.setVisibility(View.INVISIBLE);
		} else { // contact direct
			// contact direct on laisse le boutton en GONE
			if (alreadyInContactLayout != null) {
				alreadyInContactLayout.setVisibility(View.VISIBLE);
			}
			addContactButton.setVisibility(View.GONE);
		}

	}
}
