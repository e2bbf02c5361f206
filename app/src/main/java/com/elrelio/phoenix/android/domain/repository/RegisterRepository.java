/*
 * Asks the server, through form-encoded POSTs, whether an email or phone number is available and
 * whether an SMS code is valid. Responses are returned raw as Response<ResponseBody>, so callers
 * interpret the status and body. The phone and code wrappers upper-case the country code before
 * forwarding, so "fr" is sent as "FR".
 */
package com.elrelio.phoenix.android.domain.repository;

import io.reactivex.Observable;

import java.util.Locale;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class RegisterRepository {
  public final RegisterService mService;

  public interface RegisterService {
    /**
     * The email is form-encoded by Retrofit, so characters such as '+' in it are escaped.
     */
    @FormUrlEncoded
    @POST("validations/email/availability")
    Observable<Response<ResponseBody>> checkEmail(@Field("email") String email);

    /**
     * Fields marked encoded=true are sent without form escaping, so callers must pass values that
     * are already form-safe. In form decoding, a raw "+" in a phone number reads as a space.
     */
    @FormUrlEncoded
    @POST("validations/phone/availability")
    Observable<Response<ResponseBody>> checkPhoneNumber(@Field(value = "phoneNumber", encoded = true) String phoneNumber,
                                                        @Field(value = "countryCode", encoded = true) String countryCode,
                                                        @Field(value = "locale", encoded = true) String locale);

    @FormUrlEncoded
    @POST("validations/code/validity")
    Observable<Response<ResponseBody>> checkSMSCode(@Field(value = "phoneNumber", encoded = true) String phoneNumber,
                                                    @Field(value = "countryCode", encoded = true) String countryCode,
                                                    @Field(value = "code", encoded = true) String code);
  }

  public RegisterRepository(Retrofit retrofit) {
    this.mService = retrofit.create(RegisterService.class);
  }

  public Observable<Response<ResponseBody>> checkEmail(String email) {
    return this.mService.checkEmail(email);
  }

  public Observable<Response<ResponseBody>> checkPhoneNumber(String phoneNumber, String countryCode, String locale) {
    // Locale.ROOT keeps the case mapping independent of the device locale; for example, under a
    // Turkish locale "i" would otherwise become a dotted capital I. A null countryCode throws
    // NullPointerException here, before any request is made.
    return this.mService.checkPhoneNumber(phoneNumber, countryCode.toUpperCase(Locale.ROOT), locale);
  }

  /**
   * Applies the same country-code upper-casing as checkPhoneNumber, so one number is sent with the
   * same code in both calls.
   */
  public Observable<Response<ResponseBody>> checkSMSCode(String phoneNumber, String countryCode, String code) {
    return this.mService.checkSMSCode(phoneNumber,
                                      countryCode.toUpperCase(Locale.ROOT),
                                      code);
  }
}
