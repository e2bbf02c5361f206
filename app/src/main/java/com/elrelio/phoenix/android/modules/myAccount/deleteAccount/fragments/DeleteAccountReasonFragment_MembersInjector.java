/*
 * Gives each DeleteAccountReasonFragment its presenter: injectMembers pulls one from the Provider
 * held since construction and stores it in the fragment's mPresenter field via the static helper.
 */
package com.elrelio.phoenix.android.modules.myAccount.deleteAccount.fragments;

import com.elrelio.phoenix.android.modules.myAccount.deleteAccount.DeleteAccountContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeleteAccountReasonFragment_MembersInjector implements MembersInjector<DeleteAccountReasonFragment> {
    public final Provider<DeleteAccountContract.Presenter> mPresenterProvider;

    public DeleteAccountReasonFragment_MembersInjector(Provider<DeleteAccountContract.Presenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * Equivalent to the constructor; it does no caching, so each call yields a new injector around
     * the same Provider.
     */
    public static MembersInjector<DeleteAccountReasonFragment> create(final Provider<DeleteAccountContract.Presenter> mPresenterProvider) {
        return new DeleteAccountReasonFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(final DeleteAccountReasonFragment instance) {
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMPresenter(final DeleteAccountReasonFragment instance, final DeleteAccountContract.Presenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
