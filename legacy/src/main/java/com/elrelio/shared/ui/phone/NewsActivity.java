/*
 * Shows NewsFeedFragment in a single pane and carries two boolean flags that other code can set
 * and read through plain accessors.
 */
package com.elrelio.shared.ui.phone;

import android.support.v4.app.Fragment;

import com.elrelio.shared.ui.fragment.NewsFeedFragment;

public class NewsActivity extends BaseSinglePaneActivity {
 
   
    /**
     * Both flags start false and change only through their setters.
     */
    private boolean emptySmartNews;
    private boolean emptyNewsfeed;
    
    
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
