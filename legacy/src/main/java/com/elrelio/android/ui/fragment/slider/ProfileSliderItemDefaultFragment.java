package com.elrelio.android.ui.fragment.slider;

import com.elrelio.android.R;

/**
 * Provides the layouts used for the loading state and the error state of a slider item.
 */
public class ProfileSliderItemDefaultFragment extends BaseSliderItemFragment {

    @Override
    protected int getLoadingItemLayoutRes() {
        return R.layout.item_loading_view;
    }

    @Override
    protected int getErrorLayoutRes() {
        return R.layout.list_item_empty_retry;
    }

}
