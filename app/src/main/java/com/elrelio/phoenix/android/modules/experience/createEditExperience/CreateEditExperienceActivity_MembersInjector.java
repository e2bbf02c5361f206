/*
 * Injects the presenter into the activity's mPresenter field. injectMembers resolves the provider
 * once per call, and injectMPresenter lets a caller assign an already-built presenter directly.
 */
package com.elrelio.phoenix.android.modules.experience.createEditExperience;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateEditExperienceActivity_MembersInjector implements MembersInjector<CreateEditExperienceActivity> {
  public final Provider<CreateEditExperienceContract.Presenter> mPresenterProvider;

  public CreateEditExperienceActivity_MembersInjector(
      Provider<CreateEditExperienceContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CreateEditExperienceActivity> create(
      Provider<CreateEditExperienceContract.Presenter> mPresenterProvider) {
    return new CreateEditExperienceActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CreateEditExperienceActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      CreateEditExperienceActivity instance, CreateEditExperienceContract.Presenter mPresenter) {
    // Direct field assignment, so mPresenter must stay non-private in the activity for this to
    // compile.
    instance.mPresenter = mPresenter;
  }
}
