/*
 * Dagger factory that builds MigrationRepository from a provider of SharedPreferencesImpl. get
 * asks the provider and creates a new repository on every call. create wraps the provider, and
 * newInstance builds from a preferences object the caller already has.
 */
package com.elrelio.phoenix.android.domain.repository;

import com.elrelio.phoenix.android.domain.content.SharedPreferencesImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class MigrationRepository_Factory implements Factory<MigrationRepository> {
	public final Provider<SharedPreferencesImpl> preferencesProvider;

	public MigrationRepository_Factory(Provider<SharedPreferencesImpl> preferencesProvider) {
		this.preferencesProvider = preferencesProvider;
	}

	@Override
	public MigrationRepository get() {
		// No instance is cached here, so any sharing of one repository depends on the component
		// using this factory.
		return new MigrationRepository(preferencesProvider.get());
	}

	public static MigrationRepository_Factory create(Provider<SharedPreferencesImpl> preferencesProvider) {
		return new MigrationRepository_Factory(preferencesProvider);
	}

	public static MigrationRepository newInstance(SharedPreferencesImpl preferences) {
		return new MigrationRepository(preferences);
	}
}
