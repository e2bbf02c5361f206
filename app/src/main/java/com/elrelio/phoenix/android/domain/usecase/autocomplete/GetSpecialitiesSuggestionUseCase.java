/*
 * Fetches speciality suggestions narrowed by name, city and country, returned as a plain list of
 * strings. Callers bundle the three values in Params. The buildObservable method reads those
 * fields and passes them to the repository in name, city, country order, then unwraps the list
 * wrapper.
 */
package com.elrelio.phoenix.android.domain.usecase.autocomplete;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.domain.repository.AutocompleteRepository;
import com.elrelio.phoenix.android.domain.usecase.InternetUseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.ArrayList;
import java.util.List;

@PerElrelioView
public class GetSpecialitiesSuggestionUseCase
    extends InternetUseCase<List<String>, GetSpecialitiesSuggestionUseCase.Params> {

    public final AutocompleteRepository mRepository;

    public GetSpecialitiesSuggestionUseCase(Scheduler postExecutionThread,
                                     AutocompleteRepository repository) {
        super(postExecutionThread);
        this.mRepository = repository;
    }

    @Override
    public Observable<List<String>> buildObservable(final Params params) {
        return this.mRepository.getSpecialitiesSuggestion(params.mName, params.mCity, params.mCountry)
                .flatMap(listBean -> {
                    // A zero total gives a new empty list; any other total, for example 5, emits
                    // getList as is.
                    if (0 == listBean.getTotal()) {
                        return Observable.just(new ArrayList<>());
                    }
                    else {
                        return Observable.just(listBean.getList());
                    }
                });
    }

    /**
     * A mutable holder with public fields. The fields are read only when buildObservable runs, so
     * changing one before that point changes the request, and a null field is passed on unchanged.
     */
    public static class Params {

        public String mName;
        public String mCity;
        public String mCountry;

        public Params(final String name, final String city, final String country) {
            this.mName = name;
            this.mCity = city;
            this.mCountry = country;
        }
    }
}
