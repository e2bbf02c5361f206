/*
 * Looks up the five views of one tutorial list row by id and stores them in the row holder's
 * fields. A missing view, or one of the wrong type, makes the lookup throw with the field name in
 * the message. unbind clears those fields again.
 */
package com.elrelio.phoenix.android.modules.ryc2.tutorial;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.elrelio.phoenix.android.R;

public final class TutorialAdapter$RycViewHolder_ViewBinding implements Unbinder {
    private TutorialAdapter.RycViewHolder target;

    public TutorialAdapter$RycViewHolder_ViewBinding(TutorialAdapter.RycViewHolder target, View view) {
        this.target = target;

        target.mImage = Utils.findRequiredViewAsType(view, R.id.block_image, "field 'mImage'", ImageView.class);
        target.mTitle = Utils.findRequiredViewAsType(view, R.id.block_title, "field 'mTitle'", TextView.class);
        target.mFill = Utils.findRequiredViewAsType(view, R.id.block_fill, "field 'mFill'", TextView.class);
        target.mCheck = Utils.findRequiredViewAsType(view, R.id.check_full, "field 'mCheck'", ImageView.class);
        target.mAnimation = Utils.findRequiredViewAsType(view, R.id.check_animation, "field 'mAnimation'", LottieAnimationView.class);
    }

    @Override
    public void unbind() {
        // target is nulled on the first call, so a second unbind finds null and throws instead of
        // clearing twice.
        TutorialAdapter.RycViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mImage = null;
        target.mTitle = null;
        target.mFill = null;
        target.mCheck = null;
        target.mAnimation = null;
    }
}
