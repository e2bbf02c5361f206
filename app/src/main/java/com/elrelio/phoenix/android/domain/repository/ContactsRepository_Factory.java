/*
 * Dagger factory that creates ContactsRepository from a provider of SharedPreferencesImpl. get
 * asks the provider on every call. create wraps a provider, and newInstance builds directly from a
 * preferences object the caller already has.
 */
package com.elrelio.phoenix.android.domain.repository;

import com.elrelio.phoenix.android.domain.content.SharedPreferencesImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ContactsRepository_Factory implements Factory<ContactsRepository> {
	public final Provider<SharedPreferencesImpl> preferencesProvider;

	public ContactsRepository_Factory(Provider<SharedPreferencesImpl> preferencesProvider) {
		this.preferencesProvider = preferencesProvider;
	}

	@Override
	public ContactsRepository get() {
		// A new repository is built for every get call. Any sharing of a single instance has to
		// come from the component that uses this factory.
		return new ContactsRepository(preferencesProvider.get());
	}

	public static ContactsRepository_Factory create(Provider<SharedPreferencesImpl> preferencesProvider) {
		return new ContactsRepository_Factory(preferencesProvider);
	}

	public static ContactsRepository newInstance(SharedPreferencesImpl preferences) {
		return new ContactsRepository(preferences);
	}
}
