/*
 * Fetches the users who liked one news item, taking the news id as its only parameter.
 */
package com.elrelio.phoenix.android.domain.usecase.newsfeed;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.domain.bean.ListBean;
import com.elrelio.phoenix.android.domain.bean.UserBean;
import com.elrelio.phoenix.android.domain.repository.NewsfeedRepository;
import com.elrelio.phoenix.android.domain.usecase.InternetUseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

@PerElrelioView
public class GetLikesFromOneNewsUseCase extends InternetUseCase<ListBean<UserBean>, String> {

    public final NewsfeedRepository mRepository;

    public GetLikesFromOneNewsUseCase(Scheduler scheduler, NewsfeedRepository repository) {
        super(scheduler);
        this.mRepository = repository;
    }

    @Override
    public Observable<ListBean<UserBean>> buildObservable(String newsId) {
        // The repository's observable is returned unchanged. Unlike DeleteNewsUseCase there is no
        // status check or cache step, so errors pass straight through.
        return mRepository.getLikes(newsId);
    }
}
