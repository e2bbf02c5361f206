/*
 * Limits a pager to its items: getCount never adds a trailing page, and getItem clears both flags
 * before delegating, so the base always builds a content page. The loading and error factories
 * return null.
 */
package com.elrelio.android.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.ResultTypeBean;

import java.util.ArrayList;

public abstract  class BasePagerLimitedAdapter extends BasePagerUnLimitedAdapter {


    public BasePagerLimitedAdapter(FragmentManager fm, ArrayList<? extends BaseBean> list) {
        super(fm, list);
        hasMoreData = false;
        hasLoadMoreError = false;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Clearing the flags here also undoes any earlier setHasMoreData or setResultTypeBean
        // call.
        hasMoreData = false;
        hasLoadMoreError = false;
        return super.getItem(position);
    }

    @Override
    public Fragment createLoadingItem() {
        return null;
    }

    @Override
    public Fragment createErrorItem(ResultTypeBean resultTypeBean) {
        return null;
    }
}
