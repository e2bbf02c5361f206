/*
 * Provides a newsfeed counter for a given id as a use case: buildObservable asks the newsfeed
 * repository for the count and passes the id together with the global filters from NewsUtils.
 */
package com.elrelio.phoenix.android.domain.usecase.newsfeed

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView
import com.elrelio.phoenix.android.domain.bean.news.NewsCountBean
import com.elrelio.phoenix.android.domain.repository.NewsfeedRepository
import com.elrelio.phoenix.android.domain.usecase.InternetUseCase
import com.elrelio.phoenix.android.utils.NewsUtils

import io.reactivex.Observable
import io.reactivex.Scheduler

@PerElrelioView
class GetNewsCounterUseCase(scheduler: Scheduler,
                            internal var mRepository: NewsfeedRepository
) : InternetUseCase<NewsCountBean, Long>(scheduler) {
    /**
     * NewsUtils.getGlobalFilters() is called inside the body, so the filters are read each time an
     * observable is built, not once at construction.
     */
    override fun buildObservable(id: Long): Observable<NewsCountBean> =
            mRepository.getCounter(id, NewsUtils.getGlobalFilters())
}
