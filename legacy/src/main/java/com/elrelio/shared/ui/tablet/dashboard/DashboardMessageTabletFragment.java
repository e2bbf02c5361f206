/*
 * Shows messages in a dual pane: the base class places a message list and, for a selected message,
 * a message detail fragment. Selections arrive as MessageSelectedEvent on the bus while the
 * fragment is registered, from resume until destroy.
 */
package com.elrelio.shared.ui.tablet.dashboard;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.squareup.otto.Subscribe;
import com.elrelio.shared.R;
import com.elrelio.shared.bean.BaseBean;
import com.elrelio.shared.bean.MessageBean;
import com.elrelio.shared.event.MessageSelectedEvent;
import com.elrelio.shared.ui.fragment.MessageFragment;
import com.elrelio.shared.ui.tablet.BaseDualPaneFragment;
import com.elrelio.shared.ui.tablet.IDualPaneItemFragment;
import com.elrelio.shared.ui.tablet.MessageListTabletFragment;
import com.elrelio.shared.ui.tablet.OnDualPaneDetailChangedListener;
import com.elrelio.shared.util.BusProvider;

public class DashboardMessageTabletFragment extends BaseDualPaneFragment {

    @Override
    public void onResume() {
        super.onResume();
        // Otto's unregister throws IllegalArgumentException for an object that is not registered,
        // which onDestroy catches.
        BusProvider.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        try {
            BusProvider.getInstance().unregister(this);
        } catch (IllegalArgumentException e) {
            // swallow
        }
        super.onDestroy();
    }

    @Subscribe
    public void onMessageSelected(MessageSelectedEvent event) {
        // Each posted event opens its message in the detail pane through the base class.
        onDualPaneItemSelected(event.getMessageBean(), true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Fragment getDualPaneListFragment() {
        MessageListTabletFragment f = new MessageListTabletFragment();
        return f;
    }

    /**
     * Makes the given item fragment report its selections to this fragment.
     */
    public void setOnDualPaneItemSelectedListener(IDualPaneItemFragment baseDualPaneFragment ) {
        baseDualPaneFragment.setOnDualPaneItemSelectedListener(this);
    }

    @Override
    public OnDualPaneDetailChangedListener getDualPaneDetailFragment(BaseBean bean, boolean isLandScape, boolean isAnimateOpen) {
        // The bean is cast to MessageBean, so a bean of any other type throws ClassCastException
        // here.
        MessageFragment fragment = MessageFragment.newInstance((MessageBean) bean);
        return fragment;
    }

    @Override
    protected String getActionBarTitle() {
        return "";
    }

    @Override
    protected int getEmptyIconRes() {
        return R.drawable.ic_no_message;
    }

}
