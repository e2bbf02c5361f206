/*
 * Fills a dashboard slider with up to five job suggestions and, when none come back, can swap in a
 * slider of hiring companies instead. getData fetches page 1 of the suggestions and records the
 * failure kind in expectionType, and initPagerAdapter builds the suggestion pages from the
 * base-class bean list. When the result is empty, onGetDataEmpty reads a stored toggle, shows the
 * loading view and starts HiringCompanyTask, whose onPostExecute replaces the pager adapter on the
 * UI thread. The toggle is flipped on every empty result, so the hiring-company fallback runs only
 * on alternate empty loads.
 */
package com.elrelio.shared.ui.fragment.block.tablet;

import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.widget.TextView;

import com.elrelio.shared.R;
import com.elrelio.shared.adapter.JobHiringCompanyPagerAdapter;
import com.elrelio.shared.adapter.tablet.JobSuggestionPagerAdapter;
import com.elrelio.shared.bean.CompanyBean;
import com.elrelio.shared.bean.HiringCompanyBean;
import com.elrelio.shared.bean.JobOfferBean;
import com.elrelio.shared.bean.JobSavedSearchBean;
import com.elrelio.shared.data.ContentManager;
import com.elrelio.shared.data.SettingsManager;
import com.elrelio.shared.event.SwitchTabEvent;
import com.elrelio.shared.exception.ApiException;
import com.elrelio.shared.exception.NoDataException;
import com.elrelio.shared.exception.NoInternetConnectionException;
import com.elrelio.shared.exception.NoMoreDataException;
import com.elrelio.shared.exception.UnauthorizedException;
import com.elrelio.shared.ui.fragment.block.BaseSliderLimitedFragment;
import com.elrelio.shared.ui.tablet.SearchMenuFragment;
import com.elrelio.shared.util.BusProvider;
import com.elrelio.shared.util.ResultType;

import java.util.ArrayList;

public class BlockJobFragment extends BaseSliderLimitedFragment<JobOfferBean>
{
    private TextView titleTextView;

    @Override
    protected void init(Bundle savedInstanceState)
    {
        // Base init runs first; titleTextView is then looked up in rootView.
        super.init(savedInstanceState);

        this.titleTextView = (TextView) rootView.findViewById(R.id.title);
    }

    @Override
    protected int getEmptyViewRes()
    {
         return R.layout.item_block_empty_job_suggestion;
    }

    @Override
    protected ArrayList<JobOfferBean> getData()
    {
        try
        {
            Bundle bundle = new Bundle();
            // Page 1 with a limit of 5 bounds the slider to five suggestions.
            bundle.putString("limit", String.valueOf(5));
            bundle.putString("page", String.valueOf(1));

            return ContentManager.getInstance(context).getJobSuggestion(bundle);
        } catch (ApiException e)
        {
            expectionType = ResultType.API_ERROR;
        } catch (UnauthorizedException e)
        {
            expectionType = ResultType.UNAUTHORIZED;
        } catch (NoInternetConnectionException e)
        {
            expectionType = ResultType.NO_INTERNET;
        } catch (NoDataException e)
        {
            expectionType = ResultType.NO_DATA;
        } catch (NoMoreDataException e)
        {
            // NoMoreDataException carries the items that were loaded, so they are returned as a
            // normal result and expectionType is left unchanged.
            return (ArrayList<JobOfferBean>) e.getData();
        }

        // Any other failure yields an empty list after expectionType has been set.
        return new ArrayList<JobOfferBean>();
    }

    @Override
    protected void onGetDataEmpty()
    {
        // Read before the toggle is written back at the end of this method.
        boolean showHiringCompany = SettingsManager.getInstance(context).isJobSliderBlockShowHiringCompany();



        if (showHiringCompany)
        {
            this.loadingView.setVisibility(View.VISIBLE);
            this.emptyView.setVisibility(View.GONE);
            this.contentView.setVisibility(View.GONE);

            titleTextView.setText(context.getString(R.string.dashboard_hiring_companies_title));
            getHiringCompany();
        }

        // Stores the opposite value: true starts the hiring-company fetch and saves false, so the
        // next empty load skips the fetch and saves true again.
        SettingsManager.getInstance(context).setJobSliderBlockIsShowHiringCompany(!showHiringCompany);
    }

    @Override
    protected View.OnClickListener getBlockActionListener()
    {
        return null;
    }

    @Override
    protected void onGetDataFailed()
    {

    }

    @Override
    public PagerAdapter initPagerAdapter()
    {
        // Pages are built from the base-class bean list that getData produced.
        return new JobSuggestionPagerAdapter(getActivity().getSupportFragmentManager(), bean);
    }

    @Override
    public int getSliderFragmentLayoutRes()
    {
        return R.layout.fragment_block_job_suggestion_limited;
    }

    protected void getHiringCompany()
    {
        HiringCompanyTask hiringCompanyTask = new HiringCompanyTask();
        // From Honeycomb on, executeOnExecutor runs the task on the shared thread pool so it is
        // not queued behind other AsyncTasks; older versions use plain execute.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
        {
            hiringCompanyTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else
        {
            hiringCompanyTask.execute();
        }
    }

    /**
     * Fetches up to five recruiting companies off the main thread and shows them in the block's
     * pager.
     */
    private class HiringCompanyTask extends AsyncTask<String, String, HiringCompanyBean>
    {
        @Override
        protected HiringCompanyBean doInBackground(String... args)
        {
            Bundle params = new Bundle();
            params.putString("is_recruiting", "true");
            params.putString("limit", String.valueOf(5));
            params.putString("page", String.valueOf(1));

            ContentManager contentManager = ContentManager.getInstance(context);
            try
            {
                HiringCompanyBean hiringCompanies = contentManager.getJobHiringCompany(params);

                return hiringCompanies;
            }
            catch (NoInternetConnectionException | UnauthorizedException | ApiException e)
            {
                //we stop execution
            }
            catch (NoDataException e)
            {
            }
            catch (NoMoreDataException e)
            {
                // A NoMoreDataException still carries companies; they are wrapped in a new
                // HiringCompanyBean so they display like a full result.
                HiringCompanyBean hiringCompany = new HiringCompanyBean();
                hiringCompany.addCompanyBeans((ArrayList<CompanyBean>) e.getData());
                return hiringCompany;
            }

            // Reached after network, authorization, API or no-data failures; null makes
            // onPostExecute show the empty view.
            return null;
        }

        @Override
        protected void onPostExecute(HiringCompanyBean result)
        {
            // The fragment may have been detached while the task ran; without this check the views
            // and getActivity below would be used with no host.
            if (!isAdded())
            {
                return;
            }
            loadingView.setVisibility(View.GONE);

            if (result != null && !result.getCompanyBeans().isEmpty())
            {
                contentView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                // Replaces the dashboard_hiring_companies_title text set in onGetDataEmpty.
                titleTextView.setText(R.string.jobs_hiring_company_header);

                adapter = new JobHiringCompanyPagerAdapter(
                        getActivity().getSupportFragmentManager(),
                        result.getCompanyBeans()
                );
                // The suggestion adapter is swapped out for one over the companies.
                pager.setAdapter(adapter);
            }
            else
            {
                contentView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }

            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onEmptyButtonClick()
    {
        // Posts a tab switch on the shared bus with the index 3, an empty JobSavedSearchBean and
        // the third entry of SearchMenuFragment.TAGS.
        BusProvider.getInstance().post(new SwitchTabEvent(
                3,
                new JobSavedSearchBean(),
                SearchMenuFragment.TAGS[2])
        );
    }
}
