/*
 * A job offer "save" button built on BaseProgressButton. A click with a bean set runs
 * saveJobOffer. There an AsyncTask shows IN_PROGRESS in onPreExecute and calls
 * ContentManager.saveJobOffer with the offer id off the UI thread. On the UI thread it then
 * switches to DONE, after logging the event and posting a JobSavedEvent on the bus, or to FAILED.
 * The textView, progressBar, imageView, v and context fields it uses are inherited from the base
 * class.
 */
package com.elrelio.android.ui.view;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.elrelio.android.R;
import com.elrelio.android.event.JobSavedEvent;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.bean.JobOfferBean;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.exception.UnauthorizedException;
import com.elrelio.core.ui.view.BaseProgressButton;
import com.elrelio.core.util.BusProvider;
import com.elrelio.core.util.common.VLog;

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
		this.context = context;
		setOnClickListener(this);
	}

	/**
	 * Replaces the base try look. It shows the label, hides the spinner, sets the save icon as the
	 * image background when isShowTryIcon allows it, and applies the default text color and grey
	 * background. It re-enables clicks so that a FAILED save can be retried.
	 */
	@Override
	protected void refreshStateTry() {
		textView.setText(getTryString());
		progressBar.setVisibility(GONE);

		if (isShowTryIcon()) {
			imageView.setVisibility(VISIBLE);
			imageView.setBackgroundDrawable(getResources().getDrawable(getTryIcon()));
		} else {
			imageView.setVisibility(View.GONE);
		}

		textView.setTextColor(ContextCompat.getColor(context, R.color.default_text));

		v.setBackgroundDrawable(context.getResources().getDrawable(getTryBackground()));
		setClickable(true);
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

	@Override
	public String getFailedString() {
		return context.getString(R.string.error_retry);
	}

	/**
	 * The try and progress states share the grey background, so only the label and icon change
	 * while saving.
	 */
	@Override
	public int getTryBackground() {
		return R.drawable.kumquat_grey_button;
	}

	@Override
	public int getProgressBackground() {
		return R.drawable.kumquat_grey_button;
	}

	@Override
	public int getFailedBackground() {
		return R.drawable.kumquat_red_button;
	}

	@Override
	public void onClick(View v) {
		// With no bean set the click is ignored.
		if (this.jobOfferBean != null) {
			this.saveJobOffer(this.jobOfferBean);
		}
	}

	private void saveJobOffer(final JobOfferBean jobOfferBean) {

		AsyncTask<Void, Void, Boolean> task = new AsyncTask<Void, Void, Boolean>() {


			@Override
			protected void onPreExecute() {
				JobSaveButton.this.refreshState(ProgressState.IN_PROGRESS);
			}

			@Override
			protected Boolean doInBackground(Void... voids) {
				// Starting from false means that any of the three caught exceptions ends in the
				// FAILED state.
				Boolean isSaved = false;
				try {
					isSaved = ContentManager.getInstance(context).saveJobOffer(jobOfferBean.getId());
				} catch (ApiException e) {
					VLog.e("ELRELIO", "saveJobOffer()", e);
				} catch (UnauthorizedException e) {
					e.printStackTrace();
				} catch (NoInternetConnectionException e) {
					e.printStackTrace();
				}
				return isSaved;
			}

			@Override
			protected void onPostExecute(Boolean isSaved) {
				// The saved event and the bus post happen only on success, so listeners never see
				// a failed save.
				if (isSaved) {
					EventLoggerElrelio.onActionEvent(context, "saved_job_offer");
					BusProvider.getInstance().post(new JobSavedEvent(jobOfferBean));
					JobSaveButton.this.refreshState(ProgressState.DONE);
				} else {
					JobSaveButton.this.refreshState(ProgressState.FAILED);
				}
			}
		};

		// From API 11 on, the thread pool keeps this save from waiting behind other AsyncTasks in
		// the app.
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
	 * The bean must be non-null. An offer already saved shows DONE at once. An unsaved offer keeps
	 * whatever state the button already had.
	 */
	public void setJobOfferBean(JobOfferBean jobOfferBean) {
		this.jobOfferBean = jobOfferBean;
		if (this.jobOfferBean.isSaved()) {
			this.refreshState(ProgressState.DONE);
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
