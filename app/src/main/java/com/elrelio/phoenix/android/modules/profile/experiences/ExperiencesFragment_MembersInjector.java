/*
 * Dagger injector that supplies an ExperiencesFragment with its presenter from a provider, setting
 * the field through the parent ProfileFragment's injector.
 */
package com.elrelio.phoenix.android.modules.profile.experiences;

import com.elrelio.phoenix.android.modules.profile.ProfileContract;
import com.elrelio.phoenix.android.modules.profile.ProfileFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExperiencesFragment_MembersInjector implements MembersInjector<ExperiencesFragment> {
  public final Provider<ProfileContract.Presenter> mPresenterProvider;

  public ExperiencesFragment_MembersInjector(Provider<ProfileContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ExperiencesFragment> create(
      Provider<ProfileContract.Presenter> mPresenterProvider) {
    return new ExperiencesFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ExperiencesFragment instance) {
    // Calls get() on every injection; whether fragments share one presenter depends on how the
    // provider is scoped.
    ProfileFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
