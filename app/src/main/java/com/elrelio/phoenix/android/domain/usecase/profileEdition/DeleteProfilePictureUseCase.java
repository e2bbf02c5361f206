/*
 * Deletes the current profile picture through ProfileRepository and passes on the repository's
 * UserBean stream unchanged. Unlike the delete use cases that check the status, no status check
 * happens here.
 */
package com.elrelio.phoenix.android.domain.usecase.profileEdition;

import com.elrelio.phoenix.android.domain.bean.UserBean;
import com.elrelio.phoenix.android.domain.repository.ProfileRepository;
import com.elrelio.phoenix.android.domain.usecase.InternetUseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

public class DeleteProfilePictureUseCase extends InternetUseCase<UserBean, Void> {

    public final ProfileRepository mRepository;

    public DeleteProfilePictureUseCase(Scheduler threadExecutor,
                                       ProfileRepository repository) {
        super(threadExecutor);
        mRepository = repository;
    }

    @Override
    public Observable<UserBean> buildObservable(Void v) {
        return mRepository.deleteProfilePicture();
    }
}
