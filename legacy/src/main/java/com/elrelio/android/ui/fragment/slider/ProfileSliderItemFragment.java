/*
 * Shows one user's profile as a page of a profile slider, reusing ProfileFragment but running its
 * load only for the page the slider has selected. A page is current when its user id matches the
 * id passed in the arguments, or when a ProfileSliderChangedEvent names its user. Other pages only
 * show a loading view and the parts built from the bean they already hold. On selection the page
 * logs its page event and posts one visit, then after 400 ms replays a stored result or starts the
 * request.
 */
package com.elrelio.android.ui.fragment.slider;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.squareup.otto.Subscribe;
import com.elrelio.android.adapter.BasePagerUnLimitedAdapter;
import com.elrelio.android.event.CompanyFollowChangeEvent;
import com.elrelio.android.event.ProfileSliderChangedEvent;
import com.elrelio.android.event.SkillAddEvent;
import com.elrelio.android.event.SkillConfirmedEvent;
import com.elrelio.android.event.SkillDeletedEvent;
import com.elrelio.android.network.PostVisitsRequest;
import com.elrelio.android.ui.fragment.ProfileFragment;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.event.AddContactButtonChangeEvent;
import com.elrelio.core.event.ProfileUpdatedEvent;
import com.elrelio.core.network.base.VolleyManager;

public class ProfileSliderItemFragment extends ProfileFragment implements BasePagerUnLimitedAdapter.ViewPagerAdapterObjecter {

    /**
     * Key of the id of the page opened first; only the three-argument newInstance sets it.
     */
    private static String EXTRA_CURRENT_USER_ID = "extra_current_user_id";

    private UserBean pageUserBean;
    /**
     * Result of the last profile request, kept even while the page is not current so it can be
     * shown once the page gets selected.
     */
    private UserBean requestResultBean;
    /**
     * Gates loadData, updateMenu, setActionbarTitle and processOnPostExecute: a page that is not
     * selected does none of that superclass work.
     */
    private boolean isCurrentPage = false;
    private boolean isSelectedPageLoad = false;
    /**
     * Not written to the saved state, so a recreated page may post its visit again.
     */
    private boolean isVisitPosted = false;

    private String TAG_IS_CURRENT_PAGE = "tag_is_current_page";
    private String TAG_IS_SELECTED_PAGE_LOADED = "tag_is_selected_page_load";
    private String TAG_REQUEST_RESULT_BEAN = "tag_request_result_bean";

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(TAG_IS_CURRENT_PAGE, isCurrentPage);
        outState.putBoolean(TAG_IS_SELECTED_PAGE_LOADED, isSelectedPageLoad);
        if (requestResultBean != null) {
            outState.putParcelable(TAG_REQUEST_RESULT_BEAN, requestResultBean);
        }
    }

    /**
     * Without a current id the check in onActivityCreated compares against "", so the page starts
     * as not current and waits for a ProfileSliderChangedEvent.
     */
    public static ProfileSliderItemFragment newInstance(UserBean userBean) {
        ProfileSliderItemFragment fragment = new ProfileSliderItemFragment();
        Bundle arg = new Bundle();
        arg.putParcelable("extra_user_bean", userBean);
        fragment.setArguments(arg);
        return fragment;
    }

    public static ProfileSliderItemFragment newInstance(UserBean userBean, String prevContext) {
        ProfileSliderItemFragment f = new ProfileSliderItemFragment();
        Bundle args = new Bundle();
        args.putParcelable("extra_user_bean", userBean);
        args.putString("extra_context", prevContext);
        f.setArguments(args);
        return f;
    }

    public static ProfileSliderItemFragment newInstance(UserBean userBean, String currentUserBeanId, String prevContext) {
        ProfileSliderItemFragment f = new ProfileSliderItemFragment();
        Bundle args = new Bundle();
        args.putParcelable("extra_user_bean", userBean);
        args.putString("extra_context", prevContext);
        args.putString(EXTRA_CURRENT_USER_ID, currentUserBeanId);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Saved flags are read first, but when arguments exist isCurrentPage is recomputed from
        // them, replacing the saved value.
        if (savedInstanceState != null) {
            isCurrentPage = savedInstanceState.getBoolean(TAG_IS_CURRENT_PAGE);
            isSelectedPageLoad = savedInstanceState.getBoolean(TAG_IS_SELECTED_PAGE_LOADED);
            requestResultBean = (UserBean) savedInstanceState.getParcelable(TAG_REQUEST_RESULT_BEAN);
        }
        if (getArguments() != null) {
            pageUserBean = (UserBean) getArguments().getParcelable("extra_user_bean");
            isCurrentPage = pageUserBean.getId().equals(getArguments().getString(EXTRA_CURRENT_USER_ID, ""));
        }
        // Both are set before super.onActivityCreated so the superclass sees them; the page event
        // is logged on selection instead of at start.
        isLogEventAtStart = false;

        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void updateMenu() {
        if (isCurrentPage) {
            super.updateMenu();
        }
    }

    /**
     * A current page runs the full superclass load and records it in isSelectedPageLoad. Any other
     * page shows the loading view, hides the empty view and builds the action bar, base profile
     * and menu from the bean it holds, with no request.
     */
    @Override
    protected void loadData() {
        if (isCurrentPage) {
            super.loadData();
            isSelectedPageLoad = true;
        } else {
            isSelectedPageLoad = false;

            loadingView.setVisibility(View.VISIBLE);
            emptyResultView.setVisibility(View.GONE);
            buildActionBarView();
            buildBaseProfile();
            buildProfileMenu();
        }
    }

    @Override
    public BaseBean getBean() {
        return pageUserBean;
    }

    @Subscribe
    public void onProfileSliderChanged(final ProfileSliderChangedEvent event) {
        if (pageUserBean.getId().equals(event.getUserBeanID())) {
            // The slider may report the opened page more than once; it counts as one visit until
            // another page is selected.
            if (!isVisitPosted) {
                EventLoggerElrelio.onPageEvent(context, ANALYTICS_CONTEXT, analyticsPrevContext);
                VolleyManager.addRequestToQueue(context, new PostVisitsRequest(context, event.getUserBeanID()));
                isVisitPosted = true;
            }

            isCurrentPage = true;
            setActionbarTitle();
            if (!isSelectedPageLoad) {

                // After 400 ms the page replays requestResultBean if a non-null result already
                // arrived. Otherwise it starts requestData for userBean's id and calls loadData,
                // which takes the current branch since isCurrentPage was set above.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        if (isLoadProfileFinish) {
                            processOnPostExecute(requestResultBean);
                        } else {
                            requestData(userBean.getId());
                            loadData();
                        }
                    }
                }, 400);
            }

        } else {
            // Leaving the page clears isVisitPosted, so returning to it later posts a new visit.
            isCurrentPage = false;
            isVisitPosted = false;
        }
    }

    // Otto finds only the methods that the registered object's own class declares: ProfileFragment's
    // handlers are declared again here.
    @Override
    @Subscribe
    public void onAddContactButtonChange(AddContactButtonChangeEvent event) {
        super.onAddContactButtonChange(event);
    }

    @Override
    @Subscribe
    public void onCompanyFollowChange(CompanyFollowChangeEvent event) {
        super.onCompanyFollowChange(event);
    }

    @Override
    @Subscribe
    public void onSkillDeleted(SkillDeletedEvent event) {
        super.onSkillDeleted(event);
    }

    @Override
    @Subscribe
    public void onSkillAdded(SkillAddEvent event) {
        super.onSkillAdded(event);
    }

    @Override
    @Subscribe
    public void onSkillConfirm(SkillConfirmedEvent event) {
        super.onSkillConfirm(event);
    }

    @Override
    @Subscribe
    public void onProfileUpdated(ProfileUpdatedEvent event) {
        super.onProfileUpdated(event);
    }

    @Override
    protected void setActionbarTitle() {
        if (isCurrentPage) {
            super.setActionbarTitle();
        }
    }

    @Override
    protected void processOnPostExecute(UserBean user) {
        // The result is stored before the isCurrentPage check, so a page loaded in the background
        // keeps it. A null result leaves isLoadProfileFinish unchanged, so the next selection
        // requests again.
        requestResultBean = user;
        if (user != null) {
            isLoadProfileFinish = true;
        }
        if (isCurrentPage) {
            super.processOnPostExecute(user);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (task != null) {
            task.cancel(true);
        }
    }

    @Override
    protected Bundle getRequestParams() {
        // Visits are turned off in the profile request because this page posts its own
        // PostVisitsRequest when selected.
        Bundle b = super.getRequestParams();
        b.putString("visits", "NONE");
        return b;
    }

}
