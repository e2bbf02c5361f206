/*
 * Shows the users who recommended one skill as a list built on the BaseListFragment hooks. init
 * reads the SkillBean from the activity intent, falling back to the fragment arguments, and seeds
 * itemsList with the recommenders the bean already carries. getData fetches recommender pages from
 * ContentManager and turns each failure into a result type and an empty-list message. From
 * onResume until onDestroy the fragment is on the event bus, and a SkillConfirmedEvent puts the
 * local user at the top of the list.
 */
package com.elrelio.shared.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.elrelio.shared.R;
import com.elrelio.shared.adapter.ContactsAdapterAddContactButton;
import com.elrelio.shared.adapter.tablet.ContactsAdapterAddContactButtonTabletAdapter;
import com.elrelio.shared.bean.BaseBean;
import com.elrelio.shared.bean.SkillBean;
import com.elrelio.shared.bean.UserBean;
import com.elrelio.shared.data.ContentManager;
import com.elrelio.shared.event.SkillConfirmedEvent;
import com.elrelio.shared.exception.ApiException;
import com.elrelio.shared.exception.NoDataException;
import com.elrelio.shared.exception.NoInternetConnectionException;
import com.elrelio.shared.exception.NoMoreDataException;
import com.elrelio.shared.exception.UnauthorizedException;
import com.elrelio.shared.util.BusProvider;
import com.elrelio.shared.util.IMenuFactory;
import com.elrelio.shared.util.Log;
import com.elrelio.shared.util.ResultType;
import com.elrelio.shared.util.Utils;

import java.util.ArrayList;

public class SkillDetailFragment extends BaseListFragment {

	// The bean concerned
	private SkillBean skillBean;
	private ContactsAdapterAddContactButton adap;

	/**
	 * Initialize bundle key extra from intent
	 */
	@Override
	protected void init() {
		isLongClickable = false;
		// The intent extra wins over the arguments; one of them must carry the bean, because
		// initItemList dereferences skillBean without a null check.
		skillBean = (SkillBean) getActivity().getIntent().getParcelableExtra(
				"extra_skill_bean");
		if (skillBean == null) {
			skillBean = (SkillBean) getArguments().getParcelable(
					"extra_skill_bean");
		}

		// Get empty result view to show when no results are displayed
		emptyResultNoDataView = inflater.inflate(R.layout.list_item_empty_icon_key, null, false);
		((ImageView) emptyResultNoDataView.findViewById(R.id.empty_image)).setImageResource(R.drawable.ic_empty_skills);
		((TextView) emptyResultNoDataView.findViewById(R.id.empty_message_key1)).setText(getEmptyResultString());
		
		initItemList();
	}
	
	private void initItemList() {
		// With no recommenders, itemsList is left as it was rather than replaced with an empty
		// list.
		if (!skillBean.getRecommenders().isEmpty()) { // Show items.
			itemsList = new ArrayList<UserBean>();
			itemsList.addAll(skillBean.getRecommenders());
		}
	}
	

	@Override
	protected IMenuFactory initLongClickMenuFactory() {
		// Long press is not used for this list
		return null;
	}

	/**
	 * Initializes the list adapter.
	 * 
	 * @return list adapter
	 */
	@Override
	protected ArrayAdapter<? extends BaseBean> initAdapter() {
		// Phones and tablets get different adapter classes over the same row layout and the same
		// itemsList.
		if (!Utils.isTablet(context)) {
			adap = new ContactsAdapterAddContactButton(context, R.layout.list_item_member_add_contact_button,
				itemsList);
		} else {
			adap = new ContactsAdapterAddContactButtonTabletAdapter(context, R.layout.list_item_member_add_contact_button,
					itemsList);
		}
		
		return adap;
	}
	
	/**
	 * Gets data to be displayed in the list.
	 * 
	 * @param refreshMode
	 *            the mode of refresh
	 * @return the array <BaseBean> of data
	 */
	@Override
	protected ArrayList<? extends BaseBean> getData(final RefreshMode refreshMode) {
		Bundle bundleParams = new Bundle();
		// Requests use a fixed page size of 10, together with the current value of the inherited
		// page counter.
		bundleParams.putString("limit", String.valueOf(10));
		bundleParams.putString("page", String.valueOf(page));
		// Only request partial user details
		bundleParams.putString("user_detail", "partial");
		try {
			ArrayList<? extends BaseBean> recommenderBeans = ContentManager.getInstance(context)
					.getSkillRecommenders(skillBean.getSkillId(), bundleParams);
			return recommenderBeans;
		} catch (NoMoreDataException e) {
			Log.w("ELRELIO", "No more data for getSkills", context);
			expectionType = ResultType.NO_MORE_DATA;
			hasMoreData = false;
			return e.getData();

		} catch (NoDataException e) {
			Log.w("ELRELIO", "No data for getSkills", context);
			expectionType = ResultType.NO_DATA;
			hasMoreData = false;
			emptyString = getEmptyResultString();
		} catch (ApiException e) {
			Log.e("ELRELIO", "getSkills " + e.getMessage(), context);
			expectionType = ResultType.API_ERROR;
			hasMoreData = false;
			emptyString = context.getString(R.string.error_connection_server);
		} catch (UnauthorizedException e) {
			expectionType = ResultType.UNAUTHORIZED;
			hasMoreData = false;
			// An authorization failure reuses the inherited disconnectedString rather than a
			// resource string.
			emptyString = disconnectedString;
		} catch (NoInternetConnectionException e) {
			expectionType = ResultType.NO_INTERNET;
			hasMoreData = false;
			emptyString = context.getString(R.string.error_no_connection);
		}

		// Reached only after a caught failure other than NoMoreDataException, so callers never
		// receive null.
		return new ArrayList<UserBean>();

	}

	@Override
	protected void onGetDataFinished(ArrayList<? extends BaseBean> newData) {

	}

	@Override
	protected String getEmptyResultString() {
		return context.getString(R.string.skill_list_confirm_dec_no);
	}

	@Override
	protected String getAnalyticsContext() {
		return null;
	}

	// Item click events
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The clicked user is looked up by the row id cast to int, not by position.
		startProfileActivity((UserBean) itemsList.get((int) id));
	}

	/**
	 * Otto delivers this only while the fragment is registered, from onResume until onDestroy.
	 */
	@Subscribe
	public void onSkillConfirmed(SkillConfirmedEvent event) {
		confirmSkill(event);
	}


	private void confirmSkill(SkillConfirmedEvent event) {
		// Any event carrying a skill bean adds the local user at index 0; events with a null skill
		// bean change nothing.
		if (event.getSkillBean() != null) {
			itemsList.add(0, ContentManager.getInstance(context).getLocalMe());
			adapter.notifyDataSetChanged();
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		BusProvider.getInstance().register(this);
	}

	@Override
	public void onDestroy() {
		try {
			BusProvider.getInstance().unregister(this);
		} catch (IllegalArgumentException e) {
			// if event were never subscribed, ignore the exception
		}
		super.onDestroy();
	}
}
