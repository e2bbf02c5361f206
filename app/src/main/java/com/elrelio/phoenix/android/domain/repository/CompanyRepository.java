/*
 * Exposes the company features as RxJava Observables over one Retrofit proxy of the nested
 * CompanyService: home listing, company pages, reviews, survey answers, follows, contacts and
 * news. Most public methods forward their arguments unchanged. Three methods wrap a bean with a
 * rater ID in a request object whose Gson names are companyRaterId plus review or answer. getNews
 * turns its filter list into a single string. SharedPreferences is used apart from the network to
 * keep one boolean flag under RYC_TUTO, which setRycTutoDisplayed writes and hasRycTutoBeenPlayed
 * reads.
 */
package com.elrelio.phoenix.android.domain.repository;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

import com.google.gson.annotations.SerializedName;
import com.elrelio.phoenix.android.domain.bean.CompaniesBean;
import com.elrelio.phoenix.android.domain.bean.CompanyAboutBean;
import com.elrelio.phoenix.android.domain.bean.CompanyBean;
import com.elrelio.phoenix.android.domain.bean.CompanyCareerBean;
import com.elrelio.phoenix.android.domain.bean.CompanyContactBean;
import com.elrelio.phoenix.android.domain.bean.CompanyReviewBean;
import com.elrelio.phoenix.android.domain.bean.CompanyTopBean;
import com.elrelio.phoenix.android.domain.bean.JobOfferBean;
import com.elrelio.phoenix.android.domain.bean.ListBean;
import com.elrelio.phoenix.android.domain.bean.RecruitmentBean;
import com.elrelio.phoenix.android.domain.bean.UserReviewBean;
import com.elrelio.phoenix.android.domain.bean.news.NewsBean;
import com.elrelio.phoenix.android.domain.bean.ryc.AnswerBean;
import com.elrelio.phoenix.android.domain.bean.ryc.CompanyCommentBean;
import com.elrelio.phoenix.android.domain.bean.ryc.CompanySurveyBean;
import com.elrelio.phoenix.android.domain.bean.ryc.ReviewBean;
import com.elrelio.phoenix.android.domain.bean.ryc.SummaryRycBean;
import com.elrelio.phoenix.android.utils.StringUtils;

import io.reactivex.Observable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Repository to access to the Companies services
 */
public class CompanyRepository {

	/**
	 * This is the preference key shared by the writer and the reader of the flag; if either used a
	 * different key, the reader would always get its default of false.
	 */
	public static final String RYC_TUTO = "RYC_TUTO";

	public final CompanyService mService;
	public final SharedPreferences mPreferences;

	public CompanyRepository(final Retrofit retrofit, final SharedPreferences preferences) {
		mService = retrofit.create(CompanyService.class);
		mPreferences = preferences;
	}

	/**
	 * This is a non-static inner class with a private constructor, so only CompanyRepository can
	 * build it, as postReview does. Gson writes mRaterId as companyRaterId and the wrapped bean as
	 * review, together with whatever fields it inherits from CompanyCommentBean.
	 */
	public class SuperReviewBean extends CompanyCommentBean {
		@SerializedName("companyRaterId")
		public final String mRaterId;
		@SerializedName("review")
		public final CompanyCommentBean mReview;

		private SuperReviewBean(final String raterId, final CompanyCommentBean bean) {
			super();

			mRaterId = raterId;
			mReview = bean;
		}
	}

	/**
	 * Has the same wire names as SuperReviewBean, companyRaterId and review, but holds a
	 * ReviewBean and inherits no bean fields.
	 */
	public class NewReviewBean {
		@SerializedName("companyRaterId")
		public final String mRaterId;
		@SerializedName("review")
		public final ReviewBean mReview;

		private NewReviewBean(final String raterId, final ReviewBean bean) {
			mRaterId = raterId;
			mReview = bean;
		}
	}

	/**
	 * Body for postSurveyAnswer, with the answer nested under answer next to companyRaterId.
	 */
	public class SuperAnswerBean {
		@SerializedName("companyRaterId")
		public final String mRaterId;
		@SerializedName("answer")
		public final AnswerBean mAnswer;

		private SuperAnswerBean(final String raterId, final AnswerBean bean) {
			mRaterId = raterId;
			mAnswer = bean;
		}
	}

	/**
	 * Retrieves all information needed for the Company Home page
	 */
	public Observable<CompaniesBean> getCompaniesHome(final Integer sectorId) {
		// A null sectorId leaves the sectorId query parameter out of the request.
		return mService.getCompaniesHome(sectorId);
	}

	/**
	 * Posts a review for the company
	 */
	public Observable<CompanyCommentBean> postReview(final String companyId, final String alertId,
			final CompanyCommentBean bean) {
		// The alertId argument becomes the companyRaterId of the body. Java picks the overload
		// from the static type of bean, so both reach the same path, and only the body and
		// response types differ.
		return mService.postReview(companyId, new SuperReviewBean(alertId, bean));
	}

	public Observable<ReviewBean> postReview(final String companyId, final String alertId,
			final ReviewBean bean) {
		return mService.postReview(companyId, new NewReviewBean(alertId, bean));
	}

	public Observable<UserReviewBean> getReview(final String companyUuid, final String reviewUuid) {
		return mService.getReview(companyUuid, reviewUuid);
	}

	public Observable<Response<Void>> deleteAnswer(final String companyId, final String questionId,
			final String ratingId, final String companyRaterId) {
		// ratingId and companyRaterId go as form fields in the body of a DELETE request, while
		// companyId and questionId fill the path.
		return mService.deleteAnswer(companyId, questionId, ratingId, companyRaterId);
	}

	public Observable<Response<Void>> deleteReview(final String companyId, final String reviewUuid) {
		return mService.deleteReview(companyId, reviewUuid);
	}

	@SuppressLint("ApplySharedPref")
	public Observable<Void> setRycTutoDisplayed() {
		return Observable.defer(() -> {
			// commit writes synchronously and returns a success flag that is ignored here. The
			// deferred Observable then completes without emitting, so callers see completion and
			// never an onNext.
			mPreferences.edit().putBoolean(RYC_TUTO, true).commit();
			return Observable.empty();
		});
	}

	public Observable<Boolean> hasRycTutoBeenPlayed() {
		// The preference is read when this method is called, not at subscription, so a stored
		// Observable that is subscribed again later still reports the old value. The default is
		// false when the key was never written.
		return Observable.just(mPreferences.getBoolean(RYC_TUTO, false));
	}

	public Observable<AnswerBean> postSurveyAnswer(final String companyId, final String questionId,
			final String alertId, final AnswerBean answerBean) {
		// alertId goes into the body as companyRaterId, and companyId and questionId fill the URL
		// path.
		return mService.postSurveyAnswer(companyId, questionId, new SuperAnswerBean(alertId, answerBean));
	}

	/**
	 * Retrieves company info to create the summary
	 *
	 * @param companyUuid the company ID
	 */
	public Observable<SummaryRycBean> getCompanyInformationRyc(final String companyUuid) {
		return mService.getCompanyInformationRyc(companyUuid);
	}

	/**
	 * Retrieves company detailed information
	 *
	 * @param companyUuid the company ID
	 */
	public Observable<CompanyBean> getCompanyInformation(final String companyUuid) {
		return mService.getCompanyInformation(companyUuid);
	}

	/**
	 * Retrieves company information needed for the TOP Page
	 *
	 * @param companyUuid the company ID
	 */
	public Observable<CompanyTopBean> getCompanyInformationTop(final String companyUuid) {
		return mService.getCompanyInformationTop(companyUuid);
	}

	/**
	 * Retrieves company information for About Page
	 *
	 * @param companyUuid the company ID
	 */
	public Observable<CompanyAboutBean> getCompanyAbout(final String companyUuid) {
		return mService.getCompanyAbout(companyUuid);
	}

	/**
	 * Retrieves company ratings summary
	 *
	 * @param companyId the company ID
	 */
	public Observable<CompanyReviewBean> getCompanyReviews(final String companyId) {
		return mService.getCompanyReview(companyId);
	}

	/**
	 * Retrieves paged user reviews for the Company
	 */
	public Observable<ListBean<UserReviewBean>> getUsersReview(final String companyId, final int count,
			final int page, final String sort) {
		// count and page are primitive ints, so both are always sent, and sort is passed through
		// unchecked. For example, ("c1", 10, 2, SORT_BY_DATE) requests
		// companies/c1/reviews?count=10&page=2&sort=DATE_DESC.
		return mService.getUserReviews(companyId, count, page, sort);
	}

	/**
	 * Follow this company
	 *
	 * @param companyId the company ID
	 */
	public Observable<Response<Void>> followCompany(final String companyId) {
		// Following sends the company ID as the form field id to a shared endpoint, while
		// unfollowing puts it in the path of a DELETE.
		return mService.followCompany(companyId);
	}

	/**
	 * Unfollow this company
	 *
	 * @param companyId the company ID
	 */
	public Observable<Response<Void>> unfollowCompany(final String companyId) {
		return mService.unfollowCompany(companyId);
	}

	/**
	 * Retrieve paged of company recruitments
	 */
	public Observable<ListBean<RecruitmentBean>> getCompanyLastRecruitments(final String companyUuid,
			final int count, final int page) {
		return mService.getCompanyLastRecruitments(companyUuid, count, page);
	}

	/**
	 * Retrieve jobs
	 *
	 * @param companyUuid company uuid value
	 */
	public Observable<ListBean<JobOfferBean>> getCompanyJobs(final String companyUuid) {
		return mService.getCompanyJobs(companyUuid);
	}

	/**
	 * Retrieve internships
	 */
	public Observable<ListBean<JobOfferBean>> getCompanyInternships(final String companyId) {
		// Jobs and internships both return a ListBean of JobOfferBean from separate endpoints and
		// take no paging arguments.
		return mService.getCompanyInternships(companyId);
	}

	/**
	 * Retrieves paged contacts of the company
	 */
	public Observable<ListBean<CompanyContactBean>> getCompanyContacts(final String companyId,
			final int count, final int page) {
		return mService.getCompanyContacts(companyId, count, page);
	}

	/**
	 * Report a review as abusive
	 *
	 * @param companyUuid company uuid value
	 * @param reviewUuid  review uuid value
	 * @param comment     Optional comment to explain why the review has been reported
	 */
	public Observable<Response<Void>> postReportReview(final String companyUuid, final String reviewUuid, final
	String comment) {
		// A null comment drops the comment field from the form body.
		return mService.reportReview(companyUuid, reviewUuid, comment);
	}

	/**
	 * Retrieve paginated news of the company
	 *
	 * @param companyUuid company uuid value
	 * @param before      Query Parameter
	 * @param count       Query Parameter
	 * @param filters     Query Parameter, sent as a JSON array
	 */
	public Observable<ListBean<NewsBean>> getNews(final String companyUuid, final Long before, final Integer count,
			final List<String> filters) {
		// The branch keeps a null list away from the conversion. With null, Retrofit omits
		// filters, and it likewise drops before and count when they are null.
		if (filters != null) {
			return mService.getNews(companyUuid, before, count, StringUtils.toJSonArray(filters));
		}
		else {
			return mService.getNews(companyUuid, before, count, null);
		}
	}

	public Observable<CompanySurveyBean> getCompanySurvey(final String companyUuid) {
		return mService.getCompanySurvey(companyUuid);
	}

	/**
	 * SOURCE retention means the annotation is discarded at compile time and has no effect at
	 * runtime.
	 */
	@Retention(RetentionPolicy.SOURCE)
	public @interface SortType {
	}

	/**
	 * These are keys for the sort argument of getUsersReview, which sends any string it gets
	 * without checking it against them.
	 */
	public static final String SORT_BY_DATE = "DATE_DESC";
	public static final String SORT_BY_NOTE = "NOTE_DESC";
	public static final String SORT_BY_TOP_REVIEW = "ON_TOP_DESC";

	/**
	 * The paths are relative, so they resolve against the base URL of the Retrofit instance given
	 * to the constructor.
	 */
	public interface CompanyService {

		// region ENDPOINTS
		@GET("companies/home")
		Observable<CompaniesBean> getCompaniesHome(@Query("sectorId") Integer sectorId);

		@GET("companies/{companyId}")
		Observable<CompanyBean> getCompanyInformation(@Path("companyId") String companyId);

		@GET("companies/{companyId}/survey/complete")
		Observable<SummaryRycBean> getCompanyInformationRyc(@Path("companyId") String companyId);

		@GET("companies/{companyId}/top")
		Observable<CompanyTopBean> getCompanyInformationTop(@Path("companyId") String companyId);

		@GET("companies/{companyId}/about")
		Observable<CompanyAboutBean> getCompanyAbout(@Path("companyId") String companyId);

		@GET("companies/{companyId}/career")
		Observable<CompanyCareerBean> getCompanyCareer(@Path("companyId") String companyId);

		@GET("companies/{companyId}/jobs")
		Observable<ListBean<JobOfferBean>> getCompanyJobs(@Path("companyId") String companyId);

		@GET("companies/{companyId}/internships")
		Observable<ListBean<JobOfferBean>> getCompanyInternships(@Path("companyId") String companyId);

		@GET("companies/{companyId}/recruitments")
		Observable<ListBean<RecruitmentBean>> getCompanyLastRecruitments(@Path("companyId") String companyId,
				@Query("count") int count, @Query("page") int page);

		@GET("companies/{companyId}/ratings")
		Observable<CompanyReviewBean> getCompanyReview(@Path("companyId") String companyId);

		@GET("companies/{companyId}/reviews")
		Observable<ListBean<UserReviewBean>> getUserReviews(@Path("companyId") String companyId,
				@Query("count") int count, @Query("page") int page, @Query("sort") String sort);


		@POST("companies/{companyId}/ratings/{questionId}")
		Observable<AnswerBean> postSurveyAnswer(@Path("companyId") String companyId, @Path("questionId") String questionId,
				@Body SuperAnswerBean answers);

		@FormUrlEncoded
		@HTTP(method = "DELETE", path = "companies/{companyId}/ratings/{questionId}", hasBody = true)
		Observable<Response<Void>> deleteAnswer(@Path("companyId") String companyId, @Path("questionId") String questionId,
				@Field("id") String ratingId, @Field("companyRaterId") String companyRaterId);

		/**
		 * This path is shared with the other postReview. The two differ only in body type and in
		 * the type the response is parsed into.
		 */
		@POST("companies/{companyId}/review")
		Observable<ReviewBean> postReview(@Path("companyId") String companyId, @Body NewReviewBean review);

		@GET("companies/{companyId}/reviews/{reviewId}")
		Observable<UserReviewBean> getReview(@Path("companyId") String companyId, @Path("reviewId") String reviewId);

		@POST("companies/{companyId}/review")
		Observable<CompanyCommentBean> postReview(@Path("companyId") String companyId, @Body SuperReviewBean review);

		@DELETE("companies/{companyId}/review/{reviewUuid}")
		Observable<Response<Void>> deleteReview(@Path("companyId") String companyId, @Path("reviewUuid") String reviewUuid);

		@FormUrlEncoded
		@POST("companies/my/follows")
		Observable<Response<Void>> followCompany(@Field("id") String companyId);

		@DELETE("companies/my/follows/{companyId}")
		Observable<Response<Void>> unfollowCompany(@Path("companyId") String companyId);

		@FormUrlEncoded
		@POST("companies/{companyId}/reviews/{reviewId}/report")
		Observable<Response<Void>> reportReview(@Path("companyId") String companyId, @Path("reviewId") String reviewId,
				@Field("comment") String comment);

		@GET("companies/{companyId}/contacts")
		Observable<ListBean<CompanyContactBean>> getCompanyContacts(@Path("companyId") String companyId,
				@Query("count") int count, @Query("page") int page);

		@GET("companies/{companyUuid}/news")
		Observable<ListBean<NewsBean>> getNews(@Path("companyUuid") String companyUuid, @Query("before") Long before,
				@Query("count") Integer count, @Query("filters") String filters);

		@GET("companies/{companyId}/survey")
		Observable<CompanySurveyBean> getCompanySurvey(@Path("companyId") String company);
		// endregion
	}
}
