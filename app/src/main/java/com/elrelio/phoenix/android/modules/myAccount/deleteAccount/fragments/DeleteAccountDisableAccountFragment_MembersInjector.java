/*
 * Sets the presenter on a DeleteAccountDisableAccountFragment by fetching one from the stored
 * Provider on each injectMembers call and assigning it to the fragment's mPresenter field.
 */
package com.elrelio.phoenix.android.modules.myAccount.deleteAccount.fragments;

import com.elrelio.phoenix.android.modules.myAccount.deleteAccount.DeleteAccountContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeleteAccountDisableAccountFragment_MembersInjector implements MembersInjector<DeleteAccountDisableAccountFragment> {
    public final Provider<DeleteAccountContract.Presenter> mPresenterProvider;

    public DeleteAccountDisableAccountFragment_MembersInjector(Provider<DeleteAccountContract.Presenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<DeleteAccountDisableAccountFragment> create(final Provider<DeleteAccountContract.Presenter> mPresenterProvider) {
        return new DeleteAccountDisableAccountFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(final DeleteAccountDisableAccountFragment instance) {
        injectMPresenter(instance, mPresenterProvider.get());
    }

    /**
     * Being static, it lets a caller that already holds a presenter set it without any Provider;
     * it writes the field directly, so mPresenter must stay visible to this package.
     */
    public static void injectMPresenter(final DeleteAccountDisableAccountFragment instance, final DeleteAccountContract.Presenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
