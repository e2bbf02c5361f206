/*
 * A Dagger members injector for DisplayExperienceActivity. It holds a provider of the screen's
 * presenter. On injectMembers it asks that provider for an instance and writes it straight into
 * the activity's mPresenter field.
 */
package com.elrelio.phoenix.android.modules.experience.displayExperience;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the injected fields of DisplayExperienceActivity directly, so those fields must stay non-
 * private.
 */
public final class DisplayExperienceActivity_MembersInjector implements MembersInjector<DisplayExperienceActivity> {
  public final Provider<DisplayExperienceContract.Presenter> mPresenterProvider;

  public DisplayExperienceActivity_MembersInjector(
      Provider<DisplayExperienceContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DisplayExperienceActivity> create(
      Provider<DisplayExperienceContract.Presenter> mPresenterProvider) {
    return new DisplayExperienceActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DisplayExperienceActivity instance) {
    // get() is called again on each injection. Whether the same presenter comes back each time
    // depends on how the provider's binding is scoped.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      DisplayExperienceActivity instance,
      DisplayExperienceContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
