package com.elrelio.shared.data;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;

import com.elrelio.shared.bean.DashBoardBean;
import com.elrelio.shared.bean.NewsBean;
import com.elrelio.shared.bean.SmartAdsBean;
import com.elrelio.shared.exception.ApiException;
import com.elrelio.shared.exception.NoInternetConnectionException;
import com.elrelio.shared.exception.UnauthorizedException;
import com.elrelio.shared.ui.view.LoadingHeaderBar;
import com.elrelio.shared.util.Log;

import java.util.ArrayList;
import java.util.Random;

public class DashBoardRequestManager {

    public static String TAG = DashBoardRequestManager.class.getSimpleName();
    /**
     * Three minutes, in milliseconds: 3 × 60 × 1000 = 180000.
     */
    public static final int DASHBOARD_REFRESH_INTERVAL = 3 * 60 * 1000;

    private static DashBoardRequestManager instance;
    private Context context;
    private DashBoardBean dashBoardBean = null;
    private int countThread;
    private DashBoardRequestCallback callback;

    /**
     * The first caller's Context is stored for the process lifetime; later Context arguments are
     * ignored.
     */
    public static DashBoardRequestManager getInstance(Context context) {
        if (instance == null) {
            instance = new DashBoardRequestManager(context);
        }

        return instance;
    }

    private DashBoardRequestManager(Context context) {
        this.context = context;
    }

    /**
     * Shows the cached dashboard right away, without ads, while the network request and ad fetches
     * run in parallel.
     */
    public void startDashBoard(){
        init();
        getCachedDashboard(false);
        requestDashboard();
        requestAds();
    }

    /**
     * Clears the held bean before retrying, so getDashBoardBean returns null until the fresh cache
     * is read.
     */
    public void retryDashBoard(){
        init();
        dashBoardBean = null;
        callback.onRetry();
        requestDashboard();
        requestAds();
    }

    /**
     * Compares against the time of the last successful dashboard request saved in settings.
     */
    public boolean isOverInterval(){
        long timeSinceLastRequest = System.currentTimeMillis() - SettingsManager.getInstance(context).getDashboardTimer();
        return timeSinceLastRequest > DASHBOARD_REFRESH_INTERVAL;
    }

    /**
     * Resets the finished-request counter and drops old ads before a new round, so counts and ads
     * from an earlier round are not mixed in.
     */
    private void init() {
        countThread = 0;
        NativeAdsManager.getInstance().clearAllAds();
    }

    /**
     * needIntertAds false reports the plain cache to the callback; true merges ads first. Cache
     * read errors are swallowed and treated like an empty cache, and a null result triggers no
     * callback at all.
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
                DashBoardRequestManager.this.dashBoardBean = dashBoardBean;
                Log.d(TAG, "get cache done" + dashBoardBean, context);
                if (dashBoardBean != null) {
                    if(needIntertAds){
                        insertAdsBeans();
                    }else{
                        callback.onGetCacheFinished(true);
                    }
                }
            }
        };

        // From Honeycomb on, execute runs tasks one at a time, so the thread pool executor is
        // named to let the requests overlap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            task.execute();
        }
    }

    public void requestDashboard() {

        AsyncTask<Void, DashBoardBean, LoadingHeaderBar.LoadingState> task = new AsyncTask<Void, DashBoardBean, LoadingHeaderBar.LoadingState>() {
            @Override
            protected void onPreExecute() {
                callback.onRequestStarted();
            }

            @Override
            protected LoadingHeaderBar.LoadingState doInBackground(Void... voids) {
                LoadingHeaderBar.LoadingState state;
                try {
                    Bundle bundle = new Bundle();
                    ArrayList<String> compays = DBManager.getInstance(context).getProfileCareerCompany();
                    // With several companies one is picked at random on each request; with none
                    // the key is left out of the request.
                    if (compays.size() > 0 ){
                        if(compays.size() == 1){
                            bundle.putString("company", compays.get(0));
                        }else {
                            Random rand = new Random();
                            int randomNum = rand.nextInt(compays.size());
                            bundle.putString("company", compays.get(randomNum));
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
                    bundle.putString("graphCategories", "elvIfxjayEhzxantxtgtErncpO,vxjsIscrclcgfxIeVcrcVprtfw,mfEffEjuxqnbmtvxdDcDuVjnmk,yjOzvtIAljjhOxciAvgpuykaqg,bajplofoaeckDfpdrAtxpIDuOc");
                    bundle.putString("newsfeedCategories", "member-add-current_position,member-add-position,member-update-headline");
                    ContentManager.getInstance(context).getDashBoard(bundle);
                } catch (NoInternetConnectionException e) {
                    state = LoadingHeaderBar.LoadingState.CONNECTION_ERROR;
                    return state;
                } catch (UnauthorizedException e) {
                    state = LoadingHeaderBar.LoadingState.UNAUTHORIZED_ERROR;
                    return state;
                } catch (ApiException e) {
                    state = LoadingHeaderBar.LoadingState.API_ERROR;
                    return state;
                }

                state = LoadingHeaderBar.LoadingState.DONE;
                return state;
            }


            @Override
            protected void onPostExecute(LoadingHeaderBar.LoadingState state) {
                Log.d(TAG, "request done" + state, context);
                // Counts the dashboard request as finished even when it failed, so
                // isAllRequestsFinished can still be reached.
                countThread++;

                 if (state == LoadingHeaderBar.LoadingState.DONE){
                     // A successful request only refreshes the server data; the bean itself is
                     // read back from the cache, and the ads are merged into that copy.
                     getCachedDashboard(true);
                    // The timer is stamped only on success, so a failed request leaves
                    // isOverInterval true and the next check retries.
                    SettingsManager.getInstance(context).setDashboardTimer(System.currentTimeMillis());

                } else {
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

    private void requestAds() {
        AsyncTask<SmartAdsBean, Void, Void> task = new AsyncTask<SmartAdsBean, Void, Void>() {
            @Override
            protected Void doInBackground(SmartAdsBean... params) {
                // The session is checked before the ad lists are read in onPostExecute, and each
                // ad is then fetched by its own task.
                SessionManager.getInstance(context).checkSession();

                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                ArrayList<SmartAdsBean> adsSuggestedArticle = NativeAdsManager.getInstance().getSuggestedArticleAds();

                // load ads, these calls are asynchrone
                for (int i = 0; i < adsSuggestedArticle.size(); i++) {
                    getSuggestedArticles(adsSuggestedArticle.get(i));
                }

                ArrayList<SmartAdsBean> adsSuggestedApp = NativeAdsManager.getInstance().getSuggestedAppAds();

                for (int j = 0; j < adsSuggestedApp.size(); j++) {
                    getSuggestedApps(adsSuggestedApp.get(j));
                }
            }
        };

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            task.execute();
        }
    }

    private void getSuggestedApps(final SmartAdsBean bean) {
        AsyncTask<SmartAdsBean, Void, Void> task = new AsyncTask<SmartAdsBean, Void, Void>() {

            @Override
            protected void onPreExecute() {
                Log.d(TAG, "getSuggestedApps " + bean.getName(), context);
            }

            @Override
            protected Void doInBackground(SmartAdsBean... params) {
                try {
                    NativeAdsManager.getInstance().getSuggestedApp(context, params[0]);
                } catch (ApiException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                Log.d(TAG, "Ads done " + bean.getName(), context);
                // Runs on the main thread, like the other counter updates, so the increments are
                // not interleaved. A failed ad fetch still counts as finished.
                countThread ++;
            }
        };

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, bean);
        } else {
            task.execute(bean);
        }
    }

    private void getSuggestedArticles(final SmartAdsBean bean) {
        AsyncTask<SmartAdsBean, Void, Void> task = new AsyncTask<SmartAdsBean, Void, Void>() {

            @Override
            protected void onPreExecute() {
                Log.d(TAG, "getSuggestedArticles " + bean.getName(), context);
            }

            @Override
            protected Void doInBackground(SmartAdsBean... params) {
                try {
                    NativeAdsManager.getInstance().getSuggestedArticle(context, params[0]);
                } catch (ApiException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {

                Log.d(TAG, "Ads done " + bean.getName(), context);
                countThread ++;
            }
        };

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, bean);
        } else {
            task.execute(bean);
        }
    }

    /**
     * Runs on the main thread after the fresh cache is read. Ads are merged only when every
     * request has finished and ads exist; the callback fires either way with hasCache false.
     */
    public void insertAdsBeans() {

         if (isAllRequestsFinished() && NativeAdsManager.getInstance().isHasAds()) {
             Log.d(TAG, "insertAdsBeans AllRequests Finished", context);

             NativeAdsManager.getInstance().sortAds();
             ArrayList<NewsBean> newsBeans = NativeAdsManager.getInstance().getSuggestedArticleBeans();

             for (int i = 0; i < newsBeans.size(); i++) {
                 // Ads are inserted in the order left by sortAds, so each insert shifts the items
                 // after it and later positions count the ads already placed.
                 int location = newsBeans.get(i).getArticleBean().getPosition();
                 // if the position is over the boundaries of the array we just add at the end of the array
                 if (location > dashBoardBean.getSmartnews().size())
                     dashBoardBean.getSmartnews().add(newsBeans.get(i));
                 else
                     dashBoardBean.getSmartnews().add(location, newsBeans.get(i));
            }

        }
        callback.onGetCacheFinished(false);
    }

    public boolean isAllRequestsFinished(){
        // The dashboard request adds one to countThread and each ad fetch adds one, so with 3 ads
        // all requests are done when the count reaches 4.
        return countThread == NativeAdsManager.getInstance().getAdsNumber() + 1;
    }
    /**
     * Must be set before startDashBoard or retryDashBoard, which call the callback without a null
     * check.
     */
    public void setDashBoardRequestCallback(DashBoardRequestCallback callback){
        this.callback = callback;
    }

    public DashBoardBean getDashBoardBean() {
        return dashBoardBean;
    }

    public static interface DashBoardRequestCallback{
        public void onGetCacheFinished(boolean hasCache);
        public void onRequestStarted();
        public void onRequestEnded(LoadingHeaderBar.LoadingState state);
        public void onRetry();
    }
}
