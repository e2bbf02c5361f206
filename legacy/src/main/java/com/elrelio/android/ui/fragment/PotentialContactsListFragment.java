/*
 * Shows a paged list of suggested contacts, fetched in random order, and keeps each row's
 * add-contact state in step with changes announced on the event bus. The inherited list class
 * calls init, initAdapter and getData. getData records in the shared fields expectionType,
 * hasMoreData and emptyString why a page came back empty. Tapping a row opens the profile slider
 * over the loaded list. The empty-state button opens profile editing for the signed-in user, as a
 * sliding panel on tablets or as an activity on phones.
 */
package com.elrelio.android.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.elrelio.android.R;
import com.elrelio.android.adapter.ContactsAdapterAddContactButton;
import com.elrelio.android.adapter.ContactsAdapterSuggestionList;
import com.elrelio.android.adapter.tablet.ContactsAdapterSuggestionListTabletAdapter;
import com.elrelio.android.ui.phone.ProfileEditActivity;
import com.elrelio.android.ui.tablet.slide.BaseContainerSlidingFragment;
import com.elrelio.android.util.ContactMenuFactory;
import com.elrelio.android.util.LaunchScreens;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.event.AddContactButtonChangeEvent;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.NoDataException;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.exception.NoMoreDataException;
import com.elrelio.core.exception.ResultType;
import com.elrelio.core.exception.UnauthorizedException;
import com.elrelio.core.util.BusProvider;
import com.elrelio.core.util.IMenuFactory;
import com.elrelio.core.util.common.Utils;
import com.elrelio.core.util.common.VLog;

import java.util.ArrayList;

public class PotentialContactsListFragment extends BaseListFragment
		implements View.OnClickListener, AbsTabsFragment.OnPageSelectedChangeListener {
	
	/**
	 * Tag passed to the long-click menu, the adapters, the profile slider and page analytics.
	 */
	protected static final String ANALYTICS_CONTEXT = "suggestions_list";

	@Override
	public void onActivityCreated(final Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	protected IMenuFactory initLongClickMenuFactory() {
		return new ContactMenuFactory((AppCompatActivity) getActivity(), getAnalyticsContext());
	}

    @Override
	public void onResume() {
		super.onResume();
		// Registered while resumed so onAddContactButtonChange receives bus events; it is
		// unregistered only in onDestroy.
		BusProvider.getInstance().register(this);
	}

	@Override
	public void onDestroy() { 
		// Otto throws IllegalArgumentException when unregistering an object that is not
		// registered, for example a fragment destroyed without ever being resumed; that case is
		// ignored.
		try {
		    BusProvider.getInstance().unregister(this);
		} catch(IllegalArgumentException e) {
            // nothing
        }
		super.onDestroy();
	}

	@Subscribe
	public void onAddContactButtonChange(final AddContactButtonChangeEvent event) {
		// Finds the first loaded item whose id matches the event's user, copies its add-contact
		// state and delete-suggestion flag, and redraws the list; items after the match are not
		// checked. Every item must be a UserBean for the cast to hold. The inherited userBean
		// field is left pointing at the last item checked.
		for (int i = 0; i < itemsList.size(); i++) {
			userBean = (UserBean) itemsList.get(i);
			if (userBean.getId().equals(event.getUserBean().getId())) {
				userBean.setAddContactState(event.getUserBean()
						.getAddContactState());
                userBean.setShowDeleteSuggestionButton(event.getUserBean()
                        .isShowDeleteSuggestionButton());
				adapter.notifyDataSetChanged();
				break;
			}
		}
	}

	@Override
	protected void init() {
		// Rows accept long presses, which open the menu built by initLongClickMenuFactory.
		isLongClickable = true;

        // Builds the no-data view from an icon, the empty message and a feature button whose
        // clicks reach onClick.
        emptyResultNoDataView = getActivity().getLayoutInflater().
                inflate(R.layout.list_item_empty_icon_key_btn, null, false);
        ((ImageView)emptyResultNoDataView.findViewById(R.id.empty_image))
                .setImageResource(R.drawable.ic_empty_member);

		((TextView)emptyResultNoDataView.findViewById(R.id.empty_message_key1))
                .setText(R.string.result_empty_suggestions);

        ((Button)emptyResultNoDataView.findViewById(R.id.featureButton))
                .setText(R.string.error_visits_no_visits_detail);

		((Button)emptyResultNoDataView.findViewById(R.id.featureButton))
				.setOnClickListener(this);
	}
	
	@Override
	protected ArrayAdapter<? extends BaseBean> initAdapter() {
		ContactsAdapterAddContactButton adapt;
		// Both adapters take the same row layout and the same itemsList, so changes to that list
		// appear after notifyDataSetChanged.
		if (Utils.isTablet(context)) {
			adapt = new ContactsAdapterSuggestionListTabletAdapter(context, R.layout.list_item_member_suggestion_list, itemsList);
		} else {
			adapt = new ContactsAdapterSuggestionList(context, R.layout.list_item_member_suggestion_list, itemsList);			
		}
		adapt.setAnalyticsContext(getAnalyticsContext());
		return adapt;
	}

	@Override
	protected ArrayList<? extends BaseBean> getData(
			RefreshMode refreshMode) {

		// Requests one page of LIMIT partial user records in random order; page and LIMIT come
		// from the base list class.
		final Bundle options = new Bundle();
		options.putString("limit",String.valueOf(LIMIT));
		options.putString("page",String.valueOf(page));
		options.putString("order", "RANDOM");
		options.putString("user_detail", "partial");

		try {
            return ContentManager.getInstance(getActivity()).getPotentialContacts(options, null);
		} catch (NoMoreDataException e) {
			VLog.w("ELRELIO", "No more data for potential contacts");
			expectionType = ResultType.NO_MORE_DATA;
			hasMoreData = false;
			return e.getData();

        } catch (NoDataException e) {
			VLog.w("ELRELIO", "No data for potential contacts");
			expectionType = ResultType.NO_DATA;
			hasMoreData = false;
			// When there are no suggestions at all, the same message as the empty-state view is
			// shown.
			emptyString = getEmptyResultString();
        } catch (ApiException e) {
			VLog.e("ELRELIO", "getPotentialContacts " + e.getMessage());
			expectionType = ResultType.API_ERROR;
			hasMoreData = false;
        } catch (UnauthorizedException e) {
			emptyString = disconnectedString;
			expectionType = ResultType.UNAUTHORIZED;
			hasMoreData = false;
        } catch (NoInternetConnectionException e) {
			emptyString = context.getString(R.string.error_no_connection);
			expectionType = ResultType.NO_INTERNET;
			hasMoreData = false;
		}

		return new ArrayList<UserBean>();
	}

	@Override
	public void onItemClick(final AdapterView<?> a, final View v, final int position, final long id) {
		// Passes the row id, narrowed to int, together with the whole loaded list and the current
		// page.
		LaunchScreens.profileSliderPYMK(context, itemsList, (int)id, page, getAnalyticsContext());
	}
	
	@Override
	protected void onGetDataFinished(ArrayList<? extends BaseBean> users) {
		// do nothing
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
		// On tablets the editor slides in as a ProfileEditFragment built for the local user. On
		// phones, ProfileEditActivity receives the same user under extra_user_bean.
		if (Utils.isTablet(context)) {
            final BaseContainerSlidingFragment<ProfileEditFragment> baseSlidingFragment
                    = new BaseContainerSlidingFragment<>(
                    ProfileEditFragment.newInstance(ContentManager.getInstance(context)
                            .getLocalMe()));
            baseSlidingFragment.addSlide(getActivity());
		} else {
			final Intent ite = new Intent(getActivity(), ProfileEditActivity.class);
			ite.putExtra("extra_user_bean", ContentManager.getInstance(getActivity()).getLocalMe());
			startActivity(ite);
		}

	}
	
	@Override
	public void onPageSelected() {
		// context is null until the base class sets it, so a page selection before then logs
		// nothing.
		if (context != null) {
			EventLoggerElrelio.onPageEvent(context, ANALYTICS_CONTEXT);
		}
	}
}
