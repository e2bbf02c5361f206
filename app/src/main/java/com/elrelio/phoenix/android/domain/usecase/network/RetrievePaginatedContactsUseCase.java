/*
 * Loads one page of contacts from the network repository as ListBean of ContactBean. Page and
 * count travel in a Params holder whose fields are passed to the repository in that order when the
 * stream is built.
 */
package com.elrelio.phoenix.android.domain.usecase.network;

import com.elrelio.phoenix.android.domain.bean.ContactBean;
import com.elrelio.phoenix.android.domain.bean.ListBean;
import com.elrelio.phoenix.android.domain.repository.NetworkRepository;
import com.elrelio.phoenix.android.domain.usecase.InternetUseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

public class RetrievePaginatedContactsUseCase extends InternetUseCase<ListBean<ContactBean>, RetrievePaginatedContactsUseCase.Params> {

    public final NetworkRepository mRepository;

    public RetrievePaginatedContactsUseCase(Scheduler scheduler, NetworkRepository repository) {
        super(scheduler);

        this.mRepository = repository;
    }

    @Override
    public Observable<ListBean<ContactBean>> buildObservable(Params parameters) {
        // mCount goes in as the second argument; for example Params(2, 20) requests page 2 with
        // count 20. A null Params throws NullPointerException here.
        return mRepository.getPaginatedContacts(parameters.mPage, parameters.mCount);
    }

    /**
     * Fields are public and mutable and are read only at build time; no range checks, so zero or
     * negative numbers reach the repository unchanged.
     */
    public static class Params {
        public int mPage;
        public int mCount;

        public Params(int page, int count){
            this.mPage = page;
            this.mCount = count;
        }
    }
}
