/*
 * Opens the company newcomers screen by handing the base single-pane activity a new
 * CompanyNewComersFragment_; init adds no setup of its own.
 */
package com.elrelio.android.ui.phone.company;

import android.support.v4.app.Fragment;

import com.elrelio.android.ui.fragment.company.CompanyNewComersFragment_;
import com.elrelio.android.ui.phone.BaseSinglePaneActivity;

public class CompanyNewComersActivity extends BaseSinglePaneActivity {

    @Override
    protected Fragment onCreatePane() {
        return new CompanyNewComersFragment_();
    }

    @Override
    protected void init() {

    }
}
