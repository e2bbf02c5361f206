/*
 * Shows one job offer and keeps it current. onCreate takes the offer from the fragment arguments,
 * or from the activity intent when the arguments hold none. onCreateView binds the layout and
 * fills it at once through showOffer. onActivityCreated logs the page view and starts
 * LoadOfferTask, whose loaded copy replaces the field and is redrawn. While resumed, a
 * JobAppliedEvent with the same id also replaces and redraws it. Every redraw reads the one
 * jobOfferBean field, so whichever source set it last is what is shown.
 */
package com.elrelio.android.ui.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.elrelio.android.R;
import com.elrelio.android.event.JobAppliedEvent;
import com.elrelio.android.ui.phone.JobPeopleHelpListActivity;
import com.elrelio.android.ui.view.JobOfferActionView;
import com.elrelio.android.util.LaunchScreens;
import com.elrelio.core.util.analytics.EventLogger;
import com.elrelio.core.bean.JobOfferBean;
import com.elrelio.core.bean.LocationBean;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.image.ImageManager;
import com.elrelio.core.util.BusProvider;
import com.elrelio.core.util.common.VLog;

/**
 * One job offer: its title, company, places, contract, levels, salary and text, with the save and
 * apply buttons and the way to the contacts who can help. The offer handed in is shown at once,
 * then replaced by the server's full copy ("job/{id}").
 */
public class JobOfferFragment extends Fragment implements View.OnClickListener {

    private static final String TAG = "JobOfferFragment";
    /**
     * Used as this screen's page name, given to the action view, and passed as the previous
     * context to screens opened from here.
     */
    private static final String ANALYTICS_CONTEXT = "job_offer";

    private JobOfferBean jobOfferBean;
    private View rootView;
    private JobOfferActionView actionView;
    /**
     * The screen that opened this one, read from "extra_context"; it stays null when no source
     * carries it.
     */
    private String analyticsPrevContext;

    /**
     * Only the offer is stored, so with a non-null offer onCreate never reaches the intent and
     * analyticsPrevContext stays null.
     */
    public static JobOfferFragment newInstance(JobOfferBean jobOfferBean) {
        final JobOfferFragment f = new JobOfferFragment();
        final Bundle args = new Bundle();
        args.putParcelable("extra_job_offer_bean", jobOfferBean);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            jobOfferBean = getArguments().getParcelable("extra_job_offer_bean");
            analyticsPrevContext = getArguments().getString("extra_context");
        }
        // The intent is consulted only when the arguments gave no offer, and then it overwrites
        // the context read from the arguments too.
        if (jobOfferBean == null && getActivity().getIntent() != null) {
            jobOfferBean = getActivity().getIntent().getParcelableExtra("extra_job_offer_bean");
            analyticsPrevContext = getActivity().getIntent().getStringExtra("extra_context");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_job_offer, container, false);
        actionView = (JobOfferActionView) rootView.findViewById(R.id.job_offer_action_view);
        actionView.setAnalyticsContext(ANALYTICS_CONTEXT);
        rootView.findViewById(R.id.people_help_button).setOnClickListener(this);
        rootView.findViewById(R.id.company_layout).setOnClickListener(this);
        // rootView must be assigned before this call, because showOffer returns early while it is
        // null.
        showOffer();
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        EventLogger.onPageEvent(getActivity(), ANALYTICS_CONTEXT, analyticsPrevContext);
        // An offer without an id is only shown as handed in and is never reloaded.
        if (jobOfferBean != null && jobOfferBean.getId() != null) {
            // THREAD_POOL_EXECUTOR runs the load in parallel instead of queuing it behind other
            // AsyncTasks on the default serial executor.
            new LoadOfferTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, jobOfferBean.getId());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        BusProvider.getInstance().register(this);
    }

    @Override
    public void onPause() {
        // Otto throws IllegalArgumentException when unregistering an object that is not
        // registered; it is swallowed so pause still completes.
        try {
            BusProvider.getInstance().unregister(this);
        } catch (IllegalArgumentException e) {
        }
        super.onPause();
    }

    @Subscribe
    public void onJobApplied(JobAppliedEvent event) {
        // Offers are matched by id, and the event's offer then replaces the field wholesale.
        if (jobOfferBean != null && jobOfferBean.getId() != null && event.getJobOfferBean() != null && jobOfferBean.getId().equals(event.getJobOfferBean().getId())) {
            jobOfferBean = event.getJobOfferBean();
            showOffer();
        }
    }

    private void showOffer() {
        if (rootView == null || jobOfferBean == null) {
            return;
        }
        setText(R.id.job_title_textView, jobOfferBean.getName());
        if (jobOfferBean.getCompanyBean() != null) {
            setText(R.id.company_name_textView, jobOfferBean.getCompanyBean().getName());
            ImageManager.getInstance(getActivity()).loadSimple(jobOfferBean.getCompanyBean().getLogo(),
                    (ImageView) rootView.findViewById(R.id.company_logo_imageView), R.drawable.ic_default_company_sq_grey);
        }
        final StringBuilder places = new StringBuilder();
        if (jobOfferBean.getLocationBeans() != null) {
            for (LocationBean location : jobOfferBean.getLocationBeans()) {
                if (places.length() > 0) {
                    places.append(", ");
                }
                // A location without a city falls back to its address display, so a city "Paris"
                // followed by a cityless location gives "Paris, " plus that location's address
                // display.
                places.append(location.getCity() != null ? location.getCity() : location.getAddressDisplay());
            }
        }
        // With no locations this passes an empty string, which makes setText hide the view.
        setText(R.id.location_textView, places.toString());
        setText(R.id.contract_textView, jobOfferBean.getContractType());
        setText(R.id.experience_textView, jobOfferBean.getExpLevel());
        setText(R.id.study_level_textView, jobOfferBean.getStudyLevel());
        setText(R.id.salary_textView, jobOfferBean.getSalary());
        setText(R.id.description_textView, jobOfferBean.getDescription());
        actionView.setJobOfferBean(jobOfferBean);
    }

    /** Shows the text, or hides its view when there is none. */
    private void setText(int viewId, String text) {
        final TextView view = (TextView) rootView.findViewById(viewId);
        view.setText(text);
        // Null or empty text hides the view; text made only of spaces is still shown.
        view.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (jobOfferBean == null) {
            return;
        }
        if (v.getId() == R.id.people_help_button) {
            final Intent intent = new Intent(getActivity(), JobPeopleHelpListActivity.class);
            intent.putExtra("extra_job_offer_bean", jobOfferBean);
            intent.putExtra("extra_context", ANALYTICS_CONTEXT);
            startActivity(intent);
        } else if (v.getId() == R.id.company_layout && jobOfferBean.getCompanyBean() != null) {
            LaunchScreens.company(getActivity(), jobOfferBean.getCompanyBean(), ANALYTICS_CONTEXT);
        }
    }

    private class LoadOfferTask extends AsyncTask<String, Void, JobOfferBean> {
        @Override
        protected JobOfferBean doInBackground(String... ids) {
            try {
                // Only the first id is used. Any exception is logged and turned into null.
                return ContentManager.getInstance(getActivity()).getJobOffer(ids[0]);
            } catch (Exception e) {
                VLog.e(TAG, "job offer " + ids[0] + " not loaded: " + e);
                return null;
            }
        }

        @Override
        protected void onPostExecute(JobOfferBean result) {
            // A null result keeps the offer already shown. isAdded skips the redraw when the
            // fragment has been detached by the time the load finishes.
            if (result != null && isAdded()) {
                jobOfferBean = result;
                showOffer();
            }
        }
    }
}
