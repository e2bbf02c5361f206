/*
 * Submits a job application and returns the resulting JobApplicationDetailBean stream from the
 * JobRepository. The caller packs the job id, subject, message, email and phone into a Params
 * object, and buildObservable unpacks it into the repository call in that same order.
 */
package com.elrelio.phoenix.android.domain.usecase.job;

import com.elrelio.phoenix.android.domain.bean.JobApplicationDetailBean;
import com.elrelio.phoenix.android.domain.repository.JobRepository;
import com.elrelio.phoenix.android.domain.usecase.InternetUseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

public class PostApplyJobOfferUseCase extends InternetUseCase<JobApplicationDetailBean, PostApplyJobOfferUseCase.Params> {

    /**
     * Holds the application fields in final fields. The constructor stores each argument as given
     * with no validation, so null or empty strings pass on to the repository.
     */
    public static class Params {

        public final String mJobId;
        public final String mSubject;
        public final String mMessage;
        public final String mEmail;
        public final String mPhone;

        public Params(String jobId, String subject, String message, String email, String phone) {
            mJobId = jobId;
            mSubject = subject;
            mMessage = message;
            mEmail = email;
            mPhone = phone;
        }
    }

    public final JobRepository mRepository;

    public PostApplyJobOfferUseCase(Scheduler postExecutionThread, JobRepository repository) {
        super(postExecutionThread);
        mRepository = repository;
    }

    @Override
    public Observable<JobApplicationDetailBean> buildObservable(Params params) {
        return mRepository.postApplyJobOffer(
                params.mJobId, params.mSubject, params.mMessage, params.mEmail, params.mPhone);
    }
}
