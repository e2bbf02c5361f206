/*
 * Dagger factory that creates an AutocompleteRepository from a single Retrofit provider.
 */
package com.elrelio.phoenix.android.domain.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AutocompleteRepository_Factory implements Factory<AutocompleteRepository> {
	public final Provider<Retrofit> retrofitProvider;

	public AutocompleteRepository_Factory(Provider<Retrofit> retrofitProvider) {
		this.retrofitProvider = retrofitProvider;
	}

	@Override
	public AutocompleteRepository get() {
		// The provider is queried on every get, so each call builds a new repository with its own
		// service proxy.
		return newInstance(retrofitProvider.get());
	}

	public static AutocompleteRepository_Factory create(Provider<Retrofit> retrofitProvider) {
		return new AutocompleteRepository_Factory(retrofitProvider);
	}

	public static AutocompleteRepository newInstance(Retrofit retrofit) {
		return new AutocompleteRepository(retrofit);
	}
}
