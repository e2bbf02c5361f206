/*
 * Base for dashboard block fragments that load one value of type T in the background and switch a
 * shared layout between four states: loading, content, empty and error. onInflate reads XML flags,
 * onCreateView builds the shared frame around the subclass content view and an empty-state layout,
 * and onActivityCreated picks the first state and may start requestData. The AsyncTask stores its
 * result in bean through processResultBean. processOnPostExecute then shows content or empty
 * according to isDataEmpty, or an error view according to expectionType. onStop cancels a running
 * load, onStart restarts it, and the retry button reloads.
 */
package com.elrelio.android.ui.fragment.block;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.os.AsyncTaskCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.elrelio.android.R;
import com.elrelio.android.ui.BaseActivity;
import com.elrelio.core.exception.ResultType;
import com.elrelio.core.util.FontLoader;
import com.elrelio.core.util.common.Utils;

public abstract class BaseDashboardBlockFragment<T> extends Fragment implements View.OnClickListener {

    private static String TAG = "BaseDashboardBlockFragment";

    /**
     * Bundle key under which expectionType is saved, and read back only when bean is still set
     * after a restore.
     */
    protected static String TAG_EXPECTION_TYPE = "tag_expection_type";
    public static String TAG_BLOCK_BEAN = "tag_block_bean";

    //common for all blocks objects.
    protected ResultType expectionType =  ResultType.INIT;
    /**
     * Last loaded or set value; this class never writes it to the bundle, so after a restore it is
     * non-null only if the instance kept it or init set it.
     */
    protected T bean;
    protected Context context;
    /**
     * Set from the inverted auto_request_on_init attribute; true means onActivityCreated shows the
     * loading view without starting a request.
     */
    protected boolean disableRequestAtStart = false;
    protected boolean autoRequestOnResume = false;
    /**
     * True from onPreExecute until onPostExecute; a cancelled task never reaches onPostExecute, so
     * the flag stays true across onStop and lets onStart restart the load.
     */
    protected boolean isLoading = false ;
    protected boolean withoutBackground ;
    protected Drawable backgroundDrawable ;
    /**
     * When true, onActivityCreated disables the root and enableModule never enables it again.
     */
    protected boolean disableModulePermanent = false;
    private AsyncTask<Void, Void, T> mAsyncTask;
    protected String analyticsContext;

    //common for all blocks views
    protected ViewGroup rootView;
    protected View contentView;
    protected View loadingView;
    protected View emptyView;
    protected View errorView;
    protected Button retryButton;
    protected Button emptyButton;
    protected TextView retryTextView;
    protected TextView emptyBlockTitle;
    protected TextView titleView;
    protected TextView emptyTitle1;
    protected TextView emptyTitle2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initOnCreate();
    }

    @Override
    public void onInflate(Activity activity, AttributeSet attrs, Bundle savedInstanceState) {
        super.onInflate(activity, attrs, savedInstanceState);

        TypedArray ta = activity.obtainStyledAttributes(attrs,
                R.styleable.BlockDashboard);
        // Inverted on purpose: the attribute defaults to true, so a layout without it leaves
        // disableRequestAtStart false and a load starts.
        this.disableRequestAtStart = !ta.getBoolean(R.styleable.BlockDashboard_auto_request_on_init, true);
        this.autoRequestOnResume   = ta.getBoolean(R.styleable.BlockDashboard_auto_request_on_resume, false);
        // Only whether the attribute is present counts, not its value.
        this.withoutBackground = ta.hasValue(R.styleable.BlockDashboard_without_background);
        this.backgroundDrawable = ta.getDrawable(R.styleable.BlockDashboard_background_drawable);
        ta.recycle();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(TAG_EXPECTION_TYPE, expectionType);

        // Read back in onActivityCreated rather than onCreate, so after a restore analyticsContext
        // stays null until then.
        outState.putString("extra_context", analyticsContext);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The shared frame holds the loading and retry views; the subclass content and the empty
        // layout are added to it below.
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_base_dashboard_block, null);

        loadingView     = rootView.findViewById(R.id.loading);
        errorView       = rootView.findViewById(R.id.retry_view);
        retryTextView   = (TextView) rootView.findViewById(R.id.retryTextview);

        // Calls the abstract two-argument overload, not this method, to get the subclass content.
        contentView = onCreateView(inflater, savedInstanceState);
        rootView.addView(contentView) ;

        // Attached to rootView after the content; an override of getEmptyViewRes must keep the ids
        // looked up below, because emptyView is later used without a null check.
        inflater.inflate(getEmptyViewRes(), rootView, true);

        emptyView          = rootView.findViewById(R.id.item_empty_block);
        emptyBlockTitle    = (TextView) rootView.findViewById(R.id.empty_block_title);
        emptyTitle1        = (TextView) rootView.findViewById(R.id.empty_text_1);
        emptyTitle2        = (TextView) rootView.findViewById(R.id.empty_text_2);
        emptyButton        = (Button)   rootView.findViewById(R.id.empty_action_button);

        retryButton     = (Button) rootView.findViewById(R.id.retryButton);

        titleView = (TextView) rootView.findViewById(R.id.title);

        return rootView ;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // context is first assigned here, so subclass code that uses it, init included, must run
        // at or after this point.
        context = getActivity();

        if(savedInstanceState != null ) {
            analyticsContext = savedInstanceState.getString("extra_context");
        }

        // init runs after context and analyticsContext are set but before any state is shown, so
        // it can create bean.
        init(savedInstanceState);

        if(titleView != null && !Utils.isTablet(context)) {
            titleView.setTypeface(FontLoader.getInstance(context).getMuseoSans500());
        }

        if(withoutBackground) {
            rootView.setBackgroundDrawable(null);
        }

        // Runs after the clearing above, so a background_drawable wins over without_background.
        if(backgroundDrawable != null) {
            rootView.setBackgroundDrawable(backgroundDrawable);
        }

        if(disableModulePermanent) {
            disableModule();
        } else {
            rootView.setOnClickListener(getBlockActionListener());
        }

        if(emptyButton != null){
            emptyButton.setOnClickListener(this);
        }
        if(retryButton != null){
            retryButton.setOnClickListener(this);
        }
        // All four state views are hidden first, and each branch below makes exactly one of them
        // visible.
        emptyView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        contentView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);

        //non destroyed fragment in the rotation.
        if (savedInstanceState == null) {
            //The view in loading mode with http request to be perform.
            if (!disableRequestAtStart) {
                loadingView.setVisibility(View.VISIBLE);
                // First launch with auto request: the request fills bean, and processOnPostExecute
                // then replaces the loading view.
                startRequestAtStart();
            } else if(bean == null){
                //the view in loading mode and the request is not perform.
                loadingView.setVisibility(View.VISIBLE);
            } else if(isDataEmpty(bean)){
                //The view in empty mode, but bean with a [] .
                emptyView.setVisibility(View.VISIBLE);
                onGetDataEmpty();
            } else {
                //The view in no empty mode, and content a peace of view (bean).
                contentView.setVisibility(View.VISIBLE);
                onGetDataFinished(bean);
            }
        } else {
            // After a restore, a null bean means no load completed for this instance; it restarts
            // unless requests at start are disabled, in which case the loading view stays.
            if(bean == null ) {
                //the view in loading mode and the request is not perform.
                loadingView.setVisibility(View.VISIBLE);
                if(!disableRequestAtStart) {
                    startRequestAtStart();
                }
            } else {
                // The saved result type is reused, so the restored block shows the same content,
                // empty or error state without a new request.
                expectionType = (ResultType) savedInstanceState.getSerializable(TAG_EXPECTION_TYPE);
                processOnPostExecute();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Restarts only a load cut off by onStop: the task exists, it was cancelled, and isLoading
        // is still true because onPostExecute never ran.
        if (this.mAsyncTask != null && this.mAsyncTask.isCancelled() && this.isLoading) {
            startRequestAtStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (this.mAsyncTask != null) {
            // cancel(true) may interrupt doInBackground, and a cancelled task skips onPostExecute.
            this.mAsyncTask.cancel(true);
        }
        if (this.isLoading) {
            this.isLoading = true;
            this.expectionType = ResultType.INIT;
        }
    }

    //In case of the request data during onActivityCreated().
    protected void startRequestAtStart(){
        emptyView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);

        requestData();
    }

    //The request data on background thread.
    public void requestData() {

        // Each call builds a new task and replaces mAsyncTask, so onStop cancels only the newest
        // one.
        mAsyncTask = new AsyncTask<Void, Void, T>() {

            @Override
            protected void onPreExecute() {
                // onPreExecute and onPostExecute run on the main thread, where the views are
                // updated.
                isLoading = true;
                expectionType = ResultType.INIT;
            }

            @Override
            protected T doInBackground(final Void... params) {
                // getData runs on a background thread and must not touch views; expectionType
                // stays INIT from onPreExecute unless getData or a subclass changes it.
                return getData();
            }

            @Override
            protected void onPostExecute(final T result) {
                isLoading = false;
                // cleanAll is false here, so an override that merges results adds to the existing
                // bean.
                processResultBean(result, false);
                processOnPostExecute();
            }
        };

        // executeParallel runs the task on the shared thread pool instead of the serial executor,
        // so several blocks can load at the same time.
        AsyncTaskCompat.executeParallel(mAsyncTask);
    }

    protected void processOnPostExecute(){

        loadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        // The module is enabled before branching; the error branch disables it again.
        enableModule();

        // INIT and NO_MORE_DATA both count as success. Any other type goes to
        // processOnPostExecuteExpection; for example NO_DATA shows the empty view there.
        if (expectionType == ResultType.INIT || expectionType == ResultType.NO_MORE_DATA ) {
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
            processOnPostExecuteExpection();
        }
    }

    /**
     * The base version ignores cleanAll and replaces bean; subclasses may merge instead.
     */
    protected void processResultBean(final T result, boolean cleanAll) {
        bean = result;
    }

    public void setData(final T t) {
        // Ignored until onCreateView has run, since the state views do not exist before that.
        if (loadingView != null) {

            // A null value shows the empty state and leaves bean unchanged.
            if(t != null){
                loadingView.setVisibility(View.GONE);
                // cleanAll is true, so a merging override drops earlier items first.
                processResultBean(t, true);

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
                loadingView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                contentView.setVisibility(View.GONE);

                onGetDataEmpty();
            }
        }
    }

    protected abstract T getData();

    protected abstract void onGetDataFinished(T result);

    protected abstract void onGetDataEmpty();

    protected int getEmptyViewRes(){
        return R.layout.item_block_empty;
    }

    protected abstract void onEmptyButtonClick();

    @Override
    public void onClick(View v) {
        // Clicks come from emptyButton or retryButton; the empty button is checked first and may
        // be absent from the empty layout.
        if(emptyButton != null && v.getId()==emptyButton.getId()){
            onEmptyButtonClick();
        } else  if(v.getId() == retryButton.getId()){
            // For UNAUTHORIZED the retry button acts as logout, which needs the host activity to
            // be a BaseActivity.
            if(expectionType == ResultType.UNAUTHORIZED){
                BaseActivity activity = (BaseActivity) getActivity();
                activity.logout();
            } else {
                emptyView.setVisibility(View.GONE);
                errorView.setVisibility(View.GONE);
                loadingView.setVisibility(View.VISIBLE);
                contentView.setVisibility(View.GONE);

                // Other errors retry with the loading view shown, as for a first request.
                requestData();
            }
        }
    }

    protected void processOnPostExecuteExpection(){

        // A non-success type disables block clicks until a later successful processOnPostExecute.
        disableModule();

        // NO_DATA is treated as empty rather than as an error: onGetDataEmpty runs and the error
        // view stays hidden.
        if(expectionType == ResultType.NO_DATA) {
            emptyView.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.GONE);

            onGetDataEmpty();
        }else if (expectionType == ResultType.NO_INTERNET) {
            //We show the error view with no internet
            //not connection anymore at this moment
            emptyView.setVisibility(View.GONE);
            errorView.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.GONE);

            retryTextView.setText(R.string.error_no_connection);
        } else if (expectionType == ResultType.UNAUTHORIZED) {
            emptyView.setVisibility(View.GONE);
            errorView.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.GONE);

            retryTextView.setText(R.string.message_disconnected);
            // Only UNAUTHORIZED relabels the retry button, which matches the logout action in
            // onClick.
            retryButton.setText(context.getString(R.string.error_retry_disconnected));
        } else {
            emptyView.setVisibility(View.GONE);
            errorView.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.GONE);

            // All remaining types show the generic error view and leave its text to the subclass.
            onGetDataFailed();
        }
    }

    protected abstract void onGetDataFailed();

    protected abstract boolean isDataEmpty(T result);

    /**
     * You have to use savedInstenceState for have a back view in case of rotation.
     * @param savedInstanceState
     */
    protected abstract View onCreateView(LayoutInflater inflater, Bundle savedInstanceState);

    /**
     * You have to use savedInstenceState for have a back view in case of rotation.
	 * @param savedInstanceState
	 */
	protected abstract void init(Bundle savedInstanceState);

    /**
     * Called from onCreate, before any view exists.
     */
    protected void initOnCreate(){
        //for override
    }

    protected abstract View.OnClickListener getBlockActionListener();

    protected void disableModule(){
        rootView.setEnabled(false);
    }

    protected void enableModule(){
        if(!disableModulePermanent) {
            rootView.setEnabled(true);
        }
    }

    protected String getAnalyticsContext() {
        return analyticsContext;
    }
}
