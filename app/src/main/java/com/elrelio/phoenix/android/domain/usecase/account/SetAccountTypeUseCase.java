/*
 * Stores an account type and host through the repository; Params normalises a null host to an
 * empty string before the repository sees it.
 */
package com.elrelio.phoenix.android.domain.usecase.account;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.domain.repository.ElrelioAccountRepository;
import com.elrelio.phoenix.android.domain.usecase.UseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

@PerElrelioView
public class SetAccountTypeUseCase extends UseCase<Void, SetAccountTypeUseCase.Params> {

    /**
     * Not final, so it can be reassigned after construction.
     */
    public ElrelioAccountRepository mRepository;

    public SetAccountTypeUseCase(Scheduler postExecutionThread, ElrelioAccountRepository repository) {
        super(postExecutionThread);
        mRepository = repository;
    }

    @Override
    public Observable<Void> buildObservable(SetAccountTypeUseCase.Params param) {
        // Passes host first and type second, the reverse of the Params constructor's order.
        return mRepository.setAccountType(param.mHost, param.mType);
    }

    public static class Params {
        public final String mHost;
        public final int mType;

        /**
         * Type comes first and host second here, so mixing this up with setAccountType's order is
         * easy.
         */
        public Params(int type, String host) {
            mType = type;
            // A null host is replaced by an empty string, so mHost is never null and the
            // repository receives "" in that case.
            if (host != null) {
                mHost = host;
            } else {
                mHost = "";
            }
        }
    }
}
