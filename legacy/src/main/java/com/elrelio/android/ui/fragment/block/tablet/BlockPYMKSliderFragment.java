/*
 * Reuses the phone people-you-may-know slider as a tablet dashboard block, changing only its
 * startup flags and what a block click does.
 */
package com.elrelio.android.ui.fragment.block.tablet;

import android.os.Bundle;
import android.view.View;

import com.elrelio.android.ui.fragment.AddFragment;
import com.elrelio.android.ui.fragment.block.phone.PYMKSliderFragment;
import com.elrelio.android.ui.tablet.slide.BaseContainerSlidingFragment;

public class BlockPYMKSliderFragment extends PYMKSliderFragment {

    @Override
    protected void init(Bundle bundle) {
        super.init(bundle);
        // These are set after super.init so they override whatever the parent assigned.
        hasMoreData = true;
        disableRequestAtStart = false;
        withoutBackground = false;
    }

    @Override
    protected View.OnClickListener getBlockActionListener() {
        return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                // Block clicks do nothing while the empty view is visible.
                if(emptyView.getVisibility() != View.VISIBLE) {
                    new BaseContainerSlidingFragment<>(AddFragment.newInstance(0))
                            .addSlide(getActivity());
                }
			}
		};
    }

}
