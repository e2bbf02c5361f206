/*
 * Dagger factory for the Retrofit used with the authenticated client. Each get() reads the
 * preferences, Gson and OkHttpClient providers and calls InternetModule.provideRetrofit. A null
 * result is turned into a NullPointerException.
 */
package com.elrelio.phoenix.android.dagger.modules;

import com.google.gson.Gson;
import com.elrelio.phoenix.android.domain.content.SharedPreferencesImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class InternetModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  public final InternetModule module;

  public final Provider<SharedPreferencesImpl> preferencesProvider;

  public final Provider<Gson> gsonProvider;

  /**
   * Which OkHttpClient this provider yields decides whether calls carry auth headers; the module
   * sets the base URL and converters itself.
   */
  public final Provider<OkHttpClient> okHttpClientProvider;

  public InternetModule_ProvideRetrofitFactory(InternetModule module,
      Provider<SharedPreferencesImpl> preferencesProvider, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(module, preferencesProvider.get(), gsonProvider.get(), okHttpClientProvider.get());
  }

  public static InternetModule_ProvideRetrofitFactory create(InternetModule module,
      Provider<SharedPreferencesImpl> preferencesProvider, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new InternetModule_ProvideRetrofitFactory(module, preferencesProvider, gsonProvider, okHttpClientProvider);
  }

  /**
   * Lets Dagger call the module directly with ready values; share is forwarded but not used when
   * the Retrofit is built.
   */
  public static Retrofit provideRetrofit(InternetModule instance, SharedPreferencesImpl share,
      Gson gson, OkHttpClient client) {
    return Preconditions.checkNotNull(instance.provideRetrofit(share, gson, client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
