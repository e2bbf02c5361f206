/*
 * Sends a profile picture file through ProfileRepository.setProfilePicture and returns the
 * resulting ProfilePictureBean stream unchanged, with no status handling of its own.
 */
package com.elrelio.phoenix.android.domain.usecase.profileEdition;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.domain.bean.ProfilePictureBean;
import com.elrelio.phoenix.android.domain.repository.ProfileRepository;
import com.elrelio.phoenix.android.domain.usecase.InternetUseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.io.File;

@PerElrelioView
public class SaveProfilePictureUseCase extends InternetUseCase<ProfilePictureBean, File> {

    public final ProfileRepository mRepository;

    public SaveProfilePictureUseCase(Scheduler threadExecutor,
                                     ProfileRepository repository) {
        super(threadExecutor);
        mRepository = repository;
    }

    @Override
    public Observable<ProfilePictureBean> buildObservable(File file) {
        return mRepository.setProfilePicture(file);
    }
}
