/*
 * Sends form-encoded PUT requests that change a company rater's status or privacy, each identified
 * by the rater id placed in the URL path. The constructor builds the Retrofit service once, and
 * both public methods forward their arguments unchanged and return an Observable of the HTTP
 * response with no body.
 */
package com.elrelio.phoenix.android.domain.repository;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public class RaterRepository {
  public final RaterService mService;

  public interface RaterService {
    @FormUrlEncoded
    @PUT("rater/{companyRaterId}/status")
    Observable<Response<Void>> updateStatus(@Path("companyRaterId") String companyRaterId, @Field("status") Integer status);

    @FormUrlEncoded
    @PUT("rater/{companyRaterId}/privacy")
    Observable<Response<Void>> updatePrivacy(@Path("companyRaterId") String companyRaterId, @Field("privacy") Integer privacy);
  }

  public RaterRepository(Retrofit retrofit) {
    this.mService = retrofit.create(RaterService.class);
  }

  public Observable<Response<Void>> updateStatus(String companyRaterId, Integer status) {
    return this.mService.updateStatus(companyRaterId, status);
  }

  public Observable<Response<Void>> updatePrivacy(String companyRaterId, Integer privacy) {
    return this.mService.updatePrivacy(companyRaterId, privacy);
  }
}
