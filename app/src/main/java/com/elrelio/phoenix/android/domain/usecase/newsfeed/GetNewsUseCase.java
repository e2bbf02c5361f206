/*
 * Loads a page of the news feed from the repository and falls back to locally cached news when the
 * request fails for network reasons. A successful first page replaces the cache. Timeouts, I/O
 * errors and NoConnectionException are answered from the cache, while other failures propagate.
 * The emitted wrapper is flagged false for fresh data and true for cached data.
 */
package com.elrelio.phoenix.android.domain.usecase.newsfeed;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.domain.bean.ListBean;
import com.elrelio.phoenix.android.domain.bean.ListBeanWithCache;
import com.elrelio.phoenix.android.domain.bean.news.CachedNewsBean;
import com.elrelio.phoenix.android.domain.bean.news.NewsBean;
import com.elrelio.phoenix.android.domain.bean.news.PublicationBean;
import com.elrelio.phoenix.android.domain.bean.news.QuestionBean;
import com.elrelio.phoenix.android.domain.bean.news.StandardNewsBean;
import com.elrelio.phoenix.android.domain.exception.NoConnectionException;
import com.elrelio.phoenix.android.domain.repository.NewsfeedRepository;
import com.elrelio.phoenix.android.domain.usecase.InternetUseCase;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.NewsUtils;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.HttpException;

@PerElrelioView
public class GetNewsUseCase extends InternetUseCase<ListBeanWithCache<NewsBean>, GetNewsUseCase.Params> {

    public static final String TAG = "GetNewsUseCase";
    public final NewsfeedRepository mRepository;
    public final Logger mLogger;

    public GetNewsUseCase(Scheduler scheduler, NewsfeedRepository repository, Logger logger) {
        super(scheduler);
        this.mRepository = repository;
        this.mLogger = logger;
    }

    @Override
    public Observable<ListBeanWithCache<NewsBean>> buildObservable(Params params) {
        // Global filters are read from NewsUtils when the observable is built, so a later filter
        // change only affects observables built afterwards.
        return mRepository.getNews(params.mPage, params.mBefore, NewsUtils.Companion.getGlobalFilters())
                .flatMap(listBean -> {
                    // Only the first page is cached
                    if (params.mPage == 1) {
                        // Clearing before saving makes the cache mirror the latest first page
                        // only; pages 2, 3 and beyond leave it untouched.
                        clearCache();
                        saveToCache(listBean);
                    }
                    return Observable.just(new ListBeanWithCache<>(listBean, false));
                })
                .onErrorResumeNext(throwable -> {
                    // This handler sits after flatMap, so an exception thrown while clearing or
                    // saving the cache also arrives here and falls to the final error branch.
                    if (throwable instanceof HttpException) {
                        int code = ((HttpException) throwable).code();

                        switch (code) {
                            // HTTP 408 and 504 are treated as connectivity trouble and served from
                            // cache; codes such as 401 or 500 surface as errors.
                            case HttpURLConnection.HTTP_CLIENT_TIMEOUT:
                            case HttpURLConnection.HTTP_GATEWAY_TIMEOUT:
                                return loadCache(throwable);
                            default:
                                return Observable.error(throwable);
                        }
                    } else if (throwable instanceof SocketTimeoutException) {
                        return loadCache(throwable);
                    } else if (throwable instanceof IOException || throwable instanceof NoConnectionException) {
                        // SocketTimeoutException is itself an IOException, so the branch above and
                        // this one end in the same loadCache call.
                        return loadCache(throwable);
                    } else {
                        return Observable.error(throwable);
                    }
                });
    }

    private void clearCache() {
        mLogger.debug(TAG, "Clear cache");
        mRepository.clearCache();
    }

    private Observable<ListBeanWithCache<NewsBean>> loadCache(Throwable throwable) {
        mLogger.debug(TAG, "Load cache");
        List<CachedNewsBean> cachedNews = mRepository.getCachedNews();
        // An empty cache re-emits the original error, so the caller still learns why the network
        // call failed.
        if (cachedNews.isEmpty()) {
            return Observable.error(throwable);
        }
        ArrayList<NewsBean> news = new ArrayList<>();
        for (CachedNewsBean cachedNewsBean : cachedNews) {
            try {
                NewsBean newsBean = CachedNewsBean.toNewsBean(cachedNewsBean);
                if (newsBean instanceof PublicationBean &&
                        ((PublicationBean) newsBean).getVerb().equals("share")) {
                    // For a share, the shared post is looked up by the sharing publication's own
                    // id and attached as its object publication.
                    StandardNewsBean objectBean = (StandardNewsBean) CachedNewsBean.toNewsBean(mRepository.getCachedSharedNews(((PublicationBean) newsBean).getId()));
                    ((PublicationBean) newsBean).setObjectPublication(objectBean);
                }
                news.add(newsBean);
            } catch (CachedNewsBean.UnknownTypeException e) {
                // A row of unknown type is logged and skipped, so one bad entry does not discard
                // the rest of the cache.
                mLogger.error(TAG, "Error reading news from cache",
                        new Exception("Error reading news from cache", e));
            }
        }
        // The count passed to ListBean is the number of items actually rebuilt, e.g. 3 when one of
        // 4 rows failed to convert.
        return Observable.just(new ListBeanWithCache<>(new ListBean<>(news.size(), news), true));
    }

    private void saveToCache(ListBean<NewsBean> listBean) {
        mLogger.debug(TAG, "Save to cache");
        List<CachedNewsBean> cachedNewsBeans = new ArrayList<>();
        for (int i = 0; i < listBean.getList().size(); i++) {
            NewsBean newsBean = listBean.getList().get(i);
            if (!(newsBean instanceof QuestionBean)) { // QuestionBean is not cached
                try {
                    // Each item is converted with its index in the page, taken before the question
                    // filter, so skipped questions leave gaps: items 0, 2, 3 when item 1 is a
                    // question.
                    cachedNewsBeans.addAll(CachedNewsBean.fromNewsBean(newsBean, i, null));
                } catch (CachedNewsBean.UnknownTypeException e) {
                    mLogger.error(TAG, "Error writing news to cache",
                            new Exception("Error writing news to cache", e));
                }
            }
        }
        mRepository.cacheNews(cachedNewsBeans);
    }

    @Override
    public boolean usesCache() {
        return true;
    }

    /**
     * A page value of 1 is what triggers cache replacement; mBefore is a boxed Long handed to
     * getNews unchanged.
     */
    public static class Params {
        public final int mPage;
        public final Long mBefore;

        public Params(int page, Long before) {
            this.mPage = page;
            this.mBefore = before;
        }
    }
}
