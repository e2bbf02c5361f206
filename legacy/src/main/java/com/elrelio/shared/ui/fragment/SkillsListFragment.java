/*
 * Displays a user's skills, with the suggested skills placed ahead of them when the profile
 * belongs to someone else. Input comes from the fragment arguments: the user bean, plus a flag
 * that says whether the profile is still loading. If the profile is already loaded, the list is
 * seeded from the bean and nothing is fetched. Otherwise getData fetches the lists through
 * ContentManager. Bus events (delete, confirm, add, scroll-to) change itemsList in place and then
 * notify the adapter. A SkillListStatusEvent is posted after each load, and SkillsTabFragment uses
 * it to refresh its title.
 */
package com.elrelio.shared.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.elrelio.shared.R;
import com.elrelio.shared.adapter.SkillListAdapter;
import com.elrelio.shared.bean.BaseBean;
import com.elrelio.shared.bean.SkillActionState;
import com.elrelio.shared.bean.SkillBean;
import com.elrelio.shared.bean.UserBean;
import com.elrelio.shared.data.ContentManager;
import com.elrelio.shared.event.SkillAddEvent;
import com.elrelio.shared.event.SkillConfirmedEvent;
import com.elrelio.shared.event.SkillDeletedEvent;
import com.elrelio.shared.event.SkillListScrollToEvent;
import com.elrelio.shared.event.SkillListStatusEvent;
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
import java.util.Iterator;

public class SkillsListFragment extends BaseListFragment {
	
	/**
	 * Argument and intent key shared with SkillsTabFragment and SkillsSuggestionListFragment.
	 * Readers default it to true when it is absent.
	 */
	final static public String PROFILE_IS_LOADING = "profile_is_loading";

	private SkillListAdapter adap;
	
	/**
	 * True when the shown user's id equals the local user's id. It stays false when no user bean
	 * was passed.
	 */
	private boolean isMe;
	private boolean isProfileLoading;
	
	@Override
	public void onResume() {
		super.onResume();

		// Register your bus
		BusProvider.getInstance().register(this);
	}
	
	/**
	 * The catch ignores the IllegalArgumentException that unregister can raise, so a missing
	 * registration never blocks super.onDestroy.
	 */
	@Override
	public void onDestroy() {
		try {
			BusProvider.getInstance().unregister(this);
		}catch(java.lang.IllegalArgumentException e) {
			
		}
		super.onDestroy();
	}
	
	@Subscribe public void onSkillDeleted(SkillDeletedEvent event) {
		deleteSkill(event);
	}
	
	@Subscribe public void onSkillConfirmed(SkillConfirmedEvent event) {
		confirmSkill(event);
	}
	
	@Subscribe public void onSkillAdded(SkillAddEvent event){
		addSkill(event);
	}
	
	@Subscribe public void onSkillListScrollTo(SkillListScrollToEvent event){
		skillListScrollTo(event);
	}
	
	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {

	}

	@Override
	protected void init() {
		isLongClickable = false;
		if (getArguments() != null)
			userBean = (UserBean) getArguments().getParcelable("extra_user_bean");
		if (userBean != null)
			isMe = userBean.getId().equals(ContentManager.getInstance(context).getLocalMe().getId());
		if (getArguments() != null)
			isProfileLoading = getArguments().getBoolean(PROFILE_IS_LOADING, true);

		// Icon-and-message empty view used for the no-data case. deleteSkill also reuses it when
		// the list becomes empty.
		emptyResultNoDataView = inflater.inflate(R.layout.list_item_empty_icon_key, null, false);
		((ImageView) emptyResultNoDataView.findViewById(R.id.empty_image)).setImageResource(R.drawable.ic_empty_skills);
		((TextView)emptyResultNoDataView.findViewById(R.id.empty_message_key1)).setText(getEmptyResultString());
		
		mode = RefreshMode.REFRESH_ALL;
		// Hides the soft keyboard on any touch. Returning false leaves the touch unconsumed, so
		// the list still scrolls and handles clicks.
		listView.getRefreshableView().setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				try {
					InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				} catch (Exception ignored) {
				}
				return false;
			}
		});
		initItemList();
	}
	
	/**
	 * Runs only once the profile has loaded. Other users' suggested skills go first, then the
	 * skills, and hasMoreData is false because the bean already holds the full lists.
	 */
	private void initItemList() {
		if (isProfileLoading)
			return;
		itemsList = new ArrayList<BaseBean>();
		if (!isMe)
			itemsList.addAll(userBean.getSuggestedSkills());
		itemsList.addAll(userBean.getSkills());
		hasMoreData = false;
	}
	
	@Override
	protected IMenuFactory initLongClickMenuFactory() {
		return null;
	}

	@Override
	protected ArrayAdapter<? extends BaseBean> initAdapter() {
		adap = new SkillListAdapter(context, R.layout.list_item_skill, itemsList, userBean);
		adap.setActivity(getActivity());
		return adap;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// A refresh is requested only when a loaded profile has seeded a non-empty list.
		if (!itemsList.isEmpty() && !isProfileLoading)
			requestData(RefreshMode.REFRESH_ALL);
	}

	@Override
	protected ArrayList<? extends BaseBean> getData(RefreshMode mode) {
		// Worked cases: loading and not me fetches suggested skills plus skills; me fetches skills
		// whether or not the profile is loading; loaded, not me, with a non-empty list fetches
		// skills, with the cached suggestions put first inside requestSkills; loaded, not me, with
		// an empty list returns an empty list.
		return (isProfileLoading && !isMe) ? requestSkillsAndSuggestedSkills() : 
			((isProfileLoading && isMe) || (!isProfileLoading && isMe) || (!isProfileLoading && !isMe && !itemsList.isEmpty())) ? requestSkills() : new ArrayList<BaseBean>();
	}
	
	/**
	 * Fetches every suggested skill into the bean, then appends requestSkills. A failure here only
	 * drops the suggestions: no result type or empty message is set, and the skills are still
	 * fetched.
	 */
	private ArrayList<? extends BaseBean> requestSkillsAndSuggestedSkills() {
		Log.d("ELRELIO","requestSkillsAndSuggestedSkills",context);
		Bundle params = new Bundle();
		params.putString("limit", "ALL");
		params.putString("page", String.valueOf(page));
		params.putString("user_detail", "NONE");

		ArrayList<BaseBean> tmp = new ArrayList<BaseBean>();

		try {
			Log.d("ELRELIO","userBean.getSuggestedSkills() " + userBean.getSuggestedSkills().size(),context);
			userBean.replaceSuggestedSkill(ContentManager.getInstance(context).getSuggestedSkills(userBean.getId(), params, isMe));
			tmp.addAll(userBean.getSuggestedSkills());
			Log.d("ELRELIO","userBean.getSuggestedSkills() " + userBean.getSuggestedSkills().size(),context);
		} catch (ApiException e) {

		} catch (UnauthorizedException e) {

		} catch (NoDataException e) {
			Log.w("ELRELIO", "No data for getSuggestedSkills",context);
		} catch (NoInternetConnectionException e) {

		} catch (NoMoreDataException e) {
			// The exception carries the data that was returned, so the bean is replaced with it
			// just as on success.
			userBean.replaceSuggestedSkill((ArrayList <BaseBean>)e.getData());
			tmp.addAll(userBean.getSuggestedSkills());
		}

		tmp.addAll(requestSkills());

		return tmp;
	}
	
	/**
	 * Fetches all of the user's skills, with partial user detail and up to 10 recommenders per
	 * skill. The results are stored back into the bean.
	 */
	private ArrayList<? extends BaseBean> requestSkills() {
		Log.d("ELRELIO","requestSkills",context);
		final Bundle params = new Bundle();
		params.putString("limit", "all");
		params.putString("page", String.valueOf(page));
		params.putString("user_detail", "partial");
		params.putString("connections", "recommenders");
		params.putString("_limit_recommenders", "10");
		
		ArrayList<BaseBean> tmp = new ArrayList<BaseBean>();
		// In this case the suggestions are not refetched, so the bean's copies are put first to
		// keep the order used by initItemList.
		if (!isProfileLoading && !isMe && !itemsList.isEmpty())
			tmp.addAll(userBean.getSuggestedSkills());
		
		try {
			Log.d("ELRELIO","requestSkills > " + userBean,context);
			userBean.replaceSkill(ContentManager.getInstance(context).getSkills(userBean.getId(), params, userBean));
			tmp.addAll(userBean.getSkills());
		}catch (NoMoreDataException e) {
			Log.w("ELRELIO", "No more data for getSkills",context);
			// Every failure branch follows one rule. If the list is already empty, the branch
			// records the result type and empty message and stops paging. Otherwise it falls back
			// to the bean's cached skills, so existing content stays visible.
			if (itemsList.isEmpty()) {
				expectionType = ResultType.NO_MORE_DATA;
				hasMoreData = false;
			}
			userBean.replaceSkill((ArrayList<BaseBean>) e.getData());
			tmp.addAll(userBean.getSkills());
		} catch (NoDataException e) {
			Log.w("ELRELIO", "No data for getSkills",context);
			if (itemsList.isEmpty()) {
				expectionType = ResultType.NO_DATA;
				hasMoreData = false;
				emptyString = getEmptyResultString();
			} else {
				tmp.addAll(userBean.getSkills());
			}
		} catch (ApiException e1) {
			Log.e("ELRELIO", "getSkills " + e1.getMessage(),context);
			if (itemsList.isEmpty()) {
				expectionType = ResultType.API_ERROR;
				hasMoreData = false;
				emptyString = context.getString(R.string.error_connection_server);
			} else {
				tmp.addAll(userBean.getSkills());
			}
		} catch (UnauthorizedException e) {
			if (itemsList.isEmpty()) {
				expectionType = ResultType.UNAUTHORIZED;
				hasMoreData = false;
				emptyString = disconnectedString;
			} else {
				tmp.addAll(userBean.getSkills());
			}
		} catch (NoInternetConnectionException e) {
			if (itemsList.isEmpty()) {
				expectionType = ResultType.NO_INTERNET;
				hasMoreData = false;
				emptyString = context.getString(R.string.error_no_connection);
			} else {
				tmp.addAll(userBean.getSkills());
			} 
		}
		
		return tmp;
	}
	
	/**
	 * Matches by skill id and updates only the first match: the local user becomes recommender at
	 * index 0, the skill is marked as confirmed, and the count goes up by one, for example from 3
	 * to 4. Every item must be a SkillBean or the cast throws.
	 */
	private void confirmSkill(SkillConfirmedEvent event) {
		if (event.getSkillBean() != null) {
			for (int i=0; i<itemsList.size(); i++) {
				SkillBean skillBean = (SkillBean)itemsList.get(i);
				if (skillBean.getSkillId().equals(event.getSkillBean().getSkillId())) {
					skillBean.addRecommender(ContentManager.getInstance(context).getLocalMe(), 0);
					skillBean.setRecommendedByMe(true);
					skillBean.setSkillActionState(SkillActionState.DONE_CONFIRM);
					skillBean.setRecommendationCount(skillBean.getRecommendationCount() + 1);
					break;
				}
			}
			adap.updateTheFirstNoRecommenderPosition();
		}
		adapter.notifyDataSetChanged();
	}
	
	/**
	 * Matches by skill name, ignoring case, rather than by id. It copies the event's action state
	 * only when the event asks for it, then scrolls to the first match.
	 */
	private void skillListScrollTo(SkillListScrollToEvent event) {
		if (event.getSkillBean() != null) {
			for (int i=0; i<itemsList.size(); i++) {
				SkillBean skillBean = (SkillBean)itemsList.get(i);
				if (skillBean.getSkill().equalsIgnoreCase(event.getSkillBean().getSkill())) {
					if (event.isNeedChangeStatus())
						skillBean.setSkillActionState(event.getSkillBean().getSkillActionState());
					scrollToItem(i);
					break;
				}
			}
			adap.updateTheFirstNoRecommenderPosition();
		}
		adapter.notifyDataSetChanged();
	}
	
	/**
	 * The target is item + 1, so item 0 scrolls to list position 1. smoothScrollToPosition needs
	 * API level 8, so older devices jump with setSelection.
	 */
	private void scrollToItem(int item) {
		if (Utils.hasFroyo())
			listView.getRefreshableView().smoothScrollToPosition(item + 1);
		else
			listView.getRefreshableView().setSelection(item + 1);
	}
	
	
	/**
	 * Removes every item whose id matches, not just the first. The removal goes through the
	 * iterator, which avoids ConcurrentModificationException.
	 */
	private void deleteSkill(SkillDeletedEvent event) {
		if (event.getSkillBean() != null) {
			Iterator<BaseBean> iter = itemsList.iterator();
			while (iter.hasNext()) {
				SkillBean skillBean = (SkillBean) iter.next();
				if (skillBean.getSkillId().equals(event.getSkillBean().getSkillId())) {
					iter.remove();
				}
			}
		}
		// The no-data view is shown only for NO_DATA, INIT or NO_MORE_DATA. An error result keeps
		// whichever empty view the base class set for it.
		if (itemsList.isEmpty() && emptyResultNoDataView != null && itemsList.isEmpty() && (expectionType == ResultType.NO_DATA
				|| expectionType == ResultType.INIT || expectionType == ResultType.NO_MORE_DATA)) {
			listView.setEmptyView(emptyResultNoDataView);
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void onGetDataFinished(ArrayList<? extends BaseBean> result) {
		BusProvider.getInstance().post(new SkillListStatusEvent(userBean, false));
		if (adap != null)
			adap.updateTheFirstNoRecommenderPosition();
	}

	@Override
	protected String getEmptyResultString() {
		return isMe ? context.getString(R.string.skill_list_empty_me) : String.format(context.getString(R.string.skill_list_empty), userBean.getName());
	}
	
	@Override
	protected String getAnalyticsContext() {
		return null;
	}

	/**
	 * Ignores skills owned by another user. A matching skill is put at the top of the list.
	 */
	private void addSkill(SkillAddEvent event) {
		SkillBean tmpBean = event.getSkillBean();
		if (tmpBean != null && tmpBean.getOwnerUserId().equals(userBean.getId())) {
			itemsList.add(0,event.getSkillBean());
			adapter.notifyDataSetChanged();
		}	
	}
}
