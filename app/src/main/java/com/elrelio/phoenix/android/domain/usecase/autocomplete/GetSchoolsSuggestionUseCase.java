/*
 * Fetches school suggestions for a typed name: buildObservable passes the name unchanged to the
 * autocomplete repository and returns that observable as is, with no mapping or error handling of
 * its own.
 */
package com.elrelio.phoenix.android.domain.usecase.autocomplete;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.domain.bean.ListBean;
import com.elrelio.phoenix.android.domain.bean.SchoolBean;
import com.elrelio.phoenix.android.domain.repository.AutocompleteRepository;
import com.elrelio.phoenix.android.domain.usecase.InternetUseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

@PerElrelioView
public class GetSchoolsSuggestionUseCase
    extends InternetUseCase<ListBean<SchoolBean>, String> {

    public final AutocompleteRepository mRepository;

    public GetSchoolsSuggestionUseCase(Scheduler postExecutionThread,
                    AutocompleteRepository repository) {
        // The scheduler is only forwarded to InternetUseCase; this class keeps just the
        // repository.
        super(postExecutionThread);
        this.mRepository = repository;
    }

    @Override
    public Observable<ListBean<SchoolBean>> buildObservable(final String name) {
        return this.mRepository.getSchoolsSuggestion(name);
    }
}
