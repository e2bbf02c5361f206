/*
 * Dagger factory that builds ConversationRepository from a Retrofit provider. get fetches a
 * Retrofit and creates a new repository on every call. create wraps the provider, and newInstance
 * builds from a Retrofit the caller already has.
 */
package com.elrelio.phoenix.android.domain.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings("all")
public final class ConversationRepository_Factory implements Factory<ConversationRepository> {

	public final Provider<Retrofit> retrofitProvider;

	public ConversationRepository_Factory(Provider<Retrofit> retrofitProvider) {
		this.retrofitProvider = retrofitProvider;
	}

	@Override
	public ConversationRepository get() {
		// The constructor calls retrofit.create, so every get also builds a new service proxy.
		return new ConversationRepository(retrofitProvider.get());
	}

	public static ConversationRepository_Factory create(Provider<Retrofit> retrofitProvider) {
		return new ConversationRepository_Factory(retrofitProvider);
	}

	public static ConversationRepository newInstance(Retrofit retrofit) {
		return new ConversationRepository(retrofit);
	}
}
