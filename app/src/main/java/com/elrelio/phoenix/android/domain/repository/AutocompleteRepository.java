/*
 * Exposes the autocomplete lookups as RxJava Observables over a single Retrofit proxy. Each public
 * method passes the typed text straight to one GET endpoint as the name query parameter and
 * returns the service Observable unchanged, so no request goes out until subscription. Four
 * lookups return a ListBean of a bean type, while specialities returns a StringListBean and also
 * takes a city and a country.
 */
package com.elrelio.phoenix.android.domain.repository;

import com.elrelio.phoenix.android.domain.bean.CompanyBean;
import com.elrelio.phoenix.android.domain.bean.JobSuggestionsBean;
import com.elrelio.phoenix.android.domain.bean.ListBean;
import com.elrelio.phoenix.android.domain.bean.SchoolBean;
import com.elrelio.phoenix.android.domain.bean.SkillBean;
import com.elrelio.phoenix.android.domain.bean.StringListBean;

import io.reactivex.Observable;

import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Repository to access to the Autocomplete API
 */
public class AutocompleteRepository {
	public final AutocompleteService mService;

	public AutocompleteRepository(final Retrofit retrofit) {
		mService = retrofit.create(AutocompleteService.class);
	}

	public Observable<ListBean<JobSuggestionsBean>> getPrivateZonePositionSuggestion(final String query) {
		return mService.getPrivateZonePositionsSuggestions(query);
	}

	public Observable<ListBean<SkillBean>> getSkillsSuggestions(final String query) {
		return mService.getSkillsSuggestions(query);
	}

	public Observable<ListBean<CompanyBean>> getCompaniesSuggestion(final String query) {
		return mService.getCompaniesSuggestion(query);
	}

	public Observable<ListBean<SchoolBean>> getSchoolsSuggestion(final String query) {
		return mService.getSchoolsSuggestion(query);
	}

	/**
	 * City and country narrow the specialities lookup, and Retrofit leaves a null one out of the
	 * query string, so with both null only name is sent.
	 */
	public Observable<StringListBean> getSpecialitiesSuggestion(final String query, final String city, final String country) {
		return mService.getSpecialitiesSuggestion(query, city, country);
	}

	public interface AutocompleteService {

		@GET("autocomplete/positions")
		Observable<ListBean<JobSuggestionsBean>> getPrivateZonePositionsSuggestions(@Query("name") String query);

		@GET("autocomplete/skills")
		Observable<ListBean<SkillBean>> getSkillsSuggestions(@Query("name") String query);

		@GET("autocomplete/companies")
		Observable<ListBean<CompanyBean>> getCompaniesSuggestion(@Query("name") String query);

		@GET("autocomplete/schools")
		Observable<ListBean<SchoolBean>> getSchoolsSuggestion(@Query("name") String query);

		@GET("autocomplete/specialities")
		Observable<StringListBean> getSpecialitiesSuggestion(@Query("name") String query,
				@Query("city") String city, @Query("country") String country);
	}
}
