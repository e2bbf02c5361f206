/*
 * Keeps a single shared manager that collects ad slot settings, sends one POST per slot and stores
 * each parsed reply in a list for its kind of ad. Callers feed slot settings through addAdsBean,
 * start the requests with requestAdsPhone or one of the article-only request methods, and then
 * read the getters, usually after sortAds. Replies arrive in network order and are appended, so
 * sortAds restores the slot order. One callback is told each time a request succeeds or ends in a
 * general error. Static helpers fill in device ID placeholders in tracking URLs and fire them as
 * GET requests.
 */
package com.elrelio.core.data;

import android.content.Context;

import com.android.volley.Response;
import com.elrelio.core.bean.AdsCompanyBean;
import com.elrelio.core.bean.ArticleBean;
import com.elrelio.core.bean.NewsBean;
import com.elrelio.core.bean.SmartAdsBean;
import com.elrelio.core.bean.SuggestedAppBean;
import com.elrelio.core.bean.SuggestedVideoBean;
import com.elrelio.core.network.base.ElrelioErrorListener;
import com.elrelio.core.network.base.VolleyManager;
import com.elrelio.core.request.ads.GetTrackingRequest;
import com.elrelio.core.request.ads.PostAdsRequest;
import com.elrelio.core.util.common.StringUtils;
import com.elrelio.core.util.common.Utils;
import com.elrelio.core.util.common.VLog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class NativeAdsManager {

	/**
	 * Name prefixes that addAdsBean uses to route a slot to its list; the text after the last
	 * underscore of a slot name is its position.
	 */
	public static final String ID_ADS_SUGGEDTED_ARTICLE = "suggested_article";
	public static final String ID_ADS_SUGGEDTED_ARTICLE_TABLET = "tablet_suggested_article";
	public static final String ID_ADS_SUGGEDTED_APP = "suggested_app";
	public static final String ID_ADS_SUGGEDTED_COMPANY = "suggested_company";
	public static final String ID_ADS_SUGGEDTED_VIDEO = "suggested_video";

	public static final String PLACE_HOLDER_ANDROID_ID = "%25uuid%25";
	public static final String PLACE_HOLDER_TRACKING_IMEI = "{IMEI}";
	public static final String PLACE_HOLDER_TRACKING_ANDROID_ID = "{ANDROID_ID}";

	/**
	 * The context from the first getInstance call, reused for every ad request this manager
	 * queues.
	 */
	private Context context;

        public static String TAG = NativeAdsManager.class.getSimpleName();

        private static NativeAdsManager instance;
        /**
         * The only listener for completions; setCallback replaces it, and null means completions
         * go unreported.
         */
        private NativeAdsManagerCallback callback;

	// keep url for the ads
	private ArrayList<SmartAdsBean> suggestedArticleAds = new ArrayList<SmartAdsBean>();
	/**
	 * Slot settings per kind, filled by addAdsBean and read by the request methods; they stay
	 * until clearAllAdsURLs, so running a request method twice sends every slot twice.
	 */
	private ArrayList<SmartAdsBean> suggestedAppAds = new ArrayList<SmartAdsBean>();
	private ArrayList<SmartAdsBean> suggestedCompanyAds = new ArrayList<SmartAdsBean>();
	private ArrayList<SmartAdsBean> suggestedVideoAds = new ArrayList<SmartAdsBean>();
	private ArrayList<SmartAdsBean> suggestedArticleAdsTablet = new ArrayList<SmartAdsBean>();

	// keep results from ads url
	private ArrayList<NewsBean> suggestedArticleBeans = new ArrayList<NewsBean>();
	/**
	 * Parsed replies per kind; listeners only append, so clearAllAds must run before a new round
	 * or old and new ads mix.
	 */
	private ArrayList<SuggestedAppBean> suggestedAppBeans = new ArrayList<SuggestedAppBean>();
	private ArrayList<AdsCompanyBean> suggestedCompanyBeans = new ArrayList<AdsCompanyBean>();
	private ArrayList<SuggestedVideoBean> suggestedVideoBeans = new ArrayList<SuggestedVideoBean>();
	private ArrayList<NewsBean> suggestedArticleBeansTablet = new ArrayList<NewsBean>();

	private NativeAdsManager(Context context) {
		this.context = context;
	}

	/**
	 * Lazy single instance: only the first caller's context is kept, and the context passed on
	 * later calls is ignored.
	 */
	public static NativeAdsManager getInstance(Context context) {
		if (instance == null) {
			instance = new NativeAdsManager(context);
		}
		return instance;
	}

	/**
	 * These getters return the live lists, not copies, so callers see ads that arrive later and
	 * any change they make alters the manager's state.
	 */
	public ArrayList<NewsBean> getSuggestedArticleBeans() {
		return suggestedArticleBeans;
	}

	public ArrayList<SuggestedAppBean> getSuggestedAppBeans() {
		return suggestedAppBeans;
	}

	public ArrayList<AdsCompanyBean> getSuggestedCompanyBeans() {
		return suggestedCompanyBeans;
	}

	public ArrayList<SuggestedVideoBean> getSuggestedVideoBeans() {
		return suggestedVideoBeans;
	}

	public ArrayList<NewsBean> getSuggestedArticleBeansTablet() {
		return suggestedArticleBeansTablet;
	}

	/**
	 * The position is the number after the last underscore: "suggested_app_3" splits into
	 * ["suggested","app","3"] and gets position 3. A name with no numeric tail makes
	 * Integer.valueOf throw NumberFormatException before anything is stored.
	 */
	public void addAdsBean(SmartAdsBean bean) {
		String[] nameParts = bean.getName().split("_");
		bean.setPosition(Integer.valueOf(nameParts[nameParts.length - 1]));

		// The tablet prefix "tablet_suggested_article" does not start with "suggested_article", so
		// the article test above it cannot catch tablet slots. A name that matches no prefix is
		// dropped, although its position was already set. A name added twice is stored twice.
		if (bean.getName().startsWith(ID_ADS_SUGGEDTED_ARTICLE)) {
			suggestedArticleAds.add(bean);
		} else if (bean.getName().startsWith(ID_ADS_SUGGEDTED_APP)) {
			suggestedAppAds.add(bean);
		} else if (bean.getName().startsWith(ID_ADS_SUGGEDTED_COMPANY)) {
			suggestedCompanyAds.add(bean);
		} else if (bean.getName().startsWith(ID_ADS_SUGGEDTED_ARTICLE_TABLET)) {
			suggestedArticleAdsTablet.add(bean);
		} else if (bean.getName().startsWith(ID_ADS_SUGGEDTED_VIDEO)) {
			suggestedVideoAds.add(bean);
		}
	}

	/**
	 * Sorts each result list by ascending position so ads show in slot order whatever order their
	 * replies came in. Collections.sort is stable, so equal positions keep their arrival order.
	 * Article items are compared through their wrapped ArticleBean, the object the listener gave
	 * the position to.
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

		Collections.sort(suggestedCompanyBeans,
				new Comparator<AdsCompanyBean>() {
					@Override
					public int compare(AdsCompanyBean lhs, AdsCompanyBean rhs) {
						return Integer.compare(lhs.getPosition(), rhs.getPosition());
					}
				});

		Collections.sort(suggestedVideoBeans,
				new Comparator<SuggestedVideoBean>() {
					@Override
					public int compare(SuggestedVideoBean lhs,
							SuggestedVideoBean rhs) {
						return Integer.compare(lhs.getPosition(), rhs.getPosition());
					}
				});

		Collections.sort(suggestedArticleBeansTablet,
				new Comparator<NewsBean>() {
					@Override
					public int compare(NewsBean lhs, NewsBean rhs) {
						return Integer.compare(lhs.getArticleBean().getPosition(), rhs.getArticleBean().getPosition());
					}
				});

	}

	private ArrayList<SmartAdsBean> getSuggestedArticleAds() {
		return suggestedArticleAds;
	}

	private ArrayList<SmartAdsBean> getSuggestedAppAds() {
		return suggestedAppAds;
	}

	private ArrayList<SmartAdsBean> getSuggestedCompanyAds() {
		return suggestedCompanyAds;
	}

	private ArrayList<SmartAdsBean> getSuggestedArticleAdsTablet() {
		return suggestedArticleAdsTablet;
	}

	private ArrayList<SmartAdsBean> getSuggestedVideoAds() {
		return suggestedVideoAds;
	}

	/**
	 * Empties only the fetched results and keeps the slot settings, so the same slots can be
	 * requested again.
	 */
	public void clearAllAds() {
		suggestedArticleBeans.clear();
		suggestedAppBeans.clear();
		suggestedCompanyBeans.clear();
		suggestedVideoBeans.clear();
		suggestedArticleBeansTablet.clear();
	}

	/**
	 * Empties only the slot settings; results already fetched remain readable until clearAllAds.
	 */
	public void clearAllAdsURLs() {
		suggestedArticleAds.clear();
		suggestedAppAds.clear();
		suggestedCompanyAds.clear();
		suggestedVideoAds.clear();
		suggestedArticleAdsTablet.clear();
	}

	public boolean isHasAds() {
		return !suggestedArticleBeans.isEmpty() || !suggestedAppBeans.isEmpty()
				|| !suggestedCompanyAds.isEmpty()
				|| !suggestedVideoAds.isEmpty();
	}

	/**
	 * Counts slot settings, not replies. With 2 article, 1 app, 0 company and 1 video slots it
	 * returns 4, the number of requests requestAdsPhone sends.
	 */
	public int getAdsNumberDashBoardPhone() {
		return suggestedArticleAds.size() + suggestedAppAds.size()
				+ suggestedCompanyAds.size() + suggestedVideoAds.size();
	}

	/**
	 * Counts phone article slots, which is the number of requests requestSuggestedArticlesAdsPhone
	 * sends.
	 */
	public int getAdsNumberSmartNewsListPhone() {
		return suggestedArticleAds.size();
	}

	public int getAdsNumberSmartNewsTablet() {
		return suggestedArticleAdsTablet.size();
	}

	/**
	 * Sends the URL unchanged; a null or empty URL sends nothing.
	 */
	public static void trackAdsViewedOrClicked(Context context, String url) {
		if (!StringUtils.isEmpty(url)) {
			GetTrackingRequest request = new GetTrackingRequest(context, url);
			VolleyManager.addRequestToQueue(context, request);
		}
	}

	/**
	 * Fills the Android ID placeholder and then the IMEI placeholder before sending; an empty URL
	 * is skipped before any lookup.
	 */
	public static void trackAppAdsClicked(Context context, String url) {
            if (!StringUtils.isEmpty(url)) {
                url = replaceAndroidId(context, url, PLACE_HOLDER_TRACKING_ANDROID_ID);
                url = replaceImei(context, url, PLACE_HOLDER_TRACKING_IMEI);

                GetTrackingRequest request = new GetTrackingRequest(
                        context, url);
                VolleyManager.addRequestToQueue(context, request);
            }
	}

    /**
     * Replaces every copy of the placeholder with the Android ID. When that ID is empty, it uses
     * the first 15 characters of the settings token instead, and a token shorter than 15
     * characters makes substring throw.
     */
    public static String replaceAndroidId(Context context, String origionalUrl, String placeHolder) {
        String deviceId = Utils.getAndroidId(context);
        if (StringUtils.isEmpty(deviceId)) {
            // if we don't get android id, use user id
            deviceId = SettingsManager.getInstance(context).getMeTokenId().substring(0, 15);
        }

        return origionalUrl.replace(placeHolder, deviceId);
    }

	/**
	 * With no IMEI the URL comes back as it was, so the placeholder text stays in the URL that is
	 * sent.
	 */
	public static String replaceImei(Context context, String origionalUrl, String placeHolder) {
		String imei = Utils.getImei(context);

		if (!StringUtils.isEmpty(imei)) {
			return origionalUrl.replace(placeHolder, imei);
		}else{
                    return origionalUrl;
                }
	}

	/** Request ADS **/
	private void requestSuggestedApp(SmartAdsBean bean) {
		// Every request method builds a PostAdsRequest for the slot, with a typed reply class, a
		// success listener that holds the slot's position as it is now, and an error listener, and
		// queues it with this manager as the extra argument.
		VLog.d(TAG, "getSuggestedApps " + bean.getName());

                PostAdsRequest request = new PostAdsRequest<SuggestedAppBean>(
                        SuggestedAppBean.class,
                        this.context,
                        bean,
                        new RequestSuggestedAppListener(this, bean.getPosition()),
                        new RequestAdsErrorListener(this));
                VolleyManager.addRequestToQueue(this.context, request, this);
        }

	/**
	 * isTablet is only passed to the listener, which uses it to choose the phone or tablet article
	 * list.
	 */
	private void requestSuggestedArticle(SmartAdsBean bean, boolean isTablet) {
            VLog.d(TAG, "requestSuggestedArticle " + bean.getName());

            PostAdsRequest request = new PostAdsRequest<ArticleBean>(
                    ArticleBean.class,
                    this.context,
                    bean,
                    new RequestSuggestedArticleListener(this, bean.getPosition(), isTablet),
                    new RequestAdsErrorListener(this));
            VolleyManager.addRequestToQueue(this.context, request, this);
        }

	private void requestSuggestedCompany(SmartAdsBean bean) {
            VLog.d(TAG, "getSuggestedCompanies " + bean.getName());

            PostAdsRequest request = new PostAdsRequest<AdsCompanyBean>(
                    AdsCompanyBean.class,
                    this.context,
                    bean,
                    new RequestSuggestedCompanyListener(this, bean.getPosition()),
                    new RequestAdsErrorListener(this));
            VolleyManager.addRequestToQueue(this.context, request, this);
        }

	private void requestSuggestedVideo(SmartAdsBean bean) {
            VLog.d(TAG, "requestSuggestedVideo " + bean.getName());

            PostAdsRequest request = new PostAdsRequest<SuggestedVideoBean>(
                    SuggestedVideoBean.class,
                    this.context,
                    bean,
                    new RequestSuggestedVideoListener(this, bean.getPosition()),
                    new RequestAdsErrorListener(this));
            VolleyManager.addRequestToQueue(this.context, request, this);
        }

	/**
	 * Shared success path for all ad kinds. It holds the manager through a WeakReference, so a
	 * pending request does not keep the manager alive. If the manager has been collected, the
	 * reply is dropped and no callback fires.
	 */
	private static abstract class RequestAdsListener<T> implements Response.Listener<T> {
            private WeakReference<NativeAdsManager> mNativeAdsManagerWeakReference;
            protected int mPosition;

            public RequestAdsListener(final NativeAdsManager nativeAdsManager, int position) {
                mNativeAdsManagerWeakReference = new WeakReference<NativeAdsManager>(nativeAdsManager);
                mPosition = position;
            }

            @Override
            public void onResponse(T response) {
                NativeAdsManager nativeAdsManager = mNativeAdsManagerWeakReference.get();
                if (nativeAdsManager != null) {
                    // The reply is stored before the callback runs, so a callback that reads the
                    // getters already sees this ad.
                    processResponse(nativeAdsManager,response);
                    if (nativeAdsManager.callback != null) {
                        nativeAdsManager.callback.onOneAdsFinished();
                    }
                }
            }

            /**
             * Each subclass stamps mPosition on the reply and appends it to its list.
             */
            abstract void processResponse(NativeAdsManager nativeAdsManager, T response);
        }

        private static class RequestSuggestedAppListener extends RequestAdsListener<SuggestedAppBean> {
            public RequestSuggestedAppListener(final NativeAdsManager nativeAdsManager, int position) {
                super(nativeAdsManager, position);
            }

            @Override
            void processResponse(NativeAdsManager nativeAdsManager, SuggestedAppBean response) {
                VLog.d(NativeAdsManager.TAG, "Ads done " + response.getClass().getName() + " " + response);
                // The reply gets the position held when the request was made, which is what
                // sortAds later orders by.
                response.setPosition(mPosition);
                nativeAdsManager.suggestedAppBeans.add(response);
            }
        }

        private static class RequestSuggestedArticleListener extends RequestAdsListener<ArticleBean> {
            private boolean mIsTablet;

            public RequestSuggestedArticleListener(final NativeAdsManager nativeAdsManager, int position, boolean isTablet) {
                super(nativeAdsManager, position);
                mIsTablet = isTablet;
            }

            @Override
            void processResponse(NativeAdsManager nativeAdsManager, ArticleBean response) {
                VLog.d(NativeAdsManager.TAG, "Ads done " + response.getClass().getName() + " " + response);
                response.setPosition(mPosition);
                // The article is flagged as an ad and wrapped in a NewsBean, so it can sit in the
                // same lists as the NewsBean items the getters return.
                response.setAds(true);

                NewsBean newsBean = new NewsBean();
                newsBean.setArticleBean(response);
                if (!mIsTablet) {
                    nativeAdsManager.suggestedArticleBeans.add(newsBean);
                } else {
                    nativeAdsManager.suggestedArticleBeansTablet.add(newsBean);
                }
            }
        }

        private static class RequestSuggestedCompanyListener extends RequestAdsListener<AdsCompanyBean> {
            public RequestSuggestedCompanyListener(final NativeAdsManager nativeAdsManager, int position) {
                super(nativeAdsManager, position);
            }

            @Override
            void processResponse(NativeAdsManager nativeAdsManager, AdsCompanyBean response) {
                VLog.d(NativeAdsManager.TAG, "Ads done " + response.getClass().getName() + " " + response);
                response.setPosition(mPosition);
                nativeAdsManager.suggestedCompanyBeans.add(response);
            }
        }

        private static class RequestSuggestedVideoListener extends RequestAdsListener<SuggestedVideoBean> {
            public RequestSuggestedVideoListener(final NativeAdsManager nativeAdsManager, int position) {
                super(nativeAdsManager, position);
            }

            @Override
            void processResponse(NativeAdsManager nativeAdsManager, SuggestedVideoBean response) {
                VLog.d(NativeAdsManager.TAG, "Ads done " + response.getClass().getName() + " " + response);
                response.setPosition(mPosition);
                nativeAdsManager.suggestedVideoBeans.add(response);
            }
        }

        /**
         * Only onGeneralError calls the callback; the other error kinds do nothing. A caller that
         * waits for one completion per slot gets none for a request that ends in one of those
         * errors.
         */
        private static class RequestAdsErrorListener implements ElrelioErrorListener {
            private WeakReference<NativeAdsManager> mNativeAdsManagerWeakReference;

            public RequestAdsErrorListener(final NativeAdsManager nativeAdsManager) {
                mNativeAdsManagerWeakReference = new WeakReference<NativeAdsManager>(nativeAdsManager);
            }

            @Override
            public void onNoConnectionError() {

            }

            @Override
            public void onGeneralError() {
                // even with error, we still notify callback
                NativeAdsManager nativeAdsManager = mNativeAdsManagerWeakReference.get();
                // Holds the manager weakly like the success path and does the same null checks,
                // but stores nothing.
                if (nativeAdsManager != null && nativeAdsManager.callback != null) {
                    nativeAdsManager.callback.onOneAdsFinished();
                }

            }

            @Override
            public void onAPIError() {

            }

            @Override
            public void onUnauthorizedError() {

            }

            @Override
            public void onNoDataError() {

            }

            @Override
            public void onNoMoreData() {

            }
        }

	/**
	 * Sends one request for every phone slot of all four kinds, articles first, then apps,
	 * companies and videos. Tablet slots are not sent here. All requests go out at once and finish
	 * in any order.
	 */
	public void requestAdsPhone() {
		/** Suggested Article **/
		ArrayList<SmartAdsBean> adsSuggestedArticle = getSuggestedArticleAds();
		for (int i = 0; i < adsSuggestedArticle.size(); i++) {
			requestSuggestedArticle(adsSuggestedArticle.get(i), false);
		}

		/** Suggested App **/
		ArrayList<SmartAdsBean> adsSuggestedApp = getSuggestedAppAds();
		for (int i = 0; i < adsSuggestedApp.size(); i++) {
			requestSuggestedApp(adsSuggestedApp.get(i));
		}

		/** Suggested Company **/
		ArrayList<SmartAdsBean> adsSuggestedCompany = getSuggestedCompanyAds();
		for (int i = 0; i < adsSuggestedCompany.size(); i++) {
			requestSuggestedCompany(adsSuggestedCompany.get(i));
		}

		/** Suggested Video **/
		ArrayList<SmartAdsBean> adsSuggestedVideo = getSuggestedVideoAds();
		for (int i = 0; i < adsSuggestedVideo.size(); i++) {
			requestSuggestedVideo(adsSuggestedVideo.get(i));
		}
	}

	/**
	 * Sends only the tablet article slots; the replies go to the tablet article list.
	 */
	public void requestSuggestedArticlesAdsTablet() {
		/** Suggested Article **/
		ArrayList<SmartAdsBean> adsSuggestedArticle = getSuggestedArticleAdsTablet();
		for (int i = 0; i < adsSuggestedArticle.size(); i++) {
			requestSuggestedArticle(adsSuggestedArticle.get(i), true);
		}
	}

	/**
	 * Sends only the phone article slots, the same first loop as requestAdsPhone.
	 */
	public void requestSuggestedArticlesAdsPhone() {
		/** Suggested Article **/
		ArrayList<SmartAdsBean> adsSuggestedArticle = getSuggestedArticleAds();
		for (int i = 0; i < adsSuggestedArticle.size(); i++) {
			requestSuggestedArticle(adsSuggestedArticle.get(i), false);
		}
	}

	public void setCallback(NativeAdsManagerCallback callback) {
		this.callback = callback;
	}

	/**
	 * onOneAdsFinished fires once for each request that succeeded or ended in a general error. The
	 * manager keeps no count, so a caller that needs to know when a round is finished can compare
	 * its own count with the slot counts above.
	 */
	public interface NativeAdsManagerCallback {

		public void onOneAdsFinished();

	}
}
