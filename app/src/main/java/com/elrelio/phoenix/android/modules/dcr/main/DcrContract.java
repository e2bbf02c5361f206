/*
 * Pairs this screen's view and presenter types. Neither adds anything to the base contracts.
 */
package com.elrelio.phoenix.android.modules.dcr.main;

import com.elrelio.phoenix.android.modules.core.BaseContract;

public interface DcrContract {

    interface View extends BaseContract.View {
    }

    interface Presenter extends BaseContract.Presenter {
    }
}
