/*
 * Posts a review of a company. Params pairs a company id and a rater id with a CompanyCommentBean,
 * and buildObservable hands them to CompanyRepository.postReview and returns its stream of
 * CompanyCommentBean unchanged.
 */
package com.elrelio.phoenix.android.domain.usecase.company;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.domain.bean.ryc.CompanyCommentBean;
import com.elrelio.phoenix.android.domain.repository.CompanyRepository;
import com.elrelio.phoenix.android.domain.usecase.InternetUseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

/**
 * PostReviewUseCase is scoped per Elrelio view, yet its factory still constructs a new object on
 * each get().
 */
@PerElrelioView
public class PostReviewUseCase extends InternetUseCase<CompanyCommentBean, PostReviewUseCase.Params> {

    public final CompanyRepository mRepository;

    public PostReviewUseCase(final Scheduler scheduler,
            final CompanyRepository companyRepository) {
        super(scheduler);
        mRepository = companyRepository;
    }

    @Override
    public Observable<CompanyCommentBean> buildObservable(final Params params) {
        // The two String ids are positional, so swapping the company id and rater id at a call
        // site would compile and send the wrong ids.
        return mRepository.postReview(params.mCompanyId, params.mRaterId, params.mReview);
    }

    public static class Params {

        public final CompanyCommentBean mReview;
        public final String mCompanyId;
        public final String mRaterId;

        /**
         * Fields are stored as given; a null review or id is not rejected here.
         */
        public Params(final String companyId,
                      final String raterId,
                      final CompanyCommentBean newReviewInput) {
            mReview = newReviewInput;
            mCompanyId = companyId;
            mRaterId = raterId;
        }
    }
}
