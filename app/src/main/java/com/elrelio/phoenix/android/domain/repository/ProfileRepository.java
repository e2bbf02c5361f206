/*
 * Wraps the Retrofit HTTP client for the profile endpoints and exposes each endpoint through a
 * one-line method that returns an RxJava Observable. The constructor builds the service once from
 * the supplied Retrofit instance, and every public method forwards to that one service field, so
 * requests are only issued when a caller subscribes. Most methods pass their arguments through
 * unchanged. The hobbies, skills and languages setters first wrap their list in a small holder so
 * Gson writes it under a named key. The picture upload builds a multipart JPEG part from a file.
 * Paths containing "my" carry no member id, unlike the uuid paths that target a given member.
 */
package com.elrelio.phoenix.android.domain.repository;

import com.google.gson.annotations.SerializedName;
import com.elrelio.phoenix.android.domain.bean.CompletePrivateZoneInformationBean;
import com.elrelio.phoenix.android.domain.bean.EducationBean;
import com.elrelio.phoenix.android.domain.bean.ExperienceBean;
import com.elrelio.phoenix.android.domain.bean.LanguageBean;
import com.elrelio.phoenix.android.domain.bean.ListBean;
import com.elrelio.phoenix.android.domain.bean.MyInfoBean;
import com.elrelio.phoenix.android.domain.bean.PrivateZoneInformationBean;
import com.elrelio.phoenix.android.domain.bean.ProfilePictureBean;
import com.elrelio.phoenix.android.domain.bean.SkillBean;
import com.elrelio.phoenix.android.domain.bean.StringListBean;
import com.elrelio.phoenix.android.domain.bean.UserBean;
import com.elrelio.phoenix.android.domain.bean.UserDetailsBean;
import com.elrelio.phoenix.android.domain.bean.VisitBean;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public class ProfileRepository {
  /**
   * The single service instance, created in the constructor and used by every method below.
   * Because it is public, callers can also reach endpoints directly and bypass wrappers such as
   * setHobbies that build the request body.
   */
  public final ProfileService mService;

  @SuppressWarnings("WeakerAccess")
  public interface ProfileService {

    // ======================================== PROFILE API CALLS ==============================================
    @GET("profile/{uuid}")
    Observable<UserBean> profile(@Path("uuid") String memberUuid);

    @GET("profile/{uuid}/resume")
    Observable<UserBean> resume(@Path("uuid") String memberUuid);

    @GET("profile/{uuid}/skills")
    Observable<ListBean<SkillBean>> skills(@Path("uuid") String memberUuid);

    @GET("profile/my/visits")
    Observable<ListBean<VisitBean>> visits(@Query("count") Integer count, @Query("until") Long until);

    @PUT("profile/my/visits/seen")
    Observable<Response<Void>> markVisitsAsSeen();

    @POST("profile/{uuid}/visit")
    Observable<Response<Void>> visit(@Path("uuid") String memberUuid);

    /**
     * With encoded=true the value is written as is, without form escaping. A boolean renders as
     * "true" or "false", so the body is visibility=true or visibility=false.
     */
    @POST("profile/my/visibility/recruiters")
    @FormUrlEncoded
    Observable<Response<Void>> setVisibleToRecruiters(@Field(value = "visibility", encoded = true) boolean visibility);

    @GET("profile/my/privatezone")
    Observable<CompletePrivateZoneInformationBean> getPrivateZoneInformation();

    @POST("profile/my/privatezone")
    Observable<Response<Void>> setPrivateZoneInformation(@Body PrivateZoneInformationBean privateZoneInformationBean);

    @POST("profile/my/experiences")
    Observable<Response<Void>> setExperience(@Body ExperienceBean experienceBean);

    @PUT("profile/my/experiences/{expId}")
    Observable<Response<Void>> updateExperience(@Path("expId") String experienceId, @Body ExperienceBean experienceBean);

    @DELETE("profile/my/experiences/{expId}")
    Observable<Response<Void>> deleteExperience(@Path("expId") String experienceId);

    @GET("profile/{memberUuid}/experiences/{webId}")
    Observable<ExperienceBean> getExperience(@Path("memberUuid") String memberUuid,
                                             @Path("webId") String experienceWebId);

    @GET("profile/{memberUuid}/experiences")
    Observable<ListBean<ExperienceBean>> getExperienceList(@Path("memberUuid") String memberUuid);

    @POST("profile/my/educations")
    Observable<Response<Void>> setEducation(@Body EducationBean educationBean);

    @PUT("profile/my/educations/{eduId}")
    Observable<Response<Void>> updateEducation(@Path("eduId") String educationId, @Body EducationBean educationBean);

    @DELETE("profile/my/educations/{eduId}")
    Observable<Response<Void>> deleteEducation(@Path("eduId") String eduId);

    @GET("profile/{memberUuid}/educations/{educationId}")
    Observable<EducationBean> getEducationInfo(@Path("memberUuid") String memberUuid,
                                               @Path("educationId") String educationId);

    @GET("profile/{memberUuid}/hobbies")
    Observable<StringListBean> getHobbiesList(@Path("memberUuid") String memberUuid);

    /**
     * The body is a holder rather than a bare list, so Gson emits an object such as
     * {"hobbies":[...]} instead of a top-level array. The same applies to the skills and languages
     * PUTs below.
     */
    @PUT("profile/my/hobbies")
    Observable<Response<Void>> setHobbies(@Body PutHobbiesBean request);

    @PUT("profile/my/skills")
    Observable<Response<Void>> setSkills(@Body PutSkillsBean request);

    @PUT("profile/my/languages")
    Observable<Response<Void>> setLanguages(@Body PutLanguagesBean request);

    @GET("profile/{memberUuid}/languages")
    Observable<ListBean<LanguageBean>> getUserLanguages(@Path("memberUuid") String memberUuid);

    @GET("profile/my")
    Observable<MyInfoBean> getMyInfoProfile();

    @PUT("profile/my")
    Observable<Response<Void>> setMyProfile(@Body MyInfoBean myInfoBean);

    @Multipart
    @PUT("profile/my/avatar")
    Observable<ProfilePictureBean> uploadProfileImage(@Part MultipartBody.Part profileImage);

    /**
     * Unlike the other deletions, this one decodes the response body into a UserBean.
     */
    @DELETE("profile/my/avatar")
    Observable<UserBean> deleteProfileImage();

    @GET("profile/my/details")
    Observable<UserDetailsBean> getUserDetails();

    @FormUrlEncoded
    @POST("profile/{memberUuid}/report")
    Observable<Response<Void>> reportProfile(@Path("memberUuid") String memberUuid,
                                             @Field("reason") String reason);

    @POST("profile/{memberUuid}/skills/{skillUuid}/confirm")
    Observable<Response<Void>> confirmSkill(@Path("memberUuid") String memberUuid,
                                            @Path("skillUuid") String skillUuid);

    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "profile/my", hasBody = true)
    Observable<Response<Void>> deleteAccount(@Field("reason") String reasonId,
                                             @Field("comment") String comment);

    /**
     * Both passwords are sent exactly as given, so any encoding must be applied by the caller
     * before this call.
     */
    @FormUrlEncoded
    @PUT("profile/password")
    Observable<Response<Void>> updatePassword(@Field("oldPassword") String oldEncodedPassword,
                                              @Field("newPassword") String newEncodedPassword);
  }

  /**
   * The service is built once per repository, and every method below shares it.
   */
  public ProfileRepository(Retrofit retrofit) {
    this.mService = retrofit.create(ProfileService.class);
  }

  public Observable<UserBean> getProfile(String userId) {
    return this.mService.profile(userId);
  }

  public Observable<UserBean> getResume(String userId) {
    return this.mService.resume(userId);
  }

  public Observable<ListBean<SkillBean>> getSkills(String userId) {
    return mService.skills(userId);
  }

  /**
   * limit becomes the "count" query parameter. A null limit or until is dropped from the URL
   * rather than sent.
   */
  public Observable<ListBean<VisitBean>> getVisits(Integer limit, Long until) {
    return this.mService.visits(limit, until);
  }

  public Observable<Response<Void>> markVisitsAsSeen() {
    return this.mService.markVisitsAsSeen();
  }

  public Observable<Response<Void>> notifyVisit(String userId) {
    return mService.visit(userId);
  }

  /**
   * The boolean becomes the "visibility" form field.
   */
  public Observable<Response<Void>> setVisibleToRecruiters(boolean visibleToRecruiters) {
    return this.mService.setVisibleToRecruiters(visibleToRecruiters);
  }

  public Observable<CompletePrivateZoneInformationBean> getPrivateZoneInformation() {
    return this.mService.getPrivateZoneInformation();
  }

  public Observable<Response<Void>> setPrivateZoneInformation(final PrivateZoneInformationBean privateZoneInformationBean) {
    return this.mService.setPrivateZoneInformation(privateZoneInformationBean);
  }

  public Observable<Response<Void>> setExperience(final ExperienceBean experienceBean) {
    return this.mService.setExperience(experienceBean);
  }

  public Observable<Response<Void>> updateExperience(String experienceId, final ExperienceBean experienceBean) {
    return this.mService.updateExperience(experienceId, experienceBean);
  }

  public Observable<Response<Void>> deleteExperience(String experienceId) {
    return this.mService.deleteExperience(experienceId);
  }

  public Observable<ExperienceBean> getExperience(String memberUuid, String experienceWebId) {
    return this.mService.getExperience(memberUuid, experienceWebId);
  }

  public Observable<ListBean<ExperienceBean>> getExperienceList(String memberUid) {
    return this.mService.getExperienceList(memberUid);
  }

  public Observable<Response<Void>> setEducation(final EducationBean educationBean) {
    return this.mService.setEducation(educationBean);
  }

  public Observable<Response<Void>> updateEducation(String educationId, final EducationBean educationBean) {
    return this.mService.updateEducation(educationId, educationBean);
  }

  public Observable<Response<Void>> deleteEducation(String educationId) {
    return this.mService.deleteEducation(educationId);
  }

  public Observable<EducationBean> getEducationInfo(String memberUid, String educationId) {
    return this.mService.getEducationInfo(memberUid, educationId);
  }

  public Observable<StringListBean> getHobbiesList(String memberUid) {
    return this.mService.getHobbiesList(memberUid);
  }

  /**
   * The list is wrapped so the request body carries it under the "hobbies" key. The list reference
   * is stored as is, so changing it before the request body is written changes what is sent.
   */
  public Observable<Response<Void>> setHobbies(List<String> hobbies) {
    return this.mService.setHobbies(new PutHobbiesBean(hobbies));
  }

  public Observable<Response<Void>> setSkills(List<SkillBean> skills) {
    return this.mService.setSkills(new PutSkillsBean(skills));
  }

  public Observable<Response<Void>> setLanguages(List<LanguageBean> languages) {
    return this.mService.setLanguages(new PutLanguagesBean(languages));
  }

  public Observable<ListBean<LanguageBean>> getUserLanguages(String memberUuid) {
    return this.mService.getUserLanguages(memberUuid);
  }

  public Observable<MyInfoBean> getMyProfile() {
    return this.mService.getMyInfoProfile();
  }

  public Observable<Response<Void>> setMyProfile(final MyInfoBean myInfoBean) {
    return this.mService.setMyProfile(myInfoBean);
  }

  /**
   * The content type is always declared as image/jpeg, the form field is always "image", and the
   * filename comes from file.getName(). For example, /cache/avatar.png is sent with filename
   * "avatar.png" and type image/jpeg.
   */
  public Observable<ProfilePictureBean> setProfilePicture(final File file) {
    // OkHttp reads the file when the request body is written, not here, so the file must still
    // exist when the returned Observable is subscribed.
    RequestBody uploadFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
    MultipartBody.Part body = MultipartBody.Part
        .createFormData("image", file.getName(), uploadFile);
    return this.mService.uploadProfileImage(body);
  }

  /**
   * Returns the updated user decoded from the response, rather than a bare status.
   */
  public Observable<UserBean> deleteProfilePicture() {
    return this.mService.deleteProfileImage();
  }

  public Observable<UserDetailsBean> getUserDetails() {
    return this.mService.getUserDetails();
  }

  /**
   * id fills the {memberUuid} path segment, and reason is sent as a form field.
   */
  public Observable<Response<Void>> reportProfile(final String id, final String reason) {
    return this.mService.reportProfile(id, reason);
  }

  public Observable<Response<Void>> confirmSkill(final String userUuid, final String skillUuid) {
    return this.mService.confirmSkill(userUuid, skillUuid);
  }


  public Observable<Response<Void>> deleteAccount(final String reasonId, final String comment) {
    return this.mService.deleteAccount(reasonId, comment);
  }

  public Observable<Response<Void>> updatePassword(final String oldEncodedPassword, final String newEncodedPassword) {
    return this.mService.updatePassword(oldEncodedPassword, newEncodedPassword);
  }

  public class PutHobbiesBean {
    @SerializedName("hobbies")
    public final List<String> mHobbies;

    private PutHobbiesBean(List<String> hobbies) {
      mHobbies = hobbies;
    }
  }

  /**
   * Request body for setSkills, written by Gson as {"skills":[...]}.
   */
  public class PutSkillsBean {

    @SerializedName("skills")
    public final List<SkillBean> mSkills;

    private PutSkillsBean(List<SkillBean> skills) {
      mSkills = skills;
    }
  }

  /**
   * Request body for setLanguages, written by Gson as {"languages":[...]}.
   */
  public class PutLanguagesBean {

    @SerializedName("languages")
    public final List<LanguageBean> mLanguages;

    private PutLanguagesBean(List<LanguageBean> languages) {
      mLanguages = languages;
    }
  }

}
