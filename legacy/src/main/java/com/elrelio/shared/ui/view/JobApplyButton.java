/*
 * Supplies the apply-specific texts, backgrounds and icons for a BaseProgressButton, and sends a
 * click on the held JobOfferBean down one of two apply paths. If the offer has a non-empty
 * external link, a confirmation dialog opens that link in a browser. Otherwise the internal path
 * opens the apply screen, but first shows a one-time warning dialog unless SettingsManager already
 * records the warning. The apply screen is a popin fragment on tablets when a current activity has
 * been set, and an activity carrying the bean in every other case. The displayed state comes only
 * from setJobOfferBean (DONE when applied, TRY otherwise); a click never changes it here.
 */
package com.elrelio.shared.ui.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.View;

import com.elrelio.shared.R;
import com.elrelio.shared.bean.JobOfferBean;
import com.elrelio.shared.data.SettingsManager;
import com.elrelio.shared.ui.fragment.JobApplyOfferFragment;
import com.elrelio.shared.ui.phone.JobApplyOfferActivity;
import com.elrelio.shared.ui.tablet.popin.JobApplyOfferPopinFragment;
import com.elrelio.shared.util.EventLogger;
import com.elrelio.shared.util.StartExternalActivity;
import com.elrelio.shared.util.Utils;

public class JobApplyButton extends BaseProgressButton implements View.OnClickListener {

    private JobOfferBean jobOfferBean;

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

    /**
     * The base setup runs first, and this button then becomes its own click listener.
     */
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

    /**
     * The failed text is empty. This class only ever requests the TRY and DONE states, never
     * FAILED.
     */
    @Override
    public String getFailedString() {
        return "";
    }

    @Override
    public int getTryBackground() {
        return R.drawable.bkg_btn_yellow;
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

    @Override
    public int getTryIcon() {
        return R.drawable.ic_apply_offer;
    }

    @Override
    public boolean isShowTryIcon() {
        return true;
    }

    /**
     * A click before setJobOfferBean does nothing. A null link and an empty link both lead to the
     * internal path.
     */
    @Override
    public void onClick(View v) {
        if (jobOfferBean != null) {
            // External apply case
            if (jobOfferBean.getLinkToExternalJobOffer() != null && !jobOfferBean.getLinkToExternalJobOffer().equals("")) {
                startExternalApplyDialog();
            }
            // Elrelio internal apply case
            else {
                // The flag becomes true as soon as the warning dialog is first shown, so later
                // clicks skip straight to the apply screen.
                if(SettingsManager.getInstance(context).isJobAppliedWarned()) {
                    startJobApplyOfferActivity();
                } else {
                    startJobApplicationWarningDialog();
                }
            }
        }
    }

    private void startJobApplyOfferActivity() {
        EventLogger.onActionEvent(context, "applied_internal_job_offer_started");

        // A tablet without a current activity falls back to starting the phone activity.
        if (Utils.isTablet(context) && currentActivity != null) {
            JobApplyOfferPopinFragment newFragment = new JobApplyOfferPopinFragment(JobApplyOfferFragment.newInstance(jobOfferBean));
            newFragment.show(currentActivity.getSupportFragmentManager(), "dialog");
        } else {
            Intent intent = new Intent(context, JobApplyOfferActivity.class);
            // The receiving screen must read the bean under this same extra key.
            intent.putExtra("extra_job_offer_bean", jobOfferBean);
            context.startActivity(intent);
        }
    }

    public JobOfferBean getJobOfferBean() {
        return jobOfferBean;
    }

    /**
     * The bean must not be null. The display shows the done state for an applied offer and the try
     * state otherwise.
     */
    public void setJobOfferBean(JobOfferBean me) {
        jobOfferBean = me;
        if (jobOfferBean.isApplied()) {
            refreshState(BaseProgressButton.ProgressState.DONE);
        } else {
            refreshState(BaseProgressButton.ProgressState.TRY);
        }
    }

    /**
     * The start event is logged only when the user confirms with OK. Cancel just dismisses the
     * dialog, and nothing is logged.
     */
    public void startExternalApplyDialog() {
        // Ask for confirmation before opening the external offer
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setMessage(context.getString(R.string.jobs_apply_popup));
        alertDialogBuilder.setPositiveButton(context.getString(android.R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                EventLogger.onActionEvent(context, "applied_external_job_offer_started");
                StartExternalActivity.browser(context, jobOfferBean.getLinkToExternalJobOffer());
            }
        });
        alertDialogBuilder.setNegativeButton(context.getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * The flag is saved before the dialog appears. Closing the dialog without tapping OK (for
     * example with Back) still counts as warned, and the apply screen then opens only on the next
     * click.
     */
    public void startJobApplicationWarningDialog() {
        SettingsManager.getInstance(context).setJobAppliedWarned(true);

        // Warn once before the first internal application
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setMessage(context.getString(R.string.jobs_apply_warning_message));
        // The only button is this neutral OK, and it is the sole way to reach the apply screen
        // from this dialog.
        alertDialogBuilder.setNeutralButton(context.getString(android.R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startJobApplyOfferActivity();
            }
        });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Needed for the tablet popin, because the fragment is shown through this activity's support
     * fragment manager.
     */
    public void setCurrentActivity(FragmentActivity activity) {
        this.currentActivity = activity;
    }
}
