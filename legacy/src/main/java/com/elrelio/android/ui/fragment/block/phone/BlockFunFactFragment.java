/*
 * Shows a rotating fun fact: it picks a random entry from the list given to newInstance or
 * restored from saved state, and swaps it into one of two FunfactView pages inside a ViewSwitcher
 * every four seconds. onCreateView builds the views and creates both pages, and init then attaches
 * them to the switcher. onGetDataFinished starts a self-repeating handler message that drives the
 * rotation until onDestroyView removes it. The list in bean is the shared state that both the
 * first display and every later flip read.
 */
package com.elrelio.android.ui.fragment.block.phone;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.elrelio.android.R;
import com.elrelio.android.ui.fragment.block.BaseDashboardBlockFragment;
import com.elrelio.android.ui.view.FunfactView;
import com.elrelio.core.bean.FunFactBean;

import java.util.ArrayList;
import java.util.Random;

public class BlockFunFactFragment extends BaseDashboardBlockFragment<ArrayList<FunFactBean>> {

    private final int FLIP_MSG = 1;
    /**
     * Each FLIP_MSG shows a random fact and posts the next FLIP_MSG 4000 ms later, so one message
     * keeps the rotation going; removing pending FLIP_MSG messages is the only way the loop stops.
     * With three facts, nextInt(3) gives 0, 1 or 2, and the same fact can appear twice in a row.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            if (msg.what == FLIP_MSG) {
                showNextFunFactView(bean.get(new Random().nextInt(bean.size())));
                sendMessageDelayed(obtainMessage(FLIP_MSG), 4000);
            }
        }
    };
    private ViewSwitcher viewSwitcher;
    private FunfactView funfactView1;
    private FunfactView funfactView2;

    /**
     * Puts the facts into the arguments under TAG_BLOCK_BEAN, where init reads them on a fresh
     * start.
     */
    public static BlockFunFactFragment newInstance(ArrayList<FunFactBean> beans) {
        BlockFunFactFragment f = new BlockFunFactFragment();
        final Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(BaseDashboardBlockFragment.TAG_BLOCK_BEAN, beans);
        f.setArguments(bundle);
        return f;
    }

    @Override
    protected void init(final Bundle savedInstanceState) {
        // A fresh start takes the list from the arguments; after recreation it comes from the
        // bundle written by onSaveInstanceState.
        if (savedInstanceState == null && getArguments() != null){
            bean = getArguments().getParcelableArrayList(BaseDashboardBlockFragment.TAG_BLOCK_BEAN);
        } else {
            bean = savedInstanceState.getParcelableArrayList(BaseDashboardBlockFragment.TAG_BLOCK_BEAN);
        }
        disableRequestAtStart = true;
        autoRequestOnResume = false;


        // Only the loading view is visible until onGetDataFinished shows a fact.
        emptyView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);

        // The pages created in onCreateView are added here, so onCreateView must run before init.
        // funfactView1 becomes child 0 and funfactView2 child 1, which showNextFunFactView relies
        // on.
        viewSwitcher.addView(funfactView1);
        viewSwitcher.addView(funfactView2);

    }

    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList(TAG_BLOCK_BEAN, bean);
    }

    @Override
    public void onDestroyView() {
        // Drops any pending flip so the handler stops updating the switcher once the view is torn
        // down.
        mHandler.removeMessages(FLIP_MSG);
        super.onDestroyView();
    }

    @Override
    protected boolean isDataEmpty(final ArrayList<FunFactBean> bean) {
        // Null and an empty list both count as empty.
        return bean == null ? true : bean.isEmpty();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        // Looks up every view the base state handling uses, inflates the layout chosen by
        // getEmptyViewRes directly into rootView, then reads the empty-view ids from there.
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_block_fun_fact, null);
        loadingView = rootView.findViewById(R.id.loading);
        errorView = rootView.findViewById(R.id.list_item_empty_retry);
        retryTextView = (TextView) rootView.findViewById(R.id.retryTextview);
        contentView = rootView.findViewById(R.id.content_view);
        inflater.inflate(getEmptyViewRes(), rootView, true);
        emptyView = rootView.findViewById(R.id.item_empty_block);
        emptyTitle1 = (TextView) rootView.findViewById(R.id.empty_text_1);
        emptyTitle2 = (TextView) rootView.findViewById(R.id.empty_text_2);
        emptyButton = (Button) rootView.findViewById(R.id.empty_action_button);
        retryButton = (Button) rootView.findViewById(R.id.retryButton);
        viewSwitcher = (ViewSwitcher) rootView.findViewById(R.id.portrait_switcher);
        titleView = (TextView) rootView.findViewById(R.id.title);
        // The pages are only created here, not attached; init adds them to the switcher.
        funfactView1 = new FunfactView(getActivity());
        funfactView2 = new FunfactView(getActivity());
        return rootView;
    }

    @Override
    protected View onCreateView(final LayoutInflater inflater, final Bundle savedInstanceState) {
        // This block builds its layout in the three-argument onCreateView above instead.
        return null;
    }

    @Override
    protected void onEmptyButtonClick() {
        //NOP
    }

    @Override
    protected ArrayList<FunFactBean> getData() {
        // Returns an empty list; the facts shown come from bean, not from this result.
        return new ArrayList<>();
    }

    @Override
    protected void onGetDataFinished(final ArrayList<FunFactBean> funfact) {
        errorView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);

        // Clearing pending flips first keeps a single rotation chain when this runs more than
        // once.
        mHandler.removeMessages(FLIP_MSG);
        // Reads bean rather than the funfact argument; an empty list shows nothing and schedules
        // no flip.
        if (!bean.isEmpty()) {
            showNextFunFactView(bean.get(new Random().nextInt(bean.size())));
            Message msg = mHandler.obtainMessage(FLIP_MSG);
            mHandler.sendMessageDelayed(msg, 4000);
        }
    }

    private void showNextFunFactView(FunFactBean funFactBean) {
        // Fills whichever page is hidden and then flips to it, so the pages alternate. From child
        // 0 the fact goes into funfactView2 and showNext moves to child 1; from child 1 it goes
        // into funfactView1 and showPrevious returns to child 0.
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
        // Failure and empty data both hide the whole block with INVISIBLE, which keeps its space
        // in the layout.
        rootView.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onGetDataEmpty() {
        rootView.setVisibility(View.INVISIBLE);
    }

    @Override
    protected View.OnClickListener getBlockActionListener() {
        // The block has no click action.
        return null;
    }

}
