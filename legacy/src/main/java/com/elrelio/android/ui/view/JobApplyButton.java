/*
 * A job offer "apply" button built on BaseProgressButton. It supplies its labels, backgrounds and
 * icon through the base hooks. A click follows one of two paths. An offer with a non-empty
 * external link opens a confirmation dialog that leads to the browser. Any other offer opens the
 * in-app application screen, after a warning dialog the first time only; a flag stored in
 * SettingsManager records that the warning was shown. setJobOfferBean must be called first, and
 * setCurrentActivity enables the tablet popin.
 */
package com.elrelio.android.ui.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.View;

import com.elrelio.android.R;
import com.elrelio.android.ui.fragment.JobApplyOfferFragment;
import com.elrelio.android.ui.phone.JobApplyOfferActivity;
import com.elrelio.android.ui.tablet.popin.JobApplyOfferPopinFragment;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.bean.JobOfferBean;
import com.elrelio.core.data.SettingsManager;
import com.elrelio.core.ui.view.BaseProgressButton;
import com.elrelio.core.util.common.StartExternalActivity;
import com.elrelio.core.util.common.Utils;

public class JobApplyButton extends BaseProgressButton implements View.OnClickListener {

	private JobOfferBean jobOfferBean;
	/**
	 * Needed only on tablets, for its support fragment manager; while it is null, the apply screen
	 * opens as an activity.
	 */
	private FragmentActivity currentActivity;

	public JobApplyButton(Context context) {
		super(context);
	}

	public JobApplyButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public JobApplyButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void initView(Context context) {
		super.initView(context);
		setOnClickListener(this);
	}

	@Override
	public String getTryString() {
		return context.getString(R.string.jobs_offer_apply);
	}

	@Override
	public String getProgressString() {
		return context.getString(R.string.jobs_offer_applying);
	}

	@Override
	public String getDoneString() {
		return context.getString(R.string.jobs_offer_applied);
	}

	@Override
	public String getFailedString() {
		return "";
	}

	@Override
	public int getTryBackground() {
		return R.drawable.kumquat_orange_button;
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
	public int getTryIcon() {
		return R.drawable.ic_apply_offer;
	}

	@Override
	public boolean isShowTryIcon() {
		return true;
	}

	/**
	 * With no bean the click is ignored. A non-empty external link takes precedence over the
	 * internal application flow.
	 */
	@Override
	public void onClick(View v) {
		if (this.jobOfferBean != null)
		{
			if (this.jobOfferBean.getLinkToExternalJobOffer() != null && !this.jobOfferBean.getLinkToExternalJobOffer().equals(""))
				startExternalApplyDialog();
			else
			{
				if (SettingsManager.getInstance(context).isJobAppliedWarned())
					startJobApplyOfferActivity();
				else
					startJobApplicationWarningDialog();
			}
		}
	}

	/**
	 * Logs the start event, then shows the apply fragment in a popin on a tablet with a known
	 * activity, or starts JobApplyOfferActivity with the bean under the "extra_job_offer_bean"
	 * key.
	 */
	private void startJobApplyOfferActivity() {
		EventLoggerElrelio.onActionEvent(context, "applied_internal_job_offer_started");

		if (Utils.isTablet(context) && currentActivity != null) {
			JobApplyOfferPopinFragment newFragment = new JobApplyOfferPopinFragment(JobApplyOfferFragment.newInstance(jobOfferBean));
			newFragment.show(this.currentActivity.getSupportFragmentManager(), "dialog");
		}
		else {
			Intent intent = new Intent(context, JobApplyOfferActivity.class);
			intent.putExtra("extra_job_offer_bean", jobOfferBean);
			context.startActivity(intent);
		}
	}

	public JobOfferBean getJobOfferBean() {
		return jobOfferBean;
	}

	/**
	 * The bean must be non-null. An applied offer switches the button to DONE. An offer that is
	 * not applied leaves the current state unchanged.
	 */
	public void setJobOfferBean(JobOfferBean jobOfferBean) {
		this.jobOfferBean = jobOfferBean;
		if (this.jobOfferBean.isApplied()) {
			this.refreshState(ProgressState.DONE);
		}
	}

	/**
	 * OK logs the external-apply event and opens the offer's link, read from the field at tap
	 * time, through StartExternalActivity.browser. Cancel only dismisses the dialog.
	 */
	public void startExternalApplyDialog() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

		// set dialog message
		alertDialogBuilder.setMessage(context.getString(R.string.jobs_apply_popup));
		alertDialogBuilder.setPositiveButton(context.getString(android.R.string.ok),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						EventLoggerElrelio.onActionEvent(context, "applied_external_job_offer_started");
						StartExternalActivity.browser(context, JobApplyButton.this.jobOfferBean.getLinkToExternalJobOffer());
					}
				}
		);
		alertDialogBuilder.setNegativeButton(context.getString(android.R.string.cancel),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}

	public void startJobApplicationWarningDialog() {

		// The flag is stored before the dialog appears, so the warning shows at most once even if
		// it is dismissed without pressing OK. Later clicks go straight to
		// startJobApplyOfferActivity.
		SettingsManager.getInstance(context).setJobAppliedWarned(true);

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

		// set dialog message
		alertDialogBuilder.setMessage(context.getString(R.string.jobs_apply_warning_message));
		// The single neutral button both closes the warning and opens the apply screen.
		alertDialogBuilder.setNeutralButton(context.getString(android.R.string.ok),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						startJobApplyOfferActivity();
					}
				}
		);
		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}

	public void setCurrentActivity(FragmentActivity currentActivity) {
		this.currentActivity = currentActivity;
	}
}
