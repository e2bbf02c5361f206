/*
 * Sends one survey answer for a company. Params holds the company uuid, question id, rater id and
 * an AnswerBean, and buildObservable forwards them in that order to
 * CompanyRepository.postSurveyAnswer and returns its AnswerBean stream without change.
 */
package com.elrelio.phoenix.android.domain.usecase.company;

import com.elrelio.phoenix.android.domain.bean.ryc.AnswerBean;
import com.elrelio.phoenix.android.domain.repository.CompanyRepository;
import com.elrelio.phoenix.android.domain.usecase.InternetUseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

public class PostSurveyAnswerUseCase extends InternetUseCase<AnswerBean, PostSurveyAnswerUseCase.Params> {

    public final CompanyRepository mRepository;

    public PostSurveyAnswerUseCase(final Scheduler postExecutionThread,
                            final CompanyRepository repository) {
        super(postExecutionThread);
        mRepository = repository;
    }

    @Override
    public Observable<AnswerBean> buildObservable(final Params params) {
        // Three of the four arguments are Strings, so a swap among the company uuid, question id
        // and rater id would still compile.
        return mRepository.postSurveyAnswer(
                params.mCompanyUuid,
                params.mQuestionId,
                params.mRaterId,
                params.mAnswer);
    }


    public static class Params {

        public final String mCompanyUuid;
        public final String mQuestionId;
        public final String mRaterId;
        public final AnswerBean mAnswer;

        /**
         * Each value is kept as passed, with no null check.
         */
        public Params(final String companyUuid,
                      final String questionId,
                      final String raterId,
                      final AnswerBean answer) {
            mCompanyUuid = companyUuid;
            mQuestionId = questionId;
            mAnswer = answer;
            mRaterId = raterId;
        }
    }
}
