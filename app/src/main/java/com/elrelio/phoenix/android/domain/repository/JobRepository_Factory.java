/*
 * Dagger factory that builds JobRepository from a Retrofit provider. get creates a new repository,
 * and therefore a new service proxy, on each call. create wraps the provider, and newInstance
 * builds from a Retrofit the caller already has.
 */
package com.elrelio.phoenix.android.domain.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings("all")
public final class JobRepository_Factory implements Factory<JobRepository> {

	public final Provider<Retrofit> retrofitProvider;

	public JobRepository_Factory(Provider<Retrofit> retrofitProvider) {
		this.retrofitProvider = retrofitProvider;
	}

	@Override
	public JobRepository get() {
		// The provider is asked again on every call.
		return new JobRepository(retrofitProvider.get());
	}

	public static JobRepository_Factory create(Provider<Retrofit> retrofitProvider) {
		return new JobRepository_Factory(retrofitProvider);
	}

	public static JobRepository newInstance(Retrofit retrofit) {
		return new JobRepository(retrofit);
	}
}
