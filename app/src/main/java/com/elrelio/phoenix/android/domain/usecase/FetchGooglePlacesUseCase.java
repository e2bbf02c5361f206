/*
 * Looks up places by forwarding an API key and an input address, carried together in Params, to
 * GoogleRepository.fetchGooglePlaces; the scheduler goes to the InternetUseCase base.
 */
package com.elrelio.phoenix.android.domain.usecase;

import com.elrelio.phoenix.android.domain.bean.GoogleLocationBean;
import com.elrelio.phoenix.android.domain.repository.GoogleRepository;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.List;

public class FetchGooglePlacesUseCase extends
        InternetUseCase<List<GoogleLocationBean>, FetchGooglePlacesUseCase.Params> {

    public final GoogleRepository mRepository;

    public FetchGooglePlacesUseCase(Scheduler executionThread,
                                    GoogleRepository repository) {
        super(executionThread);
        this.mRepository = repository;
    }

    /**
     * Params must be non-null, since both values are read from it before the repository is called.
     */
    @Override
    public Observable<List<GoogleLocationBean>> buildObservable(final Params params) {
        return mRepository.fetchGooglePlaces(params.getApiKey(), params.getInputMobility());
    }

    public static class Params {
        public final String mApiKey;
        public final String mInputAddress;

        public Params(final String apiKey, final String inputAddress) {
            mApiKey = apiKey;
            mInputAddress = inputAddress;
        }

        public String getApiKey() {
            return mApiKey;
        }

        /**
         * Returns the input address given to the constructor, which buildObservable sends as the
         * search input.
         */
        public String getInputMobility() {
            return mInputAddress;
        }
    }
}
