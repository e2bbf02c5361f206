/*
 * Hosts OrangeAssociationFragment as its only pane; back press cancels the association the same
 * way the fragment's cancel button does.
 */
package com.elrelio.shared.util.orange;

import com.elrelio.orange.OrangeSettingsManager;

import android.support.v4.app.Fragment;

import com.elrelio.android.ui.phone.BaseSinglePaneActivity;
import com.elrelio.core.util.analytics.EventLogger;

public class OrangeAssociationActivity extends BaseSinglePaneActivity {

    @Override
    protected Fragment onCreatePane() {
        return new OrangeAssociationFragment();
    }

    @Override
    protected void init() {

    }

    @Override
    public void onBackPressed() {
        // Clearing the wish before super.onBackPressed() means the setting is already false when
        // the screen closes.
        OrangeSettingsManager.getInstance(this).setAssociationWanted(false);
        EventLogger.onActionEvent(this, "orange_association_canceled");
        super.onBackPressed();
    }

}
