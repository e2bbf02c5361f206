/*
 * Sends a follow request for a company id and reduces the repository's response to either
 * completion or failure, so no item is ever emitted.
 */
package com.elrelio.phoenix.android.domain.usecase.company;

import com.elrelio.phoenix.android.domain.repository.CompanyRepository;
import com.elrelio.phoenix.android.domain.usecase.InternetUseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.net.HttpURLConnection;

import retrofit2.HttpException;

public class FollowCompanyUseCase extends InternetUseCase<Void, String> {

    public final CompanyRepository mRepository;

    public FollowCompanyUseCase(Scheduler postExecutionThread
            , CompanyRepository repository) {
        super(postExecutionThread);
        this.mRepository = repository;
    }

    @Override
    public Observable<Void> buildObservable(final String companyEID) {
        return this.mRepository.followCompany(companyEID)
                .flatMap(respMsg -> {
                    // Only status 200 counts as success and completes with no items. Any other
                    // code, such as 204 or 404, becomes an HttpException built from that response.
                    if (HttpURLConnection.HTTP_OK == respMsg.code()) {
                        return Observable.empty();
                    } else {
                        return Observable.error(new HttpException(respMsg));
                    }
                });
    }
}
