/*
 * Dagger factory for the authenticated OkHttpClient. It holds one Provider for each argument of
 * InternetModule.provideLoggedOkHttpClient. On each get() it pulls a value from every Provider in
 * the order the method takes them, then calls the module through the static helper, which turns a
 * null result into a NullPointerException. Because each call reaches the module, every get()
 * builds a new client and also resets the module's shared account manager and account type fields.
 */
package com.elrelio.phoenix.android.dagger.modules;

import android.accounts.AccountManager;
import android.content.Context;

import com.elrelio.phoenix.android.domain.content.SharedPreferencesImpl;
import com.elrelio.phoenix.android.utils.HostSelectionInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class InternetModule_ProvideLoggedOkHttpClientFactory implements Factory<OkHttpClient> {
  public final InternetModule module;

  public final Provider<SharedPreferencesImpl> preferencesProvider;

  public final Provider<AccountManager> accountManagerProvider;

  public final Provider<String> accountTypeProvider;

  public final Provider<String> appIdProvider;

  /**
   * The Retrofit passed to the module is the one its interceptor and authenticator use to call the
   * login and authenticate endpoints.
   */
  public final Provider<Retrofit> retrofitProvider;

  public final Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider;

  public final Provider<Context> contextProvider;

  public InternetModule_ProvideLoggedOkHttpClientFactory(InternetModule module,
      Provider<SharedPreferencesImpl> preferencesProvider,
      Provider<AccountManager> accountManagerProvider, Provider<String> accountTypeProvider,
      Provider<String> appIdProvider, Provider<Retrofit> retrofitProvider,
      Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.accountTypeProvider = accountTypeProvider;
    this.appIdProvider = appIdProvider;
    this.retrofitProvider = retrofitProvider;
    this.hostSelectionInterceptorProvider = hostSelectionInterceptorProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    // Provider values are taken right here, so any lazy binding behind them is resolved when the
    // client is built.
    return provideLoggedOkHttpClient(module, preferencesProvider.get(), accountManagerProvider.get(), accountTypeProvider.get(), appIdProvider.get(), retrofitProvider.get(), hostSelectionInterceptorProvider.get(), contextProvider.get());
  }

  public static InternetModule_ProvideLoggedOkHttpClientFactory create(InternetModule module,
      Provider<SharedPreferencesImpl> preferencesProvider,
      Provider<AccountManager> accountManagerProvider, Provider<String> accountTypeProvider,
      Provider<String> appIdProvider, Provider<Retrofit> retrofitProvider,
      Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider,
      Provider<Context> contextProvider) {
    return new InternetModule_ProvideLoggedOkHttpClientFactory(module, preferencesProvider, accountManagerProvider, accountTypeProvider, appIdProvider, retrofitProvider, hostSelectionInterceptorProvider, contextProvider);
  }

  /**
   * Lets Dagger call the module directly with ready values, without going through Provider
   * instances.
   */
  public static OkHttpClient provideLoggedOkHttpClient(InternetModule instance,
      SharedPreferencesImpl share, AccountManager accountManager, String accountTypeProvider,
      String appIdProvider, Retrofit retrofit, HostSelectionInterceptor hostSelectionInterceptor,
      Context context) {
    return Preconditions.checkNotNull(instance.provideLoggedOkHttpClient(share, accountManager, accountTypeProvider, appIdProvider, retrofit, hostSelectionInterceptor, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
