/*
 * Runs a filtered, paged job-offer search. Params gathers a query, optional coordinates, contract
 * and experience filter lists, a page and a count. buildObservable passes them all to
 * SearchRepository.getJobsSearch and returns its Observable of a list bean of job offers. The
 * scheduler goes only to the InternetUseCase superclass.
 */
package com.elrelio.phoenix.android.domain.usecase.search;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.domain.bean.JobOfferBean;
import com.elrelio.phoenix.android.domain.bean.ListBean;
import com.elrelio.phoenix.android.domain.repository.SearchRepository;
import com.elrelio.phoenix.android.domain.usecase.InternetUseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.List;

import javax.inject.Inject;

@PerElrelioView
public class GetJobsSearchUseCase extends InternetUseCase<ListBean<JobOfferBean>, GetJobsSearchUseCase.Params> {

    public final SearchRepository mRepository;

    @Inject
    public GetJobsSearchUseCase(final Scheduler postExecutionThread,
            final SearchRepository repository) {
        super(postExecutionThread);
        mRepository = repository;
    }

    @Override
    public Observable<ListBean<JobOfferBean>> buildObservable(final Params params) {
        // The repository receives count before page, the reverse of the Params constructor. With
        // page 3 and count 10, the call ends with (..., 10, 3). Latitude and longitude are handed
        // over in that order, as the boxed values stored in Params.
        return mRepository.getJobsSearch(params.mQuery, params.mLatitude,
                params.mLongitude, params.mContract, params.mExperience,
                params.mCount, params.mPage);
    }

    /**
     * Latitude and longitude are boxed Doubles, so they can be null, and they are forwarded as
     * they are. The two lists are kept by reference, not copied, so if the caller changes a list
     * later, the change appears in the next build.
     */
    public static class Params {
        public String mQuery;
        public Double mLatitude;
        public Double mLongitude;
        public List<String> mContract;
        public List<String> mExperience;
        public int mCount;
        public int mPage;

        /**
         * The constructor takes page before count, although the repository call wants count first.
         * Keep that mapping in mind when adding arguments.
         */
        public Params(final String query,
                final Double latitude, final Double longitude,
                final List<String> contract, final List<String> experiences,
                final int page, final int count) {
            mQuery = query;
            mPage = page;
            mLatitude = latitude;
            mLongitude = longitude;
            mContract = contract;
            mExperience = experiences;
            mCount = count;
        }
    }
}
