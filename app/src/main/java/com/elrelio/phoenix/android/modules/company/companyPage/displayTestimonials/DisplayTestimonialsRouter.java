/*
 * Opens a member's profile from the testimonials screen, with a left-in, right-out transition.
 */
package com.elrelio.phoenix.android.modules.company.companyPage.displayTestimonials;

import android.content.Intent;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.modules.core.BaseRouter;
import com.elrelio.phoenix.android.modules.profile.ProfileActivity;

/**
 * Routes of the testimonials screen.
 */
public class DisplayTestimonialsRouter extends BaseRouter implements DisplayTestimonialsContract.Router {

    @Override
    public void goToProfile(final DisplayTestimonialsContract.View view, final String profileId) {
        // The profile screen reads the member id from the "id" extra.
        final Intent intent = new Intent(getActivity(view), ProfileActivity.class);
        intent.putExtra("id", profileId);
        getActivity(view).startActivity(intent);
        // Called right after startActivity, so this animation, not the default one, plays when the
        // profile opens.
        getActivity(view).overridePendingTransition(R.anim.animation_enter_left, R.anim.animation_leave_right);
    }
}
