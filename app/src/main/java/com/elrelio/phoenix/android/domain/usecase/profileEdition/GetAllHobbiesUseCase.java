/*
 * Loads a member's hobbies as a StringListBean by handing the member id to
 * ProfileRepository.getHobbiesList and returning that stream as is.
 */
package com.elrelio.phoenix.android.domain.usecase.profileEdition;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.domain.bean.StringListBean;
import com.elrelio.phoenix.android.domain.repository.ProfileRepository;
import com.elrelio.phoenix.android.domain.usecase.InternetUseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

@PerElrelioView
public class GetAllHobbiesUseCase extends InternetUseCase<StringListBean, String> {

    public final ProfileRepository mRepository;

    public GetAllHobbiesUseCase(Scheduler threadExecutor,
                                ProfileRepository repository) {
        super(threadExecutor);
        mRepository = repository;
    }

    @Override
    public Observable<StringListBean> buildObservable(String memberId) {
        return mRepository.getHobbiesList(memberId);
    }
}
