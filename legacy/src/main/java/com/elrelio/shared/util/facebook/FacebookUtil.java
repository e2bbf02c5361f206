package com.elrelio.shared.util.facebook;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.elrelio.shared.R;
import com.elrelio.shared.ui.fragment.OnBoardCareerFragment;
import com.elrelio.shared.ui.fragment.OnBoardEducationFragment;
import com.elrelio.shared.ui.phone.OnBoardAddressBookAccessActivity;
import com.elrelio.shared.ui.phone.OnBoardCareerActivity;
import com.elrelio.shared.ui.phone.OnBoardEducationActivity;

/**
 * Onboarding popups that offer to fill the next step from the user's Facebook account.
 */
public final class FacebookUtil {

    private FacebookUtil() {
    }

    /**
     * Shown once the career step is saved while Facebook holds a school: yes opens the education
     * step, which fills itself from Facebook; no goes on to the address book step. The Facebook
     * job is cleared, since it has been used, so the education step does not offer it again.
     */
    public static AlertDialog getFillFacebookEducationPopup(Activity activity) {
        FacebookManager.getInstance(activity).clearFacebookJob();
        Intent next = new Intent(activity, OnBoardEducationActivity.class);
        next.putExtra(OnBoardEducationFragment.ONBOARD_COME_FROM_JOB, true);
        return showFillPopup(activity, R.string.onboard_facebook_fill_education, next);
    }

    /**
     * Shown once the education step is saved while Facebook holds a job: yes opens the career
     * step, which fills itself from Facebook; no goes on to the address book step. The Facebook
     * school is cleared, since it has been used, so the career step does not offer it again.
     */
    public static AlertDialog getFillFacebookJobPopup(Activity activity) {
        FacebookManager.getInstance(activity).clearFacebookEducation();
        Intent next = new Intent(activity, OnBoardCareerActivity.class);
        next.putExtra(OnBoardCareerFragment.ONBOARD_COME_FROM_EDUCATION, true);
        return showFillPopup(activity, R.string.onboard_facebook_fill_job, next);
    }

    private static AlertDialog showFillPopup(final Activity activity, int messageId, final Intent fillIntent) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage(messageId)
                .setCancelable(false)
                .setPositiveButton(R.string.onboard_facebook_fill_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startStep(activity, fillIntent);
                    }
                })
                .setNegativeButton(R.string.onboard_facebook_fill_no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startStep(activity, new Intent(activity, OnBoardAddressBookAccessActivity.class));
                    }
                })
                .create();
        dialog.show();
        return dialog;
    }

    private static void startStep(Activity activity, Intent intent) {
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }
}
