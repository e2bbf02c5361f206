/*
 * Dagger factory for the OkHttpClient that sends app headers without an authorization token. It
 * keeps one Provider per argument of InternetModule.provideNotLoggedOkHttpClient and reads them
 * all on each get() before calling the module. A null result becomes a NullPointerException. Each
 * get() builds a new client and also overwrites the module's shared account fields, which the
 * logged client's token helpers read.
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

public final class InternetModule_ProvideNotLoggedOkHttpClientFactory implements Factory<OkHttpClient> {
  public final InternetModule module;

  public final Provider<SharedPreferencesImpl> preferencesProvider;

  public final Provider<AccountManager> accountManagerProvider;

  public final Provider<String> accountTypeProvider;

  public final Provider<String> appIdProvider;

  public final Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider;

  public final Provider<Context> contextProvider;

  public InternetModule_ProvideNotLoggedOkHttpClientFactory(InternetModule module,
      Provider<SharedPreferencesImpl> preferencesProvider,
      Provider<AccountManager> accountManagerProvider, Provider<String> accountTypeProvider,
      Provider<String> appIdProvider,
      Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.accountTypeProvider = accountTypeProvider;
    this.appIdProvider = appIdProvider;
    this.hostSelectionInterceptorProvider = hostSelectionInterceptorProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    // Every provider is read on each call, even though the module stores only the account manager
    // and account type for later.
    return provideNotLoggedOkHttpClient(module, preferencesProvider.get(), accountManagerProvider.get(), accountTypeProvider.get(), appIdProvider.get(), hostSelectionInterceptorProvider.get(), contextProvider.get());
  }

  public static InternetModule_ProvideNotLoggedOkHttpClientFactory create(InternetModule module,
      Provider<SharedPreferencesImpl> preferencesProvider,
      Provider<AccountManager> accountManagerProvider, Provider<String> accountTypeProvider,
      Provider<String> appIdProvider,
      Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider,
      Provider<Context> contextProvider) {
    return new InternetModule_ProvideNotLoggedOkHttpClientFactory(module, preferencesProvider, accountManagerProvider, accountTypeProvider, appIdProvider, hostSelectionInterceptorProvider, contextProvider);
  }

  /**
   * Lets Dagger call the module directly with ready values; checkNotNull throws if the module
   * returns null.
   */
  public static OkHttpClient provideNotLoggedOkHttpClient(InternetModule instance,
      SharedPreferencesImpl share, AccountManager accountManager, String accountTypeProvider,
      String appIdProvider, HostSelectionInterceptor hostSelectionInterceptor, Context context) {
    return Preconditions.checkNotNull(instance.provideNotLoggedOkHttpClient(share, accountManager, accountTypeProvider, appIdProvider, hostSelectionInterceptor, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
