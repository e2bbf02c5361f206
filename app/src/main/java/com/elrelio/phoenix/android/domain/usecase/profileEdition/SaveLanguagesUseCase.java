/*
 * Saves a member's language list through ProfileRepository.setLanguages and converts the HTTP
 * reply into a stream with no items. Any 2xx status completes it empty, and other statuses fail
 * with an HttpException, so subscribers see only completion or an error.
 */
package com.elrelio.phoenix.android.domain.usecase.profileEdition;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.domain.bean.LanguageBean;
import com.elrelio.phoenix.android.domain.repository.ProfileRepository;
import com.elrelio.phoenix.android.domain.usecase.InternetUseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.net.HttpURLConnection;
import java.util.List;

import retrofit2.HttpException;

@PerElrelioView
public class SaveLanguagesUseCase extends InternetUseCase<Void, SaveLanguagesUseCase.Params> {

    public final ProfileRepository mRepository;

    public SaveLanguagesUseCase(Scheduler threadExecutor,
                                                 ProfileRepository repository) {
        super(threadExecutor);
        mRepository = repository;
    }

    @Override
    public Observable<Void> buildObservable(Params params) {
        // Only mLanguages is sent, and the list is passed as given, with no copy or null check in
        // this method.
        return mRepository.setLanguages(params.mLanguages)
                .flatMap(voidResponse -> {
                    // The accepted range is 200 to 299 inclusive, so 204 completes while 304 or
                    // 400 becomes an error.
                    if (voidResponse.code() >= HttpURLConnection.HTTP_OK && voidResponse.code() <= 299) {
                        return Observable.empty();
                    } else {
                        return Observable.error(new HttpException(voidResponse));
                    }
                });
    }

    public static class Params {

        public final String mMemberId;
        public final List<LanguageBean> mLanguages;

        public Params(String memberId, List<LanguageBean> languages) {
            mMemberId = memberId;
            mLanguages = languages;
        }
    }
}
