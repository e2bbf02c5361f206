/*
 * Wires the thirteen views of the contact page into the fields of a ContactView: the job header,
 * the user's avatar, name and headline, the profile link, the email and phone editors with their
 * input layouts, and the next-step button. unbind clears them again. The input layouts are bound
 * separately from their editors because the fragment shows validation errors on the layouts and
 * reads the text from the editors.
 */
package com.elrelio.phoenix.android.modules.job.applyJob;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.widget.JobApplyTextInputLayout;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class ApplyJobDialogFragment$ContactView_ViewBinding implements Unbinder {
    public ApplyJobDialogFragment.ContactView target;

    @UiThread
    public ApplyJobDialogFragment$ContactView_ViewBinding(ApplyJobDialogFragment.ContactView target,
            View source) {
        this.target = target;

        // Every lookup is required, so the contact layout must contain all thirteen ids with
        // matching types or binding fails with an exception.
        target.mJobCompanyLogo = Utils.findRequiredViewAsType(source, R.id.job_offer_company_logo, "field 'mJobCompanyLogo'", SimpleDraweeView.class);
        target.mJobOfferTitle = Utils.findRequiredViewAsType(source, R.id.job_offer_title, "field 'mJobOfferTitle'", TextView.class);
        target.mJobCompanyName = Utils.findRequiredViewAsType(source, R.id.job_company_name, "field 'mJobCompanyName'", TextView.class);
        target.mJobCompanyRating = Utils.findRequiredViewAsType(source, R.id.company_rating, "field 'mJobCompanyRating'", MaterialRatingBar.class);
        target.mUserImage = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'mUserImage'", SimpleDraweeView.class);
        target.mUserFullname = Utils.findRequiredViewAsType(source, R.id.user_fullname, "field 'mUserFullname'", TextView.class);
        target.mUserHeadline = Utils.findRequiredViewAsType(source, R.id.user_headline, "field 'mUserHeadline'", TextView.class);
        target.mUpdateUser = Utils.findRequiredViewAsType(source, R.id.update_user_profile, "field 'mUpdateUser'", TextView.class);
        // The fragment calls setError on this layout when the email is empty or invalid.
        target.mTextInputMailLayout = Utils.findRequiredViewAsType(source, R.id.text_input_layout_mail, "field 'mTextInputMailLayout'", JobApplyTextInputLayout.class);
        target.mUserEmail = Utils.findRequiredViewAsType(source, R.id.user_email, "field 'mUserEmail'", AppCompatEditText.class);
        // The fragment calls setError on this layout when the phone field is empty.
        target.mTextInputPhoneLayout = Utils.findRequiredViewAsType(source, R.id.text_input_layout_phone, "field 'mTextInputPhoneLayout'", JobApplyTextInputLayout.class);
        target.mUserPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'mUserPhone'", AppCompatEditText.class);
        // The fragment's click listener on this button runs the contact validation.
        target.mNextStep = Utils.findRequiredViewAsType(source, R.id.apply_next_step, "field 'mNextStep'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ApplyJobDialogFragment.ContactView target = this.target;
        // A second unbind call hits this check, because the first call has already set target to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mJobCompanyLogo = null;
        target.mJobOfferTitle = null;
        target.mJobCompanyName = null;
        target.mJobCompanyRating = null;
        target.mUserImage = null;
        target.mUserFullname = null;
        target.mUserHeadline = null;
        target.mUpdateUser = null;
        target.mTextInputMailLayout = null;
        target.mUserEmail = null;
        target.mTextInputPhoneLayout = null;
        target.mUserPhone = null;
        target.mNextStep = null;
    }
}
