/*
 * Dagger factory for AuthenticateRepository that holds two Retrofit providers and passes them to
 * the constructor in a fixed order.
 */
package com.elrelio.phoenix.android.domain.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AuthenticateRepository_Factory
implements Factory<AuthenticateRepository> {
	public final Provider<Retrofit> retrofitProvider;
	public final Provider<Retrofit> loggedRetrofitProvider;

	public AuthenticateRepository_Factory(Provider<Retrofit> retrofitProvider,
			Provider<Retrofit> loggedRetrofitProvider) {
		this.retrofitProvider = retrofitProvider;
		this.loggedRetrofitProvider = loggedRetrofitProvider;
	}

	@Override
	public AuthenticateRepository get() {
		// Order matters because both providers share one type: swapping them would send logout and
		// checkPassword through the first instance and every other call through the logged one.
		return newInstance(retrofitProvider.get(), loggedRetrofitProvider.get());
	}

	public static AuthenticateRepository_Factory create(Provider<Retrofit> retrofitProvider,
			Provider<Retrofit> loggedRetrofitProvider) {
		return new AuthenticateRepository_Factory(retrofitProvider, loggedRetrofitProvider);
	}

	public static AuthenticateRepository newInstance(Retrofit retrofit, Retrofit loggedRetrofit) {
		return new AuthenticateRepository(retrofit, loggedRetrofit);
	}
}
