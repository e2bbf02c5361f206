package com.elrelio.shared.ui.phone;

import android.support.v4.app.Fragment;

import com.elrelio.android.ui.fragment.LogFileFragment;
import com.elrelio.android.ui.phone.BaseSinglePaneActivity;

/**
 * One log file of the log list; its "filename" extra names the file of the "debug" folder that the
 * pane shows.
 */
public class LogFileActivity extends BaseSinglePaneActivity {

    @Override
    protected Fragment onCreatePane() {
        return new LogFileFragment();
    }

    @Override
    protected void init() {
    }
}
