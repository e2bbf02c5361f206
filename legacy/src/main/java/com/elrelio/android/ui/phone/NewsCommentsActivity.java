package com.elrelio.android.ui.phone;

import android.support.v4.app.Fragment;

import com.elrelio.android.ui.fragment.NewsCommentFragment;

/**
 * Shows NewsCommentFragment; the intent's extras are its arguments.
 */
public class NewsCommentsActivity extends BaseSinglePaneActivity {

    @Override
    protected Fragment onCreatePane() {
        return new NewsCommentFragment();
    }

    @Override
    protected void init() {
    }
}
