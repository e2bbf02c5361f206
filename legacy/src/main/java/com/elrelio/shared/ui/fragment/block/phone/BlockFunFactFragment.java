/*
 * Rotates fun facts through a two-child ViewSwitcher: it shows a random fact, then another one
 * every 4 seconds. The three-argument onCreateView builds the whole block and creates two
 * FunfactView instances, and init adds them to the switcher. onGetDataFinished starts a loop of
 * Handler messages that repost themselves, and onDestroyView removes the pending messages to stop
 * it. Facts are read from the inherited bean list, which is saved and restored across recreation.
 * An empty or failed load makes the whole block invisible.
 */
package com.elrelio.shared.ui.fragment.block.phone;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.elrelio.shared.R;
import com.elrelio.shared.bean.FunFactBean;
import com.elrelio.shared.ui.fragment.block.BaseDashboardBlockPhoneFragment;
import com.elrelio.shared.ui.view.FunfactView;

import java.util.ArrayList;
import java.util.Random;

public class BlockFunFactFragment extends BaseDashboardBlockPhoneFragment<ArrayList<FunFactBean>> {

    /*
        ----- CONSTANTS -----
     */
    private final int FLIP_MSG = 1;
    /*
        ----- MEMBERS -----
     */

    private ViewSwitcher viewSwitcher;
    /**
     * Two views alternate, so the next fact is filled into the hidden one before the switcher
     * brings it in.
     */
    private FunfactView funfactView1;
    private FunfactView funfactView2;

    /*
        ----- CALLBACKS -----
     */
    // Shows a random fun fact every 4 seconds
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            // Picks an index in [0, size), e.g. 0 to 4 for five facts, then reposts itself 4000 ms
            // later. The loop keeps running until FLIP_MSG messages are removed. bean must hold at
            // least one item here, because nextInt(0) throws.
            if (msg.what == FLIP_MSG) {
                showNextFunFactView(bean.get((new Random().nextInt(bean.size()))));
                sendMessageDelayed(obtainMessage(FLIP_MSG), 4000);
            }
        }
    };

    /*
        ----- OVERRIDDEN METHODS -----
     */
    @Override
    protected void init(final Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Reads the list written by onSaveInstanceState under the same key.
            bean = savedInstanceState.getParcelableArrayList(TAG_BLOCK_BEAN);
        }
        disableRequestAtStart = true;
        autoRequestOnResume = false;
        // Starts in the loading state, with the empty and content views hidden until data arrives.
        emptyView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
        // Child 0 is funfactView1 and child 1 is funfactView2; showNextFunFactView relies on this
        // order.
        viewSwitcher.addView(funfactView1);
        viewSwitcher.addView(funfactView2);

    }
    /*
        ----- SAVE STATE -----
     */

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putParcelableArrayList(TAG_BLOCK_BEAN, bean);
    }

    @Override
    public void onDestroyView() {
        // Stops the flip loop before the views go away, so no queued message updates them
        // afterwards.
        mHandler.removeMessages(FLIP_MSG);
        super.onDestroyView();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

		// Builds the full layout itself and looks up the inherited state views (loading, error,
		// content, empty, retry and title).
		rootView = (ViewGroup)inflater.inflate(R.layout.fragment_block_fun_fact, null);

        loadingView = rootView.findViewById(R.id.loading);
        errorView = rootView.findViewById(R.id.list_item_empty_retry);
        retryTextView = (TextView) rootView.findViewById(R.id.retryTextview);
        contentView = rootView.findViewById(R.id.content_view);

        // The empty layout is attached to rootView first, so that the empty views below can be
        // found in it.
        inflater.inflate(getEmptyViewRes(), rootView, true);

        emptyView = rootView.findViewById(R.id.item_empty_block);
        emptyTitle1 = (TextView) rootView.findViewById(R.id.empty_text_1);
        emptyTitle2 = (TextView) rootView.findViewById(R.id.empty_text_2);
        emptyButton = (Button) rootView.findViewById(R.id.empty_action_button);
        retryButton = (Button) rootView.findViewById(R.id.retryButton);
        viewSwitcher = (ViewSwitcher)rootView.findViewById(R.id.portrait_switcher);
        titleView = (TextView) rootView.findViewById(R.id.title);
        funfactView1 = new FunfactView(getActivity());
        funfactView2 = new FunfactView(getActivity());

		return rootView;
	}

    @Override
    protected boolean isDataEmpty(final ArrayList<FunFactBean> result) {
        // Both null and a list with no items count as empty.
        return (result == null) ? true : result.isEmpty();
    }

    @Override
    protected View.OnClickListener getBlockActionListener() {
        // The block has no tap action.
        return null;
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, Bundle savedInstanceState) {
        // Returns null; the layout comes from the three-argument onCreateView above.
        return null;
    }

    @Override
    protected ArrayList<FunFactBean> getData() {
        // Always returns a new empty list.
        return new ArrayList<FunFactBean>();
    }

    @Override
    protected void onGetDataFinished(final ArrayList<FunFactBean> result) {
        errorView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        // Clears any pending flip first, so repeated calls never run two loops at once.
        mHandler.removeMessages(FLIP_MSG);
        // Shows one fact at once and schedules the next flip in 4000 ms, but only when bean has
        // items.
        if (!bean.isEmpty()) {
            showNextFunFactView(bean.get((new Random().nextInt(bean.size()))));
            final Message msg = mHandler.obtainMessage(FLIP_MSG);
            mHandler.sendMessageDelayed(msg, 4000);
        }
    }

    private void showNextFunFactView(FunFactBean funFactBean) {
        // Fills whichever child is hidden. When child 0 is showing, view 2 gets the fact and
        // showNext moves to it; otherwise view 1 gets it and showPrevious moves back, so the two
        // children alternate.
        if (viewSwitcher.getDisplayedChild() == 0) {
                funfactView2.setFunFactBean(funFactBean);
                viewSwitcher.showNext();
        } else {
                funfactView1.setFunFactBean(funFactBean);
                viewSwitcher.showPrevious();
        }
    }

    @Override
    protected void onGetDataFailed() {
        // INVISIBLE hides the block but keeps its space in the dashboard layout.
        rootView.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onGetDataEmpty() {
        // The empty case hides the block the same way a failure does.
        rootView.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onEmptyButtonClick() {
        // Do nothing
    }
}
