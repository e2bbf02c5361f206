/*
 * Runs name-based searches across everything, companies, jobs, profiles and contacts, through one
 * Retrofit service built in the constructor. Each method forwards to the matching GET endpoint
 * with name, count and page as query parameters, except that contacts take no page. Job search is
 * the only method that transforms its input: it converts the contract and experience id lists to
 * strings with StringUtils.toJSonArray before sending them.
 */
package com.elrelio.phoenix.android.domain.repository;

import com.elrelio.phoenix.android.domain.bean.CompanyBean;
import com.elrelio.phoenix.android.domain.bean.GlobalSearchBean;
import com.elrelio.phoenix.android.domain.bean.JobOfferBean;
import com.elrelio.phoenix.android.domain.bean.ListBean;
import com.elrelio.phoenix.android.domain.bean.UserBean;
import com.elrelio.phoenix.android.utils.StringUtils;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class SearchRepository {
  public final SearchService mService;

  @SuppressWarnings("WeakerAccess")
  public interface SearchService {
    // ======================================== SEARCH API CALLS ==============================================
    @GET("search")
    Observable<GlobalSearchBean> getGlobalSearch(@Query("name") String name,
                                                 @Query("count") int count,
                                                 @Query("page") int page);

    @GET("search/companies")
    Observable<ListBean<CompanyBean>> getCompaniesSearch(@Query("name") String name,
                                                         @Query("count") int count,
                                                         @Query("page") int page);

    /**
     * Latitude and longitude are boxed, so passing null for them leaves the location parameters
     * out of the request. The two id parameters arrive as single strings already built by
     * getJobsSearch.
     */
    @GET("search/jobs")
    Observable<ListBean<JobOfferBean>> getJobsSearch(@Query("name") String name,
                                                     @Query("latitude") Double latitude,
                                                     @Query("longitude") Double longitude,
                                                     @Query("contractIds") String contractIds,
                                                     @Query("experienceIds") String experienceIds,
                                                     @Query("count") int count,
                                                     @Query("page") int page);

    @GET("search/profiles")
    Observable<ListBean<UserBean>> getProfilesSearch(@Query("name") String name,
                                                     @Query("count") int count,
                                                     @Query("page") int page);

    /**
     * The only search without a page parameter, so callers can set only the result count.
     */
    @GET("search/contacts")
    Observable<ListBean<UserBean>> getContactsSearch(@Query("name") String name, @Query("count") int count);
  }

  public SearchRepository(Retrofit retrofit) {
    mService = retrofit.create(SearchService.class);
  }

  public Observable<GlobalSearchBean> getGlobalSearch(String name, int count, int page) {
    return mService.getGlobalSearch(name, count, page);
  }

  public Observable<ListBean<CompanyBean>> getCompaniesSearch(String name, int count, int page) {
    return mService.getCompaniesSearch(name, count, page);
  }

  /**
   * Both id lists are converted by StringUtils.toJSonArray, which defines the exact format.
   * Retrofit then URL-encodes each resulting string as one query value, and drops it if the
   * conversion returns null.
   */
  public Observable<ListBean<JobOfferBean>> getJobsSearch(String name, Double latitude, Double longitude,
                                                          List<String> contractIds, List<String> experienceIds,
                                                          int count, int page) {
    return mService.getJobsSearch(name, latitude, longitude, StringUtils.toJSonArray(contractIds),
        StringUtils.toJSonArray(experienceIds), count, page);
  }

  public Observable<ListBean<UserBean>> getProfilesSearch(String name, int count, int page) {
    return mService.getProfilesSearch(name, count, page);
  }

  public Observable<ListBean<UserBean>> getContactsSearch(String name, int count) {
    return mService.getContactsSearch(name, count);
  }
}
