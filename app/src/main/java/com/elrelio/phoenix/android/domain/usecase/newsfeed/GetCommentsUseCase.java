/*
 * Loads one page of comments for a news item from the news feed repository. Params carries the
 * news id, the page size and the page number, all passed through unchanged.
 */
package com.elrelio.phoenix.android.domain.usecase.newsfeed;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.domain.bean.ListBean;
import com.elrelio.phoenix.android.domain.bean.news.CommentBean;
import com.elrelio.phoenix.android.domain.repository.NewsfeedRepository;
import com.elrelio.phoenix.android.domain.usecase.InternetUseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

@PerElrelioView
public class GetCommentsUseCase extends InternetUseCase<ListBean<CommentBean>, GetCommentsUseCase.Params> {
    public final NewsfeedRepository mRepository;

    public GetCommentsUseCase(Scheduler scheduler, NewsfeedRepository repository) {
        super(scheduler);
        this.mRepository = repository;

    }

    @Override
    public Observable<ListBean<CommentBean>> buildObservable(Params params) {
        // Watch the order here: getComments takes id, count, then page, while
        // RetrieveSuggestedContactsUseCase passes page before count. Since both are ints, mixing
        // the two orders silently swaps page and size.
        return mRepository.getComments(params.mId, params.mCount, params.mPage);
    }


    public static class Params {
        public String mId;
        public int mCount;
        public int mPage;

        public Params(String id, int count, int page) {
            this.mId = id;
            this.mCount = count;
            this.mPage = page;
        }
    }
}
