package com.elrelio.phoenix.android.modules.company.companyPage.displayTestimonials;

import com.elrelio.phoenix.android.modules.core.BaseContract;

/**
 * MVP contract for the screen listing every testimonial of a company's employees. The
 * testimonials come with the screen's intent, so the presenter only tracks and routes.
 */
public interface DisplayTestimonialsContract {

    interface View extends BaseContract.View {
    }

    interface Presenter extends BaseContract.Presenter {

        /**
         * Opens the profile of the member who wrote a testimonial.
         */
        void goToProfile(String profileId);
    }

    interface Router extends BaseContract.Router {

        void goToProfile(View view, String profileId);
    }
}
