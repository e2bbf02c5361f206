/*
 * Loads a page of a company's news and narrows it to publications. buildObservable asks
 * CompanyRepository for news with the company id, the before value, the count and the company
 * filters from NewsUtils. It then flatMaps the ListBean of NewsBean into a ListBean of
 * PublicationBean that keeps the same total.
 */
package com.elrelio.phoenix.android.domain.usecase.company;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.domain.bean.ListBean;
import com.elrelio.phoenix.android.domain.bean.news.NewsBean;
import com.elrelio.phoenix.android.domain.bean.news.PublicationBean;
import com.elrelio.phoenix.android.domain.repository.CompanyRepository;
import com.elrelio.phoenix.android.domain.usecase.InternetUseCase;
import com.elrelio.phoenix.android.utils.NewsUtils;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.functions.Function;

import java.util.ArrayList;

@PerElrelioView
public class GetCompanyNewsUseCase extends InternetUseCase<ListBean<PublicationBean>, GetCompanyNewsUseCase.Params> {

    public final CompanyRepository mRepository;

    public GetCompanyNewsUseCase(Scheduler postExecutionThread, CompanyRepository repository) {
        super(postExecutionThread);
        mRepository = repository;
    }

    @Override
    public Observable<ListBean<PublicationBean>> buildObservable(Params params) {
        // Argument order is id, before, count, filters, which differs from the Params
        // constructor's id, count, before order.
        return mRepository.getNews(params.mCompanyId, params.mBefore, params.mCount, NewsUtils.Companion.getCompanyFilters()).flatMap(new Function<ListBean<NewsBean>, Observable<ListBean<PublicationBean>>>() {
            @Override
            public Observable<ListBean<PublicationBean>> apply(ListBean<NewsBean> filteredPublicationBeanListBean) {
                // A new list is built because the result's element type changes; the source list
                // itself is not modified.
                ArrayList<PublicationBean> newList = new ArrayList<PublicationBean>();
                for (NewsBean publicationBean : filteredPublicationBeanListBean.getList()) {
                    // Every item must really be a PublicationBean. Otherwise the cast throws a
                    // ClassCastException inside apply, and the returned Observable ends with that
                    // error instead of emitting.
                    newList.add((PublicationBean) publicationBean);
                }
                // The total is copied from the source list, not recounted. An empty source gives
                // an empty list with the original total.
                return Observable.just(new ListBean<PublicationBean>(filteredPublicationBeanListBean.getTotal(), newList));
            }
        });
    }

    /**
     * Count and before are boxed, so either may be null; they are passed to the repository without
     * checks.
     */
    public static class Params {
        public Integer mCount;
        public String mCompanyId;
        public Long mBefore;

        public Params(String companyId, Integer count, Long before) {
            mCount = count;
            mCompanyId = companyId;
            mBefore = before;
        }
    }

}
