package com.elrelio.phoenix.android.modules.list.displayBenefits;

import com.elrelio.phoenix.android.modules.core.BaseContract;

/**
 * MVP contract for the screen listing every benefit of a company or a job offer. The benefits come
 * with the screen's intent; the presenter only reports the screen, and there is nowhere to route.
 */
public interface DisplayBenefitsContract {

    interface View extends BaseContract.View {
    }

    interface Presenter extends BaseContract.Presenter {
    }
}
