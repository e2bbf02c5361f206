/*
 * Injects the presenter into CreateEditEducationActivity's mPresenter field. injectMembers pulls a
 * value from the provider on each call, and the static injectMPresenter lets a caller assign a
 * presenter it already holds. Injection must run before the activity first reads mPresenter.
 */
package com.elrelio.phoenix.android.modules.education.createEditEducation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateEditEducationActivity_MembersInjector implements MembersInjector<CreateEditEducationActivity> {
    public final Provider<CreateEditEducationContract.Presenter> mPresenterProvider;

    public CreateEditEducationActivity_MembersInjector(Provider<CreateEditEducationContract.Presenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<CreateEditEducationActivity> create(Provider<CreateEditEducationContract.Presenter> presenterProvider) {
        return new CreateEditEducationActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(CreateEditEducationActivity instance) {
        // The provider is queried per injection, so whether activities share one presenter depends
        // on the provider's scope.
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMPresenter(CreateEditEducationActivity instance, CreateEditEducationContract.Presenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
