/*
 * Base for dashboard blocks that show a list of E in a horizontal pager and load further pages on
 * demand. When the last page is selected while the adapter reports more data, requestDataNext
 * increments page and runs getData on a background task. It then appends the result and updates
 * the adapter from expectionType: an error shows an error card tagged with this slider's TAG and
 * rolls page back, and no data stops paging. init uses the pager, so onCreateView must have run
 * first. onPause cancels a pending load, and onResume and onDestroy register and unregister the
 * bus listener. The pager id, page and hasMoreData survive recreation through saved state.
 */
package com.elrelio.android.ui.fragment.slider;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.os.AsyncTaskCompat;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.elrelio.android.R;
import com.elrelio.android.adapter.BasePagerUnLimitedAdapter;
import com.elrelio.android.event.ErrorRetryEvent;
import com.elrelio.android.event.ViewPagerActiveEvent;
import com.elrelio.android.ui.fragment.block.BaseDashboardBlockFragment;
import com.elrelio.android.ui.view.ToolTipView;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.bean.ResultTypeBean;
import com.elrelio.core.data.SettingsManager;
import com.elrelio.core.event.ChangeItemSliderEvent;
import com.elrelio.core.event.ScrollSliderEvent;
import com.elrelio.core.exception.ResultType;
import com.elrelio.core.ui.view.ViewPagerPartial;
import com.elrelio.core.util.BusProvider;
import com.elrelio.core.util.common.CollectionUtils;
import com.elrelio.core.util.common.Utils;

import java.util.ArrayList;
import java.util.UUID;

public abstract class BaseSliderUnLimitedFragment<E> extends BaseDashboardBlockFragment<ArrayList<E>> implements ViewPagerPartial.OnPageChangeListener {

    /**
     * The random suffix makes the tag differ between instances of one class, so only the slider that
     * raised an error acts on its retry event.
     */
    private String TAG = getClass().getName() + UUID.randomUUID();

    protected BasePagerUnLimitedAdapter adapter;
    protected ViewPagerPartial pager;
    /**
     * hasMoreData tells the adapter whether to offer a next page. showSliderTooltip also gates the
     * ScrollSliderEvent posted on scroll.
     */
    protected boolean hasMoreData = false, showSliderTooltip;

    public static String TAG_PAGE = "tag_page";
    protected static String
            TAG_HAS_MORE_DATA = "tag_has_more_data",
            TAG_VIEWPAGER_ID = "tag_viewpager_id";
    protected FrameLayout pagerContainer;
    protected String analyticsPrevContext;
    protected static final int LIMIT = 10;

    protected TextView titleView;

    /**
     * 1-based page counter. It is reset to 1 by setData and incremented before each next-page
     * fetch, then rolled back on error or when a load is interrupted by onPause.
     */
    protected int page = 1;
    /**
     * Limits slide analytics to one event per data load; it is cleared when a load finishes or
     * comes back empty.
     */
    private boolean isSlided = false;

    /**
     * Kept so onPause can cancel a load still in flight.
     */
    private AsyncTask<Void, Void, ArrayList<E>> loadNextTask;
    protected boolean disableViewPagerPartial = false;
    protected int currentSelectedPage = 0;
    protected ToolTipView toolTipView;

    @Override
    protected View onCreateView(LayoutInflater inflater, Bundle savedInstanceState) {
        View root = inflater.inflate(getSliderFragmentLayoutRes(), null);
        pagerContainer = (FrameLayout) root.findViewById(R.id.viewpager_container);

        pager = new ViewPagerPartial(getActivity());
        // Reusing the saved id keeps the pager's id stable across recreation; a fresh id is
        // generated otherwise.
        if(savedInstanceState != null && savedInstanceState.containsKey(TAG_VIEWPAGER_ID)) {
            pager.setId(savedInstanceState.getInt(TAG_VIEWPAGER_ID));
        } else {
            pager.setId(Utils.generateViewId());
        }
        // The 5 dp gap between pages is converted to pixels for the current density.
        pager.setPageMargin(Utils.convertDpToPx(getActivity(), 5));

        pagerContainer.addView(pager);
        titleView = (TextView) root.findViewById(R.id.title);

        manageTooltip();

        return root;
    }

    protected void manageTooltip() {
        showSliderTooltip = (Boolean) SettingsManager.getInstance(context).isShowSliderToolTip();
        // The tooltip is shown only for the block placed in the fragment_order_1 container.
        if (getId() == R.id.fragment_order_1) {
            if (showSliderTooltip) {
                toolTipView = new ToolTipView(getActivity(), R.layout.swipe_tutorial, "TOOLTIP_SLIDER");
                pagerContainer.addView(toolTipView);
            }
        }
    }

    @Override
    protected void processResultBean(ArrayList<E> result, boolean isPull) {
        if (result != null && !result.isEmpty()) {
            if (bean == null) {
                bean = new ArrayList<E>();
            }
            // Copied first: setData may hand back the list the slider was created with, which is
            // bean itself.
            ArrayList<E> items = new ArrayList<E>(result);
            // Null or empty results leave bean untouched even on a pull. For example, bean [a,b]
            // with result [c] becomes [a,b,c], or [c] when isPull is true.
            if (isPull) {
                bean.clear();
            }
            bean.addAll(items);
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        // Precedence: the subclass default, then the arguments on a fresh start if they hold the
        // key, or the saved state after recreation, which also restores page.
        hasMoreData = getDefaultHasMoreData();
        if (savedInstanceState == null && getArguments() != null && getArguments().containsKey(TAG_HAS_MORE_DATA)) {
            hasMoreData = getArguments().getBoolean(TAG_HAS_MORE_DATA, false);
        } else if (savedInstanceState != null) {
            hasMoreData = savedInstanceState.getBoolean(TAG_HAS_MORE_DATA, false);
            page = savedInstanceState.getInt(TAG_PAGE);
        }

        if (getArguments() != null)
            analyticsPrevContext = getArguments().getString("extra_context");

        if (bean == null) {
            bean = new ArrayList<E>();
        }

        pager.setOnPageChangeListener(this);
        adapter = initPagerAdapter(getChildFragmentManager());
        // Set before the adapter is attached so its first layout already knows whether more data
        // exists.
        adapter.setHasMoreData(hasMoreData);
        pager.setAdapter(adapter);

        if (!disableViewPagerPartial) {
            pager.enableCenterLockOfChilds();
        }
        // Keeps one page on each side of the current one alive.
        pager.setOffscreenPageLimit(1);

        pager.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                // Every touch event marks the pager active, and ACTION_UP marks it inactive again.
                // Returning false lets the pager still handle the touch.
                BusProvider.getInstance().post(new ViewPagerActiveEvent(false));

                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_UP:
                        BusProvider.getInstance().post(new ViewPagerActiveEvent(true));
                        break;
                }
                return false;
            }
        });
    }

    @Override
    protected void onGetDataFinished(ArrayList<E> pResult) {
        isSlided = false;
        // expectionType is the outcome recorded for the load that just finished; no data ends
        // paging.
        if (expectionType == ResultType.NO_DATA
                || expectionType == ResultType.NO_MORE_DATA) {
            hasMoreData = false;
        }
        adapter.setHasMoreData(hasMoreData);
    }

    @Override
    protected void onGetDataEmpty() {
        isSlided = false;
    }

    @Override
    protected View.OnClickListener getBlockActionListener() {
        return null;
    }

    @Override
    protected boolean isDataEmpty(ArrayList<E> listData) {
        return listData.isEmpty();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (showSliderTooltip) {
            BusProvider.getInstance().post(new ScrollSliderEvent());
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (!isSlided) {
            EventLoggerElrelio.onSlideEvent(context, getAnalyticsContext(), analyticsPrevContext);
            isSlided = true;
        }
        // For example, with 5 adapter pages, selecting position 4 while idle and with more data
        // expected requests the next page.
        if (!isLoading && (position == adapter.getCount() - 1) && adapter.isHasMoreData()) {
            requestDataNext();
        }
        currentSelectedPage = position;
    }

    public abstract int getSliderFragmentLayoutRes();

    public boolean getDefaultHasMoreData() {
        return false;
    }

    protected void requestDataNext() {
        loadNextTask = new AsyncTask<Void, Void, ArrayList<E>>() {
            @Override
            protected void onPreExecute() {
                // Incremented on the main thread before the fetch, so getData sees the next page
                // number.
                page++;
                isLoading = true;
                // Reset so an outcome left from an earlier load is not read as this one's.
                expectionType = ResultType.INIT;
            }

            @Override
            protected ArrayList<E> doInBackground(Void... params) {
                // Runs off the main thread.
                return getData();
            }

            @Override
            protected void onPostExecute(ArrayList<E> result) {
                isLoading = false;

                // Done before the outcome checks; a null or empty result changes nothing.
                processResultBean(result, false);

                if (expectionType == ResultType.API_ERROR
                        || expectionType == ResultType.NO_INTERNET
                        || expectionType == ResultType.UNAUTHORIZED) {
                    // Rolled back so a retry asks for the same page again. The error card carries
                    // TAG so only this slider reacts to its retry.
                    page--;
                    adapter.setResultTypeBean(new ResultTypeBean(expectionType, TAG));
                } else if (expectionType == ResultType.NO_DATA
                        || expectionType == ResultType.NO_MORE_DATA) {
                    hasMoreData = false;
                    adapter.setHasMoreData(hasMoreData);
                } else if (expectionType == ResultType.INIT) {
                    try {
                        adapter.notifyDataSetChanged();
                    } catch (Exception e) {
                    }
                }
                // Recenters the current page after the adapter's pages may have changed.
                pager.setCurrentItemForceCenter();
                onPostExecuteRequestDataNext();
            }
        };
        // Runs on the parallel thread pool, so it is not queued behind other AsyncTasks.
        AsyncTaskCompat.executeParallel(loadNextTask);
    }

    public abstract BasePagerUnLimitedAdapter initPagerAdapter(FragmentManager fm);

    public void onPostExecuteRequestDataNext() {

    }

    @Override
    public void setData(ArrayList<E> pData) {
        // A new data set restarts paging from page 1.
        page = 1;
        super.setData(pData);
    }

    @Override
    public void onPause() {
        if (loadNextTask != null) {
            // Once cancelled, onPostExecute will not run for this task, which is why the load's
            // state is undone just below.
            loadNextTask.cancel(true);
        }
        if (isLoading) {
            // Undoes the increment made in onPreExecute but never goes below 1. Clearing isLoading
            // lets a later selection request the page again.
            if (page > 1) {
                page--;
            }
            isLoading = false;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        BusProvider.getInstance().register(sliderListener);
    }

    @Override
    public void onDestroy() {
        try {
            BusProvider.getInstance().unregister(sliderListener);
        } catch (IllegalArgumentException e) {
            // already unregister
        }
        super.onDestroy();
    }

    /** Otto finds only the methods that the registered object's own class declares: the sliders, subclasses, listen through this. */
    private final Object sliderListener = new Object() {
        @Subscribe
        public void onErrorRetry(ErrorRetryEvent event) {
            BaseSliderUnLimitedFragment.this.onErrorRetry(event);
        }

        @Subscribe
        public void onScroll(ScrollSliderEvent event) {
            BaseSliderUnLimitedFragment.this.onScroll(event);
        }

        @Subscribe
        public void onRefreshFinished(ChangeItemSliderEvent event) {
            BaseSliderUnLimitedFragment.this.onRefreshFinished(event);
        }
    };

    public void onErrorRetry(ErrorRetryEvent event) {
        // Ignores retries raised by other sliders. Re-enabling more data lets the error card be
        // replaced while the same page is requested again.
        if (event.getResultTypeBean().getTag().equals(TAG)) {
            adapter.setHasMoreData(true);
            requestDataNext();
        }
    }

    public void onScroll(ScrollSliderEvent event) {
        if (toolTipView != null) {
            toolTipView.hide();
        }
    }

    public void onRefreshFinished(ChangeItemSliderEvent event) {
        // Jumps back to the first page, but only when there are items to show.
        if (pager != null && CollectionUtils.isNotEmpty(bean)) {
            pager.setCurrentItem(0);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The pager id is stored only once the view exists; onCreateView reads it back.
        if (pager != null) {
            outState.putInt(TAG_VIEWPAGER_ID, pager.getId());
        }
        outState.putInt(TAG_PAGE, page);
        outState.putBoolean(TAG_HAS_MORE_DATA, hasMoreData);
    }
}
