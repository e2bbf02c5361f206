/*
 * Puts the presenter into a SkillCreationActivity: injectMembers takes one presenter from the
 * provider and writes it straight into the activity's mPresenter field.
 */
package com.elrelio.phoenix.android.modules.skill.skillCreation;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the injected fields of SkillCreationActivity directly, so those fields must stay non-
 * private.
 */
public final class SkillCreationActivity_MembersInjector implements MembersInjector<SkillCreationActivity> {
  public final Provider<SkillCreationContract.Presenter> mPresenterProvider;

  public SkillCreationActivity_MembersInjector(
      Provider<SkillCreationContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SkillCreationActivity> create(
      Provider<SkillCreationContract.Presenter> mPresenterProvider) {
    return new SkillCreationActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SkillCreationActivity instance) {
    // Asks the provider on every call, so injecting the same activity twice replaces mPresenter
    // with whatever the provider returns at that moment.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      SkillCreationActivity instance,
      SkillCreationContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
