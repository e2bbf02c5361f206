/*
 * Saves the held job offer on the server when the button is clicked. It also supplies the
 * save-specific texts, grey try background and icons for BaseProgressButton. A click runs
 * saveJobOffer, an AsyncTask that shows IN_PROGRESS first, then calls ContentManager.saveJobOffer
 * with the offer id on a worker thread, treating each of the three caught exceptions as a false
 * result. On true it logs an event, posts a JobSavedEvent on the bus and shows DONE; on false it
 * shows FAILED. setJobOfferBean moves the display to DONE for an offer that is already saved and
 * otherwise leaves the current state alone.
 */
package com.elrelio.shared.ui.view;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.elrelio.shared.R;
import com.elrelio.shared.bean.JobOfferBean;
import com.elrelio.shared.data.ContentManager;
import com.elrelio.shared.event.JobSavedEvent;
import com.elrelio.shared.exception.ApiException;
import com.elrelio.shared.exception.NoInternetConnectionException;
import com.elrelio.shared.exception.UnauthorizedException;
import com.elrelio.shared.util.BusProvider;
import com.elrelio.shared.util.EventLogger;
import com.elrelio.shared.util.Log;

public class JobSaveButton extends BaseProgressButton implements View.OnClickListener {

    private JobOfferBean jobOfferBean;

    public JobSaveButton(Context context) {
        super(context);
    }

    public JobSaveButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public JobSaveButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initView(Context context) {
        super.initView(context);
        // Sets the inherited context field, which the string getters and the save task read.
        this.context = context;
        setOnClickListener(this);
    }

    @Override
    public String getTryString() {
        return context.getString(R.string.jobs_offer_save);
    }

    @Override
    public String getProgressString() {
        return context.getString(R.string.jobs_offer_saving);
    }

    @Override
    public String getDoneString() {
        return context.getString(R.string.jobs_offer_saved);
    }

    /**
     * The failed text invites a retry. onClick starts a new save whenever a bean is set.
     */
    @Override
    public String getFailedString() {
        return context.getString(R.string.error_retry);
    }

    @Override
    public int getTryBackground() {
        return R.drawable.bkg_btn_grey;
    }

    @Override
    public int getProgressBackground() {
        return R.drawable.btn_bgk_failure_success;
    }

    @Override
    public int getDoneBackground() {
        return R.drawable.btn_bgk_failure_success;
    }

    @Override
    public int getFailedBackground() {
        return R.drawable.bkg_btn_red;
    }

    @Override
    public boolean isShowDoneIcon() {
        return true;
    }

    /**
     * A click before setJobOfferBean does nothing.
     */
    @Override
    public void onClick(View v) {
        if (jobOfferBean != null) {
            saveJobOffer(jobOfferBean);
        }
    }

    /**
     * Save job offer with async task
     */
    private void saveJobOffer(final JobOfferBean jobOfferBean) {
        AsyncTask<Void, Void, Boolean> task = new AsyncTask<Void, Void, Boolean>(){

            // Runs on the UI thread before the background work, so the progress state shows before
            // the request starts.
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                refreshState(BaseProgressButton.ProgressState.IN_PROGRESS);
            }

            @Override
            protected Boolean doInBackground(Void... params) {
                // Starts as false, so any of the three caught exceptions ends as a FAILED display.
                Boolean result = false;
                try {
                    result = ContentManager.getInstance(context).saveJobOffer(jobOfferBean.getId());
                } catch (ApiException apiException) {
                    Log.e("ELRELIO", "saveJobOffer()", apiException, context);
                    result = false;
                } catch (UnauthorizedException unauthorizedException) {
                    unauthorizedException.printStackTrace();
                    result = false;
                } catch (NoInternetConnectionException noInternetConnectionException) {
                    noInternetConnectionException.printStackTrace();
                    result = false;
                }

                return result;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                // The event is logged and the JobSavedEvent posted only on success, after the
                // server call has returned true.
                if(result) {
                    EventLogger.onActionEvent(context, "saved_job_offer");
                    BusProvider.getInstance().post(new JobSavedEvent(jobOfferBean));
                    refreshState(BaseProgressButton.ProgressState.DONE);
                } else {
                    refreshState(BaseProgressButton.ProgressState.FAILED);
                }
            }
        };
        // From Honeycomb on, the thread pool lets this save run alongside other AsyncTasks instead
        // of waiting behind them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            task.execute();
        }
    }

    public JobOfferBean getJobOfferBean() {
        return jobOfferBean;
    }

    /**
     * The bean must be non-null. For an offer that is not saved, the state is left as it was
     * rather than reset to TRY.
     */
    public void setJobOfferBean(JobOfferBean me) {
        jobOfferBean = me;
        if(jobOfferBean.isSaved()) {
            refreshState(BaseProgressButton.ProgressState.DONE);
        }
    }

    @Override
    public int getTryIcon() {
        return R.drawable.ic_save_offer;
    }

    @Override
    public boolean isShowTryIcon() {
        return true;
    }
}
