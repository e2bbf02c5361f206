/*
 * Dagger factory for the Retrofit built on the client without a token. On each get() it reads the
 * preferences, Gson and OkHttpClient providers and passes them to
 * InternetModule.provideNotLoggedRetrofit. A null result throws instead of being returned.
 */
package com.elrelio.phoenix.android.dagger.modules;

import com.google.gson.Gson;
import com.elrelio.phoenix.android.domain.content.SharedPreferencesImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class InternetModule_ProvideNotLoggedRetrofitFactory implements Factory<Retrofit> {
  public final InternetModule module;

  public final Provider<SharedPreferencesImpl> preferencesProvider;

  public final Provider<Gson> gsonProvider;

  /**
   * The client supplied here decides whether requests carry tokens; the Retrofit setup is
   * otherwise the same as the logged one.
   */
  public final Provider<OkHttpClient> okHttpClientProvider;

  public InternetModule_ProvideNotLoggedRetrofitFactory(InternetModule module,
      Provider<SharedPreferencesImpl> preferencesProvider, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideNotLoggedRetrofit(module, preferencesProvider.get(), gsonProvider.get(), okHttpClientProvider.get());
  }

  public static InternetModule_ProvideNotLoggedRetrofitFactory create(InternetModule module,
      Provider<SharedPreferencesImpl> preferencesProvider, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new InternetModule_ProvideNotLoggedRetrofitFactory(module, preferencesProvider, gsonProvider, okHttpClientProvider);
  }

  /**
   * The preferences value is passed through, although the module's Retrofit builder does not read
   * it.
   */
  public static Retrofit provideNotLoggedRetrofit(InternetModule instance,
      SharedPreferencesImpl share, Gson gson, OkHttpClient client) {
    return Preconditions.checkNotNull(instance.provideNotLoggedRetrofit(share, gson, client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
