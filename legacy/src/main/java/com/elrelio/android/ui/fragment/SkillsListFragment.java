/*
 * Lists one user's skills, with the skills suggested for that user placed first when the profile
 * is someone else's. The user comes from the fragment arguments. When the profile has finished
 * loading, the list is seeded from the bean's own lists and then refreshed; `getData` decides what
 * to request from `ContentManager`. Otto bus events for added, deleted, confirmed and scrolled-to
 * skills edit `itemsList` in place and notify the adapter. After each load the fragment posts a
 * `SkillListStatusEvent` and has the adapter recompute its first position without recommenders.
 */
package com.elrelio.android.ui.fragment;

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
import com.elrelio.android.R;
import com.elrelio.android.adapter.SkillListAdapter;
import com.elrelio.android.event.SkillAddEvent;
import com.elrelio.android.event.SkillConfirmedEvent;
import com.elrelio.android.event.SkillDeletedEvent;
import com.elrelio.android.event.SkillListScrollToEvent;
import com.elrelio.android.event.SkillListStatusEvent;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.SkillActionState;
import com.elrelio.core.bean.SkillBean;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.NoDataException;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.exception.NoMoreDataException;
import com.elrelio.core.exception.ResultType;
import com.elrelio.core.exception.UnauthorizedException;
import com.elrelio.core.util.BusProvider;
import com.elrelio.core.util.IMenuFactory;
import com.elrelio.core.util.common.VLog;

import java.util.ArrayList;
import java.util.Iterator;

public class SkillsListFragment extends BaseListFragment {

    /**
     * Argument key read in `init`; when the key is absent the flag defaults to true, meaning the
     * bean's skill lists are not yet filled.
     */
    public static final String PROFILE_IS_LOADING = "profile_is_loading";

    private boolean isProfileLoading;
    /**
     * True only when the shown user's id equals the local user's id; it controls whether suggested
     * skills appear.
     */
    private boolean isMe;

    private SkillListAdapter adap;

    @Override
    public void onResume() {
        super.onResume();
        BusProvider.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        try{
            // Otto throws `IllegalArgumentException` when unregistering an object it does not
            // hold; that is ignored so `super.onDestroy()` always runs.
            BusProvider.getInstance().unregister(this);
        }catch(IllegalArgumentException iae){

        }


        super.onDestroy();
    }


    @Subscribe
    public void onSkillDeleted(SkillDeletedEvent event){
        deleteSkill(event);
    }

    @Subscribe
    public void onSkillConfirmed(SkillConfirmedEvent event) {
        confirmSkill(event);
    }

    @Subscribe
    public void onSkillAdded(SkillAddEvent event) {
        addSkill(event);
    }

    @Subscribe
    public void onSkillListScrollTo(SkillListScrollToEvent event) {
        skillListScrollTo(event);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    protected void init() {

        isLongClickable = false;

        if(getArguments() != null){
            // `userBean` is a base-class field, and most methods below dereference it without a
            // null check.
            userBean = getArguments().getParcelable("extra_user_bean");
        }

        if (userBean != null) {
            isMe = userBean.getId().equals(ContentManager.getInstance(context).getLocalMe().getId());
        }

        if(getArguments() != null){
            isProfileLoading = getArguments().getBoolean(PROFILE_IS_LOADING, true);
        }

        emptyResultNoDataView = inflater.inflate(R.layout.list_item_empty_icon_key, null, false);
        ((ImageView) emptyResultNoDataView.findViewById(R.id.empty_image)).setImageResource(R.drawable.ic_empty_skills);
        ((TextView) emptyResultNoDataView.findViewById(R.id.empty_message_key1)).setText(getEmptyResultString());


        // The first load replaces the whole list.
        mode = RefreshMode.REFRESH_ALL;

        // Hide the soft keyboard as soon as the list is touched.
        listView.setOnTouchListener(new View.OnTouchListener() {

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Any failure while hiding the keyboard is ignored so the touch still
                        // reaches the list.
                        try {
                            InputMethodManager imm = (InputMethodManager) context
                                    .getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        } catch (Exception e) {
                        }
                        // Returning false leaves the touch unconsumed, so scrolling and clicks
                        // keep working.
                        return false;
                    }
                });

        initItemList();
    }

    private void initItemList() {
        // While the profile is loading, `itemsList` is left as the base class made it. Otherwise
        // it is filled from the bean, with suggested skills before own skills, and paging is off
        // because the bean holds the full set.
        if (!isProfileLoading) {
            itemsList = new ArrayList<BaseBean>();
            //uniquement si chez autrui
            if (!isMe) {
                itemsList.addAll(userBean.getSuggestedSkills());
            }
            itemsList.addAll(userBean.getSkills());

            hasMoreData = false;
        }
    }

    @Override
    protected IMenuFactory initLongClickMenuFactory() {
        return null;
    }

    @Override
    protected ArrayAdapter<? extends BaseBean> initAdapter() {
        // The adapter gets the user too, and `setActivity` must follow construction.
        adap = new SkillListAdapter(context, R.layout.list_item_skill, itemsList, userBean);
        adap.setActivity(getActivity());
        return adap;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A bean that already had skills is still refreshed from the server at once.
        if(!itemsList.isEmpty() && !isProfileLoading){
            requestData(RefreshMode.REFRESH_ALL);
        }
    }

    @Override
    protected ArrayList<? extends BaseBean> getData(RefreshMode mode) {
        // Cases: loading and someone else's profile fetches both lists; the user's own profile
        // fetches only skills; a loaded profile of someone else fetches skills only when it
        // already showed rows; a loaded, empty profile of someone else returns nothing.
        if( (isProfileLoading && !isMe) ){
            return requestSkillsAndSuggestedSkills();
        }else if ( (isProfileLoading && isMe) || (!isProfileLoading && isMe) || (!isProfileLoading && !isMe && !itemsList.isEmpty()) ) {
            return requestSkills();
        } else {
            return new ArrayList<BaseBean>();
        }
    }

    /**
     * Fetches every suggested skill (`limit` "ALL") into `userBean`, then appends the result of
     * `requestSkills`, so suggestions always come first.
     */
    private ArrayList<? extends BaseBean> requestSkillsAndSuggestedSkills() {
        VLog.d("ELRELIO","requestSkillsAndSuggestedSkills");
        final Bundle params = new Bundle();
        params.putString("limit", "ALL");
        params.putString("page", String.valueOf(page));
        params.putString("user_detail", "NONE");
        final ArrayList<BaseBean> tmp = new ArrayList<>();
        // Every failure here is silently skipped, so a missing suggestion list never stops the
        // skills request that follows.
        try {
            VLog.d("ELRELIO","userBean.getSuggestedSkills() "+userBean.getSuggestedSkills().size());
            userBean.replaceSuggestedSkill(ContentManager.getInstance(context).getSuggestedSkills(userBean.getId(), params, isMe));
            tmp.addAll(userBean.getSuggestedSkills());
            VLog.d("ELRELIO","userBean.getSuggestedSkills() "+userBean.getSuggestedSkills().size());
        } catch (ApiException ae) {

        } catch (UnauthorizedException ue) {

        } catch (NoDataException nde) {
        } catch (NoMoreDataException nmde) {
            // No-more-data still carries the last page, which replaces the bean's suggestions.
            userBean.replaceSuggestedSkill((ArrayList<SkillBean>) nmde.getData());
            tmp.addAll(userBean.getSuggestedSkills());
        } catch (NoInternetConnectionException e) {

        }

        tmp.addAll(requestSkills());

        return tmp;
    }

    private ArrayList<? extends BaseBean> requestSkills() {
        VLog.d("ELRELIO", "requestSkills");
        final Bundle params = new Bundle();
        // All skills at once, each with up to 10 recommenders attached.
        params.putString("limit", "all");
        params.putString("page", String.valueOf(page));
        params.putString("user_detail", "partial");
        params.putString("connections", "recommenders");
        params.putString("_limit_recommenders", "10");
        final ArrayList<BaseBean> tmp = new ArrayList<>();

        // In this case the suggestions are not fetched again; the bean's copies are put ahead so
        // they survive the refresh.
        if(!isProfileLoading && !isMe && !itemsList.isEmpty()){
            tmp.addAll(userBean.getSuggestedSkills());
        }


        try {
            VLog.d("ELRELIO", "requestSkills > " + userBean);
            userBean.replaceSkill(ContentManager.getInstance(context).getSkills(userBean.getId(), params, userBean));
            tmp.addAll(userBean.getSkills());
        } catch (NoMoreDataException nmde) {
            VLog.w("ELRELIO", "No more data for getSkills");
            // An error state is recorded only when nothing is shown yet; with rows already listed,
            // each failure below returns the bean's cached skills instead, e.g. an `ApiException`
            // while 5 skills are shown keeps those 5 rows rather than blanking the list.
            if (itemsList.isEmpty()) {
                expectionType = ResultType.NO_MORE_DATA;
                hasMoreData = false;
            }
            userBean.replaceSkill((ArrayList<SkillBean>) nmde.getData());
            tmp.addAll(userBean.getSkills());
        } catch (NoDataException nde) {
            VLog.w("ELRELIO", "No data for getSkills");
            if (itemsList.isEmpty()) {
                expectionType = ResultType.NO_DATA;
                hasMoreData = false;
                emptyString = getEmptyResultString();
            } else {
                tmp.addAll(userBean.getSkills());
            }
        } catch (ApiException ae) {
            VLog.e("ELRELIO", "getSkills " + ae.getMessage());
            if (itemsList.isEmpty()) {
                expectionType = ResultType.API_ERROR;
                hasMoreData = false;
                emptyString = context.getString(R.string.error_connection_server);
            } else {
                tmp.addAll(userBean.getSkills());
            }
        } catch (UnauthorizedException ue) {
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
     * Casts every row to `SkillBean`, so the list must hold only skills.
     */
    private void confirmSkill(SkillConfirmedEvent event) {
        if(event.getSkillBean() != null){
        	for (int i = 0; i < itemsList.size(); i++) {
        		SkillBean skillBean = (SkillBean) itemsList.get(i);
        		// Only the first row with the same skill id is updated: the local user becomes
        		// recommender 0, the skill is marked as recommended by the user, and its count
        		// goes up by one.
        		if(skillBean.getSkillId().equals(event.getSkillBean().getSkillId())){
        			skillBean.addRecommender(ContentManager.getInstance(context).getLocalMe(), 0);
        			skillBean.setRecommendedByMe(true);
        			skillBean.setSkillActionState(SkillActionState.DONE_CONFIRM);
        			skillBean.setRecommendationCount(skillBean.getRecommendationCount()+1);
        			break;
        		}
        		
        	}
        	// A count just changed, so the adapter must recompute where skills without
        	// recommenders begin.
        	adap.updateTheFirstNoRecommenderPosition();
        }
        
        // Runs even when the event carries no skill.
        adapter.notifyDataSetChanged();
    }

    private void skillListScrollTo(SkillListScrollToEvent event){
        if(event.getSkillBean() != null){
            for (int i = 0; i < itemsList.size(); i++) {
                final SkillBean skillBean = (SkillBean) itemsList.get(i);
                // Matched by skill name, ignoring case, not by id; only the first match is
                // scrolled to.
                if(skillBean.getSkill().equalsIgnoreCase(event.getSkillBean().getSkill())){
                    // The event's action state is copied only when the event asks for it.
                    if(event.isNeedChangeStatus()){
                        skillBean.setSkillActionState(event.getSkillBean().getSkillActionState());
                    }
                    scrollToItem(i);
                    break;
                }

            }
            adap.updateTheFirstNoRecommenderPosition();
        }

        adapter.notifyDataSetChanged();
    }

    private void scrollToItem(final int item) {
        //On ajoute un headerView au dessus donc on décale
        listView.smoothScrollToPosition(item+1);
    }

    private void deleteSkill(SkillDeletedEvent event) {
        if(event.getSkillBean() != null){
            // The iterator's `remove` allows deleting during the loop, and every row with the
            // deleted id goes, not just the first.
            final Iterator<BaseBean> iter =  itemsList.iterator();
            while (iter.hasNext()) {

                final SkillBean skillBean = (SkillBean) iter.next();

                if(skillBean.getSkillId().equals(event.getSkillBean().getSkillId())){
                    iter.remove();
                }

            }
        }

        // The no-data view comes back only when the list is now empty and the last result was no
        // data, no more data or the initial state; error results keep their own view.
        if(itemsList.isEmpty() && emptyResultNoDataView != null && (expectionType == ResultType.NO_DATA || expectionType == ResultType.INIT || expectionType == ResultType.NO_MORE_DATA) ){
            listView.setEmptyView(emptyResultNoDataView);
        }

        adapter.notifyDataSetChanged();
    }

    private void addSkill(SkillAddEvent event) {
        final SkillBean tmpBean = event.getSkillBean();
        // Only skills owned by the shown user are added, placed at the top.
        if (tmpBean != null && tmpBean.getOwnerUserId().equals(userBean.getId())) {

        		itemsList.add(0, event.getSkillBean());
	            adapter.notifyDataSetChanged();
        	
	    }
    }

    @Override
    protected void onGetDataFinished(ArrayList<? extends BaseBean> result) {
        // Posted after each load with the shown user and `false`.
        BusProvider.getInstance().post(new SkillListStatusEvent(userBean, false));
        if(adap != null)
            adap.updateTheFirstNoRecommenderPosition();
    }

    @Override
    protected String getEmptyResultString() {
        if (isMe) {
            return context.getString(R.string.skill_list_empty_me);
        } else {
            // Someone else's empty list names that user through the format string.
            return String.format(context.getString(R.string.skill_list_empty), userBean.getName());
        }
    }

    @Override
    protected String getAnalyticsContext() {
        return null;
    }
}
