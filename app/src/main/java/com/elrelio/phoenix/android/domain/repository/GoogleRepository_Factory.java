/*
 * Dagger factory for GoogleRepository, which needs no dependencies. create always returns the
 * shared INSTANCE, while get and newInstance each build a new repository.
 */
package com.elrelio.phoenix.android.domain.repository;

import dagger.internal.Factory;

@SuppressWarnings("all")
public final class GoogleRepository_Factory implements Factory<GoogleRepository> {
	/**
	 * Holds no state, so one factory object is shared by everyone.
	 */
	public static final GoogleRepository_Factory INSTANCE = new GoogleRepository_Factory();

	@Override
	public GoogleRepository get() {
		return new GoogleRepository();
	}

	public static GoogleRepository_Factory create() {
		return INSTANCE;
	}

	public static GoogleRepository newInstance() {
		return new GoogleRepository();
	}
}
