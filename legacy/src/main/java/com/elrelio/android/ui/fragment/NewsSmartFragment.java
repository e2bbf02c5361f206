/*
 * Serves as the limited smart news block shown at the head of NewsFeedFragment. It requests data
 * as soon as it starts and uses its own slider layout, with a pager adapter over the loaded beans.
 * On a failed load it hides itself and, through the callback set by setNewsFeedCallBack, the
 * feed's header container.
 */
package com.elrelio.android.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.elrelio.android.R;
import com.elrelio.android.adapter.BasePagerUnLimitedAdapter;
import com.elrelio.android.adapter.SmartNewsAdapter;
import com.elrelio.android.ui.fragment.block.phone.BlockSmartNewsLimitedFragment;

import java.util.ArrayList;

public class NewsSmartFragment extends BlockSmartNewsLimitedFragment {

    private NewsFeedFragment fragment;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        // Set after super.init so this value, not the base block's, decides that data is requested
        // at start.
        disableRequestAtStart = false;
    }

    @Override
    public int getSliderFragmentLayoutRes() {
        return R.layout.fragment_smart_news;
    }

    @Override
    public BasePagerUnLimitedAdapter initPagerAdapter(FragmentManager fm) {
        return new SmartNewsAdapter(fm, (ArrayList) bean);
    }

    @Override
    protected void processOnPostExecuteExpection() {
        rootView.setVisibility(View.GONE); //Hide the smart news block on error
        // Without a callback set, only this block's own view is hidden.
        if (fragment != null) {
            fragment.hideHeaderSmartNews();
        }
    }

    public void setNewsFeedCallBack(NewsFeedFragment fragment) {
        this.fragment = fragment;
    }
}
