/*
 * Contract for onboarding screens: validate fields, control back-stack and loader behaviour, save
 * the screen, and receive the button manager.
 */
package com.elrelio.android.util;

import com.elrelio.android.ui.fragment.OnBoardingFragment;

public interface CommonOnBoarding {

    boolean allFieldsAreValid();

    boolean needDecrementBackStackIndex();

    /**
     * To enable or not the loader
     */
    boolean needLoader();

    void saveScreen();

    void setManagerButtons(OnBoardingFragment.ManagerButtons buttonsManager);
}
