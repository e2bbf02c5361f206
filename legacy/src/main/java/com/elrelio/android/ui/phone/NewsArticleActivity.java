/*
 * Shows a news article in a NewsArticleViewFragment and lets the back key step through that
 * fragment's webview history before leaving the screen. onCreatePane keeps a reference to the
 * fragment it builds so onKeyDown can reach its webview.
 */
package com.elrelio.android.ui.phone;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import com.elrelio.android.ui.fragment.NewsArticleViewFragment;

public class NewsArticleActivity extends BaseSinglePaneActivity  {

	/**
	 * Null until onCreatePane runs, which is why onKeyDown checks for null before touching the
	 * webview.
	 */
	NewsArticleViewFragment newsArticleViewFragment;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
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
    protected void onPostCreate(final Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean eventConsumed;

        // If the page has history we change the webview page, else we do a normal android back press.
        if (newsArticleViewFragment != null && newsArticleViewFragment.getWebview().canGoBack()
                && (event.getKeyCode() == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            newsArticleViewFragment.getWebview().goBack();
            eventConsumed = true;
        } else {
            // Catch our backPress.
            eventConsumed = super.onKeyDown(keyCode, event);
        }

        return eventConsumed;
    }

}
