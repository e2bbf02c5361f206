package com.elrelio.shared.util.orange;

import android.support.v4.app.Fragment;

import com.elrelio.android.ui.phone.BaseSinglePaneActivity;

/**
 * The outcome of the Orange account association, shown once the association screen has run it.
 */
public class OrangeAssociationResultActivity extends BaseSinglePaneActivity {

    @Override
    protected Fragment onCreatePane() {
        return new OrangeAssociationResultFragment();
    }

    @Override
    protected void init() {

    }
}
