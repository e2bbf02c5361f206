/*
 * Loads the dashboard in up to three parallel background tasks: a read of the stored cache, a
 * request for a fresh dashboard, and native ad requests that start once the session has been
 * checked. When the fresh request succeeds, the cache is read again and the ads are merged into
 * that bean. The ads are merged once the dashboard request and every ad slot have reported.
 * countThread, freshCacheRead and requestEnded link these paths and are changed only in
 * onPostExecute or the ad callback, on the main thread. init resets them at the start of each
 * cycle, and progress goes to the registered DashBoardRequestCallback.
 */
package com.elrelio.android.data;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;

import com.elrelio.core.bean.DashBoardBean;
import com.elrelio.core.bean.NewsBean;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.exception.UnauthorizedException;
import com.elrelio.android.ui.view.LoadingHeaderBar;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.data.DBManager;
import com.elrelio.core.data.NativeAdsManager;
import com.elrelio.core.data.SessionManager;
import com.elrelio.core.data.SettingsManager;
import com.elrelio.core.util.common.VLog;

import java.util.ArrayList;
import java.util.Random;

public class DashBoardRequestManager {

    public static String TAG = DashBoardRequestManager.class.getSimpleName();
    /**
     * Three minutes, which is 180000 ms.
     */
    public static final int DASHBOARD_REFRESH_INTERVAL = 3 * 60 * 1000;

    private static DashBoardRequestManager instance;
    private Context context;
    private DashBoardBean dashBoardBean = null;
    /**
     * Counts finished requests in the current cycle: one for the dashboard request, whatever its
     * result, plus one for each ad answer. isAllRequestsFinished compares it with the number of ad
     * slots plus one.
     */
    private int countThread;
    /**
     * Set only when the cache is read again after a successful request. Until then, ad answers do
     * not merge, because there is no fresh bean to merge into.
     */
    private boolean freshCacheRead;
    /**
     * Lets a failed second cache read report API_ERROR instead of staying silent.
     */
    private boolean requestEnded;
    /**
     * retryDashBoard and requestDashboard's onPreExecute call this without a null check, so a
     * callback has to be set before either runs.
     */
    private DashBoardRequestCallback callback;

    /**
     * The first caller's application Context is stored for the process lifetime; later Context
     * arguments are ignored.
     */
    public static DashBoardRequestManager getInstance(Context context) {
        if (instance == null) {
            instance = new DashBoardRequestManager(context.getApplicationContext());
        }

        return instance;
    }

    private DashBoardRequestManager(Context context) {
        this.context = context;
    }

    /**
     * Resets the state and shows the stored cache at once (hasCache true). The fresh request and
     * the ads start in parallel with that read.
     */
    public void startDashBoard(){
        init();
        getCachedDashboard(false);
        requestDashboard();
        requestAds();
    }

    /**
     * The held bean is dropped and no cache is read first. The UI learns of fresh data only
     * through the merge path or onRequestEnded.
     */
    public void retryDashBoard(){
        init();
        dashBoardBean = null;
        callback.onRetry();
        requestDashboard();
        requestAds();
    }

    /**
     * Example: the timer holds 100000 and the time is now 290000, so the difference is 190000 and
     * the result is true. A difference of exactly 180000 gives false.
     */
    public boolean isOverInterval(){
        long timeSinceLastRequest = System.currentTimeMillis() - SettingsManager.getInstance(context).getDashboardTimer();
        return timeSinceLastRequest > DASHBOARD_REFRESH_INTERVAL;
    }

    private void init() {
        countThread = 0;
        freshCacheRead = false;
        requestEnded = false;
        // Clears the ads of the previous cycle so they are not merged a second time.
        NativeAdsManager.getInstance(context).clearAllAds();
    }

    /**
     * needIntertAds false reports the plain cache to the callback; true merges ads first. Cache
     * read errors are swallowed and treated like an empty cache; a null result triggers no
     * callback unless needIntertAds is true after the dashboard request ended, when the request is
     * reported as ended with an API error.
     */
    public void getCachedDashboard(final boolean needIntertAds) {
        AsyncTask<Void, Void, DashBoardBean> task = new AsyncTask<Void, Void, DashBoardBean>() {
            @Override
            protected DashBoardBean doInBackground(Void... params) {
                DashBoardBean result = null;

                try {
                    result = ContentManager.getInstance(context).getDashBoardCache(null);
                } catch (NoInternetConnectionException | UnauthorizedException | ApiException ignored) {

                }

                return result;
            }

            @Override
            protected void onPostExecute(DashBoardBean dashBoardBean) {
                // Stores null as well, which replaces any bean read earlier.
                DashBoardRequestManager.this.dashBoardBean = dashBoardBean;
                VLog.d(TAG, "get cache done" + dashBoardBean, context);
                if (dashBoardBean != null) {
                    if(needIntertAds){
                        freshCacheRead = true;
                        // insertAdsBeans fires onGetCacheFinished(false) whether or not any ads
                        // get merged.
                        insertAdsBeans();
                    }else if(callback != null){
                        callback.onGetCacheFinished(true);
                    }
                } else if (needIntertAds && requestEnded && callback != null) {
                    callback.onRequestEnded(LoadingHeaderBar.LoadingState.API_ERROR);
                }
            }
        };

        // On API 11 and later, execute() runs tasks one after another. The thread pool lets the
        // cache read, the request and the ad task run at the same time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            task.execute();
        }
    }

    /**
     * The return value of getDashBoard is not used. On success, the fresh bean is obtained by
     * reading the cache again in onPostExecute.
     */
    public void requestDashboard() {

        AsyncTask<Void, DashBoardBean, LoadingHeaderBar.LoadingState> task = new AsyncTask<Void, DashBoardBean, LoadingHeaderBar.LoadingState>() {
            @Override
            protected void onPreExecute() {
                callback.onRequestStarted();
            }

            @Override
            protected LoadingHeaderBar.LoadingState doInBackground(Void... voids) {
                try {
                    Bundle bundle = new Bundle();
                    ArrayList<String> companies = DBManager.getInstance(context).getProfileCareerCompany();
                    // An empty list adds no "company" key. For example, with three companies,
                    // nextInt(3) picks index 0, 1 or 2, so each request can send a different
                    // company.
                    if (companies.size() > 0 ){
                        if(companies.size() == 1){
                            bundle.putString("company", companies.get(0));
                        }else {
                            Random rand = new Random();
                            int randomNum = rand.nextInt(companies.size());
                            bundle.putString("company", companies.get(randomNum));
                        }
                    }
                    ArrayList<String> educations = DBManager.getInstance(context).getProfileEducation();

                    if (educations.size() > 0) {
                        if (educations.size() == 1) {
                            bundle.putString("school", educations.get(0));
                        } else {
                            Random rand = new Random();
                            int randomNum = rand.nextInt(educations.size());
                            bundle.putString("school", educations.get(randomNum));
                        }
                    }
                    // Both category lists are fixed and sent with every request.
                    bundle.putString("graphCategories", "elvIfxjayEhzxantxtgtErncpO,vxjsIscrclcgfxIeVcrcVprtfw,mfEffEjuxqnbmtvxdDcDuVjnmk,yjOzvtIAljjhOxciAvgpuykaqg,bajplofoaeckDfpdrAtxpIDuOc");
                    bundle.putString("newsfeedCategories", "member-add-current_position,member-add-position,member-update-headline");
                    ContentManager.getInstance(context).getDashBoard(bundle);
                } catch (NoInternetConnectionException e) {
                    return LoadingHeaderBar.LoadingState.CONNECTION_ERROR;
                } catch (UnauthorizedException e) {
                    return LoadingHeaderBar.LoadingState.UNAUTHORIZED_ERROR;
                } catch (ApiException e) {
                    return LoadingHeaderBar.LoadingState.API_ERROR;
                }

                return LoadingHeaderBar.LoadingState.DONE;
            }


            @Override
            protected void onPostExecute(LoadingHeaderBar.LoadingState state) {
                VLog.d(TAG, "request done" + state, context);
                // This increment is the "+1" in isAllRequestsFinished.
                countThread++;
                requestEnded = true;

                 if (state == LoadingHeaderBar.LoadingState.DONE){
                     // The timer is updated only on success, so isOverInterval measures from the
                     // last good refresh.
                     getCachedDashboard(true);
                    SettingsManager.getInstance(context).setDashboardTimer(System.currentTimeMillis());

                } else if (callback != null) {
                     callback.onRequestEnded(state);
                }
            }
        };

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            task.execute();
        }
    }

    /**
     * The session is checked on a background thread. The ad callback is then registered and the ad
     * requests started on the main thread.
     */
    private void requestAds() {
        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                // The session is checked before the ad slots are read in onPostExecute; its answer
                // lists the slots.
                SessionManager.getInstance(context).checkSession();

                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                final NativeAdsManager nativeAdsManager = NativeAdsManager.getInstance(context);
                // Each ad answer, or failure, arrives on the main thread and counts as finished.
                nativeAdsManager.setCallback(new NativeAdsManager.NativeAdsManagerCallback() {
                    @Override
                    public void onOneAdsFinished() {
                        // If the fresh cache has not been read yet, the merge happens later, when
                        // that read finishes.
                        countThread++;
                        if (freshCacheRead && isAllRequestsFinished()) {
                            insertAdsBeans();
                        }
                    }
                });
                // load ads, these calls are asynchrone
                nativeAdsManager.requestAdsPhone();
            }
        };

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            task.execute();
        }
    }

    /**
     * Runs on the main thread after the fresh cache is read, and again when the last ad answers
     * after that read. Ads are merged only when every
     * request has finished and ads exist; the callback fires either way with hasCache false.
     */
    public void insertAdsBeans() {

         // Example: with two ad slots, this passes only when countThread is 3. Before that, only
         // the callback fires.
         if (isAllRequestsFinished() && NativeAdsManager.getInstance(context).isHasAds()) {
             VLog.d(TAG, "insertAdsBeans AllRequests Finished", context);

             NativeAdsManager.getInstance(context).sortAds();
             ArrayList<NewsBean> newsBeans = NativeAdsManager.getInstance(context).getSuggestedArticleBeans();

             for (int i = 0; i < newsBeans.size(); i++) {
                 // Example: with 5 smartnews items, position 7 is appended at index 5, while
                 // position 3 is inserted before the current item 3. Each insert shifts the later
                 // items, so later positions count from the list as already changed.
                 int location = newsBeans.get(i).getArticleBean().getPosition();
                 // if the position is over the boundaries of the array we just add at the end of the array
                 if (location > dashBoardBean.getSmartnews().size())
                     dashBoardBean.getSmartnews().add(newsBeans.get(i));
                 else
                     dashBoardBean.getSmartnews().add(location, newsBeans.get(i));
            }

        }
        if (callback != null) {
            callback.onGetCacheFinished(false);
        }
    }

    /**
     * Reads the slot count from NativeAdsManager on each call.
     */
    public boolean isAllRequestsFinished(){
        return countThread == NativeAdsManager.getInstance(context).getAdsNumberDashBoardPhone() + 1;
    }
    public void setDashBoardRequestCallback(DashBoardRequestCallback callback){
        this.callback = callback;
    }

    public void removeDashBoardRequestCallback() {
        this.callback = null;
    }

    public DashBoardBean getDashBoardBean() {
        return dashBoardBean;
    }

    /**
     * Drops only the bean. The counters, flags and callback stay as they are.
     */
    public void cleanAll() {
        dashBoardBean = null;
    }

    /**
     * Called on the main thread. onGetCacheFinished is true for the plain cache and false after
     * the fresh cache is read and any ads are merged.
     */
    public static interface DashBoardRequestCallback{
        public void onGetCacheFinished(boolean hasCache);
        public void onRequestStarted();
        public void onRequestEnded(LoadingHeaderBar.LoadingState state);
        public void onRetry();
    }
}
