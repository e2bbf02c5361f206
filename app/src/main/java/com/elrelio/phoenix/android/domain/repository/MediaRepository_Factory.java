/*
 * Dagger factory that builds MediaRepository from a Retrofit provider. get fetches a Retrofit and
 * creates a new repository on each call. create wraps the provider, and newInstance builds from a
 * Retrofit the caller already has.
 */
package com.elrelio.phoenix.android.domain.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings("all")
public final class MediaRepository_Factory implements Factory<MediaRepository> {

	public final Provider<Retrofit> retrofitProvider;

	public MediaRepository_Factory(Provider<Retrofit> retrofitProvider) {
		this.retrofitProvider = retrofitProvider;
	}

	@Override
	public MediaRepository get() {
		// Each call also creates a new MediaService proxy through the constructor.
		return new MediaRepository(retrofitProvider.get());
	}

	public static MediaRepository_Factory create(Provider<Retrofit> retrofitProvider) {
		return new MediaRepository_Factory(retrofitProvider);
	}

	public static MediaRepository newInstance(Retrofit retrofit) {
		return new MediaRepository(retrofit);
	}
}
