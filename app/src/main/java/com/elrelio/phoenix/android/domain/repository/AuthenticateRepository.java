/*
 * Exposes the authentication endpoints as RxJava Observables through two Retrofit proxies of the
 * same AuthenticateService interface. The proxy built from the first Retrofit serves password
 * recovery, signup, token authentication and both logins, and the proxy from loggedRetrofit serves
 * logout and password confirmation. Some calls add device context before delegating: the Batch SDK
 * installation ID and push token for logout and authenticate, and Build fields with a fixed
 * "android" client for the logins.
 */
package com.elrelio.phoenix.android.domain.repository;

import android.os.Build;

import com.batch.android.Batch;
import com.elrelio.phoenix.android.domain.bean.AuthenticateResponseBean;
import com.elrelio.phoenix.android.domain.bean.CheckUserPasswordBean;
import com.elrelio.phoenix.android.domain.bean.LoginResponseBean;
import com.elrelio.phoenix.android.domain.bean.RegisterBean;
import com.elrelio.phoenix.android.domain.bean.SignupBean;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

/**
 * Repository to access to the Authentication API
 */
public class AuthenticateRepository {
	public final AuthenticateService mService;
	/**
	 * Uses the same interface as mService but is created from the second Retrofit instance, so
	 * whatever that instance is configured with applies only to logout and checkPassword.
	 */
	public final AuthenticateService mLoggedService;

	public AuthenticateRepository(final Retrofit retrofit, final Retrofit loggedRetrofit) {
		mService = retrofit.create(AuthenticateService.class);
		mLoggedService = loggedRetrofit.create(AuthenticateService.class);
	}

	/**
	 * Delete the Token
	 */
	public Observable<Response<Void>> logout(String token) {
		// The installation ID and push token are read when this method is called, not at
		// subscription, and Retrofit leaves out any form field whose value is null.
		return mLoggedService.logout(token, Batch.User.getInstallationID(), Batch.Push.getLastKnownPushToken());
	}

	public Observable<CheckUserPasswordBean> checkPassword(String password) {
		return mLoggedService.checkPassword(password);
	}

	public Observable<Response<Void>> passwordForgotten(final String email) {
		return mService.forgotPassword(email);
	}

	public Observable<Response<Void>> passwordReset(final String password, final String token) {
		return mService.resetPassword(password, token);
	}

	public Observable<SignupBean> signup(final RegisterBean bean) {
		return mService.signup(bean);
	}

	public Observable<AuthenticateResponseBean> authenticate(final String token) {
		return mService.authenticate(token, Batch.User.getInstallationID(), Batch.Push.getLastKnownPushToken());
	}

	public Observable<LoginResponseBean> login(final String email, final String password) {
		// Arguments map by position, so Build.ID goes out as device_id, Build.DISPLAY as
		// device_name and Build.PRODUCT as device_model, next to the client value "android".
		return mService.login(email, password, "android", Build.ID, Build.DISPLAY,
				Build.PRODUCT);
	}

	public Observable<LoginResponseBean> loginFlagship(final String token) {
		return mService.loginFromFlagship(token, "android", Build.ID, Build.DISPLAY,
				Build.PRODUCT);
	}

	public interface AuthenticateService {

		// region ENDPOINTS
		@FormUrlEncoded
		@POST("authentication/logout")
		Observable<Response<Void>> logout(@Field("token") String token,
				@Field(value = "batchInstallId", encoded = true) String installId,
				@Field(value = "pushToken", encoded = true) String push);

		@FormUrlEncoded
		@POST("authentication/password/confirm")
		Observable<CheckUserPasswordBean> checkPassword(@Field("password") String password);

		/**
		 * This is a GET, so the email travels as a URL query parameter rather than in a body.
		 */
		@GET("authentication/password")
		Observable<Response<Void>> forgotPassword(@Query("email") String email);

		/**
		 * The token field is marked encoded, so Retrofit inserts it as is, and a token with
		 * reserved characters such as '&' or '=' must already be percent-encoded.
		 */
		@FormUrlEncoded
		@PUT("authentication/password")
		Observable<Response<Void>> resetPassword(@Field("password") String password,
				@Field(value = "token", encoded = true) String token);

		/**
		 * This is the only endpoint here that sends a serialized body object instead of form
		 * fields or a query.
		 */
		@POST("authentication/signup")
		Observable<SignupBean> signup(@Body RegisterBean registerBean);

		@FormUrlEncoded
		@POST("authentication/authenticate")
		Observable<AuthenticateResponseBean> authenticate(@Field(value = "token", encoded = true) String token,
				@Field(value = "batchInstallId", encoded = true) String installId,
				@Field(value = "pushToken", encoded = true) String push);


		/**
		 * The email and password fields are form-encoded by Retrofit, so characters such as '+'
		 * in them are escaped.
		 */
		@FormUrlEncoded
		@POST("authentication/login")
		Observable<LoginResponseBean> login(@Field("email") String email,
				@Field("password") String password,
				@Field(value = "client", encoded = true) String client,
				@Field(value = "device_id", encoded = true) String deviceId,
				@Field(value = "device_name", encoded = true) String deviceName,
				@Field(value = "device_model", encoded = true) String deviceModel);

		/**
		 * Sends the same device fields as login but identifies the user by meToken instead of
		 * email and password; loginFlagship is the repository method that calls it.
		 */
		@FormUrlEncoded
		@POST("authentication/migration")
		Observable<LoginResponseBean> loginFromFlagship(@Field(value = "meToken", encoded = true) String meToken,
				@Field(value = "client", encoded = true) String client,
				@Field(value = "device_id", encoded = true) String deviceId,
				@Field(value = "device_name", encoded = true) String deviceName,
				@Field(value = "device_model", encoded = true) String deviceModel);
		// endregion
	}
}
