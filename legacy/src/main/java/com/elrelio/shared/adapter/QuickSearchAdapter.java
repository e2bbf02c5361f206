/*
 * Renders a mixed quick-search list of UserBean rows: section headers, a loading row, contacts and
 * other members. getItemViewType sorts each row, first by marker ids from getId and then by
 * getDistance. getView then sends the row to one of the create methods. Each create method
 * inflates its layout once and reuses it through a view holder kept in the view's tag. Contact
 * rows wire their messenger button back to this adapter, whose onClick passes the row position to
 * the listener set through setQuickSearchListenerListener; that same listener also decides
 * isEmpty, while member rows hand the bean, analytics context and this adapter to an
 * AddContactButton.
 */
package com.elrelio.shared.adapter;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrelio.shared.R;
import com.elrelio.shared.bean.BaseBean;
import com.elrelio.shared.bean.UserBean;
import com.elrelio.shared.data.ImageManager;
import com.elrelio.shared.ui.view.AddContactButton;
import com.elrelio.shared.util.Log;

import java.util.ArrayList;

public class QuickSearchAdapter extends BaseContactsAdapter implements OnClickListener {

	/**
	 * Marker ids: a row whose getId equals one of these is drawn as a header or a loading row
	 * rather than as a person.
	 */
	public static final String TYPE_SECTION_CONTACT = "section_contact";
	public static final String TYPE_SECTION_MEMBER = "section_member";
	public static final String TYPE_LOADING = "loading";
	/**
	 * View type numbers must stay in the range 0 to QUICK_SEARCH_VIEW_COUNT - 1, because the list
	 * uses them to pick which recycled view it hands back to getView.
	 */
	public static final int VIEW_TYPE_SECTION_CONTACT = 0;
	public static final int VIEW_TYPE_SECTION_MEMBER = 1;
	public static final int VIEW_TYPE_CONTACT_BEAN = 2;
	public static final int VIEW_TYPE_MEMBER_BEAN = 3;
	public static final int VIEW_TYPE_LOADING = 4;
	public static final int QUICK_SEARCH_VIEW_COUNT = 5;
	protected String searchEditTextString = "";
	/**
	 * Layouts inflated for contact and member rows; any replacement must still contain every id
	 * looked up in createContactItem or createMemberItem.
	 */
	protected int resourceContactItem = R.layout.list_item_member_messenger_button;
	protected int resourceMemberItem = R.layout.list_item_member_add_contact_button;
	private QuickSearchListener sherlockFragmentListener;
	protected String analyticsContext;

	public QuickSearchAdapter(Context context, ArrayList<BaseBean> items) {
		super(context, 0, items);
	}

	public interface QuickSearchListener {
		public void onMessengerButtonClick(AdapterView<?> adapter, View view, int position, long id);

		boolean isShowCompany();
	}

	@Override
	public UserBean getItem(int position) {
		// Every item, markers included, is cast to UserBean, so the list may hold only UserBean
		// instances or this throws ClassCastException.
		return (UserBean) _items.get(position);
	}

	@Override
	public int getItemViewType(int position) {
		// Marker ids are checked before distance, so a header bean's distance is never read, and
		// getId must not be null. Among real users distance 1 means a contact and any other value
		// a member, e.g. distance 2 gives VIEW_TYPE_MEMBER_BEAN.
		if (getItem(position).getId().equals(TYPE_SECTION_CONTACT)) {
			return VIEW_TYPE_SECTION_CONTACT;
		} else if (getItem(position).getId().equals(TYPE_SECTION_MEMBER)) {
			return VIEW_TYPE_SECTION_MEMBER;
		} else if (getItem(position).getId().equals(TYPE_LOADING)) {
			return VIEW_TYPE_LOADING;
		} else {
			if (getItem(position).getDistance() == 1) {
				return VIEW_TYPE_CONTACT_BEAN;
			} else {
				return VIEW_TYPE_MEMBER_BEAN;
			}
		}
	}

	@Override
	public int getViewTypeCount() {
		return QUICK_SEARCH_VIEW_COUNT;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Stays null when the bean is missing or no branch matches, and that null is what is
		// returned.
		View view = null;
		final UserBean bean = getItem(position);
		if (bean == null) {
			Log.d("ELRELIO", "Could not find element at position " + position, getContext());
		} else {
			if (getItemViewType(position) == VIEW_TYPE_SECTION_CONTACT || getItemViewType(position) == VIEW_TYPE_SECTION_MEMBER) {
				view = createSectionItem(bean, convertView);
			} else if (getItemViewType(position) == VIEW_TYPE_CONTACT_BEAN) {
				view = createContactItem(bean, position, convertView, parent);
			} else if (getItemViewType(position) == VIEW_TYPE_MEMBER_BEAN) {
				view = createMemberItem(bean, position, convertView, parent);
			} else if (getItemViewType(position) == VIEW_TYPE_LOADING) {
				view = createLoadingItem(bean, convertView);
			}
		}
		return view;
	}

	private View createContactItem(UserBean bean, int position, View convertView, ViewGroup parent) {
		final _ContactRowViewHolder holder;
		if (convertView == null) {
			holder = new _ContactRowViewHolder();

			convertView = _inflater.inflate(resourceContactItem, null);

			holder.picture = (ImageView) convertView.findViewById(R.id.picture);

			holder.fullname = (TextView) convertView.findViewById(R.id.fullname);
			holder.headline = (TextView) convertView.findViewById(R.id.headline);
			holder.messengerButton = (Button) convertView.findViewById(R.id.messenger_Button);
			convertView.setTag(holder);
		} else {
			holder = (_ContactRowViewHolder) convertView.getTag();
		}

		setBaseContents(holder, bean);

		if (holder.messengerButton != null) {
			// The tag is reset on every bind, so a recycled button reports the position it shows
			// now; onClick reads it back.
			holder.messengerButton.setTag(position);
			holder.messengerButton.setOnClickListener(this);
		}

		return convertView;
	}

	private View createMemberItem(UserBean bean, int position, View convertView, ViewGroup parent) {
		final _MemberRowViewHolder holder;
		if (convertView == null) {
			holder = new _MemberRowViewHolder();

			convertView = _inflater.inflate(resourceMemberItem, null);

			holder.picture = (ImageView) convertView.findViewById(R.id.picture);

			holder.fullname = (TextView) convertView.findViewById(R.id.fullname);
			holder.headline = (TextView) convertView.findViewById(R.id.headline);
			holder.addToContacts = (AddContactButton) convertView.findViewById(R.id.add_to_contacts_Button);
			holder.alreadyInContactLayout = convertView.findViewById(R.id.already_in_contact);
			convertView.setTag(holder);
		} else {
			holder = (_MemberRowViewHolder) convertView.getTag();
		}

		setBaseContents(holder, bean);

		holder.addToContacts.initStatus();
		// getView never sends distance 1 here, so above 1 shows the add button bound to this bean,
		// 0 hides both views, and the remaining case, a distance below 0, shows the
		// already_in_contact view. Every branch sets both visibilities because a recycled row may
		// come from another branch.
		if (bean.getDistance() > 1) {
			holder.addToContacts.setVisibility(View.VISIBLE);
			if (holder.addToContacts != null) {
				holder.addToContacts.setTag(bean);
				holder.addToContacts.setAnalyticsContext(analyticsContext);
				holder.addToContacts.setContactsAdapter(this);
				holder.addToContacts.refreshState(bean);
				holder.alreadyInContactLayout.setVisibility(View.GONE);
			}
		} else if (bean.getDistance() == 0) {
			holder.alreadyInContactLayout.setVisibility(View.GONE);
			holder.addToContacts.setVisibility(View.GONE);
		} else {
			holder.alreadyInContactLayout.setVisibility(View.VISIBLE);
			holder.addToContacts.setVisibility(View.GONE);
		}

		return convertView;
	}

	private View createLoadingItem(UserBean item, View convertView) {
		LoadingRowViewHolder holder;
		if (convertView == null) {
			holder = new LoadingRowViewHolder();

			// The loading row has nothing to bind, so its empty holder only marks the view as
			// already inflated.
			convertView = _inflater.inflate(R.layout.list_item_load_more, null);
			convertView.setTag(holder);
		} else {
			holder = (LoadingRowViewHolder) convertView.getTag();
		}

		return convertView;
	}

	/**
	 * Create a section Item
	 */
	protected View createSectionItem(UserBean item, View convertView) {
		SectionRowViewHolder holder;
		if (convertView == null) {
			holder = new SectionRowViewHolder();

			convertView = _inflater.inflate(R.layout.list_item_header, null);
			holder.mainTitle = (TextView) convertView.findViewById(R.id.title_textView);

			convertView.setTag(holder);
		} else {
			holder = (SectionRowViewHolder) convertView.getTag();
		}

		// Any section bean whose id is not the contact marker gets the member title, so only the
		// two section types may be routed here.
		if (item.getId().equals(TYPE_SECTION_CONTACT)) {
			holder.mainTitle.setText(context.getString(R.string.quick_search_section_contact));
		} else {
			holder.mainTitle.setText(context.getString(R.string.quick_search_section_member));
		}

		return convertView;
	}

	private void setBaseContents(ContactRowViewHolder holder, UserBean user) {
		// Both names must be non-null and non-empty to be joined; first "Ana" with last "" falls
		// back to getName().
		if (user.getFirstName() != null && user.getLastName() != null && !"".equals(user.getFirstName()) && !"".equals(user.getLastName())) {
			holder.fullname.setText(user.getFirstName() + " " + user.getLastName());
		} else {
			holder.fullname.setText(user.getName());
		}
		holder.headline.setText(user.getHeadline());
		// The picture is requested again on every bind, so a reused ImageView gets the current
		// user's rounded image.
		ImageManager.getInstance(context).loadRounded(user, holder.picture);
	}

	protected class SectionRowViewHolder {
		protected TextView mainTitle;
	}

	private class _ContactRowViewHolder extends ContactRowViewHolder {
		private Button messengerButton;
	}

	protected class _MemberRowViewHolder extends ContactRowViewHolder {
		protected AddContactButton addToContacts;
		private View alreadyInContactLayout;
	}

	private class LoadingRowViewHolder {
	}

	@Override
	public void onClick(View v) {
		if (sherlockFragmentListener != null) {
			// The position comes back from the tag set in createContactItem; no AdapterView is at
			// hand here, so null is passed and the position doubles as the id.
			final int position = Integer.parseInt(v.getTag().toString());
			sherlockFragmentListener.onMessengerButtonClick(null, v, position, position);
		}
	}

	/**
	 * Without a listener, messenger clicks do nothing and isEmpty falls back to the superclass.
	 */
	public void setQuickSearchListenerListener(QuickSearchListener sherlockFragmentListener) {
		this.sherlockFragmentListener = sherlockFragmentListener;
	}

	public void setAnalyticsContext(String analyticsContext) {
		this.analyticsContext = analyticsContext;
	}

	public void setSearchEditTextString(String searchEditTextString) {
		this.searchEditTextString = searchEditTextString;
	}

	@Override
	public boolean isEmpty() {

		if (sherlockFragmentListener != null && sherlockFragmentListener.isShowCompany()) {
			// When there is a company on top of the listview, we can't consider
			// the listview as empty.
			// The empty view won't be shown while there is a company display on
			// top of it.
			return false;
		}
		return super.isEmpty();
	}
}
