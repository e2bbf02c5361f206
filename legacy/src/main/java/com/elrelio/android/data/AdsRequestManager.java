package com.elrelio.android.data;

import android.content.Context;

import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.NewsBean;
import com.elrelio.core.data.NativeAdsManager;
import com.elrelio.core.util.common.VLog;

import java.util.ArrayList;

/**
 * Fetches the sponsored articles of the smart-news lists (phone or tablet slots of the session)
 * and merges them into a list at the positions that the ad server gave. The screens that wait for
 * them register a callback, told once every slot has answered.
 */
public class AdsRequestManager implements NativeAdsManager.NativeAdsManagerCallback {

    public static final String TAG = AdsRequestManager.class.getSimpleName();

    public interface AdsRequestCallback {
        void onRequestEnd();
    }

    private static AdsRequestManager instance;

    private final Context context;
    private final ArrayList<AdsRequestCallback> callbacks = new ArrayList<AdsRequestCallback>();
    private boolean requestingTablet;
    private int finishedCount;
    private boolean phoneFinished;
    private boolean tabletFinished;

    public static AdsRequestManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdsRequestManager(context.getApplicationContext());
        }
        return instance;
    }

    private AdsRequestManager(Context context) {
        this.context = context;
    }

    public void registerDashBoardRequestCallback(AdsRequestCallback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void unRegisterDashBoardRequestCallback(AdsRequestCallback callback) {
        callbacks.remove(callback);
    }

    public void requestSuggestedArticlesPhone() {
        start(false);
        NativeAdsManager.getInstance(context).requestSuggestedArticlesAdsPhone();
        checkFinished();
    }

    public void requestSuggestedArticlesTablet() {
        start(true);
        NativeAdsManager.getInstance(context).requestSuggestedArticlesAdsTablet();
        checkFinished();
    }

    private void start(boolean tablet) {
        requestingTablet = tablet;
        finishedCount = 0;
        if (tablet) {
            tabletFinished = false;
        } else {
            phoneFinished = false;
        }
        final NativeAdsManager nativeAdsManager = NativeAdsManager.getInstance(context);
        nativeAdsManager.clearAllAds();
        nativeAdsManager.setCallback(this);
    }

    public boolean isSuggestedArticlesFinishedPhone() {
        return phoneFinished;
    }

    public boolean isSuggestedArticlesFinishedTablet() {
        return tabletFinished;
    }

    @Override
    public void onOneAdsFinished() {
        finishedCount++;
        checkFinished();
    }

    /**
     * All the slots of the current request have answered (at once when there is none).
     */
    private void checkFinished() {
        final NativeAdsManager nativeAdsManager = NativeAdsManager.getInstance(context);
        final int expected = requestingTablet ? nativeAdsManager.getAdsNumberSmartNewsTablet()
                : nativeAdsManager.getAdsNumberSmartNewsListPhone();
        if (finishedCount < expected) {
            return;
        }
        if (requestingTablet) {
            if (tabletFinished) {
                return;
            }
            tabletFinished = true;
        } else {
            if (phoneFinished) {
                return;
            }
            phoneFinished = true;
        }
        VLog.d(TAG, "sponsored articles finished (" + finishedCount + ")");
        for (AdsRequestCallback callback : new ArrayList<AdsRequestCallback>(callbacks)) {
            callback.onRequestEnd();
        }
    }

    public void insertAdsPhone(ArrayList<BaseBean> itemsList) {
        final NativeAdsManager nativeAdsManager = NativeAdsManager.getInstance(context);
        nativeAdsManager.sortAds();
        insert(itemsList, nativeAdsManager.getSuggestedArticleBeans());
    }

    public void insertAdsTablet(ArrayList<BaseBean> itemsList) {
        final NativeAdsManager nativeAdsManager = NativeAdsManager.getInstance(context);
        nativeAdsManager.sortAds();
        insert(itemsList, nativeAdsManager.getSuggestedArticleBeansTablet());
    }

    /**
     * Each ad goes at the position that its article names (after the ads placed before it); past
     * the end of the list it is appended. An ad already in the list is not added twice.
     */
    private static void insert(ArrayList<BaseBean> itemsList, ArrayList<NewsBean> ads) {
        if (itemsList == null) {
            return;
        }
        for (NewsBean ad : ads) {
            if (itemsList.contains(ad)) {
                continue;
            }
            final int location = ad.getArticleBean() != null ? ad.getArticleBean().getPosition() : itemsList.size();
            if (location < 0 || location > itemsList.size()) {
                itemsList.add(ad);
            } else {
                itemsList.add(location, ad);
            }
        }
    }
}
