/*
 * Lists skills suggested to the local user; SkillsTabFragment shows it as the second tab, but only
 * on the user's own profile. The user bean and loading flag come from the hosting activity's
 * intent, not from arguments. When the profile is loaded, the list is seeded from the bean and
 * getData returns nothing new. While the profile is loading, getData fetches the local user's
 * suggestions ten per page. Each time its tab is selected, a page analytics event is logged.
 */
package com.elrelio.shared.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrelio.shared.R;
import com.elrelio.shared.adapter.SkillSuggestionAdapter;
import com.elrelio.shared.bean.BaseBean;
import com.elrelio.shared.bean.SkillBean;
import com.elrelio.shared.bean.UserBean;
import com.elrelio.shared.data.ContentManager;
import com.elrelio.shared.data.SettingsManager;
import com.elrelio.shared.exception.ApiException;
import com.elrelio.shared.exception.NoDataException;
import com.elrelio.shared.exception.NoInternetConnectionException;
import com.elrelio.shared.exception.NoMoreDataException;
import com.elrelio.shared.exception.UnauthorizedException;
import com.elrelio.shared.util.EventLogger;
import com.elrelio.shared.util.IMenuFactory;
import com.elrelio.shared.util.Log;
import com.elrelio.shared.util.ResultType;

import java.util.ArrayList;

public class SkillsSuggestionListFragment extends BaseListFragment implements AbsTabsFragment.OnPageSelectedChangeListener {

	protected static final String ANALYTICS_CONTEXT = "my_skills_suggestion_list";
	
	private SkillSuggestionAdapter adap;

	private boolean isProfileLoading;

	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int position,
			long id) {
		// Indexes itemsList by id, not position, so the index refers to the adapter's own data.
		SkillBean skillBean = (SkillBean) itemsList.get((int) id);
		// Items whose first recommender has the literal id "elrelio_user_id" open no profile.
		if (!skillBean.getFirstRecommender().getId().equals("elrelio_user_id"))
			startProfileActivity(skillBean.getFirstRecommender());
	}

	@Override
	protected void init() {
		isLongClickable = false;
		userBean = (UserBean) getActivity().getIntent().getParcelableExtra("extra_user_bean");
		// Defaults to true, so a missing extra makes getData fetch from the server.
		isProfileLoading = getActivity().getIntent().getBooleanExtra(SkillsListFragment.PROFILE_IS_LOADING, true);

		emptyResultNoDataView = inflater.inflate(R.layout.list_item_empty_icon_key, null, false);
		((ImageView) emptyResultNoDataView.findViewById(R.id.empty_image)).setImageResource(R.drawable.ic_empty_skills);
		((TextView)emptyResultNoDataView.findViewById(R.id.empty_message_key1)).setText(getEmptyResultString());
		
		initItemList();
	}
	
	private void initItemList() {
		if (isProfileLoading)
			return;
		itemsList = new ArrayList<BaseBean>();
		itemsList.addAll(userBean.getSuggestedSkills());
		hasMoreData = false;
	}

	@Override
	protected IMenuFactory initLongClickMenuFactory() {
		return null;
	}

	@Override
	protected ArrayAdapter<? extends BaseBean> initAdapter() {
		adap = new SkillSuggestionAdapter(context, R.layout.list_item_skill_suggestion, itemsList);
		adap.setAnalyticsContext(getAnalyticsContext());
		return adap;
	}

	@Override
	protected ArrayList<? extends BaseBean> getData(RefreshMode mode) {
		// Without this branch the method returns an empty list, and the items seeded by
		// initItemList stay in place.
		if (isProfileLoading) {
			Bundle params = new Bundle();
			params.putString("limit", String.valueOf(10));
			params.putString("page", String.valueOf(page));
			params.putString("user_detail", "partial");
			try {
				// The local user is identified by the stored token id rather than by the bean's
				// id.
				return ContentManager.getInstance(context).getSuggestedSkills(SettingsManager.getInstance(context).getMeTokenId(), params, true);
			} catch (ApiException e) {
				// Unlike the other errors, an API error sets no empty message.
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
			} catch (NoDataException e) {
				Log.w("ELRELIO", "No data for getSuggestedSkills",context);
				expectionType = ResultType.NO_DATA;				
				hasMoreData = false;
				emptyString = getEmptyResultString();
			} catch (NoMoreDataException e) {
				expectionType = ResultType.NO_MORE_DATA;
				hasMoreData = false;
				// The last page arrives inside the exception, and paging stops after it.
				return e.getData();
			}
		}
		return new ArrayList<BaseBean>();
	}

	@Override
	protected void onGetDataFinished(ArrayList<? extends BaseBean> result) {
	}

	@Override
	protected String getEmptyResultString() {
		return context.getString(R.string.skill_list_suggest_empty);
	}

	@Override
	protected String getAnalyticsContext() {
		return ANALYTICS_CONTEXT;
	}

	/**
	 * Called from SkillsTabFragment.onPageSelected when this tab becomes current.
	 */
	@Override
	public void onPageSelected() {
		EventLogger.onPageEvent(context, getAnalyticsContext());
	}
}
