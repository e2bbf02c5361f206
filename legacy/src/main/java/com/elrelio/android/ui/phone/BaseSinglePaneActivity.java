package com.elrelio.android.ui.phone;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.elrelio.android.R;
import com.elrelio.android.ui.BaseActivity;

/**
 * An activity that shows one fragment, created by onCreatePane(), in R.id.content_frame. The
 * launching intent's data and extras become the fragment's arguments.
 */
public abstract class BaseSinglePaneActivity extends BaseActivity {

    protected static final String PANE_TAG = "single_pane";

    /** The pane's fragment: the new one, or after a restore the one the fragment manager kept. */
    protected Fragment mFragment;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResource());

        // The layout is set first, so init may reach its views (the toolbar).
        init();

        if (savedInstanceState == null) {
            mFragment = onCreatePane();

            // Arguments set by onCreatePane win over the intent's extras of the same name.
            final Bundle arguments = intentToFragmentArguments(getIntent());
            if (mFragment.getArguments() != null) {
                arguments.putAll(mFragment.getArguments());
            }
            mFragment.setArguments(arguments);

            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_frame, mFragment, PANE_TAG)
                    .commit();
        } else {
            mFragment = getSupportFragmentManager().findFragmentByTag(PANE_TAG);
        }
    }

    /**
     * The layout of the activity; it must hold R.id.content_frame.
     */
    protected int getLayoutResource() {
        return R.layout.activity_singlepane_empty;
    }

    /**
     * The fragment shown in the pane.
     */
    protected abstract Fragment onCreatePane();

    /**
     * Runs once the layout is set, before the pane's fragment is added.
     */
    protected abstract void init();
}
