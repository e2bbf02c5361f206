/*
 * Shows one company's job offers as a paged list built on the BaseListFragment hooks. init builds
 * the empty view with a job icon and message and reads the company id from the arguments. getData
 * fetches one page of that company's offers; on failure it records a result type and empty
 * message, stops paging and returns an empty list. Touching the list hides the keyboard, and on
 * phones tapping an offer opens it in JobOfferActivity.
 */
package com.elrelio.android.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrelio.android.R;
import com.elrelio.android.adapter.JobOfferAdapter;
import com.elrelio.android.adapter.tablet.JobOfferTabletAdapter;
import com.elrelio.android.ui.phone.JobOfferActivity;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.data.ActionBarManager;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.NoDataException;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.exception.NoMoreDataException;
import com.elrelio.core.exception.ResultType;
import com.elrelio.core.exception.UnauthorizedException;
import com.elrelio.core.util.IMenuFactory;
import com.elrelio.core.util.common.Utils;

import java.util.ArrayList;

public class JobOfferCompanyFragment extends BaseListFragment {

    protected static final String ANALYTICS_CONTEXT = "company_jobs_list";
    private String companyId;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Tablets do nothing on click; phones open the offer under the same key that
        // JobApplyOfferFragment reads from its host intent.
        if (!Utils.isTablet(context)) {
            Intent ite = new Intent(context, JobOfferActivity.class);
            ite.putExtra("extra_job_offer_bean", itemsList.get((int) id));
            ite.putExtra("extra_context", ANALYTICS_CONTEXT);
            startActivity(ite);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The previous analytics context comes from the host intent, falling back to the fragment
        // arguments, and is logged with this page's context.
        analyticsPrevContext = getActivity().getIntent().getStringExtra("extra_context");
        if (analyticsPrevContext == null && getArguments() != null) {
            analyticsPrevContext = getArguments().getString("extra_context");
        }
        EventLoggerElrelio.onPageEvent(getActivity(), getAnalyticsContext(), analyticsPrevContext);

        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                hideKeyboard(view);
                // Returning false leaves the touch unconsumed, so scrolling and item clicks still
                // work after the keyboard is hidden.
                return false;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        ActionBarManager.getInstance(context).setTitle(context.getString(R.string.titlebar_jobs));
    }

    @Override
    protected void init() {
        isLongClickable = false;

        // The empty view gets its message from getEmptyResultString, so it needs the context the
        // base class has already set.
        emptyResultNoDataView = inflater.inflate(R.layout.list_item_empty_icon_key_light, null, false);
        ImageView image = (ImageView) emptyResultNoDataView.findViewById(R.id.empty_image);
        image.setImageResource(R.drawable.ic_empty_job_offer);
        TextView message = (TextView) emptyResultNoDataView.findViewById(R.id.empty_message_key1);
        message.setText(getEmptyResultString());

        if (getArguments() != null) {
            // With no arguments, companyId stays null and is passed to getCompanyJob as it is.
            companyId = getArguments().getString("extra_company_id");
        }
    }

    @Override
    protected IMenuFactory initLongClickMenuFactory() {
        return null;
    }

    @Override
    protected ArrayAdapter<? extends BaseBean> initAdapter() {
        ArrayAdapter<? extends BaseBean> adapter;
        if (Utils.isTablet(context)) {
            adapter = new JobOfferTabletAdapter(context, R.layout.list_item_job_offer, itemsList);
        }else{
            adapter = new JobOfferAdapter(context, R.layout.list_item_job_offer, itemsList);
        }
        return adapter;
    }

    @Override
    protected ArrayList<? extends BaseBean> getData(RefreshMode mode) {
        try {
            Bundle params = new Bundle();
            // Each call asks for one page, using the inherited page size and the current page
            // number.
            params.putString("limit", String.valueOf(LIMIT));
            params.putString("page", String.valueOf(page));
            return ContentManager.getInstance(context).getCompanyJob(params, companyId).getJobOffers();

        } catch (ApiException e) {
            expectionType = ResultType.API_ERROR;
            hasMoreData = false;
        } catch (UnauthorizedException e) {
            // Unauthorized and no-connection errors replace the empty message, while an API error
            // leaves it unchanged.
            emptyString = disconnectedString;
            expectionType = ResultType.UNAUTHORIZED;
            hasMoreData = false;
        } catch (NoInternetConnectionException e) {
            emptyString = context.getString(R.string.error_no_connection);
            expectionType = ResultType.NO_INTERNET;
            hasMoreData = false;
        } catch (NoDataException e) {
            expectionType = ResultType.NO_DATA;
            hasMoreData = false;
            emptyString = getEmptyResultString();
        } catch (NoMoreDataException e) {
            expectionType = ResultType.NO_MORE_DATA;
            hasMoreData = false;
            // A NoMoreDataException still carries the final page's items, which are returned as
            // the last results.
            return e.getData();
        }
        return new ArrayList<BaseBean>();
    }

    @Override
    protected void onGetDataFinished(ArrayList<? extends BaseBean> data) {
    }

    @Override
    protected String getEmptyResultString() {
        return context.getString(R.string.company_jobs_list_empty);
    }

    @Override
    protected String getAnalyticsContext() {
        return ANALYTICS_CONTEXT;
    }
}
