/*
 * Lists skills suggested to the member as one tab of the skills screen. When the activity intent
 * says the profile is already loaded, init copies the passed user's suggested skills into
 * itemsList and marks the list complete. Otherwise getData asks ContentManager for one page using
 * the stored token. getData turns each failure into the inherited fields expectionType,
 * emptyString and hasMoreData. Tapping a row opens the first recommender's profile, and selecting
 * the tab logs a page event.
 */
package com.elrelio.android.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrelio.android.R;
import com.elrelio.android.adapter.SkillSuggestionAdapter;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.SkillBean;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.data.SettingsManager;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.NoDataException;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.exception.NoMoreDataException;
import com.elrelio.core.exception.ResultType;
import com.elrelio.core.exception.UnauthorizedException;
import com.elrelio.core.util.IMenuFactory;
import com.elrelio.core.util.common.VLog;

import java.util.ArrayList;

public class SkillsSuggestionListFragment extends BaseListFragment implements AbsTabsFragment.OnPageSelectedChangeListener
{
	private SkillSuggestionAdapter adap;
	protected static final String ANALYTICS_CONTEXT = "my_skills_suggestion_list";
    private boolean isProfileLoading;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // The row id, not the adapter position, is the index into itemsList.
        SkillBean skillBean = (SkillBean) itemsList.get((int) id);

        // A recommender with the id "elrelio_user_id" opens no profile; any other opens that
        // person's profile.
        if (!skillBean.getFirstRecommender().getId().equals("elrelio_user_id"))
        {
            startProfileActivity(skillBean.getFirstRecommender());
        }
    }

    @Override
	protected void init()
	{
		isLongClickable = false;
        userBean = (UserBean) getActivity().getIntent().getParcelableExtra("extra_user_bean");
        // A missing extra defaults to true, so the list is treated as still loading and fetched
        // remotely.
        isProfileLoading = getActivity().getIntent().getBooleanExtra("profile_is_loading", true);
		// empty list view
		emptyResultNoDataView = inflater.inflate(R.layout.list_item_empty_icon_key, null, false);
		((ImageView) emptyResultNoDataView.findViewById(R.id.empty_image)).setImageResource(R.drawable.ic_empty_skills);
		((TextView) emptyResultNoDataView.findViewById(R.id.empty_message_key1)).setText(getEmptyResultString());

		initItemList();
	}

	/**
	 * Initiates the item list
	 */
	private void initItemList()
	{
        // Only a loaded profile fills the list here; while loading, itemsList is left as inherited
        // and rows arrive through getData.
        if (!isProfileLoading)
        {
            itemsList = new ArrayList<>();
            itemsList.addAll(userBean.getSuggestedSkills());
            // The copied list is the whole set, so no further page is wanted.
            hasMoreData = false;
        }
	}
	
	@Override
	protected IMenuFactory initLongClickMenuFactory()
	{
		return null;
	}

	@Override
	protected ArrayAdapter<? extends BaseBean> initAdapter()
	{
		adap = new SkillSuggestionAdapter(context, R.layout.list_item_skill_suggestion, itemsList);
		adap.setAnalyticsContext(getAnalyticsContext());
		return adap;
	}

	@Override
	protected ArrayList<? extends BaseBean> getData(BaseListFragment.RefreshMode refreshMode)
	{
        // Starting empty means a loaded profile, or any failure other than NoMoreDataException,
        // returns an empty list rather than null.
        ArrayList<? extends BaseBean> beans = new ArrayList<>();

		if (isProfileLoading)
		{
			Bundle params = new Bundle();
			// The inherited LIMIT and page drive paging, and only partial user details are asked
			// for each recommender.
			params.putString("limit", String.valueOf(LIMIT));
			params.putString("page", String.valueOf(page));
			params.putString("user_detail", "partial");

			try
			{
                beans = ContentManager.getInstance(context).getSuggestedSkills(SettingsManager.getInstance(context).getMeTokenId(), params, true);
			}
			catch (ApiException e)
			{
				expectionType = ResultType.API_ERROR;
				hasMoreData = false;
			}
			catch (UnauthorizedException e)
			{
				// An unauthorized reply shows the disconnected message in the empty view instead
				// of the usual empty text.
				emptyString = disconnectedString;
				expectionType = ResultType.UNAUTHORIZED;
				hasMoreData = false;
			}
			catch (NoInternetConnectionException e)
			{
				emptyString = context.getString(R.string.error_no_connection);
				expectionType = ResultType.NO_INTERNET;
				hasMoreData = false;
			}
			catch (NoDataException e)
			{
				VLog.w("ELRELIO", "No data for getSuggestedSkills");
				//Update view for empty data
				expectionType = ResultType.NO_DATA;
				hasMoreData = false;
				emptyString = getEmptyResultString();
			}
            catch (NoMoreDataException e)
            {
                expectionType = ResultType.NO_MORE_DATA;
                hasMoreData = false;
                // NoMoreDataException still carries the last page's beans, so they are returned
                // and those rows are shown.
                beans = e.getData();
            }
		}

		return beans;
	}

	@Override
	protected void onGetDataFinished(ArrayList<? extends BaseBean> result)
	{
		// Nothing to be done here
	}

	@Override
	protected String getEmptyResultString()
	{
		return context.getString(R.string.skill_list_suggest_empty);
	}

	@Override
	protected String getAnalyticsContext()
	{
		return ANALYTICS_CONTEXT;
	}

	@Override
	public void onPageSelected()
	{

		// SkillsTabFragment.onPageSelected calls this when the suggestion tab becomes current.
		EventLoggerElrelio.onPageEvent(context, getAnalyticsContext());
	}
}
