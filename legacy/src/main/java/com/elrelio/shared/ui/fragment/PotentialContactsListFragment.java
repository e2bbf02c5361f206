/*
 * Gives a base list fragment the suggestion-list specifics through overridden hooks. These cover
 * the adapter chosen for tablet or phone, the potential-contacts fetch, the no-data view and its
 * profile-edit button, the long-click contact menu, and the analytics contexts. Like the gallery
 * variant, it registers on the event bus in onResume and patches matching items when an
 * add-contact event arrives. It logs a page event when onPageSelected is called.
 */
package com.elrelio.shared.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.elrelio.shared.R;
import com.elrelio.shared.adapter.ContactsAdapterAddContactButton;
import com.elrelio.shared.adapter.ContactsAdapterSuggestionList;
import com.elrelio.shared.adapter.tablet.ContactsAdapterSuggestionListTabletAdapter;
import com.elrelio.shared.bean.BaseBean;
import com.elrelio.shared.bean.UserBean;
import com.elrelio.shared.data.ContentManager;
import com.elrelio.shared.event.AddContactButtonChangeEvent;
import com.elrelio.shared.exception.ApiException;
import com.elrelio.shared.exception.NoDataException;
import com.elrelio.shared.exception.NoInternetConnectionException;
import com.elrelio.shared.exception.NoMoreDataException;
import com.elrelio.shared.exception.UnauthorizedException;
import com.elrelio.shared.ui.phone.ProfileEditActivity;
import com.elrelio.shared.ui.tablet.slide.BaseContainerSlidingFragment;
import com.elrelio.shared.util.BusProvider;
import com.elrelio.shared.util.ContactMenuFactory;
import com.elrelio.shared.util.EventLogger;
import com.elrelio.shared.util.IMenuFactory;
import com.elrelio.shared.util.Log;
import com.elrelio.shared.util.ResultType;
import com.elrelio.shared.util.Utils;

import java.util.ArrayList;

public class PotentialContactsListFragment extends BaseListFragment implements  View.OnClickListener, AbsTabsFragment.OnPageSelectedChangeListener {

	// analytics
	protected static final String ANALYTICS_CONTEXT = "suggestions_list";

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	protected IMenuFactory initLongClickMenuFactory() {
		// Long-click menus are built for contacts and tagged with this list's analytics context.
		return new ContactMenuFactory((ActionBarActivity) getActivity(), getAnalyticsContext());
	}

	@Override
	public void onResume() {
		super.onResume();
		// register event bus
		BusProvider.getInstance().register(this);
	}

	@Override
	public void onDestroy() {
		try {
			// Registration happens in onResume, so this can run without a matching register; the
			// IllegalArgumentException covers that case.
			BusProvider.getInstance().unregister(this);
		} catch (IllegalArgumentException ex) {
			// not registered
		}
		super.onDestroy();
	}

	@Subscribe
	public void onAddContactButtonChange(AddContactButtonChangeEvent event) {
		for (int i = 0; i < itemsList.size(); i++) {
			// Every item is cast to UserBean, and only the first item whose id matches the event's
			// user takes the new add-contact state.
			userBean = (UserBean) itemsList.get(i);
			if (userBean.getId().equals(event.getUserBean().getId())) {
				userBean.setAddContactState(event.getUserBean().getAddContactState());
				userBean.setShowDeleteSuggestionButton(event.getUserBean().isShowDeleteSuggestionButton());
				adapter.notifyDataSetChanged();
				break;
			}
		}
	}

	@Override
	protected void init() {
		// Enables long clicks and builds the no-data view with its icon, message and a button that
		// this fragment handles in onClick.
		isLongClickable = true;
		emptyResultNoDataView = getActivity().getLayoutInflater().inflate(R.layout.list_item_empty_icon_key_btn, null, false);
		((ImageView) emptyResultNoDataView.findViewById(R.id.empty_image)).setImageResource(R.drawable.ic_empty_member);
		((TextView) emptyResultNoDataView.findViewById(R.id.empty_message_key1)).setText(R.string.result_empty_suggestions);
		((Button) emptyResultNoDataView.findViewById(R.id.featureButton)).setText(R.string.error_visits_no_visits_detail);
		((Button) emptyResultNoDataView.findViewById(R.id.featureButton)).setOnClickListener(this);
	}

	@Override
	protected ArrayAdapter<? extends BaseBean> initAdapter() {
		ContactsAdapterAddContactButton adapt;
		// Tablets get the tablet subclass of the suggestion adapter. Both variants wrap itemsList
		// and carry this list's analytics context.
		if (Utils.isTablet(context)) adapt = new ContactsAdapterSuggestionListTabletAdapter(context, R.layout.list_item_member_suggestion_list, itemsList);
		else adapt = new ContactsAdapterSuggestionList(context, R.layout.list_item_member_suggestion_list, itemsList);
		adapt.setAnalyticsContext(getAnalyticsContext());
		return adapt;
	}

	@Override
	protected ArrayList<? extends BaseBean> getData(RefreshMode mode) {
		Bundle params = new Bundle();
		params.putString("limit", String.valueOf(10));
		params.putString("page", String.valueOf(page));
		params.putString("order", "RANDOM");
		params.putString("user_detail", "partial");
		try {
			return ContentManager.getInstance(getActivity()).getPotentialContacts(params, null);
		} catch (NoMoreDataException e) {
			Log.w("ELRELIO", "No more data for potential contacts", context);
			expectionType = ResultType.NO_MORE_DATA;
			hasMoreData = false;
			// The last page can still carry items, so they are returned rather than dropped.
			return e.getData();
		} catch (NoDataException e) {
			Log.w("ELRELIO", "No data for potential contacts", context);
			expectionType = ResultType.NO_DATA;
			hasMoreData = false;
			// getEmptyResultString supplies the same suggestions-empty message shown by the
			// no-data view.
			emptyString = getEmptyResultString();
		} catch (ApiException e2) {
			Log.e("ELRELIO", "getPotentialContacts " + e2.getMessage(), context);
			expectionType = ResultType.API_ERROR;
			hasMoreData = false;
		} catch (UnauthorizedException e) {
			// The disconnected text from the base fragment is shown for an unauthorized result.
			emptyString = disconnectedString;
			expectionType = ResultType.UNAUTHORIZED;
			hasMoreData = false;
		} catch (NoInternetConnectionException e2) {
			emptyString = context.getString(R.string.error_no_connection);
			expectionType = ResultType.NO_INTERNET;
			hasMoreData = false;
		}

		// Reached only after NoDataException, ApiException, UnauthorizedException or
		// NoInternetConnectionException.
		return new ArrayList<UserBean>();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The row id, not the position, is used as the index into itemsList.
		startProfileActivity((UserBean)itemsList.get((int) id));
	}

	@Override
	protected void onGetDataFinished(ArrayList<? extends BaseBean> result) {

	}

	@Override
	protected String getAnalyticsContext() {
		return ANALYTICS_CONTEXT;
	}

	@Override
	protected String getEmptyResultString() {
		return context.getString(R.string.result_empty_suggestions);
	}

	@Override
	public void onClick(View v) {
		/** start the profile Edit Activity */
		if (Utils.isTablet(context)) {
			new BaseContainerSlidingFragment<ProfileEditFragment>((ProfileEditFragment.newInstance(
					ContentManager.getInstance(context).getLocalMe()))).addSlide(getActivity());
		} else {
			Intent ite = new Intent(getActivity(), ProfileEditActivity.class);
			ite.putExtra("extra_user_bean", ContentManager.getInstance(getActivity()).getLocalMe());
			startActivity(ite);
		}
	}

	@Override
	public void onPageSelected() {
		// When context is still null, selecting the page logs nothing.
		if(context != null) EventLogger.onPageEvent(context, ANALYTICS_CONTEXT);
	}
}
