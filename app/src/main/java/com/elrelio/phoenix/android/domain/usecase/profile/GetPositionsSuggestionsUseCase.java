/*
 * Looks up position suggestions for a search string. It passes the string unchanged to the
 * autocomplete repository's getPrivateZonePositionSuggestion and returns that stream of ListBean
 * results.
 */
package com.elrelio.phoenix.android.domain.usecase.profile;

import com.elrelio.phoenix.android.domain.bean.JobSuggestionsBean;
import com.elrelio.phoenix.android.domain.bean.ListBean;
import com.elrelio.phoenix.android.domain.repository.AutocompleteRepository;
import com.elrelio.phoenix.android.domain.usecase.InternetUseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

public class GetPositionsSuggestionsUseCase extends InternetUseCase<ListBean<JobSuggestionsBean>, String> {

    /**
     * This field is not final, so it can be replaced after construction; buildObservable uses
     * whichever instance the field holds when it is called.
     */
    public AutocompleteRepository mRepository;

    public GetPositionsSuggestionsUseCase(
            Scheduler scheduler,
            AutocompleteRepository repository) {
        super(scheduler);
        mRepository = repository;
    }

    @Override
    public Observable<ListBean<JobSuggestionsBean>> buildObservable(String needle) {
        return mRepository.getPrivateZonePositionSuggestion(needle);
    }
}
