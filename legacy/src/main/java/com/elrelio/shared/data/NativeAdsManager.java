/*
 * Keeps one shared store of ad slot descriptors and the ad content fetched for them. addAdsBean
 * files each slot as an article or app slot and takes its position from the last
 * underscore-separated part of its name. For each slot, getSuggestedArticle or getSuggestedApp
 * POSTs a JSON description of the device, plus the last known location, to the slot's URL. The
 * reply is parsed into a bean and appended to the matching content list, and sortAds then orders
 * those lists by position. Static helpers send tracking GET requests on background threads,
 * filling device-id placeholders first.
 */
package com.elrelio.shared.data;

import android.content.Context;
import android.location.Location;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;

import com.elrelio.shared.bean.APIResponseBean;
import com.elrelio.shared.bean.ArticleBean;
import com.elrelio.shared.bean.NewsBean;
import com.elrelio.shared.bean.SmartAdsBean;
import com.elrelio.shared.bean.SuggestedAppBean;
import com.elrelio.shared.exception.ApiException;
import com.elrelio.shared.exception.NoInternetConnectionException;
import com.elrelio.shared.util.ConnectionManager;
import com.elrelio.shared.util.EventLogger;
import com.elrelio.shared.util.LocaleUtils;
import com.elrelio.shared.util.StringUtils;
import com.elrelio.shared.util.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONException;
import org.json.JSONObject;

public class NativeAdsManager {
    private static NativeAdsManager instance;

    /**
     * Slot descriptors are filled by addAdsBean and emptied by clearAllAdsURLs. getAdsNumber
     * counts these lists, not the fetched content.
     */
    private ArrayList<SmartAdsBean> suggestedArticleAds = new ArrayList<SmartAdsBean>();
    private ArrayList<SmartAdsBean> suggestedAppAds = new ArrayList<SmartAdsBean>();

    /**
     * Fetched content is appended by the parse methods and emptied by clearAllAds. isHasAds checks
     * only these lists.
     */
    private ArrayList<NewsBean> suggestedArticleBeans = new ArrayList<NewsBean>();
    private ArrayList<SuggestedAppBean> suggestedAppBeans = new ArrayList<SuggestedAppBean>();

    /**
     * Set only by onLocationChanged. While it is null, the request message carries no coordinates.
     */
    private Location currentLocation;

    public static NativeAdsManager getInstance() {
        if (instance == null) {
            instance = new NativeAdsManager();
        }
        return instance;
    }

    public ArrayList<NewsBean> getSuggestedArticleBeans() {
        return suggestedArticleBeans;
    }

    public ArrayList<SuggestedAppBean> getSuggestedAppBeans() {
        return suggestedAppBeans;
    }

    public static final String ID_ADS_SUGGEDTED_ARTICLE = "suggested_article";
    public static final String ID_ADS_SUGGEDTED_APP = "suggested_app";
    public static final String PLACE_HOLDER_TRACKING_ANDROID_ID = "{ANDROID_ID}";
    public static final String PLACE_HOLDER_ANDROID_ID = "%25uuid%25";
    public static final String PLACE_HOLDER_TRACKING_IMEI = "{IMEI}";

    public void addAdsBean(SmartAdsBean bean) {
        // For example, "suggested_app_3" splits into three parts and gets position 3. A last part
        // that is not an integer throws NumberFormatException before the bean is stored.
        String[] nameParts = bean.getName().split("_");
        bean.setPosition(Integer.valueOf(nameParts[nameParts.length - 1]));
        // A name with neither prefix still gets its position set, but it is stored in neither
        // list.
        if (bean.getName().startsWith(ID_ADS_SUGGEDTED_ARTICLE)) {
            suggestedArticleAds.add(bean);
        } else if (bean.getName().startsWith(ID_ADS_SUGGEDTED_APP)) {
            suggestedAppAds.add(bean);
        }
    }

    public void getSuggestedApp(Context context, SmartAdsBean adsBean) throws ApiException {
        Bundle headers = new Bundle();
        headers.putString("Content-Type", "application/x-www-form-urlencoded");

        Bundle params = new Bundle();
        params.putString("jsonMessage", getAdsJsonMessage(context));

        // The message goes out as one form field, so the server receives the JSON as a URL-encoded
        // string.
        APIResponseBean response = APIManager.getInstance(context).connect(adsBean.getUrl(), APIManager.Method.POST, headers, params, null);

        try {
            // A reply that is not a JSON object, or has no title, becomes an ApiException and
            // nothing is added.
            parseSuggestedApp(response.getResponse(), adsBean.getPosition());
        } catch (JSONException e) {
            throw new ApiException(e.getMessage());
        }
    }

    public void getSuggestedArticle(Context context, SmartAdsBean adsBean) throws ApiException {
        Bundle headers = new Bundle();
        headers.putString("Content-Type", "application/x-www-form-urlencoded");

        Bundle params = new Bundle();
        params.putString("jsonMessage", getAdsJsonMessage(context));
        APIResponseBean response = APIManager.getInstance(context).connect(adsBean.getUrl(), APIManager.Method.POST, headers, params, null);

        try {
            parseSuggestedArticle(response.getResponse(), adsBean.getPosition());
        } catch (JSONException e) {
            throw new ApiException(e.getMessage());
        }
    }

    private String getAdsJsonMessage(Context context) {
        JSONObject json = new JSONObject();
        try {
            // Coordinates are sent as strings, not JSON numbers.
            if (currentLocation != null) {
                EventLogger.onActionEvent(context, "sent_location_for_ads");
                json.put("latitude", String.valueOf(currentLocation.getLatitude()));
                json.put("longitude", String.valueOf(currentLocation.getLongitude()));
            }
            try {
                // Any network type other than mobile, ethernet included, is reported as "wifi".
                // With no connection the exception is caught and the key is simply left out.
                json.put("connexion", ConnectionManager.getInstance(context).getNetworkType() == ConnectivityManager.TYPE_MOBILE ? "cell" : "wifi");
            } catch (NoInternetConnectionException e) {

            }
            json.put("platform", "Android");
            json.put("language", LocaleUtils.getLanguageCode(context));
            json.put("version", "4.0.0");
        } catch (JSONException e) {

        }
        return json.toString();
    }

    private void parseSuggestedArticle(String response, int position) throws JSONException {
        JSONObject jsonObject = new JSONObject(response);
        // Only title is required. The optString fields become an empty string when absent.
        ArticleBean articleBean = new ArticleBean(jsonObject.getString("title"), jsonObject.optString("link"), jsonObject.optString("message"));
        articleBean.setPictureUrl(jsonObject.optString("picture"));
        articleBean.setAds(true);
        articleBean.setCountURL(jsonObject.optString("countURL"));
        articleBean.setClickCountURL(jsonObject.optString("clickCountURL"));
        articleBean.setImpURL(jsonObject.optString("impUrl"));
        articleBean.setPosition(position);

        NewsBean newsBean = new NewsBean();
        newsBean.setArticleBean(articleBean);
        suggestedArticleBeans.add(newsBean);
    }

    private void parseSuggestedApp(String response, int position) throws JSONException {
        JSONObject jsonObject = new JSONObject(response);
        SuggestedAppBean appBean = new SuggestedAppBean(jsonObject.getString("title"), jsonObject.optString("appId"), jsonObject.optString("message"));
        appBean.setPictureUrl(jsonObject.optString("picture"));
        appBean.setIconUrl(jsonObject.optString("icon"));
        // Only the integer 1 counts as free, and a missing key reads as 0.
        appBean.setFree(jsonObject.optInt("isFree") == 1);
        appBean.setCountURL(jsonObject.optString("countURL"));
        appBean.setClickCountURL(jsonObject.optString("clickCountURL"));
        appBean.setImpURL(jsonObject.optString("impUrl"));
        appBean.setTrackingURL(jsonObject.optString("trackingUrl"));
        appBean.setPosition(position);

        suggestedAppBeans.add(appBean);
    }

    /**
     * Both lists sort ascending by position. Collections.sort is stable, so ads with equal
     * positions keep the order they were fetched in.
     */
    public void sortAds() {
        Collections.sort(suggestedArticleBeans, new Comparator<NewsBean>() {
            @Override
            public int compare(NewsBean lhs, NewsBean rhs) {
                return Integer.compare(lhs.getArticleBean().getPosition(), rhs.getArticleBean().getPosition());
            }

        });
        Collections.sort(suggestedAppBeans, new Comparator<SuggestedAppBean>() {

            @Override
            public int compare(SuggestedAppBean lhs, SuggestedAppBean rhs) {
                return Integer.compare(lhs.getPosition(), rhs.getPosition());
            }
        });
    }

    public ArrayList<SmartAdsBean> getSuggestedArticleAds() {
        return suggestedArticleAds;
    }

    public ArrayList<SmartAdsBean> getSuggestedAppAds() {
        return suggestedAppAds;
    }

    public void clearAllAds() {
        suggestedArticleBeans.clear();
        suggestedAppBeans.clear();
    }

    public void clearAllAdsURLs() {
        suggestedArticleAds.clear();
        suggestedAppAds.clear();
    }

    public void clearAllNorviNexAds() {
        // A new list is built and assigned rather than edited in place. A list reference taken
        // earlier from getSuggestedAppBeans therefore keeps the removed entries.
        ArrayList<SuggestedAppBean> tmpSuggestedApps = new ArrayList<SuggestedAppBean>();

        for (int i = 0; i < suggestedAppBeans.size(); i++) {
            if (!suggestedAppBeans.get(i).isNorviNexAds()) {
                tmpSuggestedApps.add(suggestedAppBeans.get(i));
            }
        }

        suggestedAppBeans = tmpSuggestedApps;
    }

    public boolean isHasAds() {
        // True if either content list holds at least one fetched ad, whatever the slot lists
        // contain.
        return !suggestedArticleBeans.isEmpty() || !suggestedAppBeans.isEmpty();
    }

    public int getAdsNumber() {
        return suggestedArticleAds.size() + suggestedAppAds.size();
    }

    public static void trackAdsViewedOrClicked(final Context context, final String url) {
        AsyncTask<String, Void, Void> task = new AsyncTask<String, Void, Void>() {
            @Override
            protected Void doInBackground(String... params) {
                // A null or empty URL makes the task do nothing, so callers may pass an unset
                // tracking field.
                if (!StringUtils.isEmpty(url)) {
                    APIManager.getInstance(context).connect(url, APIManager.Method.GET, null, null, null);
                }
                return null;
            }

        };
        // Below API 11 plain execute is used. From 11 on, the thread pool is chosen so tracking
        // does not queue behind other AsyncTasks on the serial default executor.
        if (Build.VERSION.SDK_INT < 11) {
            task.execute();
        } else {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    public static void trackAppAdsClicked(final Context context, final String url) {
        AsyncTask<String, Void, Void> task = new AsyncTask<String, Void, Void>() {
            @Override
            protected Void doInBackground(String... params) {
                if (!StringUtils.isEmpty(url)) {
                    // The Android ID placeholder is filled first and the IMEI one second. Each
                    // replace swaps every occurrence of its placeholder.
                    String placeHolderFilledUrl = replaceAndroidId(context, url, PLACE_HOLDER_TRACKING_ANDROID_ID);
                    placeHolderFilledUrl = replaceImei(context, placeHolderFilledUrl, PLACE_HOLDER_TRACKING_IMEI);

                    APIManager.getInstance(context).connect(placeHolderFilledUrl, APIManager.Method.GET, null, null, null);
                }
                return null;
            }

        };
        if (Build.VERSION.SDK_INT < 11) {
            task.execute();
        } else {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    public static String replaceAndroidId(Context context, String origionalUrl, String placeHolder) {

        String tmp = Utils.getAndroidId(context);
        // With no Android ID, the first 15 characters of the stored token id are used instead.
        // That fallback needs a stored token of at least 15 characters, or substring throws.
        if (StringUtils.isEmpty(tmp)) {
            tmp = SettingsManager.getInstance(context).getMeTokenId().substring(0, 15);
        }

        return origionalUrl.replace(placeHolder, tmp);

    }

    public static String replaceImei(Context context, String origionalUrl, String placeHolder) {
        String tmp = Utils.getImei(context);

        // With no IMEI the URL comes back unchanged, placeholder text included.
        if (!StringUtils.isEmpty(tmp))
            return origionalUrl.replace(placeHolder, tmp);

        return origionalUrl;
    }

    public void onLocationChanged(Location location) {
        currentLocation = location;
    }
}
