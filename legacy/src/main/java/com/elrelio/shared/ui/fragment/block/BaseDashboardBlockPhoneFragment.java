/*
 * A base fragment for a dashboard block that loads one data object of type T in the background and
 * switches a shared frame between content, empty, loading and retry views. Subclasses give the
 * content view, the loader and the rendering callbacks. A load starts in onActivityCreated unless
 * the layout turns it off, or from requestData, the retry button or setData, and each path renders
 * the outcome itself. An analytics context string is saved with the instance state and read back
 * in onActivityCreated before init runs.
 */
package com.elrelio.shared.ui.fragment.block;

import com.elrelio.android.ui.fragment.block.BaseDashboardBlockFragment;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.elrelio.shared.R;
import com.elrelio.android.ui.BaseActivity;
import com.elrelio.core.util.FontLoader;
import com.elrelio.core.exception.ResultType;
import com.elrelio.core.util.common.Utils;

public abstract class BaseDashboardBlockPhoneFragment<T> extends Fragment implements OnClickListener {

    private static String TAG = "BaseDashboardBlockFragment";
    public static final String DISABLE_RETAIN_INSTANCE = "disable_retain_instance";

    protected static String TAG_BLOCK_BEAN = "tag_block_bean";

    protected ViewGroup rootView;
    protected View contentView;
    protected View loadingView;
    protected View emptyView;
    protected Button emptyButton;
    protected View errorView;
    protected TextView emptyBlockTitle;
    protected TextView emptyTitle1;
    protected TextView emptyTitle2;

    protected TextView retryTextView;
    protected Button retryButton;

    protected TextView titleView;

    protected Drawable backgroundDrawable;

    protected boolean withoutBackground;

    protected Context context;

    /**
     * Last stored result; written only through processResultBean.
     */
    protected T bean;
    /**
     * Set while a load task runs; no shown code here reads it.
     */
    protected boolean isLoading;

    /**
     * Picks the rendering branch in the load task's onPostExecute; it is reset to INIT at the
     * start of each load.
     */
    protected ResultType expectionType = ResultType.INIT;
    protected boolean disableRequestAtStart = false;

    protected boolean autoRequestOnResume = false;
    /**
     * Filled from the saved state in onActivityCreated and written back in onSaveInstanceState.
     */
    protected String analyticsContext;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // No setRetainInstance call here, so the default applies: the fragment is not retained and
        // fields such as bean start empty when the activity is recreated.
        initOnCreate();
    }

    @Override
    public void onInflate(final Activity activity, final AttributeSet attrs,
            final Bundle savedInstanceState) {
        super.onInflate(activity, attrs, savedInstanceState);
        TypedArray a = activity.obtainStyledAttributes(attrs, R.styleable.BlockDashboard);

        // auto_request_on_init defaults to true, so requests run unless the layout disables them.
        // without_background only needs to be present to set withoutBackground.
        disableRequestAtStart = !(a.getBoolean(R.styleable.BlockDashboard_auto_request_on_init, true));
        autoRequestOnResume = a.getBoolean(R.styleable.BlockDashboard_auto_request_on_resume, false);
        withoutBackground = a.hasValue(R.styleable.BlockDashboard_without_background);
        backgroundDrawable = a.getDrawable(R.styleable.BlockDashboard_background_drawable);
        // The TypedArray must be recycled once the values are read.
        a.recycle();
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the same key that onActivityCreated reads, so the value survives
        // recreation.
        outState.putString("extra_context", analyticsContext);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        // The base layout is inflated without a parent; the subclass content and then the empty
        // view are appended to it in that order.
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_base_dashboard_block, null);

        loadingView = rootView.findViewById(R.id.loading);
        errorView = rootView.findViewById(R.id.retry_view);
        retryTextView = (TextView) rootView.findViewById(R.id.retryTextview);

        contentView = onCreateView(inflater, savedInstanceState);

        rootView.addView(contentView);

        // create empty view
        inflater.inflate(getEmptyViewRes(), rootView, true);
        // An override of getEmptyViewRes must contain item_empty_block, since emptyView is used
        // without null checks; the empty button may be missing.
        emptyView = rootView.findViewById(R.id.item_empty_block);

        emptyBlockTitle = (TextView) rootView.findViewById(R.id.empty_block_title);
        emptyTitle1 = (TextView) rootView.findViewById(R.id.empty_text_1);
        emptyTitle2 = (TextView) rootView.findViewById(R.id.empty_text_2);
        emptyButton = (Button) rootView.findViewById(R.id.empty_action_button);

        retryButton = (Button) rootView.findViewById(R.id.retryButton);

        titleView = (TextView) rootView.findViewById(R.id.title);

        return rootView;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        context = getActivity();

        if (savedInstanceState != null) {
            // Restored before init, so init and later getAnalyticsContext calls see the saved
            // value.
            analyticsContext = savedInstanceState.getString("extra_context");
        }

        init(savedInstanceState);

        if (titleView != null && !Utils.isTablet(context)) {
            titleView.setTypeface(FontLoader.getInstance(context).getMuseoSans500());
        }

        // Clearing comes first, so a custom drawable wins when both attributes are set.
        if (withoutBackground) {
            rootView.setBackgroundDrawable(null);
        }
        if (backgroundDrawable != null) {
            rootView.setBackgroundDrawable(backgroundDrawable);
        }

        rootView.setOnClickListener(getBlockActionListener());

        if (emptyButton != null) {
            emptyButton.setOnClickListener(this);
        }
        if (retryButton != null) {
            retryButton.setOnClickListener(this);
        }

        // start data loading if required or init view

        if (!disableRequestAtStart) {
            startRequestAtStart();
        } else if (bean == null) {// Data is not yet initialized

            emptyView.setVisibility(View.GONE);
            loadingView.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.GONE);
        } else {

            // The bean is present, for example one passed to setData before the views existed; the
            // empty case only switches views and does not call onGetDataEmpty, while the content
            // case calls onGetDataFinished.
            loadingView.setVisibility(View.GONE);
            if (isDataEmpty(bean)) {
                emptyView.setVisibility(View.VISIBLE);
                contentView.setVisibility(View.GONE);
            } else {
                contentView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                onGetDataFinished(bean);
            }
        }
    }

    protected void startRequestAtStart() {
        // Always shows loading and starts a new request, so any bean stored earlier is replaced
        // when the load finishes.
        emptyView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);

        requestData();
    }

    /**
     * Trigger data will start an asynctask to load then process onPostExecute on this block.
     */
    public void requestData() {
        // Start loading data
        AsyncTask<Void, Void, T> task = new AsyncTask<Void, Void, T>() {

            @Override
            protected void onPreExecute() {
                // Runs on the UI thread before getData; resetting expectionType keeps a previous
                // error from carrying into this result.
                isLoading = true;
                expectionType = ResultType.INIT;

            }

            @Override
            protected T doInBackground(final Void... params) {
                // Runs on a worker thread, so getData must not touch views.
                return getData();
            }

            @Override
            protected void onPostExecute(final T result) {

                // Back on the UI thread; the result is stored before isDataEmpty and the callbacks
                // read bean.
                isLoading = false;
                processResultBean(result, false);
                loadingView.setVisibility(View.GONE);
                // INIT and NO_MORE_DATA count as success, and isDataEmpty picks empty or content;
                // NO_DATA forces empty, NO_INTERNET and UNAUTHORIZED show the retry view with
                // their own text, and any other type calls onGetDataFailed.
                if (expectionType == ResultType.INIT || expectionType == ResultType.NO_MORE_DATA) {
                    if (isDataEmpty(bean)) {
                        emptyView.setVisibility(View.VISIBLE);
                        contentView.setVisibility(View.GONE);
                        onGetDataEmpty();
                    } else {
                        contentView.setVisibility(View.VISIBLE);
                        emptyView.setVisibility(View.GONE);
                        onGetDataFinished(bean);
                    }
                } else if (expectionType == ResultType.NO_DATA) {
                    emptyView.setVisibility(View.VISIBLE);
                    contentView.setVisibility(View.GONE);
                    onGetDataEmpty();
                } else if (expectionType == ResultType.NO_INTERNET) {
                    emptyView.setVisibility(View.GONE);
                    errorView.setVisibility(View.VISIBLE);
                    contentView.setVisibility(View.GONE);
                    retryTextView.setText(R.string.error_no_connection);
                } else if (expectionType == ResultType.UNAUTHORIZED) {
                    emptyView.setVisibility(View.GONE);
                    errorView.setVisibility(View.VISIBLE);
                    contentView.setVisibility(View.GONE);
                    retryTextView.setText(R.string.message_disconnected);
                    // With this label the retry button logs out rather than reloading, as handled
                    // in onClick.
                    retryButton.setText(context.getString(R.string.error_retry_disconnected));
                } else {
                    emptyView.setVisibility(View.GONE);
                    errorView.setVisibility(View.VISIBLE);
                    contentView.setVisibility(View.GONE);
                    onGetDataFailed();
                }
            }
        };

        // From Honeycomb on, plain execute runs tasks one at a time, so the thread pool lets
        // blocks load in parallel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            task.execute();
        }
    }

    protected void processResultBean(final T result, final boolean cleanAll) {
        // The base only stores the result; cleanAll is true from setData and false from the load
        // task, so overrides can tell a replacement from a fresh load.
        this.bean = result;
    }

    protected void initOnCreate() {
        // intended to be overridden when params of fragment need to be handled
    }

    protected abstract void init(Bundle savedInstanceState);

    protected abstract T getData();

    protected abstract boolean isDataEmpty(T result);

    protected abstract void onGetDataFinished(T result);

    protected abstract View onCreateView(LayoutInflater inflater, Bundle savedInstanceState);

    protected abstract OnClickListener getBlockActionListener();

    protected int getEmptyViewRes() {
        // Default empty layout; an override must keep the ids looked up in onCreateView.
        return R.layout.item_block_empty;
    }

    protected abstract void onGetDataEmpty();

    protected abstract void onGetDataFailed();

    protected abstract void onEmptyButtonClick();

    @Override
    public void onClick(final View v) {
        if (emptyButton != null && v.getId() == emptyButton.getId()) {
            onEmptyButtonClick();
        } else if (v.getId() == retryButton.getId()) {
            // On an UNAUTHORIZED result the retry button logs out through the hosting BaseActivity
            // and skips the reload.
            if (expectionType == ResultType.UNAUTHORIZED) {
                ((BaseActivity) getActivity()).logout();
                return;
            }

            // All other views are hidden first, so a retry from the error state shows only the
            // loading view.
            emptyView.setVisibility(View.GONE);
            errorView.setVisibility(View.GONE);
            loadingView.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.GONE);

            requestData();
        }
    }

    public void setData(final T t) {
        // Before onCreateView the views do not exist yet, so the data is only stored and shown
        // once the views are created.
        if (loadingView != null) {
            // The retry view is hidden because setData may follow a failed load.
            errorView.setVisibility(View.GONE);
            if (t != null) {
                loadingView.setVisibility(View.GONE);
                processResultBean(t, true);
                // Unlike the load task, this path ignores expectionType and decides only by
                // isDataEmpty.
                if (isDataEmpty(bean)) {
                    emptyView.setVisibility(View.VISIBLE);
                    contentView.setVisibility(View.GONE);
                    onGetDataEmpty();
                } else {
                    contentView.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                    onGetDataFinished(bean);
                }
            } else {
                // A null value leaves the previous bean stored and shows the empty view.
                loadingView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                contentView.setVisibility(View.GONE);
                onGetDataEmpty();
            }
        } else if (t != null) {
            // Kept for onActivityCreated, which shows it only when requests at start are disabled;
            // otherwise the start request replaces it.
            processResultBean(t, true);
        }
    }

    protected String getAnalyticsContext() {
        // Null unless a subclass sets it or a saved state held a value.
        return analyticsContext;
    }
}
