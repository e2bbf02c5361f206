/*
 * Single-pane activity hosting a new JobOfferCompanyFragment created in onCreatePane, with no
 * setup in init.
 */
package com.elrelio.android.ui.phone;

import android.support.v4.app.Fragment;

import com.elrelio.android.ui.fragment.JobOfferCompanyFragment;

public class JobOfferCompanyActivity extends BaseSinglePaneActivity{


    @Override
    protected Fragment onCreatePane() {
        return new JobOfferCompanyFragment();
    }

    @Override
    protected void init() {

    }
}
