/*
 * Builds CompanyRepository instances for Dagger from two providers, one for Retrofit and one for
 * SharedPreferences. Each get call pulls a value from both providers and constructs a new
 * repository. The static create method wraps the providers in a factory, while newInstance skips
 * the providers and builds straight from values the caller already has.
 */
package com.elrelio.phoenix.android.domain.repository;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings("all")
public final class CompanyRepository_Factory implements Factory<CompanyRepository> {

	public final Provider<Retrofit> retrofitProvider;

	public final Provider<SharedPreferences> preferencesProvider;

	public CompanyRepository_Factory(Provider<Retrofit> retrofitProvider, Provider<SharedPreferences> preferencesProvider) {
		this.retrofitProvider = retrofitProvider;
		this.preferencesProvider = preferencesProvider;
	}

	@Override
	public CompanyRepository get() {
		// Retrofit is requested before the preferences, and both providers are asked again on
		// every call, so each call returns a separate repository.
		return new CompanyRepository(retrofitProvider.get(), preferencesProvider.get());
	}

	public static CompanyRepository_Factory create(Provider<Retrofit> retrofitProvider, Provider<SharedPreferences> preferencesProvider) {
		return new CompanyRepository_Factory(retrofitProvider, preferencesProvider);
	}

	public static CompanyRepository newInstance(Retrofit retrofit, SharedPreferences preferences) {
		return new CompanyRepository(retrofit, preferences);
	}
}
