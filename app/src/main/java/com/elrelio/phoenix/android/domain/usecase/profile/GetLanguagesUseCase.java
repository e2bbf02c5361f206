/*
 * Loads languages from the RepoRepository for the device's current language and turns each
 * returned result into a plain list of LanguageBean items.
 */
package com.elrelio.phoenix.android.domain.usecase.profile;

import android.content.Context;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.domain.bean.LanguageBean;
import com.elrelio.phoenix.android.domain.repository.RepoRepository;
import com.elrelio.phoenix.android.domain.usecase.InternetUseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.ArrayList;
import java.util.List;

@PerElrelioView
public class GetLanguagesUseCase extends InternetUseCase<List<LanguageBean>, Void> {

    public final RepoRepository mRepository;

    public final Context mContext;

    public GetLanguagesUseCase(
            Scheduler scheduler,
            RepoRepository repository,
            Context context) {
        super(scheduler);
        mRepository = repository;
        mContext = context;
    }

    @Override
    public Observable<List<LanguageBean>> buildObservable(Void params) {
        // The language code comes from the Context's configuration locale at the time
        // buildObservable runs, so an English locale sends "en".
        return mRepository.getLanguages(mContext.getResources().getConfiguration().locale.getLanguage())
                .flatMap(bean -> {
                    // A total of 0 emits a new empty ArrayList instead of bean.getList(). A total
                    // of 3 emits the bean's own list unchanged.
                    if (bean.getTotal() == 0) {
                        return Observable.just(new ArrayList<>());
                    } else {
                        return Observable.just(bean.getList());
                    }
                });
    }
}
