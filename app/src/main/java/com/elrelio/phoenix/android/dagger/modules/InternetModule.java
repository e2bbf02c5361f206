/*
 * Builds the app's networking stack: two OkHttpClients (one that attaches a bearer token and one
 * that does not), Retrofit instances on a fixed base URL, a Gson with custom deserializers, and a
 * host-selection interceptor. The logged client's interceptor adds app headers and a token on
 * every request, and its authenticator fetches a new token when the server sends an authentication
 * challenge. To get a token, a stored LOGIN token is exchanged at the authenticate endpoint; if
 * there is no stored token, the code first logs in with the account's email and password. The
 * account manager and account type are shared fields set by the client providers, so a provider
 * must run before any token helper is used.
 */
package com.elrelio.phoenix.android.dagger.modules;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.pm.PackageInfoCompat;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.elrelio.phoenix.android.ElrelioApplication;
import com.elrelio.phoenix.android.domain.bean.AccountBean;
import com.elrelio.phoenix.android.domain.bean.AuthenticateResponseBean;
import com.elrelio.phoenix.android.domain.bean.LoginResponseBean;
import com.elrelio.phoenix.android.domain.bean.UserPropertiesBean;
import com.elrelio.phoenix.android.domain.bean.news.NewsBean;
import com.elrelio.phoenix.android.domain.bus.ApplicationStickyBus;
import com.elrelio.phoenix.android.domain.content.SharedPreferencesImpl;
import com.elrelio.phoenix.android.domain.event.AppEvent;
import com.elrelio.phoenix.android.utils.HostSelectionInterceptor;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.deserializer.NewsBeanDeserializer;
import com.elrelio.phoenix.android.utils.deserializer.UserPropertiesDeserializer;

import java.io.IOException;

import okhttp3.Authenticator;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Route;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class InternetModule {

    public static final String TAG = InternetModule.class.getSimpleName();

    public static final String BASE_URL_HOST = "https://app-backend.example/api/";

    /**
     * Set by both OkHttp providers, so the last provider to run decides its value; it stays null
     * until one of them runs.
     */
    public AccountManager mAccountManager;

    /**
     * Account type that every helper below uses to look up accounts; each helper works on the
     * first account of this type only.
     */
    public String mAccountType;

    /**
     * Limits performRefresh to one extra login after a failed refresh; the finally block clears it
     * again.
     */
    private boolean mRefreshRetrying;

    public OkHttpClient provideLoggedOkHttpClient(SharedPreferencesImpl share,
                                           AccountManager accountManager,
                                           String accountTypeProvider,
                                           String appIdProvider,
                                           Retrofit retrofit,
                                           HostSelectionInterceptor hostSelectionInterceptor,
                                           Context context) {

        // Stored in fields because the interceptor and authenticator use the token helpers later,
        // once per request, not at build time.
        mAccountManager = accountManager;
        mAccountType = accountTypeProvider;
        final Logger logger = new Logger();

        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        builder.addInterceptor(chain -> {
            Request.Builder request;
            request = chain.request().newBuilder();
            request.addHeader("x-appid", appIdProvider);
            request.addHeader("x-appplatform", "ANDROID");
            // If the package info cannot be found, the request goes out without the version header
            // and the error is only logged.
            try {
                final PackageInfo info = context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), 0);
                request.addHeader("x-appversion",
                        String.valueOf(PackageInfoCompat.getLongVersionCode(info)));
            } catch (PackageManager.NameNotFoundException e) {
                logger.error(TAG, "Error adding header", new Exception("Error adding header", e));
            }

            String authToken;

            // When the application reports the token as expired, retrieveToken makes blocking
            // login and refresh calls before this request goes on. Otherwise the cached AUTH token
            // is read from the account manager, and that token can be null.
            if (ElrelioApplication.isTokenExpired()) {
                authToken = retrieveToken(retrofit);
            } else {
                authToken = getAuthToken();
            }

            // With no account, or if retrieval fails, the request goes out without authorization;
            // a 401 challenge then reaches the authenticator.
            if (authToken != null) {
                request.addHeader("authorization", "Bearer " + authToken);
            }

            return chain.proceed(request.build());
        });

        //  Select the base host from the stored account type and local host
        HostSelectionInterceptor.changeHost(share.getInt("ACCOUNT_TYPE", AccountBean.ACCOUNT_PROD),
                                            share.getString("LOCAL_HOST", ""));

        // Application interceptors run in the order they are added, so this one sees the request
        // with the headers already added.
        builder.addInterceptor(hostSelectionInterceptor);
        // As a network interceptor, Stetho sees the request as it is finally sent, with the added
        // headers.
        builder.addNetworkInterceptor(new StethoInterceptor());
        // OkHttp calls this on 401 challenges; it uses the same Retrofit as the interceptor to
        // reach the authentication endpoints.
        builder.authenticator(new RefreshAuthenticator(retrofit));
        return builder.build();
    }

    /**
     * Builds a Retrofit the same way provideNotLoggedRetrofit does; only the client passed in
     * differs, and retrofitBuild does not read share.
     */
    public Retrofit provideRetrofit(SharedPreferencesImpl share, Gson gson, OkHttpClient client) {
        return retrofitBuild(share, gson, client);
    }

    /**
     * Adds the same app headers as the logged client but no authorization and no authenticator, so
     * 401 responses come back as they are. It also overwrites the shared account fields.
     */
    public OkHttpClient provideNotLoggedOkHttpClient(SharedPreferencesImpl share,
                                              AccountManager accountManager,
                                              String accountTypeProvider,
                                              String appIdProvider,
                                              HostSelectionInterceptor hostSelectionInterceptor,
                                              Context context) {

        mAccountManager = accountManager;
        mAccountType = accountTypeProvider;
        final Logger logger = new Logger();

        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        builder.addInterceptor(chain -> {
            Request.Builder request;
            request = chain.request().newBuilder();

            request.addHeader("x-appid", appIdProvider);
            request.addHeader("x-appplatform", "ANDROID");
            try {
                final PackageInfo info = context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), 0);
                request.addHeader("x-appversion",
                        String.valueOf(PackageInfoCompat.getLongVersionCode(info)));
            } catch (PackageManager.NameNotFoundException e) {
                logger.error(TAG, "Error adding header", new Exception("Error adding header", e));
            }
            return chain.proceed(request.build());
        });

        //  Select the base host from the stored account type and local host
        HostSelectionInterceptor.changeHost(share.getInt("ACCOUNT_TYPE", AccountBean.ACCOUNT_PROD), share.getString("LOCAL_HOST", ""));

        builder.addInterceptor(hostSelectionInterceptor);
        builder.addNetworkInterceptor(new StethoInterceptor());
        return builder.build();
    }

    public Retrofit provideNotLoggedRetrofit(SharedPreferencesImpl share,
                                      Gson gson,
                                      OkHttpClient client) {
        return retrofitBuild(share, gson, client);
    }

    /**
     * Each call returns a new interceptor instance.
     */
    public HostSelectionInterceptor provideHostSeletionInterceptor() {
        return new HostSelectionInterceptor();
    }

    /**
     * Inner, not static, so that it can use the module's token helpers and shared account fields.
     */
    public class RefreshAuthenticator implements Authenticator {
        public Retrofit mRetrofit;

        public RefreshAuthenticator(Retrofit retrofit) {
            this.mRetrofit = retrofit;
        }

        @Override
        public synchronized Request authenticate(Route route, okhttp3.Response response) throws IOException {
            /*
             * Called on an authentication challenge: fetch a fresh token
             * and retry the request with it
             */
            String authToken = retrieveToken(mRetrofit);
            if (authToken != null) {
                Request.Builder request = response.request().newBuilder();
                // header() replaces any authorization header the interceptor added rather than
                // adding a second one.
                request.header("authorization", "Bearer " + authToken);
                return request.build();
            }
            return null;
        }
    }

    /**
     * Adds the Gson converter, the RxJava2 call adapter, the fixed base URL and the given client;
     * share is not used.
     */
    private Retrofit retrofitBuild(SharedPreferencesImpl share,
                                   Gson gson,
                                   OkHttpClient client) {

        Retrofit.Builder builder = new Retrofit.Builder();
        builder.addConverterFactory(GsonConverterFactory.create(gson));
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        builder.baseUrl(BASE_URL_HOST);
        builder.client(client);
        return builder.build();
    }

    /**
     * Only NewsBean and UserPropertiesBean use custom deserializers; every other type uses Gson's
     * default reflective mapping.
     */
    public Gson provideGson() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(NewsBean.class, new NewsBeanDeserializer());
        gsonBuilder.registerTypeAdapter(UserPropertiesBean.class, new UserPropertiesDeserializer());
        return gsonBuilder.create();
    }

    /**
     * peekAuthToken returns the cached token without prompting the user; with no account of the
     * type, the result is null.
     */
    private String getAuthToken() {
        Account[] accounts = mAccountManager.getAccountsByType(mAccountType);
        if (accounts.length > 0) {
            return mAccountManager.peekAuthToken(accounts[0], "AUTH");
        }
        return null;
    }

    private String getLoginToken() {
        Account[] accounts = mAccountManager.getAccountsByType(mAccountType);
        if (accounts.length > 0) {
            return mAccountManager.peekAuthToken(accounts[0], "LOGIN");
        }
        return null;
    }

    /**
     * With no account this does nothing, so a later getLoginToken still returns null.
     */
    private void setLoginToken(String token) {
        Account[] accounts = mAccountManager.getAccountsByType(mAccountType);
        if (accounts.length > 0) {
            mAccountManager.setAuthToken(accounts[0], "LOGIN", token);
        }
    }

    private void setAuthToken(String token) {
        Account[] accounts = mAccountManager.getAccountsByType(mAccountType);
        if (accounts.length > 0) {
            mAccountManager.setAuthToken(accounts[0], "AUTH", token);
        }
    }

    /**
     * The account name is sent as the login email.
     */
    private String getAccountEmail() {
        Account[] accounts = mAccountManager.getAccountsByType(mAccountType);
        if (accounts.length > 0) {
            return accounts[0].name;
        }
        return null;
    }

    private String getAccountPassword() {
        Account[] accounts = mAccountManager.getAccountsByType(mAccountType);
        if (accounts.length > 0) {
            return mAccountManager.getPassword(accounts[0]);
        }
        return null;
    }

    /**
     * Form-encoded POSTs. Fields marked encoded=true are sent as given, while email and password
     * are URL-encoded by Retrofit.
     */
    public interface AuthenticateService {
        @FormUrlEncoded
        @POST("authentication/login")
        Call<LoginResponseBean> login(@Field(value = "email") String email,
                                      @Field(value = "password") String password,
                                      @Field(value = "client", encoded = true) String client,
                                      @Field(value = "device_id", encoded = true) String deviceId,
                                      @Field(value = "device_name", encoded = true) String deviceName,
                                      @Field(value = "device_model", encoded = true) String deviceModel);

        @FormUrlEncoded
        @POST("authentication/authenticate")
        Call<AuthenticateResponseBean> refreshAuthenticate(@Field(value = "token", encoded = true) String token);
    }

    /**
     * The stored LOGIN token is used first, and a login runs only when none is stored. For
     * example, with no stored token, a successful login and then a successful refresh, this
     * returns the new AUTH token read back from the account manager. It returns null if the login
     * or the refresh yields no token, and network errors are thrown as IOException.
     */
    private synchronized String retrieveToken(Retrofit retrofit) throws IOException {
        AuthenticateService service = retrofit.create(AuthenticateService.class);
        String loginToken = getLoginToken();

        if (loginToken == null) {
            loginToken = performLogin(service);
        }
        if (loginToken != null) {
            String authToken = performRefresh(service, loginToken);
            if (authToken != null) {
                return authToken;
            }
        }
        return null;
    }


    /**
     * A blocking call that sends "android" and the device's Build ID, DISPLAY and PRODUCT values.
     * A non-2xx response posts a sticky LoginErrorEvent and returns null. On success the token is
     * stored and then read back, so with no account the result is still null.
     */
    private String performLogin(AuthenticateService service) throws IOException {
        Call<LoginResponseBean> loginResponseCall =
                service.login(
                        getAccountEmail(),
                        getAccountPassword(),
                        "android",
                        Build.ID,
                        Build.DISPLAY,
                        Build.PRODUCT);

        Response<LoginResponseBean> responseLogin = loginResponseCall.execute();
        if (!responseLogin.isSuccessful()) {
            ApplicationStickyBus.getInstance().post(new AppEvent.LoginErrorEvent());
            return null;
        }
        setLoginToken(responseLogin.body().getToken());
        return getLoginToken();
    }

    private String performRefresh(AuthenticateService service, String loginToken) throws IOException {

        //Refresh authenticate
        Call<AuthenticateResponseBean> authenticateCall = service.refreshAuthenticate(loginToken);
        Response<AuthenticateResponseBean> responseAuthenticate = authenticateCall.execute();
        //Save authtoken
        if (responseAuthenticate.isSuccessful()) {
            setAuthToken(responseAuthenticate.body().getToken());
            //Set token expiration
            ElrelioApplication.setTokenExpiration(System.currentTimeMillis() + responseAuthenticate.body().getTtl().longValue() * 1000L);
            //Set contact count
            ElrelioApplication.setContactsCount(responseAuthenticate.body().getUser().getContactsCount());
            //Set profile complete possibilities
            ElrelioApplication.setProfileCompletePossibilities(responseAuthenticate.body().getProfileCompletePossibilities());
            return getAuthToken();
        } else {
            // Refresh failed, log in again once
            String newLoginToken = mRefreshRetrying ? null : performLogin(service);
            if (newLoginToken != null) {
                // Retry the authentication with the new login token
                mRefreshRetrying = true;
                try {
                    return performRefresh(service, newLoginToken);
                } finally {
                    mRefreshRetrying = false;
                }
            }
            return null;
        }
    }
}
