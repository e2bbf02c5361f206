/*
 * Loads one full news item by id for a view-scoped caller by handing the id to the repository.
 */
package com.elrelio.phoenix.android.domain.usecase.newsfeed;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.domain.bean.news.FullNewsBean;
import com.elrelio.phoenix.android.domain.repository.NewsfeedRepository;
import com.elrelio.phoenix.android.domain.usecase.InternetUseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

@PerElrelioView
public class GetOneNewsUseCase extends InternetUseCase<FullNewsBean, String> {

    public final NewsfeedRepository mRepository;

    public GetOneNewsUseCase(Scheduler scheduler,
                            NewsfeedRepository repository) {
        super(scheduler);
        this.mRepository = repository;
    }

    @Override
    public Observable<FullNewsBean> buildObservable(String elrelioId) {
        // The repository's observable is returned as it is, so its items, completion and errors
        // reach subscribers directly, with no status check or cache update here.
        return mRepository.getNews(elrelioId);
    }
}
