/*
 * Fetches skill suggestions for a search string and unwraps the repository's list wrapper into a
 * plain List. As a result, subscribers receive a list rather than the wrapper even when the
 * repository reports no matches.
 */
package com.elrelio.phoenix.android.domain.usecase.autocomplete;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.domain.bean.ListBean;
import com.elrelio.phoenix.android.domain.bean.SkillBean;
import com.elrelio.phoenix.android.domain.repository.AutocompleteRepository;
import com.elrelio.phoenix.android.domain.usecase.InternetUseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.ArrayList;
import java.util.List;

@PerElrelioView
public class GetSkillsSuggestionsUseCase
    extends InternetUseCase<List<SkillBean>, String> {

    public final AutocompleteRepository mRepository;

    public GetSkillsSuggestionsUseCase(Scheduler postExecutionThread,
                    AutocompleteRepository repository) {
        super(postExecutionThread);
        this.mRepository = repository;
    }

    @Override
    public Observable<List<SkillBean>> buildObservable(final String search) {
        return this.mRepository.getSkillsSuggestions(search)
                .flatMap(listBean -> {
                    // A total of zero emits a fresh empty ArrayList and ignores getList. Any other
                    // total, say 3, emits getList unchanged, without checking its size against the
                    // total.
                    if (0 == listBean.getTotal()) {
                        return Observable.just(new ArrayList<>());
                    }
                    else {
                        return Observable.just(listBean.getList());
                    }
                });
    }
}
