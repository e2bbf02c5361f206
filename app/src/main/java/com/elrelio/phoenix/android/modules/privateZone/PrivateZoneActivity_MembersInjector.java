/*
 * Fills the presenter and logger fields of a PrivateZoneActivity from two providers. injectMembers
 * asks each provider once per call, presenter first and then logger, and writes the values
 * straight into the activity's fields. The static inject methods let either field be set on its
 * own.
 */
package com.elrelio.phoenix.android.modules.privateZone;

import com.elrelio.phoenix.android.utils.Logger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrivateZoneActivity_MembersInjector implements MembersInjector<PrivateZoneActivity> {
    public final Provider<PrivateZoneContract.Presenter> mPresenterProvider;
    public final Provider<Logger> mLoggerProvider;

    public PrivateZoneActivity_MembersInjector(Provider<PrivateZoneContract.Presenter> mPresenterProvider, Provider<Logger> mLoggerProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.mLoggerProvider = mLoggerProvider;
    }

    public static MembersInjector<PrivateZoneActivity> create(Provider<PrivateZoneContract.Presenter> mPresenterProvider, Provider<Logger> mLoggerProvider){
        return new PrivateZoneActivity_MembersInjector(mPresenterProvider, mLoggerProvider);
    }

    @Override
    public void injectMembers(PrivateZoneActivity instance) {
        // Both providers are queried again on every injection, so whether activities share a
        // presenter depends on how that provider is scoped.
        injectMPresenter(instance, mPresenterProvider.get());
        injectMLogger(instance, mLoggerProvider.get());
    }

    public static void injectMPresenter(PrivateZoneActivity instance, PrivateZoneContract.Presenter mPresenter) {
        instance.mPresenter = mPresenter;
    }

    public static void injectMLogger(PrivateZoneActivity instance, Logger mLogger) {
        instance.mLogger = mLogger;
    }
}
