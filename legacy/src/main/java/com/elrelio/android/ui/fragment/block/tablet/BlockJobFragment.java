/*
 * Shows up to five job suggestions in a slider, and when there are none, it can show recruiting
 * companies in the same slider instead. A persisted setting makes that choice alternate:
 * onGetDataEmpty reads and flips it on every empty result. The companies are loaded by a
 * background task that swaps the pager's adapter once they arrive. Tapping the block switches to
 * the jobs tab, while the empty view's button opens the search tab on a new job search.
 */
package com.elrelio.android.ui.fragment.block.tablet;

import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.widget.TextView;

import com.elrelio.android.R;
import com.elrelio.android.adapter.JobHiringCompanyPagerAdapter;
import com.elrelio.android.adapter.tablet.JobSuggestionPagerAdapter;
import com.elrelio.android.ui.fragment.block.BaseSliderTabletFragment;
import com.elrelio.android.ui.tablet.NavigationFragment;
import com.elrelio.android.ui.tablet.SearchMenuFragment;
import com.elrelio.core.bean.HiringCompanyBean;
import com.elrelio.core.bean.JobOfferBean;
import com.elrelio.core.bean.JobSavedSearchBean;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.data.SettingsManager;
import com.elrelio.core.event.SwitchTabEvent;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.NoDataException;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.exception.NoMoreDataException;
import com.elrelio.core.exception.ResultType;
import com.elrelio.core.exception.UnauthorizedException;
import com.elrelio.core.util.BusProvider;

import java.util.ArrayList;

public class BlockJobFragment extends BaseSliderTabletFragment<JobOfferBean> {

    private TextView titleTextView;

    @Override
    protected void init(final Bundle savedInstanceState) {
        // The saved list is read and the title view bound before super.init runs.
        if (savedInstanceState != null && savedInstanceState.containsKey(TAG_BLOCK_BEAN)) {
            bean = savedInstanceState.getParcelableArrayList(TAG_BLOCK_BEAN);
        }
        titleTextView = (TextView)rootView.findViewById(R.id.title);
        super.init(savedInstanceState);
    }

    @Override
    protected ArrayList<JobOfferBean> getData() {

        try {
            // Get job suggestions
            Bundle request = new Bundle();
            // Asks only for the first page of five.
            request.putString("limit", String.valueOf(5));
            request.putString("page", String.valueOf(1));

            return ContentManager.getInstance(context).getJobSuggestion(request);

        } catch (final ApiException e) {
            expectionType = ResultType.API_ERROR;
        } catch (final UnauthorizedException e) {
            expectionType = ResultType.UNAUTHORIZED;
        } catch (final NoInternetConnectionException e) {
            expectionType = ResultType.NO_INTERNET;
        } catch (final NoDataException e) {
            expectionType = ResultType.NO_DATA;
        } catch (final NoMoreDataException e) {
            // The list carried by NoMoreDataException is returned as it is, and no expectionType
            // is set for it.
            return (ArrayList<JobOfferBean>) e.getData();
        }
        return new ArrayList<>();
    }

    @Override
    protected View.OnClickListener getBlockActionListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                BusProvider.getInstance().post(new SwitchTabEvent(NavigationFragment.JOBS_TAB_POSITION));
            }
        };
    }

    @Override
    protected void onGetDataFailed() {
    }

    @Override
    public PagerAdapter initPagerAdapter(FragmentManager fm) {
        return new JobSuggestionPagerAdapter(fm, (ArrayList<JobOfferBean>) bean);
    }

    @Override
    public int getSliderFragmentLayoutRes() {
        return R.layout.fragment_block_job_suggestion_limited;
    }

    @Override
    protected int getEmptyViewRes() {
        return R.layout.item_block_empty_job_suggestion;
    }

    @Override
    protected void onGetDataEmpty() {
        enableModule();
        // The setting is flipped after each empty result, so hiring companies show on alternate
        // empty loads. Example: true shows companies and stores false, and the next empty load
        // leaves the views as they are and stores true.
        boolean showHiringCompany = SettingsManager.getInstance(context).isJobSliderBlockShowHiringCompany();
        if (showHiringCompany){
            // Loading stays visible with the content and empty views hidden until
            // HiringCompanyTask finishes. The title is switched now, while loading is still
            // showing.
            loadingView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            contentView.setVisibility(View.GONE);
            titleTextView.setText(context.getString(R.string.dashboard_hiring_companies_title));
            getHiringCompany();
        }
        SettingsManager.getInstance(context).setJobSliderBlockIsShowHiringCompany(!showHiringCompany);
    }

    protected void getHiringCompany() {
        final HiringCompanyTask hiringCompanyTask = new HiringCompanyTask();
        // From Honeycomb on, execute runs tasks one at a time on a shared serial executor, so the
        // thread pool is used to keep this task from queuing behind others.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            hiringCompanyTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            hiringCompanyTask.execute();
        }
    }

    private class HiringCompanyTask extends AsyncTask<String, String, HiringCompanyBean> {
        @Override
        protected HiringCompanyBean doInBackground(String... params) {
            // Requests the first five recruiting companies.
            final Bundle companyRequestBody = new Bundle();
            companyRequestBody.putString("is_recruiting", "true");
            companyRequestBody.putString("limit", String.valueOf(5));
            companyRequestBody.putString("page", String.valueOf(1));
            try {
                return ContentManager.getInstance(context).getJobHiringCompany(companyRequestBody);
            }catch (final NoInternetConnectionException e) {
            } catch (final UnauthorizedException e) {
            } catch (final ApiException e) {
            } catch (final NoMoreDataException e) {
                HiringCompanyBean hiringCompanyBean = new HiringCompanyBean();
                hiringCompanyBean.addCompanyBeans((ArrayList) e.getData());
                return hiringCompanyBean;
            } catch (final NoDataException e) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(HiringCompanyBean hiringCompanyBean){
            // The fragment may have been detached while the task ran, in which case its views and
            // child fragment manager are not touched.
            if (!isAdded()) {
                return;
            }
            loadingView.setVisibility(View.GONE);
            if (hiringCompanyBean == null || hiringCompanyBean.getCompanyBeans().isEmpty()){
                contentView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }else{
                // The hiring-company adapter, built on the child fragment manager, replaces the
                // job suggestion one, and the title changes to the hiring header.
                contentView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                titleTextView.setText(R.string.jobs_hiring_company_header);
                adapter = new JobHiringCompanyPagerAdapter(getChildFragmentManager(), hiringCompanyBean.getCompanyBeans());
                pager.setAdapter(adapter);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onEmptyButtonClick() {
        // Opens the search tab with an empty saved job search and the third tag of
        // SearchMenuFragment.TAGS.
        BusProvider.getInstance().post(new SwitchTabEvent(NavigationFragment.SEARCH_TAB_POSITION, new JobSavedSearchBean(), SearchMenuFragment.TAGS[2]));
    }

    @Override
    public void onSaveInstanceState(final Bundle bundle) {
        // Only the job suggestion list is saved; init reads it back under the same key.
        bundle.putParcelableArrayList(TAG_BLOCK_BEAN, (ArrayList<JobOfferBean>) bean);
        super.onSaveInstanceState(bundle);
    }
}
