/*
 * Fills ActivityDepartmentActivity's @Inject field. injectMembers takes one presenter from the
 * provider and writes it into mPresenter.
 */
package com.elrelio.phoenix.android.modules.register.activityArea;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityDepartmentActivity_MembersInjector
        implements MembersInjector<ActivityDepartmentActivity> {
    public final Provider<ActivityDepartmentContract.Presenter> mPresenterProvider;

    public ActivityDepartmentActivity_MembersInjector(
            final Provider<ActivityDepartmentContract.Presenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ActivityDepartmentActivity> create(
            final Provider<ActivityDepartmentContract.Presenter> mPresenterProvider) {
        return new ActivityDepartmentActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(final ActivityDepartmentActivity instance) {
        injectMPresenter(instance, mPresenterProvider.get());
    }

    /**
     * Assigns the field directly from outside the activity class, so mPresenter must stay
     * non-private and in this package's reach.
     */
    public static void injectMPresenter(final ActivityDepartmentActivity instance,
            final ActivityDepartmentContract.Presenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
