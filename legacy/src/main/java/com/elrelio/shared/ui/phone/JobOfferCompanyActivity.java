/*
 * Single-pane activity whose pane is a new JobOfferCompanyFragment; init adds no setup.
 */
package com.elrelio.shared.ui.phone;

import android.support.v4.app.Fragment;

import com.elrelio.shared.ui.fragment.JobOfferCompanyFragment;

public class JobOfferCompanyActivity extends BaseSinglePaneActivity {

    @Override
    protected void init() {

    }
    
    @Override
    protected Fragment onCreatePane() {
        return new JobOfferCompanyFragment();
    }
    
}
