/*
 * Exposes the network repository's full contact list as a use case that takes no input and emits
 * ListBean of ContactBean values.
 */
package com.elrelio.phoenix.android.domain.usecase.network;

import com.elrelio.phoenix.android.domain.bean.ContactBean;
import com.elrelio.phoenix.android.domain.bean.ListBean;
import com.elrelio.phoenix.android.domain.repository.NetworkRepository;
import com.elrelio.phoenix.android.domain.usecase.InternetUseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

public class RetrieveContactsUseCase extends InternetUseCase<ListBean<ContactBean>, Void> {

    public final NetworkRepository mRepository;

    public RetrieveContactsUseCase(Scheduler scheduler, NetworkRepository repository) {
        super(scheduler);

        this.mRepository = repository;
    }

    @Override
    public Observable<ListBean<ContactBean>> buildObservable(Void aVoid) {
        // Returns the repository's Observable as is: no paging, filtering or status checks are
        // applied here, so its items, completion and errors reach subscribers unchanged.
        return mRepository.getContacts();
    }
}
