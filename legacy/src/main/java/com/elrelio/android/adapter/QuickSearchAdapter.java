/*
 * Fills a quick-search list in which every entry is a UserBean. Marker beans whose id equals one
 * of the TYPE_ strings stand for a section header or a loading row, and all other beans are person
 * rows. getItemViewType classifies each position, and getView hands it to one create method per
 * type. Each create method inflates its layout once and keeps the child views in a holder stored
 * as the view's tag. Messenger clicks and the isEmpty company check only take effect after a
 * QuickSearchListener is set with setQuickSearchListenerListener.
 */
package com.elrelio.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrelio.android.R;
import com.elrelio.android.ui.view.AddContactButton;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.image.ImageManager;
import com.elrelio.core.util.common.VLog;

import java.util.ArrayList;

public class QuickSearchAdapter extends BaseContactsAdapter implements View.OnClickListener {

	/**
	 * Row kinds returned by getItemViewType. ListView requires them to be distinct values from 0
	 * to getViewTypeCount() - 1, so a new kind needs the next value and a higher
	 * QUICK_SEARCH_VIEW_COUNT.
	 */
	public static final int VIEW_TYPE_SECTION_CONTACT = 0, VIEW_TYPE_SECTION_MEMBER = 1,
								VIEW_TYPE_CONTACT_BEAN = 2, VIEW_TYPE_MEMBER_BEAN = 3,
								VIEW_TYPE_LOADING = 4;

	/**
	 * Ids that mark a bean as a placeholder rather than a person; they are compared with equals
	 * against getId() of each item.
	 */
	public final static String TYPE_SECTION_CONTACT = "section_contact", TYPE_SECTION_MEMBER = "section_member",
								TYPE_LOADING = "loading";

	/**
	 * Must equal the number of VIEW_TYPE_ values (five, 0 to 4), because ListView keeps one pool
	 * of recycled views per type.
	 */
	public static final int QUICK_SEARCH_VIEW_COUNT = 5;

	protected String searchEditTextString = "";
    /**
     * Handed to each add-contact button in member rows so that button can report where it was
     * used.
     */
    protected String analyticsContext;

	public interface QuickSearchListener {
		public boolean isShowCompany();
        void onMessengerButtonClick(AdapterView<?> adapterView, View view, int position, long id);
	}

    /**
     * Row layouts for the two person kinds; they are protected so a subclass can swap in other
     * layouts that contain the same view ids.
     */
    protected int resourceContactItem = R.layout.list_item_member_messenger_button;
    protected int resourceMemberItem = R.layout.list_item_member_add_contact_button;
	/**
	 * Receives messenger-button clicks and answers isShowCompany; it stays null until
	 * setQuickSearchListenerListener is called.
	 */
	private QuickSearchListener sherlockFragmentListener;


	public QuickSearchAdapter(Context context,
                              ArrayList<BaseBean> items) {
		super(context,0,items);
	}

	/**
	 * Every element of _items is cast to UserBean, so the list must hold only UserBeans, including
	 * the section and loading markers.
	 */
	@Override
	public UserBean getItem(int position) {
		return (UserBean) _items.get(position);
	}

    /**
     * The placeholder ids are checked first; only real people fall through to the distance test.
     * Example: a bean with id "section_member" gives 1, and a person with distance 1 gives 2. Any
     * other distance, including 0 and values above 1, gives 3.
     */
    @Override
	public int getItemViewType(int position) {
        int viewType = VIEW_TYPE_MEMBER_BEAN;

        if (getItem(position).getId().equals(TYPE_SECTION_CONTACT)) {
            viewType = VIEW_TYPE_SECTION_CONTACT;
        } else if (getItem(position).getId().equals(TYPE_SECTION_MEMBER)) {
            viewType = VIEW_TYPE_SECTION_MEMBER;
        } else if (getItem(position).getId().equals(TYPE_LOADING)) {
            viewType = VIEW_TYPE_LOADING;
        } else {
            if(getItem(position).getDistance() == 1 ) {
                viewType = VIEW_TYPE_CONTACT_BEAN;
            } else {
                //member
                viewType = VIEW_TYPE_MEMBER_BEAN;
            }
        }

        return viewType;
	}

	@Override
	public int getViewTypeCount() {
		return QUICK_SEARCH_VIEW_COUNT;
	}

	/**
	 * The view-type check picks the builder, so the convertView ListView passes in always comes
	 * from the same type's pool and its tag holds the matching holder class.
	 */
	@Override
	public View getView(int position,
                        View convertView,
                        ViewGroup parent) {
		View v = null;

        UserBean bean = getItem(position);

        // A null element yields a null row view; the position is only logged.
        if (bean == null) {
            VLog.d("ELRELIO", "Could not find element at position " + position);

        } else {
            if (getItemViewType(position) == VIEW_TYPE_SECTION_CONTACT || getItemViewType(position) == VIEW_TYPE_SECTION_MEMBER ) {
                v = createSectionItem(bean, convertView);
            } else if(getItemViewType(position) == VIEW_TYPE_CONTACT_BEAN ) {
                v = createContactItem(bean, position, convertView, parent);
            } else if(getItemViewType(position) == VIEW_TYPE_MEMBER_BEAN ) {
                v = createMemberItem(bean, position, convertView, parent);
            } else if(getItemViewType(position) == VIEW_TYPE_LOADING ) {
                v = createLoadingItem(bean, convertView);
            }
        }

		return v;
	}

    /**
     * Builds a row for a direct contact (distance 1). The row carries a messenger button that
     * reports its row through onClick.
     */
    private View createContactItem(UserBean bean, int position, View convertView, ViewGroup parent) {
        _ContactRowViewHolder mRowViewHolder;


        // A new row is inflated only when nothing is recycled; a reused row keeps its holder in
        // the tag, so the findViewById calls run once per row.
        if (convertView == null) {
            mRowViewHolder = new _ContactRowViewHolder();
            convertView = _inflater.inflate(resourceContactItem, null);

            mRowViewHolder.picture = (ImageView) convertView.findViewById(R.id.picture);
            mRowViewHolder.fullname = (TextView) convertView.findViewById(R.id.fullname);
            mRowViewHolder.headline = (TextView) convertView.findViewById(R.id.headline);
            mRowViewHolder.messengerButton = (Button) convertView.findViewById(R.id.messenger_Button);

            convertView.setTag(mRowViewHolder);

        } else {
            mRowViewHolder = (_ContactRowViewHolder) convertView.getTag();
        }

        // Name, headline and picture are rebound on every call, because a recycled row still shows
        // the previous bean.
        setBaseContents(mRowViewHolder, bean);
        if (mRowViewHolder.messengerButton != null) {
            // The position is stored as the button's tag because this adapter is the one shared
            // click listener for all rows; onClick reads the tag to find which row was tapped.
            mRowViewHolder.messengerButton.setTag(position);
            mRowViewHolder.messengerButton.setOnClickListener(this);
        }

        return convertView;
    }

	/**
	 * Builds a row for a person who is not a direct contact. Which control shows depends on
	 * distance: above 1 the add-contact button, 0 neither control, anything else the "already in
	 * contact" layout.
	 */
	private View createMemberItem(UserBean bean, int position, View convertView, ViewGroup parent) {
		_MemberRowViewHolder mRowViewHolder;

		if (convertView == null) {
			mRowViewHolder = new _MemberRowViewHolder();
            convertView = _inflater.inflate(resourceMemberItem, null);

            mRowViewHolder.picture = (ImageView) convertView.findViewById(R.id.picture);
            mRowViewHolder.fullname = (TextView) convertView.findViewById(R.id.fullname);
            mRowViewHolder.headline = (TextView) convertView.findViewById(R.id.headline);
            mRowViewHolder.addToContacts = (AddContactButton) convertView.findViewById(R.id.add_to_contacts_Button);
            mRowViewHolder.alreadyInContactLayout = convertView.findViewById(R.id.already_in_contact);


            convertView.setTag(mRowViewHolder);
		} else {
			mRowViewHolder = (_MemberRowViewHolder) convertView.getTag();
		}

		setBaseContents(mRowViewHolder, bean);
		// The button gets the bean, the analytics context and this adapter, then
		// refreshState(bean) updates it for that person. Both this branch and the else branch set
		// visibility on both views, so a recycled row never keeps the state of the last person
		// shown.
		if (bean.getDistance() > 1) {
            mRowViewHolder.addToContacts.setVisibility(View.VISIBLE);
			if (mRowViewHolder.addToContacts != null) {
                mRowViewHolder.addToContacts.setTag(bean);
                mRowViewHolder.addToContacts.setAnalyticsContext(this.analyticsContext);
                mRowViewHolder.addToContacts.setContactsAdapter(this);
                mRowViewHolder.addToContacts.refreshState(bean);
                mRowViewHolder.alreadyInContactLayout.setVisibility(View.GONE);
			}
		} else {
            if (bean.getDistance() == 0) {
                //current user
                mRowViewHolder.alreadyInContactLayout.setVisibility(View.GONE);
                mRowViewHolder.addToContacts.setVisibility(View.GONE);
            } else {
                mRowViewHolder.alreadyInContactLayout.setVisibility(View.VISIBLE);
                mRowViewHolder.addToContacts.setVisibility(View.GONE);
            }
		}


		return convertView;
	}

    /**
     * The loading row has no data to bind; its holder only marks the recycled view as a loading
     * row.
     */
    private View createLoadingItem(UserBean bean, View convertView) {
        LoadingRowViewHolder mRowViewHolder;

        if (convertView == null) {
            mRowViewHolder = new LoadingRowViewHolder();
            convertView = _inflater.inflate(R.layout.item_loading_view, null);

            convertView.setTag(mRowViewHolder);
        } else {
            mRowViewHolder = (LoadingRowViewHolder) convertView.getTag();
        }
        return convertView;
    }

    /**
     * Only called for the two section types, so any bean whose id is not TYPE_SECTION_CONTACT gets
     * the member section title.
     */
    protected View createSectionItem(UserBean bean, View convertView) {
        SectionRowViewHolder holder;
        if (convertView == null) {
            holder = new SectionRowViewHolder();
            convertView = _inflater.inflate(R.layout.list_item_header, null);
            holder.mainTitle = (TextView) convertView.findViewById(R.id.title_textView);
            convertView.setTag(holder);
        } else {
            holder = (SectionRowViewHolder) convertView.getTag();
        }

        if(bean.getId().equals(TYPE_SECTION_CONTACT)) {
            holder.mainTitle.setText(context.getString(R.string.quick_search_section_contact));
        } else {
            holder.mainTitle.setText(context.getString(R.string.quick_search_section_member));
        }

        return convertView;
    }

	/**
	 * The full name is used only when both first and last name are non-null and non-empty.
	 * Example: first "Ana" with last "" fails the test, so the bean's getName() is shown instead.
	 */
	private void setBaseContents(ContactRowViewHolder viewHolder, UserBean user) {
		if ((user.getFirstName() != null) &&  (user.getLastName() != null) &&
            (!"".equals(user.getFirstName())) && (!"".equals(user.getLastName())) ) {
			viewHolder.fullname.setText(user.getFirstName()+" "+user.getLastName());
		} else {
            viewHolder.fullname.setText(user.getName());
        }

		viewHolder.headline.setText(user.getHeadline());
		ImageManager.getInstance(context).loadRounded(user, viewHolder.picture);
	}


    /**
     * Only messenger buttons register this listener, so the tag is the Integer position set in
     * createContactItem. It is parsed back from its string form and passed as both position and
     * id, with no AdapterView.
     */
    @Override
    public void onClick(View v) {
        if(sherlockFragmentListener != null) {
            int position = Integer.parseInt(v.getTag().toString());
            sherlockFragmentListener.onMessengerButtonClick(null, v, position, position);
        }
    }


	public void setQuickSearchListenerListener(QuickSearchListener listener) {
		this.sherlockFragmentListener = listener;
	}


	public void setAnalyticsContext(final String analyticsContext) {
        this.analyticsContext = analyticsContext;
	}

	public void setSearchEditTextString(final String searchEditTextString) {
        this.searchEditTextString = searchEditTextString;
	}

	/**
	 * While the listener asks for companies to be shown, the adapter reports itself non-empty even
	 * with no items, so the AdapterView does not switch to its empty view.
	 */
	@Override
	public boolean isEmpty() {
		if(sherlockFragmentListener != null && sherlockFragmentListener.isShowCompany()) {
			return false;
		}
		return super.isEmpty();
	}

    protected class SectionRowViewHolder {
        TextView mainTitle;
    }

    private class _ContactRowViewHolder extends ContactRowViewHolder {
        Button messengerButton;
    }

	protected class _MemberRowViewHolder extends ContactRowViewHolder {
		AddContactButton addToContacts;
        View alreadyInContactLayout;
	}

    private class LoadingRowViewHolder {
    }

}
