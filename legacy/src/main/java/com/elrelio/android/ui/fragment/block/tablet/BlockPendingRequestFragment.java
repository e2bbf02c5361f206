/*
 * Shows the pending-request count in a dashboard block. getData returns nothing, and the count
 * arrives through the Otto bus instead: each UpdateCounterEvent reads the current value from
 * DashBoardCounterManager and pushes it through processResultBean and processOnPostExecute on the
 * UI thread. The fragment subscribes in onResume and unsubscribes in onDestroy. A null or zero
 * count is empty and shows the empty view, whose button opens profile editing for the local user;
 * otherwise a block click opens AddFragment. The count survives recreation as an int under
 * TAG_BLOCK_BEAN.
 */
package com.elrelio.android.ui.fragment.block.tablet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.elrelio.android.R;
import com.elrelio.android.ui.fragment.AddFragment;
import com.elrelio.android.ui.fragment.ProfileEditFragment;
import com.elrelio.android.ui.fragment.block.BaseDashboardBlockFragment;
import com.elrelio.android.ui.tablet.slide.BaseContainerSlidingFragment;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.data.DashBoardCounterManager;
import com.elrelio.core.event.UpdateCounterEvent;
import com.elrelio.core.util.BusProvider;

public class BlockPendingRequestFragment extends BaseDashboardBlockFragment<Integer> {

    /**
     * Both text views are bound in onCreateView and written in onGetDataFinished.
     */
    private TextView count;

    private TextView description;

    @Override
    public void onResume() {
        super.onResume();
        BusProvider.getInstanceThreadEnforcer().register(this);
    }

    @Override
    public void onDestroy() {
        // unregister throws IllegalArgumentException when the fragment is not registered, for
        // example if it is destroyed without having resumed, and that case is swallowed here.
        try {
            BusProvider.getInstanceThreadEnforcer().unregister(this);
        } catch (IllegalArgumentException e) {
            // The receiver is not registered
        }
        super.onDestroy();
    }

    @Subscribe
    public void onUpdateCounter(UpdateCounterEvent event) {
        // Events can arrive after the fragment is detached and getActivity returns null, and the
        // update is then dropped.
        if (getActivity() != null) {
            // The Thread serves only as a Runnable: runOnUiThread calls its run method on the UI
            // thread, and no thread is started.
            getActivity().runOnUiThread( new Thread() {
                @Override
                public void run() {
                    // The count is read from the manager, not from the event, and false is passed
                    // as allCleaned.
                    processResultBean(DashBoardCounterManager.getInstance().getPendingRequestsCount(), false);
                    processOnPostExecute();
                }
            });
        }
    }

    @Override
    protected View onCreateView(LayoutInflater mInflater, Bundle savedInstanceState) {
        View layout = mInflater.inflate(R.layout.fragment_block_pending_request, null);
        count = (TextView)layout.findViewById(R.id.count);
        description = (TextView)layout.findViewById(R.id.description);
        return layout;
    }

    @Override
    protected void onGetDataFinished(Integer result) {
        count.setText("" + String.valueOf(bean));
        // A count of 1 takes the singular string, and any other count takes the plural one.
        if(bean == 1) {
            description.setText(context.getString(R.string.dashboard_pending_request_count_one));
        } else {
            description.setText(context.getString(R.string.dashboard_pending_request_count));
        }
    }

    @Override
    protected View.OnClickListener getBlockActionListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (emptyView.getVisibility() != View.VISIBLE) {
                    new BaseContainerSlidingFragment<>(AddFragment.newInstance(-1))
                            .addSlide(getActivity());
                }
            }
        };
    }

    @Override
    protected void onGetDataFailed() {
        // Do nothing here
    }

    @Override
    protected boolean isDataEmpty(Integer bean) {
        // A null count, as before any event, is treated the same as zero.
        return bean==null||bean==0;
    }

    @Override
    protected int getEmptyViewRes() {
        return R.layout.item_block_empty_pending_request;
    }

    @Override
    protected Integer getData() {
        // Do nothing here
        // The data is provided by the information received in onUpdateCounter()
        return null;
    }

    @Override
    protected void onGetDataEmpty() {
        // Do nothing here
    }

    @Override
    protected void onEmptyButtonClick() {
        new BaseContainerSlidingFragment<>(
                ProfileEditFragment.newInstance(ContentManager.getInstance(context).getLocalMe()))
                .addSlide(getActivity());
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Restore the bean saved in onSaveInstanceState
        if (savedInstanceState != null && savedInstanceState.containsKey(TAG_BLOCK_BEAN)) {
            // containsKey is checked first because getInt returns 0 for a missing key, which would
            // read as an empty count.
            bean = savedInstanceState.getInt(TAG_BLOCK_BEAN);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Unboxing a null Integer into putInt would throw, so an unknown count is not saved.
        if (bean != null) {
            outState.putInt(TAG_BLOCK_BEAN, bean);
        }

        super.onSaveInstanceState(outState);
    }
}
