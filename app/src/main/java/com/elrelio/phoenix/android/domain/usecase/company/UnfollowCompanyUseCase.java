/*
 * Unfollows a company by id and reduces the reply to completion or an error. The String parameter
 * goes straight to CompanyRepository.unfollowCompany, and flatMap turns a 200 reply into an empty
 * stream and any other status into an HttpException.
 */
package com.elrelio.phoenix.android.domain.usecase.company;

import com.elrelio.phoenix.android.domain.repository.CompanyRepository;
import com.elrelio.phoenix.android.domain.usecase.InternetUseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.net.HttpURLConnection;

import retrofit2.HttpException;

public class UnfollowCompanyUseCase extends InternetUseCase<Void, String> {

    public final CompanyRepository mRepository;

    public UnfollowCompanyUseCase(final Scheduler postExecutionThread,
            final CompanyRepository repository) {
        super(postExecutionThread);
        mRepository = repository;
    }

    @Override
    public Observable<Void> buildObservable(final String companyId) {
        return mRepository.unfollowCompany(companyId).flatMap(
                response -> {
                    // A 204 reply counts as failure here. Success emits no item, which fits the
                    // Void result type.
                    if (response.code() == HttpURLConnection.HTTP_OK) {
                        return Observable.empty();
                    }
                    return Observable.error(new HttpException(response));
                });
    }
}
