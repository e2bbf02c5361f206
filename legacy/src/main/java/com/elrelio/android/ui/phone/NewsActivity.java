/*
 * Hosts a NewsFeedFragment and keeps two flags that record whether smart news and the newsfeed
 * came back empty. Each flag is read and written only through its own getter and setter.
 */
package com.elrelio.android.ui.phone;

import android.support.v4.app.Fragment;

import com.elrelio.android.ui.fragment.NewsFeedFragment;

/**
 * News Activity
 */
public class NewsActivity extends BaseSinglePaneActivity {
    /** has Empty Smart News */
    private boolean emptySmartNews;
    /** has Empty Newsfeed */
    private boolean emptyNewsfeed;

    /**
     * Both flags start false, the Java default for boolean fields, until a setter runs.
     */
    public boolean isEmptySmartNews() {
        return emptySmartNews;
    }

    public void setEmptySmartNews(boolean emptySmartNews) {
        this.emptySmartNews = emptySmartNews;
    }

    public boolean isEmptyNewsfeed() {
        return emptyNewsfeed;
    }

    public void setEmptyNewsfeed(boolean emptyNewsfeed) {
        this.emptyNewsfeed = emptyNewsfeed;
    }

    @Override
    protected Fragment onCreatePane() {
        return new NewsFeedFragment();
    }

    @Override
    protected void init() {
    }
}
