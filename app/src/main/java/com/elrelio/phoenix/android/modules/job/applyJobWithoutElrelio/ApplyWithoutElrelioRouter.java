package com.elrelio.phoenix.android.modules.job.applyJobWithoutElrelio;

import android.content.Intent;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.modules.core.BaseRouter;

/**
 * Routes of the screen that applies to a job offer outside the app.
 */
public class ApplyWithoutElrelioRouter extends BaseRouter implements ApplyWithoutElrelioContract.Router {

    @Override
    public void shareJobOffer(final ApplyWithoutElrelioContract.View view, final String jobTitleUrl) {
        final Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        // The shared text is the job offer address: the base address followed by the offer's id.
        sendIntent.putExtra(Intent.EXTRA_TEXT, getActivity(view).getString(R.string.elrelio_share_job_url).concat(jobTitleUrl));
        getActivity(view).startActivity(Intent.createChooser(sendIntent,
                getActivity(view).getString(R.string.profile_share_subject_head_title)));
    }
}
