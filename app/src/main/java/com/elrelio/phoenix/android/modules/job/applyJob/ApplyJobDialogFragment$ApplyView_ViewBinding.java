/*
 * Wires the nine views of the message page into the fields of an ApplyView: the job header, the
 * user avatar, the message editor, the apply and back buttons and the character counter. unbind
 * clears those fields again.
 */
package com.elrelio.phoenix.android.modules.job.applyJob;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrelio.phoenix.android.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class ApplyJobDialogFragment$ApplyView_ViewBinding implements Unbinder {
    public ApplyJobDialogFragment.ApplyView target;

    @UiThread
    public ApplyJobDialogFragment$ApplyView_ViewBinding(ApplyJobDialogFragment.ApplyView target,
            View source) {
        this.target = target;

        // The logo, title, company name and rating ids are also used on the contact page, but
        // because source is this page's own root, each lookup finds this page's copy.
        target.mJobCompanyLogo = Utils.findRequiredViewAsType(source, R.id.job_offer_company_logo, "field 'mJobCompanyLogo'", SimpleDraweeView.class);
        target.mJobOfferTitle = Utils.findRequiredViewAsType(source, R.id.job_offer_title, "field 'mJobOfferTitle'", TextView.class);
        target.mJobCompanyName = Utils.findRequiredViewAsType(source, R.id.job_company_name, "field 'mJobCompanyName'", TextView.class);
        target.mJobCompanyRating = Utils.findRequiredViewAsType(source, R.id.company_rating, "field 'mJobCompanyRating'", MaterialRatingBar.class);
        target.mUserImage = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'mUserImage'", SimpleDraweeView.class);
        // The message field's id comes from the com.elrelio.android R class, not the app's own R
        // class, so that resource must stay in that package.
        target.mMessage = Utils.findRequiredViewAsType(source, com.elrelio.android.R.id.message, "field 'mMessage'", EditText.class);
        target.mApply = Utils.findRequiredViewAsType(source, R.id.apply_button, "field 'mApply'", TextView.class);
        target.mPreviousScreen = Utils.findRequiredViewAsType(source, R.id.apply_previous, "field 'mPreviousScreen'", TextView.class);
        // This is the counter label that the fragment's message watcher rewrites after every edit.
        target.mMaxCharsView = Utils.findRequiredViewAsType(source, R.id.max_chars_view, "field 'mMaxCharsView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ApplyJobDialogFragment.ApplyView target = this.target;
        // Clearing this.target first means a repeated unbind throws IllegalStateException instead
        // of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mJobCompanyLogo = null;
        target.mJobOfferTitle = null;
        target.mJobCompanyName = null;
        target.mJobCompanyRating = null;
        target.mUserImage = null;
        target.mMessage = null;
        target.mApply = null;
        target.mPreviousScreen = null;
        target.mMaxCharsView = null;
    }
}
