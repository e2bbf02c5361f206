/*
 * Wraps the server's job API in RxJava Observables, forwarding each call to a Retrofit-generated
 * JobService that is created once in the constructor. The calls cover bookmarks, the home summary,
 * single offers and suggestions, the user's applications, recording a visit and submitting an
 * application. Paged lists take count and page, and most write calls return Response<Void> so the
 * caller reads the status itself.
 */
package com.elrelio.phoenix.android.domain.repository;

import com.elrelio.phoenix.android.domain.bean.JobApplicationDetailBean;
import com.elrelio.phoenix.android.domain.bean.JobHomeBean;
import com.elrelio.phoenix.android.domain.bean.JobOfferBean;
import com.elrelio.phoenix.android.domain.bean.ListBean;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public class JobRepository {
    public final JobService mService;

    public JobRepository(Retrofit retrofit) {
        // retrofit.create builds the proxy from JobService's annotations. The base URL and
        // converters come from the Retrofit passed in.
        mService = retrofit.create(JobService.class);
    }

    /*************/
    // BOOKMARKS //
    /*************/

    public Observable<ListBean<JobOfferBean>> getBookmarkedJobOffer(int count, int page) {
        // count and page are primitive ints, so both are always sent as query parameters.
        return mService.getBookmarkedJobOffer(count, page);
    }

    public Observable<Response<Void>> postBookmarkedJobOffer(String uuid) {
        // Bookmarks an offer by posting its id as the form field id. Removal uses the path
        // instead.
        return mService.postBookmarkedJobOffer(uuid);
    }

    public Observable<Response<Void>> deleteBookmarkedJobOffer(String uuid) {
        // The offer id goes into the path of a DELETE request, which has no body.
        return mService.deleteBookmarkedJobOffer(uuid);
    }

    ////////////
    // HOME //
    ////////////

    public Observable<JobHomeBean> getHomeJobInfo() {
        // Takes no parameters; the response is parsed into JobHomeBean.
        return mService.getHomeJobInfo();
    }

    //////////////
    // JOB OFFER //
    //////////////

    public Observable<JobOfferBean> getJobOfferInfo(String uuid) {
        // The id is placed in the path, and Retrofit URL-encodes it.
        return mService.getJobOfferInfo(uuid);
    }

    public Observable<ListBean<JobOfferBean>> getJobOfferSuggestions() {
        // Takes no count or page, unlike the bookmarks and applications lists.
        return mService.getJobOfferSuggestions();
    }
    /////////////////
    // APPLICATION //
    /////////////////

    public Observable<ListBean<JobOfferBean>> getAppliedJobOffer(int count, int page) {
        // Paged the same way as bookmarks, with count and page as query parameters.
        return mService.getAppliedJobOffer(count, page);
    }

    /////////
    // JOB //
    /////////

    public Observable<Response<Void>> postVisitJobOffer(String uuid) {
        // A POST with only the offer id in the path and no form fields.
        return mService.postVisitJobOffer(uuid);
    }

    //////////////////
    // APPLICATIONS //
    //////////////////

    public Observable<JobApplicationDetailBean> postApplyJobOffer(String id,
                                                                  String subject,
                                                                  String message,
                                                                  String email,
                                                                  String phone) {
        // The id is declared encoded in the service, so it is sent exactly as given. subject,
        // message, email and phone are encoded by Retrofit.
        return mService.postApplyJobOffer(id, subject, message, email, phone);
    }


    /**
     * Endpoint paths are relative to the base URL of the Retrofit that created the proxy.
     */
    public interface JobService {

        /*************/
        // BOOKMARKS //
        /*************/

        @GET("jobs/my/bookmarks")
        Observable<ListBean<JobOfferBean>> getBookmarkedJobOffer(@Query("count") int count,
                                                                 @Query("page") int page);

        @FormUrlEncoded
        @POST("jobs/my/bookmarks")
        Observable<Response<Void>> postBookmarkedJobOffer(@Field("id") String uuid);

        @DELETE("jobs/my/bookmarks/{jobUuid}")
        Observable<Response<Void>> deleteBookmarkedJobOffer(@Path("jobUuid") String jobUuid);

        /////////
        // HOME //
        /////////

        @GET("jobs/my/home")
        Observable<JobHomeBean> getHomeJobInfo();

        //////////////
        // JOB OFFER //
        //////////////

        @GET("jobs/{jobUuid}")
        Observable<JobOfferBean> getJobOfferInfo(@Path("jobUuid") String jobUuid);

        /**
         * Returns a ListBean with no paging parameters.
         */
        @GET("jobs/my/suggestions")
        Observable<ListBean<JobOfferBean>> getJobOfferSuggestions();

        /////////////////
        // APPLICATION //
        /////////////////

        @GET("jobs/my/applications")
        Observable<ListBean<JobOfferBean>> getAppliedJobOffer(@Query("count") int count,
                                                              @Query("page") int page);

        /////////
        // JOB //
        /////////

        @POST("jobs/{jobUuid}/visit")
        Observable<Response<Void>> postVisitJobOffer(@Path("jobUuid") String jobUuid);

        //////////////////
        // APPLICATIONS //
        //////////////////

        @FormUrlEncoded
        @POST("jobs/my/applications")
        Observable<JobApplicationDetailBean> postApplyJobOffer(@Field(value="id", encoded = true) String id,
                                                               @Field("subject") String subject,
                                                               @Field("message") String message,
                                                               @Field("email") String email,
                                                               @Field("phone") String phone);


    }

}
