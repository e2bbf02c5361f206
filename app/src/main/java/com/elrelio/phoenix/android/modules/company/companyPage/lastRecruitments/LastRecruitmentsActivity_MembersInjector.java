/*
 * Sets the presenter of a LastRecruitmentsActivity. injectMembers takes one presenter from the
 * provider on each call and passes it to the static injectMPresenter, which writes the field
 * directly.
 */
package com.elrelio.phoenix.android.modules.company.companyPage.lastRecruitments;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the injected fields of LastRecruitmentsActivity directly, so those fields must stay non-
 * private.
 */
public final class LastRecruitmentsActivity_MembersInjector implements MembersInjector<LastRecruitmentsActivity> {
  public final Provider<LastRecruitmentsContract.Presenter> mPresenterProvider;

  public LastRecruitmentsActivity_MembersInjector(
      Provider<LastRecruitmentsContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LastRecruitmentsActivity> create(
      Provider<LastRecruitmentsContract.Presenter> mPresenterProvider) {
    return new LastRecruitmentsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LastRecruitmentsActivity instance) {
    // Each injection asks the provider again. Whether a new instance comes back depends on how the
    // provider is bound.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      LastRecruitmentsActivity instance,
      LastRecruitmentsContract.Presenter mPresenter) {
    // Plain field assignment, so the field cannot be final.
    instance.mPresenter = mPresenter;
  }
}
