/*
 * Shows paged job suggestions under a header whose two buttons open saved searches and saved
 * offers: as a slide on tablets, as an activity on phones. A background AsyncTask fetches
 * recruiting companies in parallel with the list load. Whichever of the two finishes second puts
 * the resulting HiringCompanyBean into the list as an extra row. When there are no suggestions,
 * the companies are shown instead as a logo strip inside the empty view. hiringCompaniesReturned
 * records that the row was placed so neither path adds it again. That flag and the bean are saved
 * with the instance state, so a recreated fragment with the flag set does not fetch again.
 */
package com.elrelio.android.ui.fragment;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrelio.android.R;
import com.elrelio.android.adapter.JobSuggestionListAdapter;
import com.elrelio.android.adapter.tablet.JobSuggestionListTabletAdapter;
import com.elrelio.android.ui.phone.JobHiringCompanyListActivity;
import com.elrelio.android.ui.phone.JobOfferActivity;
import com.elrelio.android.ui.phone.JobOfferSavedListActivity;
import com.elrelio.android.ui.phone.JobSearchSavedListActivity;
import com.elrelio.android.ui.tablet.slide.BaseContainerSlidingFragment;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.CompanyBean;
import com.elrelio.core.bean.HiringCompanyBean;
import com.elrelio.core.bean.JobOfferBean;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.NoDataException;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.exception.NoMoreDataException;
import com.elrelio.core.exception.ResultType;
import com.elrelio.core.exception.UnauthorizedException;
import com.elrelio.core.image.ImageManager;
import com.elrelio.core.util.IMenuFactory;
import com.elrelio.core.util.common.Utils;

import java.util.ArrayList;

public class JobSuggestionListFragment extends BaseListFragment
    implements View.OnClickListener, AbsTabsFragment.OnPageSelectedChangeListener {

    protected static final String ANALYTICS_CONTEXT = "job_suggestions";
    public static final String KEY_HIRING_COMPANIES = "key_hiring_companies";
    public static final String KEY_HIRING_COMPANIES_RETURNED = "key_hiring_companies_returned";

    private HiringCompanyBean hiringCompanyBean;
    /**
     * Set once the companies row is in itemsList; init skips the company fetch while it is true.
     */
    private boolean hiringCompaniesReturned = false;
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only phones navigate from a row tap; tablets do nothing here.
        if (!Utils.isTablet(context)) {
            final JobOfferBean bean = (JobOfferBean) itemsList.get((int) id);
            // The inserted companies row is recognised by an id equal to the
            // EXTRA_HIRING_COMPANY_BEAN constant and opens the company list. Every other row opens
            // its job offer.
            if (bean.getId().equals(HiringCompanyBean.EXTRA_HIRING_COMPANY_BEAN)) {
                final Intent intent = new Intent(context, JobHiringCompanyListActivity.class);
                intent.putExtra(HiringCompanyBean.EXTRA_HIRING_COMPANY_BEAN, bean);
                intent.putExtra("extra_context", ANALYTICS_CONTEXT);
                context.startActivity(intent);
            }
            else {
                final Intent intent = new Intent(context, JobOfferActivity.class);
                intent.putExtra("extra_job_offer_bean", bean);
                intent.putExtra("extra_context", ANALYTICS_CONTEXT);
                context.startActivity(intent);
            }
        }
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        // The previous analytics context comes from the hosting activity's intent, or from the
        // fragment arguments when the intent has none, as when opened as a slide.
        analyticsPrevContext = getActivity().getIntent().getStringExtra("extra_context");
        if (analyticsPrevContext == null && getArguments() != null)
            analyticsPrevContext = getArguments().getString("extra_context");
        EventLoggerElrelio.onPageEvent(context, ANALYTICS_CONTEXT, analyticsPrevContext);
        // Restored before the superclass call; init reads hiringCompaniesReturned to decide
        // whether to fetch companies again.
        if(savedInstanceState != null) {
            if (savedInstanceState.containsKey(KEY_HIRING_COMPANIES))
                hiringCompanyBean = savedInstanceState.getParcelable(KEY_HIRING_COMPANIES);
            if(savedInstanceState.containsKey(KEY_HIRING_COMPANIES_RETURNED))
                hiringCompaniesReturned = savedInstanceState.getBoolean(KEY_HIRING_COMPANIES_RETURNED);
        }
        super.onActivityCreated(savedInstanceState);
        
        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideKeyboard(v);
                return false;
            }
        });
    }


    @Override
    protected void init() {
        // No long-click menu is used here, which matches initLongClickMenuFactory returning null.
        isLongClickable = false;
        emptyResultNoDataView = inflater.inflate(R.layout.list_item_empty_job_suggestion, null, false);
        ((ImageView)emptyResultNoDataView.findViewById(R.id.empty_image)).setImageResource(R.drawable.ic_empty_job_suggestion);
        ((TextView) emptyResultNoDataView.findViewById(R.id.empty_message_key1)).setText(getEmptyResultString());

        // A restored bean is not enough to skip the fetch; only a row that was already placed is.
        if (!hiringCompaniesReturned)
            getHiringCompany();

        headerView = getHeader();
    }

    private View getHeader() {
        View inflate = inflater.inflate(R.layout.list_item_header_job_suggestion, null, false);
        Button savedSearchButton = (Button) inflate.findViewById(R.id.saved_search_button);
        Button savedOffersButton = (Button) inflate.findViewById(R.id.saved_offers_button);
        addListenerToHeaderButtons(savedSearchButton, savedOffersButton);
        return inflate;
    }

    /**
     * Shared by the list header and the empty view's copy of the buttons, so both behave the same.
     */
    private void addListenerToHeaderButtons(Button savedSearchButton, Button savedOffersButton) {

        savedSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickSavedSearchButton();
            }
        });

        savedOffersButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickSavedOffersButton();
            }
        });
    }

    private void onClickSavedSearchButton() {
        if (Utils.isTablet(context)) {
            // The slide is added on the hosting context, which this cast requires to be a
            // FragmentActivity.
            new BaseContainerSlidingFragment<>(new JobSearchSavedListFragment()).addSlide((FragmentActivity) context);
        } else {
            context.startActivity(new Intent(context, JobSearchSavedListActivity.class));
        }
    }

    private void onClickSavedOffersButton() {
        if (Utils.isTablet(context)) {
            new BaseContainerSlidingFragment<>(new JobOfferSavedListFragment()).addSlide((FragmentActivity) context);
        } else {
            context.startActivity(new Intent(context, JobOfferSavedListActivity.class));
        }
    }

    @Override
    protected IMenuFactory initLongClickMenuFactory() {
        return null;
    }
    
    @Override
    protected ArrayAdapter<? extends BaseBean> initAdapter() {
        return Utils.isTablet(context) ? new JobSuggestionListTabletAdapter(context, itemsList)
                : new JobSuggestionListAdapter(context, itemsList);
    }

    @Override
    protected ArrayList<? extends BaseBean> getData(BaseListFragment.RefreshMode mode) {
        try {
            // LIMIT and the current page are sent as strings; page is advanced outside this
            // method.
            Bundle params = new Bundle();
            params.putString("limit", String.valueOf(LIMIT));
            params.putString("page", String.valueOf(page));
            return ContentManager.getInstance(context).getJobSuggestion(params);
        }
        catch (ApiException e) {
            expectionType = ResultType.API_ERROR;
            hasMoreData = false;
        }
        catch (UnauthorizedException e) {
            emptyString = disconnectedString;
            expectionType = ResultType.UNAUTHORIZED;
            hasMoreData = false;
        }
        catch (NoInternetConnectionException e) {
            emptyString = context.getString(R.string.error_no_connection);
            expectionType = ResultType.NO_INTERNET;
            hasMoreData = false;
        }
        catch (NoDataException e) {
            expectionType = ResultType.NO_DATA;
            hasMoreData = false;
            emptyString = getEmptyResultString();
        }
        catch (NoMoreDataException e) {
            expectionType = ResultType.NO_MORE_DATA;
            hasMoreData = false;
            // The final page still carries data, which is returned so it is shown even though
            // paging stops.
            return e.getData();
        }
        return new ArrayList<>();
    }

    /**
     * When a load finds no suggestions, this wires the button pair inside the empty view and hides
     * its suggestion text, so both shortcuts stay available there.
     */
    private void forceHeaderView() {
        LinearLayout linearLayoutContent = (LinearLayout) emptyResultNoDataView.findViewById(R.id.header_emptyview);
        TextView suggestionTextview = (TextView) linearLayoutContent.findViewById(R.id.suggestion_textview);
        suggestionTextview.setVisibility(View.GONE);
        Button savedSearchButton = (Button) linearLayoutContent.findViewById(R.id.saved_search_button);
        Button savedOffersButton = (Button) linearLayoutContent.findViewById(R.id.saved_offers_button);
        addListenerToHeaderButtons(savedSearchButton, savedOffersButton);

    }

    /**
     * Runs after each load. If the company task finished earlier, this places its result. With no
     * suggestions the companies go into the empty view; otherwise they are added as a list row.
     */
    @Override
    protected void onGetDataFinished(ArrayList<? extends BaseBean> result) {
        if (expectionType == ResultType.NO_DATA) {
            forceHeaderView();
        }
        if (!hiringCompaniesReturned) {
            if (itemsList.isEmpty()) {
                addHiringCompanyToEmptyView();
            } else if (hiringCompanyBean != null && !hiringCompanyBean.getCompanyBeans().isEmpty()) {
                // On a tablet the row goes in third place, at index 2, and only if more than 2
                // items exist. For example, 5 suggestions become 6 rows with the companies third.
                // With 2 or fewer, no row is added, yet the flag below is still set.
                if (Utils.isTablet(context)) {
                    if (itemsList.size() > 2)
                        itemsList.add(2, hiringCompanyBean);
                }
                else
                    itemsList.add(hiringCompanyBean);
                hiringCompaniesReturned = true;
            }
        }

    }

    @Override
    protected String getEmptyResultString() {
        return context.getString(R.string.jobs_suggestions_no_suggestions);
    }
    
    @Override
    protected String getAnalyticsContext() {
        return null;
    }

    protected void getHiringCompany() {
        HiringCompanyTask hiringCompanyTask = new HiringCompanyTask();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Since Honeycomb, plain execute runs AsyncTasks one after another. The thread pool
            // lets this fetch run alongside other tasks.
            hiringCompanyTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{});
        } else {
            hiringCompanyTask.execute(new String[]{});
        }
    }

    @Override
    public void onPageSelected() {
        // Logs a page view when this tab is selected again, but only when a previous context is
        // known.
        if (!TextUtils.isEmpty(analyticsPrevContext))
            EventLoggerElrelio.onPageEvent(context, ANALYTICS_CONTEXT, analyticsPrevContext);
    }

    /**
     * Fills up to four logo slots and hides the unused ones. For example, 2 companies load logos
     * into slots 1 and 2, and slots 3 and 4 are set to GONE. A tap on the strip goes to onClick.
     */
    private void addHiringCompanyToEmptyView() {
        if (hiringCompanyBean != null && !hiringCompanyBean.getCompanyBeans().isEmpty()) {
            View hiringCompanyView = inflater.inflate(R.layout.list_item_hiring_company_plus, null, false);

            ImageView company1 = (ImageView) hiringCompanyView.findViewById(R.id.hiring_company_picture_1);
            ImageView company2 = (ImageView) hiringCompanyView.findViewById(R.id.hiring_company_picture_2);
            ImageView company3 = (ImageView) hiringCompanyView.findViewById(R.id.hiring_company_picture_3);
            ImageView company4 = (ImageView) hiringCompanyView.findViewById(R.id.hiring_company_picture_4);
            ImageView[] companiesLogo = {company1, company2, company3, company4};
            // Math.min keeps the loop within the four slots when more companies are returned.
            for (int i = 0; i < Math.min(4, hiringCompanyBean.getCompanyBeans().size()); i++) {
                ImageManager.getInstance(context).loadSimple(hiringCompanyBean.getCompanyBeans().get(i).getLogo(),
                        companiesLogo[i], R.drawable.ic_default_company_sq);
            }
            if (hiringCompanyBean.getCompanyBeans().size() == 3) {
                company4.setVisibility(View.GONE);
            }
            else if (hiringCompanyBean.getCompanyBeans().size() == 2) {
                company4.setVisibility(View.GONE);
                company3.setVisibility(View.GONE);
            }
            else if (hiringCompanyBean.getCompanyBeans().size() == 1) {
                company4.setVisibility(View.GONE);
                company3.setVisibility(View.GONE);
                company2.setVisibility(View.GONE);
            }

            hiringCompanyView.setOnClickListener(this);
            LinearLayout linearLayoutContent = (LinearLayout) emptyResultNoDataView.findViewById(R.id.content_linearlayout);
            // Replaces the view an earlier load added, so each refresh shows it once.
            linearLayoutContent.removeAllViews();
            linearLayoutContent.addView(hiringCompanyView);
        }

    }

    /**
     * Opens the full hiring-company list for the strip or row, passing the bean and this screen's
     * analytics context. On tablets they travel as slide arguments, on phones as intent extras.
     */
    @Override
    public void onClick(View v) {
        if (Utils.isTablet(context)) {
            JobHiringCompanyListFragment fragment = new JobHiringCompanyListFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable(HiringCompanyBean.EXTRA_HIRING_COMPANY_BEAN, hiringCompanyBean);
            bundle.putString("extra_context", ANALYTICS_CONTEXT);
            fragment.setArguments(bundle);
            new BaseContainerSlidingFragment<>(fragment).addSlide(getActivity());
        }
        else {
            final Intent intent = new Intent(context, JobHiringCompanyListActivity.class);
            intent.putExtra(HiringCompanyBean.EXTRA_HIRING_COMPANY_BEAN, hiringCompanyBean);
            intent.putExtra("extra_context", ANALYTICS_CONTEXT);
            context.startActivity(intent);
        }
    }

    /**
     * Fetches the first page of recruiting companies, with up to LIMIT of them, off the main
     * thread.
     */
    private class HiringCompanyTask extends AsyncTask<String, String, HiringCompanyBean> {

        @Override
        protected HiringCompanyBean doInBackground(String... args) {
            HiringCompanyBean result = null;
            Bundle params = new Bundle();
            params.putString("is_recruiting", "true");
            params.putString("limit", String.valueOf(LIMIT));
            params.putString("page", "1");
            try {
                result = ContentManager.getInstance(context).getJobHiringCompany(params);
            } catch (NoInternetConnectionException | UnauthorizedException | ApiException e) {
            } catch (NoMoreDataException e) {
                // The last page's companies arrive inside the exception and are wrapped in a fresh
                // bean.
                result = new HiringCompanyBean();
                result.addCompanyBeans((ArrayList<CompanyBean>) e.getData());
            } catch (NoDataException e) {
                //Nothing to do
            }
            return result;
        }

        @Override
        protected void onPostExecute(HiringCompanyBean result) {
            // Runs on the main thread. If the list is still loading, this only stores the bean,
            // and onGetDataFinished places it later.
            hiringCompanyBean = result;
            if (itemsList == null || itemsList.isEmpty()) {
                // With an empty, finished list the companies go into the empty view.
                if (itemsList != null && itemsList.isEmpty() && !isGettingData)
                    addHiringCompanyToEmptyView();
            }
            else if (hiringCompanyBean != null && !hiringCompanyBean.getCompanyBeans().isEmpty()) {
                if (Utils.isTablet(context)) {
                    // In tablet landscape the row goes at index 4, and only if more than 4 items
                    // exist; in portrait it is appended. For example, 6 suggestions in landscape
                    // put the companies fifth.
                    if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        if (itemsList.size() > 4)
                            itemsList.add(4, hiringCompanyBean);
                    } else
                        itemsList.add(hiringCompanyBean );
                }
                else
                    itemsList.add(hiringCompanyBean);
                // Set even when the landscape size check skipped the insert, so no later path adds
                // the row.
                hiringCompaniesReturned = true;
            }
            // itemsList is shared with the adapter, so the list is redrawn here after any insert.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saving the flag and the bean lets a recreated fragment skip the company fetch when the
        // row was already placed.
        outState.putParcelable(KEY_HIRING_COMPANIES, hiringCompanyBean);
        outState.putBoolean(KEY_HIRING_COMPANIES_RETURNED, hiringCompaniesReturned);
        super.onSaveInstanceState(outState);

    }
}
