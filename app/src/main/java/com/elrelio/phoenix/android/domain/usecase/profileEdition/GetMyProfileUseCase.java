/*
 * Returns the MyInfoBean stream from ProfileRepository.getMyProfile and takes no input.
 */
package com.elrelio.phoenix.android.domain.usecase.profileEdition;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.domain.bean.MyInfoBean;
import com.elrelio.phoenix.android.domain.repository.ProfileRepository;
import com.elrelio.phoenix.android.domain.usecase.InternetUseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

@PerElrelioView
public class GetMyProfileUseCase extends InternetUseCase<MyInfoBean, Void> {

    public final ProfileRepository mRepository;

    public GetMyProfileUseCase(Scheduler threadExecutor,
                               ProfileRepository repository) {
        super(threadExecutor);
        mRepository = repository;
    }

    @Override
    public Observable<MyInfoBean> buildObservable(Void anyEntity) {
        return mRepository.getMyProfile();
    }
}
