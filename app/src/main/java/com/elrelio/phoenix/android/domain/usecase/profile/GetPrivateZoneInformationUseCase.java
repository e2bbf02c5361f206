/*
 * Fetches the complete private-zone information as a CompletePrivateZoneInformationBean by
 * returning the profile repository's getPrivateZoneInformation stream without changes.
 */
package com.elrelio.phoenix.android.domain.usecase.profile;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.domain.bean.CompletePrivateZoneInformationBean;
import com.elrelio.phoenix.android.domain.repository.ProfileRepository;
import com.elrelio.phoenix.android.domain.usecase.InternetUseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

@PerElrelioView
public class GetPrivateZoneInformationUseCase extends InternetUseCase<CompletePrivateZoneInformationBean, Void> {

    public final ProfileRepository mRepository;

    public GetPrivateZoneInformationUseCase(
            Scheduler scheduler,
            ProfileRepository repository) {
        super(scheduler);
        mRepository = repository;
    }

    @Override
    public Observable<CompletePrivateZoneInformationBean> buildObservable(Void params) {
        return mRepository.getPrivateZoneInformation();
    }
}
