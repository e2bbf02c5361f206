/*
 * Shows how many users share a company or school taken at random from the user's own profile, and
 * opens a search for that keyword when tapped. getSearchContactParams picks the keyword and
 * records its type, and getData runs a one-result search only to read the total count.
 * onGetDataFinished then turns that count and the keyword into the block text. The type, keyword
 * and both profile lists are shared fields written during the fetch and read later by the click
 * listener, and a profile update on the bus starts a new pick and fetch.
 */
package com.elrelio.android.ui.fragment.block.tablet;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.elrelio.android.R;
import com.elrelio.android.ui.fragment.AddFragment;
import com.elrelio.android.ui.fragment.block.BaseDashboardBlockFragment;
import com.elrelio.android.ui.phone.SearchListActivity;
import com.elrelio.android.ui.tablet.NavigationFragment;
import com.elrelio.android.ui.tablet.SearchListTabletFragment;
import com.elrelio.android.ui.tablet.slide.BaseContainerSlidingFragment;
import com.elrelio.core.bean.FindContactMenuBean;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.data.DBManager;
import com.elrelio.core.event.ProfileUpdatedEvent;
import com.elrelio.core.event.SwitchTabEvent;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.NoDataException;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.exception.NoMoreDataException;
import com.elrelio.core.exception.ResultType;
import com.elrelio.core.exception.UnauthorizedException;
import com.elrelio.core.util.BusProvider;
import com.elrelio.core.util.common.Utils;

import java.util.ArrayList;
import java.util.Random;

public class BlockFindContactsFragment extends BaseDashboardBlockFragment<Integer> {

    /**
     * Bundle key for the saved type; the count itself is saved under TAG_BLOCK_BEAN.
     */
    protected static String TAG_TYPE = "tag_type";

    private static final int TYPE_CAREER = 1;
    private static final int TYPE_EDUCATION = 2;
    /**
     * Stays -1 until a keyword has been picked, then becomes TYPE_CAREER or TYPE_EDUCATION. The
     * value selects both the description string and the search filter.
     */
    private int type = -1;
    private String keyword;

    private TextView count;
    private TextView description;

    /**
     * Stays false until the first count arrives, so taps made before then are ignored.
     */
    private boolean apiResponded = false;

    @Override
    public void onResume() {
        super.onResume();
        BusProvider.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        // Unregistering an object the bus does not hold throws IllegalArgumentException, which
        // happens when the fragment is destroyed before its first resume. The exception is
        // ignored.
        try {
            BusProvider.getInstance().unregister(this);
        } catch (IllegalArgumentException e) {
        }
        super.onDestroy();
    }

    @Subscribe
    public void onUpdateProfile(ProfileUpdatedEvent event) {
        // A new keyword is drawn from the current profile lists and its count fetched again.
        requestData();
    }

    @Override
    protected View onCreateView(final LayoutInflater layoutInflater, final Bundle savedInstanceState) {
        final View view = layoutInflater.inflate(R.layout.fragment_block_find_contacts, null);
        count = (TextView)view.findViewById(R.id.count);
        description = (TextView)view.findViewById(R.id.description);
        return view;
    }

    @Override
    protected void onGetDataFinished(Integer result) {
        // The singular string is used only for a count of exactly 1, and every other count,
        // including 0, takes the plural form. With no recognised type the description is left
        // unchanged.
        count.setText("" + String.valueOf(bean));
        if (type == TYPE_CAREER){
            if (bean == 1){
                description.setText(String.format(context.getString(R.string.dashboard_previous_coworkers_title_one), keyword));
            }else{
                description.setText(String.format(context.getString(R.string.dashboard_previous_coworkers_title), keyword));
            }
        }else if (type == TYPE_EDUCATION){
            if (bean == 1){
                description.setText(String.format(context.getString(R.string.dashboard_previous_classmates_title_one), keyword));
            }else{
                description.setText(String.format(context.getString(R.string.dashboard_previous_classmates_title), keyword));
            }
        }
        apiResponded = true;
    }

    @Override
    protected Integer getData() {

        // A null request means the profile has neither companies nor schools. No call is made and
        // the method returns 0 with expectionType untouched, which isDataEmpty reports as empty.
        try {
            Bundle request = getSearchContactParams();
            if (request != null){
                // Limit and page are both 1 because only getTotalCount is used, not the returned
                // users.
                return ContentManager.getInstance(getActivity()).getUserSearch(request, null, false).getTotalCount();
            }

        } catch (final ApiException e) {
            expectionType = ResultType.API_ERROR;
        } catch (final NoInternetConnectionException e) {
            expectionType = ResultType.NO_INTERNET;
        } catch (final NoMoreDataException e) {
            expectionType = ResultType.NO_MORE_DATA;
            // The count comes from the first element of the exception's count array.
            return e.getCount()[0];
        } catch (final UnauthorizedException e) {
            expectionType = ResultType.UNAUTHORIZED;
        } catch (final NoDataException e) {
            expectionType = ResultType.NO_DATA;
        }

        return new Integer(0);
    }

    @Override
    protected void onGetDataFailed() {
    }

    @Override
    protected boolean isDataEmpty(Integer result) {
        // Zero and negative counts are both treated as empty.
        return result <= 0;
    }

    @Override
    protected int getEmptyViewRes() {
        return R.layout.item_block_empty_find_contacts;
    }

    @Override
    protected void onGetDataEmpty() {
    }

    @Override
    protected void onEmptyButtonClick() {
        // The empty view's button sends the user to the search tab instead of opening a filtered
        // search.
        BusProvider.getInstance().post(new SwitchTabEvent(NavigationFragment.SEARCH_TAB_POSITION));
    }

    /**
     * Kept as fields so the click listener can hand the full list of the chosen type to the tablet
     * menu bean.
     */
    private ArrayList<String> profileCompanies;
    private ArrayList<String> profileSchools;
    private Bundle getSearchContactParams(){
        Bundle request = new Bundle();
        request.putString("user_detail", "partial");
        request.putString("limit", String.valueOf(1));
        request.putString("page", String.valueOf(1));
        // Pick a random company or school from the profile
        profileCompanies = DBManager.getInstance(context).getProfileCareerCompany();
        profileSchools = DBManager.getInstance(context).getProfileEducation();
        // With both lists empty there is nothing to search for, so null is returned.
        if (profileCompanies.size() + profileSchools.size() == 0) {
            request = null;
        }else{
            // One index is drawn over companies followed by schools, so each entry is equally
            // likely. Example: 2 companies and 3 schools give nextInt(5). A draw of 0 or 1 selects
            // that company, while 2, 3 or 4 selects school 0, 1 or 2 after subtracting 2.
            int random = new Random().nextInt(profileCompanies.size() + profileSchools.size());
            if (random < profileCompanies.size()){
                type = TYPE_CAREER;
                keyword = profileCompanies.get(random);
                request.putString("company", keyword);
            }else{
                type = TYPE_EDUCATION;
                keyword = profileSchools.get(random - profileCompanies.size());
                request.putString("school", keyword);
            }
        }
        return request;
    }

    @Override
    protected View.OnClickListener getBlockActionListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Taps do nothing until a count has arrived and while the empty view is showing.
                if (apiResponded && emptyView.getVisibility() != View.VISIBLE){
                    if (Utils.isTablet(context)){
                        // On tablets, portrait opens the search list as a sliding panel and
                        // landscape opens AddFragment with the menu bean. Phones start
                        // SearchListActivity as an ACTION_SEARCH intent with the keyword as
                        // extra_company or extra_school. Any type other than TYPE_CAREER is
                        // treated as education in both paths.
                        int orientation = getResources().getConfiguration().orientation;
                        FindContactMenuBean bean;
                        if (type == TYPE_CAREER){
                            bean = new FindContactMenuBean(keyword, TYPE_CAREER, profileCompanies);
                        }else{
                            bean = new FindContactMenuBean(keyword, TYPE_EDUCATION, profileSchools);
                        }
                        if (orientation!=Configuration.ORIENTATION_LANDSCAPE){
                            new BaseContainerSlidingFragment<>(SearchListTabletFragment.newInstance(bean, true)).addSlide(getActivity());
                        }else{
                            new BaseContainerSlidingFragment<>(AddFragment.newInstance(2, bean)).addSlide(getActivity());
                        }
                    }else{
                        final Intent search = new Intent(getActivity(), SearchListActivity.class);
                        search.setAction(Intent.ACTION_SEARCH);
                        if (type == TYPE_CAREER) {
                            search.putExtra("extra_company", keyword);
                        } else {
                            search.putExtra("extra_school",  keyword);
                        }
                        startActivity(search);
                    }
                }
            }
        };
    }

    @Override
    protected void init(final Bundle savedInstanceState) {
        // Only the count and type are restored. The key check relies on onSaveInstanceState
        // writing TAG_BLOCK_BEAN only when a count exists.
        if (savedInstanceState != null && savedInstanceState.containsKey(TAG_BLOCK_BEAN)) {
            bean = savedInstanceState.getInt(TAG_BLOCK_BEAN);
            type = savedInstanceState.getInt(TAG_TYPE);
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle bundle) {
        // A null count is skipped because putInt takes a primitive, and unboxing null would throw.
        if (bean != null) bundle.putInt(TAG_BLOCK_BEAN, bean);
        bundle.putInt(TAG_TYPE, type);
        super.onSaveInstanceState(bundle);
    }
}
