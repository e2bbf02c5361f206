/*
 * Fetches reference lists from the server's repository endpoints: contract types, experience
 * levels, departments, languages, sectors, taglines, account-deletion reasons, occupations and
 * industries. The same service interface is built twice, once from each constructor argument. Only
 * getCompaniesSector and getDeleteReasons use mLoggedService, built from the second Retrofit.
 * Every other method uses mService, built from the first. Each method forwards its arguments and
 * returns the Observable unchanged.
 */
package com.elrelio.phoenix.android.domain.repository;

import com.elrelio.phoenix.android.domain.bean.CompanySectorBean;
import com.elrelio.phoenix.android.domain.bean.ContractTypeBean;
import com.elrelio.phoenix.android.domain.bean.DepartmentBean;
import com.elrelio.phoenix.android.domain.bean.ExperienceLevelBean;
import com.elrelio.phoenix.android.domain.bean.LanguageBean;
import com.elrelio.phoenix.android.domain.bean.ListBean;
import com.elrelio.phoenix.android.domain.bean.OccupationBean;
import com.elrelio.phoenix.android.domain.bean.ReasonOfDeleteAccountBean;
import com.elrelio.phoenix.android.domain.bean.SectorBean;
import com.elrelio.phoenix.android.domain.bean.TagLineBean;

import io.reactivex.Observable;

import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public class RepoRepository {
  /**
   * Built from the second constructor argument; it serves only the sector and deletion-reason
   * lists.
   */
  public final RepositoryService mLoggedService;
  public final RepositoryService mService;

  @SuppressWarnings("WeakerAccess")
  public interface RepositoryService {
    // ======================================== REPO API CALLS ==============================================
    @GET("repository/contracts")
    Observable<ListBean<ContractTypeBean>> getContracts();

    @GET("repository/experiences")
    Observable<ListBean<ExperienceLevelBean>> getExperienceLevels();

    /**
     * Here the locale goes into the query string as "language". For example, "en" requests
     * repository/departments?language=en, and a null value drops the parameter.
     */
    @GET("repository/departments")
    Observable<ListBean<DepartmentBean>> getDepartments(@Query("language") String locale);

    /**
     * Here the locale is a path segment, so "en" requests repository/languages/en. Retrofit
     * rejects a null path value with an IllegalArgumentException.
     */
    @GET("repository/languages/{locale}")
    Observable<ListBean<LanguageBean>> getLanguages(@Path("locale") String locale);

    @GET("repository/sectors")
    Observable<ListBean<SectorBean>> getCompaniesSector();

    @GET("repository/taglines")
    Observable<ListBean<TagLineBean>> getAllTagLines();

    @GET("repository/reasons")
    Observable<ListBean<ReasonOfDeleteAccountBean>> getDeleteReasons();

    @GET("repository/occupations")
    Observable<ListBean<OccupationBean>> getOccupationTypes();

    @GET("repository/industries")
    Observable<ListBean<CompanySectorBean>> getIndustries();
  }

  /**
   * The argument order matters: swapping the two Retrofit instances would send the sector and
   * deletion-reason requests through the client used for everything else, and the reverse.
   */
  public RepoRepository(Retrofit retrofit, Retrofit loggedRetrofit) {
    mService = retrofit.create(RepositoryService.class);
    mLoggedService = loggedRetrofit.create(RepositoryService.class);
  }

  public Observable<ListBean<ContractTypeBean>> getContracts() {
    return mService.getContracts();
  }

  public Observable<ListBean<ExperienceLevelBean>> getExperienceLevels() {
    return mService.getExperienceLevels();
  }

  public Observable<ListBean<DepartmentBean>> getDepartments(String locale) {
    return mService.getDepartments(locale);
  }

  public Observable<ListBean<LanguageBean>> getLanguages(String locale) {
    return mService.getLanguages(locale);
  }

  public Observable<ListBean<SectorBean>> getCompaniesSector() {
    return mLoggedService.getCompaniesSector();
  }

  public Observable<ListBean<TagLineBean>> getAllTagLines() {
    return mService.getAllTagLines();
  }

  public Observable<ListBean<ReasonOfDeleteAccountBean>> getDeleteReasons() {
    return mLoggedService.getDeleteReasons();
  }

  public Observable<ListBean<OccupationBean>> getOccupationTypes() {
    return mService.getOccupationTypes();
  }

  public Observable<ListBean<CompanySectorBean>> getIndustries() {
    return mService.getIndustries();
  }
}
