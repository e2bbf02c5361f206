/*
 * Dagger factory that builds an AnalyticsRepository from a Retrofit provider and a Context
 * provider. create only wraps the providers, and get resolves them and then goes through the same
 * static newInstance that callers may also use directly.
 */
package com.elrelio.phoenix.android.domain.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AnalyticsRepository_Factory implements Factory<AnalyticsRepository> {
	public final Provider<Retrofit> retrofitProvider;
	public final Provider<Context> contextProvider;

	public AnalyticsRepository_Factory(Provider<Retrofit> retrofitProvider,
			Provider<Context> contextProvider) {
		this.retrofitProvider = retrofitProvider;
		this.contextProvider = contextProvider;
	}

	@Override
	public AnalyticsRepository get() {
		// Each call pulls values from both providers and constructs a new repository, so any reuse
		// depends on the scoping of the providers passed in.
		return newInstance(retrofitProvider.get(), contextProvider.get());
	}

	public static AnalyticsRepository_Factory create(Provider<Retrofit> retrofitProvider,
			Provider<Context> contextProvider) {
		return new AnalyticsRepository_Factory(retrofitProvider, contextProvider);
	}

	public static AnalyticsRepository newInstance(Retrofit retrofit, Context context) {
		return new AnalyticsRepository(retrofit, context);
	}
}
