/*
 * A base fragment for a dashboard block that loads one data object of type T in the background and
 * shows either its content, an empty view, a loading view or a retry view in a shared frame.
 * Subclasses supply the content view, the loader and the rendering callbacks, while this class
 * owns the view switching. Loading starts from onActivityCreated unless the layout turns it off,
 * or from requestData, the retry button or setData. Every load is rendered through
 * processOnPostExecute, which reads the bean and expectionType. The fragment retains its instance
 * by default, so bean and the loading flags outlive an activity recreation while the views are
 * rebuilt.
 */
package com.elrelio.shared.ui.fragment.block;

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
import com.elrelio.shared.ui.BaseActivity;
import com.elrelio.shared.util.FontLoader;
import com.elrelio.shared.util.ResultType;
import com.elrelio.shared.util.Utils;

public abstract class BaseDashboardBlockFragment<T> extends Fragment implements OnClickListener {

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

    // data source fields

    protected T bean;
    /**
     * isLoading is true while a task runs, and isFirstLoadingStarted becomes true once the first
     * task starts; with a retained instance these let startRequestAtStart tell a running load from
     * a finished one.
     */
    protected boolean isLoading;
    protected boolean isFirstLoadingStarted;

    /**
     * Picks the branch in processOnPostExecute; it is reset to INIT at the start of each load.
     */
    protected ResultType expectionType = ResultType.INIT;
    protected boolean disableRequestAtStart = false;
    /**
     * Must be set before onCreate finishes, since setRetainInstance reads it there.
     */
    protected boolean disableRetainInstance;

    protected boolean autoRequestOnResume = false;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before setRetainInstance, so an override can set disableRetainInstance from the
        // fragment arguments in time.
        initOnCreate();

        setRetainInstance(!disableRetainInstance);
    }

    @Override
    public void onInflate(final Activity activity, final AttributeSet attrs,
            final Bundle savedInstanceState) {
        super.onInflate(activity, attrs, savedInstanceState);
        TypedArray a = activity.obtainStyledAttributes(attrs, R.styleable.BlockDashboard);

        // The first flag defaults to true and is inverted, so a request at start runs unless the
        // layout disables it; withoutBackground depends only on whether the attribute is present,
        // not on its value.
        disableRequestAtStart = !(a.getBoolean(0, true));
        autoRequestOnResume = a.getBoolean(1, false);
        withoutBackground = a.hasValue(3);
        backgroundDrawable = a.getDrawable(2);
        a.recycle();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        // The base layout is inflated without a parent; the subclass content and then the empty
        // view are appended to it, so the empty view comes after the content.
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_base_dashboard_block, null);

        loadingView = rootView.findViewById(R.id.loading);
        errorView = rootView.findViewById(R.id.retry_view);
        retryTextView = (TextView) rootView.findViewById(R.id.retryTextview);

        contentView = onCreateView(inflater, savedInstanceState);

        rootView.addView(contentView);

        // create empty view
        inflater.inflate(getEmptyViewRes(), rootView, true);
        // An override of getEmptyViewRes must contain item_empty_block, because emptyView is used
        // without null checks; the empty button may be missing, since each use of it checks for
        // null.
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

        // Set before init and before any rendering, because the UNAUTHORIZED branch reads strings
        // through context.
        context = getActivity();

        init(savedInstanceState);

        if (titleView != null && !Utils.isTablet(context)) {
            titleView.setTypeface(FontLoader.getInstance(context).getMuseoSans500());
        }

        // Clearing comes first, so if both attributes are set the custom drawable wins.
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
            // If requests at start are disabled and there is no bean, the loading view stays up
            // until setData or requestData supplies data; a bean kept by a retained instance is
            // redrawn instead.
            startRequestAtStart();
        } else if (bean == null) {// Data is not yet initialized

            emptyView.setVisibility(View.GONE);
            loadingView.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.GONE);
        } else if (!disableRetainInstance) {// reload from existing data source

            processOnPostExecute();
        }
    }

    protected void startRequestAtStart() {
        // Three states: never started, so it shows loading and requests; started and still
        // running, so it only shows loading because the running task renders when done; finished,
        // so it redraws the kept bean without a new request.
        if (!isFirstLoadingStarted) {

            emptyView.setVisibility(View.GONE);
            loadingView.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.GONE);

            requestData();
        } else if (isFirstLoadingStarted && isLoading) {

            emptyView.setVisibility(View.GONE);
            loadingView.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.GONE);
        } else if (isFirstLoadingStarted && !isLoading) {

            processOnPostExecute();
        }
    }

    /**
     * Trigger data will start an asynctask to load then process onPostExecute on this block.
     */
    public void requestData() {
        // Start loading data
        AsyncTask<Void, Void, T> task = new AsyncTask<Void, Void, T>() {

            @Override
            protected void onPreExecute() {
                // Runs on the UI thread before getData, so the flags are set before any result
                // arrives.
                isFirstLoadingStarted = true;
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

            	// Back on the UI thread; the result is stored first so processOnPostExecute
            	// renders the new bean.
            	isLoading = false;
                processResultBean(result, false);
                processOnPostExecute();
            }
        };

        // From API 11, plain execute runs tasks one at a time, so the thread pool lets several
        // blocks load in parallel.
        if (Build.VERSION.SDK_INT >= 11) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            task.execute();
        }
    }

    protected void processResultBean(final T result, final boolean cleanAll) {
        // The base only stores the result; cleanAll is true when called from setData and false
        // when called from the load task, so overrides can merge or replace.
        this.bean = result;
    }

    protected void processOnPostExecute() {
        loadingView.setVisibility(View.GONE);
        // INIT and NO_MORE_DATA count as success, and isDataEmpty then chooses between the empty
        // and content views. NO_DATA forces the empty view, NO_INTERNET and UNAUTHORIZED show the
        // retry view with their own text, and every other type calls onGetDataFailed.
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
            // This relabelled button makes onClick log out instead of retrying while expectionType
            // stays UNAUTHORIZED.
            retryButton.setText(context.getString(R.string.error_retry_disconnected));
        } else {
            emptyView.setVisibility(View.GONE);
            errorView.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.GONE);
            onGetDataFailed();
        }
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
        // Default empty layout; see the rule on emptyView in onCreateView.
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
            // and no new load starts.
            if (expectionType == ResultType.UNAUTHORIZED) {
                ((BaseActivity) getActivity()).logout();
                return;
            }

            // All other views are hidden before the reload, so a retry from an error state shows
            // only the loading view.
            emptyView.setVisibility(View.GONE);
            errorView.setVisibility(View.GONE);
            loadingView.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.GONE);

            requestData();
        }
    }

    public void setData(final T t) {
        if (t != null) {
            // A non-null value is rendered with the current expectionType; for example, after a
            // NO_INTERNET result setData would still show the retry view.
            processResultBean(t, true);
            processOnPostExecute();
        } else {
            // A null value leaves the previous bean in place and only shows the empty view.
            loadingView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.GONE);
            onGetDataEmpty();
        }
    }

}
