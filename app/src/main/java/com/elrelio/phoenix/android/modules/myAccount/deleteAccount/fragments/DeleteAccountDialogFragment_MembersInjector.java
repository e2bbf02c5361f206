/*
 * Sets the presenter on a DeleteAccountDialogFragment. The Provider given at construction is asked
 * for a presenter on each injectMembers call, and the result is written straight into the
 * fragment's mPresenter field.
 */
package com.elrelio.phoenix.android.modules.myAccount.deleteAccount.fragments;

import com.elrelio.phoenix.android.modules.myAccount.deleteAccount.DeleteAccountContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeleteAccountDialogFragment_MembersInjector implements MembersInjector<DeleteAccountDialogFragment> {
    public final Provider<DeleteAccountContract.Presenter> mPresenterProvider;

    public DeleteAccountDialogFragment_MembersInjector(Provider<DeleteAccountContract.Presenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<DeleteAccountDialogFragment> create(final Provider<DeleteAccountContract.Presenter> mPresenterProvider) {
        return new DeleteAccountDialogFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(final DeleteAccountDialogFragment instance) {
        // get() runs on every injection, so whether two fragments share a presenter depends on how
        // the Provider is bound.
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMPresenter(final DeleteAccountDialogFragment instance, final DeleteAccountContract.Presenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
