package com.elrelio.android.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.elrelio.android.ui.fragment.BaseRecyclerViewFragment;

/**
 * Tells the callback when a scroll brings the last row of a linear list into view, which is when
 * the fragment loads its next page (the callback itself guards against a load already running).
 */
public class RecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    private final BaseRecyclerViewFragment.RecycleViewCallBack mCallBack;

    public RecyclerOnScrollListener(BaseRecyclerViewFragment.RecycleViewCallBack callBack) {
        mCallBack = callBack;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager) || mCallBack == null) {
            return;
        }
        final int lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        final int count = layoutManager.getItemCount();
        if (count > 0 && lastVisible == count - 1) {
            mCallBack.onLastItem();
        }
    }
}
