/*
 * Fetches company-name suggestions for a typed name by handing the string straight to the
 * autocomplete repository and returning its observable unchanged. The scheduler given at
 * construction goes only to the InternetUseCase superclass, and buildObservable reads the stored
 * repository.
 */
package com.elrelio.phoenix.android.domain.usecase.autocomplete;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.domain.bean.CompanyBean;
import com.elrelio.phoenix.android.domain.bean.ListBean;
import com.elrelio.phoenix.android.domain.repository.AutocompleteRepository;
import com.elrelio.phoenix.android.domain.usecase.InternetUseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

@PerElrelioView
public class GetCompaniesSuggestionUseCase
        extends InternetUseCase<ListBean<CompanyBean>, String> {

    public final AutocompleteRepository mRepository;

    public GetCompaniesSuggestionUseCase(Scheduler postExecutionThread,
                    AutocompleteRepository repository) {
        super(postExecutionThread);
        this.mRepository = repository;
    }

    @Override
    public Observable<ListBean<CompanyBean>> buildObservable(final String name) {
        // There is no filtering or mapping here, so an empty or null name reaches the repository
        // as is.
        return this.mRepository.getCompaniesSuggestion(name);
    }
}
