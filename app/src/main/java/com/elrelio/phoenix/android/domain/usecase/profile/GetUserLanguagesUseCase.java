/*
 * Retrieves a member's languages as a ListBean of LanguageBean by handing the member uuid to
 * ProfileRepository.getUserLanguages; the Scheduler goes only to the InternetUseCase base.
 */
package com.elrelio.phoenix.android.domain.usecase.profile;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.domain.bean.LanguageBean;
import com.elrelio.phoenix.android.domain.bean.ListBean;
import com.elrelio.phoenix.android.domain.repository.ProfileRepository;
import com.elrelio.phoenix.android.domain.usecase.InternetUseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import javax.inject.Inject;

@PerElrelioView
public class GetUserLanguagesUseCase extends InternetUseCase<ListBean<LanguageBean>, String> {

    public final ProfileRepository mRepository;

    @Inject public GetUserLanguagesUseCase(Scheduler scheduler, ProfileRepository repo) {
        super(scheduler);
        mRepository = repo;
    }

    /**
     * The uuid string is forwarded unchanged and the repository's stream is returned directly, so
     * its errors reach subscribers as they are.
     */
    @Override public Observable<ListBean<LanguageBean>> buildObservable(String memberUuid) {
        return mRepository.getUserLanguages(memberUuid);
    }
}
