/*
 * Hosts NewsArticleViewFragment in a single pane and lets the back key step back through the
 * fragment's web view history before leaving the screen.
 */
package com.elrelio.shared.ui.phone;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import com.elrelio.shared.ui.fragment.NewsArticleViewFragment;

public class NewsArticleActivity extends BaseSinglePaneActivity {

    NewsArticleViewFragment newsArticleViewFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Fragment onCreatePane() {
        newsArticleViewFragment = new NewsArticleViewFragment();
        return newsArticleViewFragment;
    }

    @Override
    protected void init() {
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        boolean res;
        // The null check runs first, so getWebview is never called without a pane. Requiring a
        // repeat count of zero makes a held key step back only one page, and with no history left,
        // back takes the default path.
        if ((newsArticleViewFragment != null) && newsArticleViewFragment.getWebview().canGoBack() && (event.getKeyCode() == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            newsArticleViewFragment.getWebview().goBack();
            res = true;
        } else {
            res = super.onKeyDown(keyCode, event);
        }

        return res;

    }
}
