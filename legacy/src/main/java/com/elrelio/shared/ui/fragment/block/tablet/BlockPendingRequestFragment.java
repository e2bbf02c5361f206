/*
 * Displays the number of pending requests on the dashboard, with wording that switches between a
 * singular and a plural form. The value does not come from getData, which returns null. Instead
 * the fragment subscribes to the Otto bus from onResume until onDestroy. On each
 * UpdateCounterEvent it reads the count from DashBoardCounterManager and feeds it through the base
 * class's result processing on the UI thread. A block click opens AddFragment while data is shown,
 * and the empty view's button opens profile editing for the local user.
 */
package com.elrelio.shared.ui.fragment.block.tablet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.elrelio.shared.R;
import com.elrelio.shared.data.ContentManager;
import com.elrelio.shared.data.DashBoardCounterManager;
import com.elrelio.shared.event.UpdateCounterEvent;
import com.elrelio.shared.ui.fragment.AddFragment;
import com.elrelio.shared.ui.fragment.ProfileEditFragment;
import com.elrelio.shared.ui.fragment.block.BaseDashboardBlockFragment;
import com.elrelio.shared.ui.tablet.slide.BaseContainerSlidingFragment;
import com.elrelio.shared.util.BusProvider;

public class BlockPendingRequestFragment extends BaseDashboardBlockFragment<Integer> {

    private TextView count;
    private TextView description;

    @Override
    public void onResume() {
        super.onResume();
        // Registration is paired with the unregister in onDestroy, not with onPause.
        BusProvider.getInstanceThreadEnforcer().register(this);
    }

    @Override
    public void onDestroy() {
        try {
            BusProvider.getInstanceThreadEnforcer().unregister(this);
        } catch (IllegalArgumentException e) {
            // Not registered
        }
        super.onDestroy();
    }

    @Subscribe
    public void onUpdateCounter(UpdateCounterEvent event) {
        if (getActivity() != null) {
            // The anonymous Thread is only used as a Runnable: runOnUiThread calls its run on the
            // main thread and no new thread is started. The getActivity check skips events that
            // arrive while the fragment is detached.
            getActivity().runOnUiThread(new Thread() {
                @Override
                public void run() {
                    processResultBean(DashBoardCounterManager.getInstance().getPendingRequestsCount(), false);
                    processOnPostExecute();
                }
            });
        }
    }

    @Override
    protected void init(final Bundle savedInstanceState) {

    }

    @Override
    protected View onCreateView(LayoutInflater inflater, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_block_pending_request, null);
        count = (TextView) view.findViewById(R.id.count);
        description = (TextView) view.findViewById(R.id.description);
        return view;
    }

    @Override
    protected void onGetDataFinished(final Integer result) {
        // The text comes from the bean field, not the result argument; a count of 1 picks the
        // singular string, and any other value, such as 3, picks the plural one.
        count.setText(String.valueOf(bean) + "");
        if (bean == 1) {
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
                // While the empty view is visible the tap does nothing here, and the empty state
                // is served by onEmptyButtonClick instead.
                if (emptyView.getVisibility() != View.VISIBLE) {
                    new BaseContainerSlidingFragment<>(AddFragment.newInstance(-1)).addSlide(getActivity());
                }
            }
        };
    }

    @Override
    protected void onGetDataFailed() {

    }

    @Override
    protected boolean isDataEmpty(final Integer bean) {
        // Zero pending requests is treated as empty, which pairs with the empty layout from
        // getEmptyViewRes.
        return bean == 0;
    }

    @Override
    protected int getEmptyViewRes() {
        return R.layout.item_block_empty_pending_request;
    }

    @Override
    protected Integer getData() {
        // Returns null because the count is supplied through onUpdateCounter rather than fetched
        // here.
        return null;
    }

    @Override
    protected void onGetDataEmpty() {

    }

    @Override
    protected void onEmptyButtonClick() {
        new BaseContainerSlidingFragment<>(ProfileEditFragment.newInstance(ContentManager.getInstance(context).getLocalMe())).addSlide(getActivity());
    }
}
