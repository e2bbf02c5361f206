/*
 * Drives a fragment pager over a bean list that may end in one extra page: a loading page while
 * more data is flagged, or an error page after a failed load. Subclasses build the three kinds of
 * page, and setHasMoreData and setResultTypeBean switch the trailing page and notify the pager.
 * getItemPosition keeps existing fragments in place by locating their beans, unless a forced
 * refresh recreates every page.
 */
package com.elrelio.android.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.Log;

import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.ResultTypeBean;

import java.util.ArrayList;

public abstract class BasePagerUnLimitedAdapter extends FragmentStatePagerAdapter {

    protected ArrayList<? extends BaseBean> items;
    /**
     * The setters keep hasMoreData and hasLoadMoreError mutually exclusive; either one adds a page
     * at index items.size().
     */
    protected boolean hasMoreData;
    protected boolean hasLoadMoreError;
    protected boolean forceRefresh;


    protected ResultTypeBean resultTypeBean;

    public BasePagerUnLimitedAdapter(FragmentManager fm,  ArrayList<? extends BaseBean> list) {
        super(fm);
        this.items = list;
    }

    @Override
    public int getCount() {
        // With 5 items and either flag set, the count is 6 and position 5 is the trailing page.
        if(hasMoreData || hasLoadMoreError) {
            return items.size() + 1;
        } else {
            return items.size();
        }
    }

    @Override
    public Fragment getItem(int position) {
        if(position == items.size() && hasMoreData) {
            return createLoadingItem();
        } else if(position == items.size() && hasLoadMoreError) {
            return createErrorItem(resultTypeBean);
        } else {
            return createContentItem(position);
        }
    }

    @Override
    public int getItemPosition(Object object) {
        if(forceRefresh) {
            return POSITION_NONE;
        } else {
            // Every page fragment must implement ViewPagerAdapterObjecter or this cast throws; a
            // bean that is no longer in the list yields POSITION_NONE, so its page is dropped.
            ViewPagerAdapterObjecter fragment = (ViewPagerAdapterObjecter) object;
            int index = items.indexOf(fragment.getBean());
            if (index >= 0) {
                return index;
            } else {
                return POSITION_NONE;
            }
        }
    }

    public void notifyDataSetChanged(boolean forceRefresh) {
        this.forceRefresh = forceRefresh;
        super.notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged() {
        // The plain notify always clears the forced-refresh flag, so only
        // notifyDataSetChanged(true) recreates all pages.
        this.forceRefresh = false;
        super.notifyDataSetChanged();
    }

    @Override
    public float getPageWidth(int position) {
        // Each page takes 78% of the pager width, which leaves part of the next page visible.
        return 0.78f;
    }

    public boolean isHasMoreData() {
        return hasMoreData;
    }

    public void setHasMoreData(boolean hasMoreData) {
        this.hasMoreData = hasMoreData;
        this.hasLoadMoreError = false;
        try {
            notifyDataSetChanged();
        } catch (Exception e) {
            Log.e("ELRELIO", "Exception notifyDataSetChanged");
        }
    }

    public abstract Fragment createContentItem(int position);
    public abstract Fragment createLoadingItem();
    public abstract Fragment createErrorItem(ResultTypeBean resultTypeBean);

    public void setResultTypeBean(ResultTypeBean resultTypeBean) {
        this.resultTypeBean = resultTypeBean;
        hasLoadMoreError = true;
        hasMoreData = false;

        try {
            notifyDataSetChanged();
        }catch(Exception e){
            Log.e("ELRELIO", "Exception notifyDataSetChanged");
        }
    }

    public interface ViewPagerAdapterObjecter {
        BaseBean getBean();
    }
}
