/*
 * Hands SkillsFragment its presenter. injectMembers calls the provider's get once per injection
 * and passes the result to ProfileFragment_MembersInjector.injectMPresenter, which sets the
 * inherited field. create is a static shortcut for the constructor.
 */
package com.elrelio.phoenix.android.modules.profile.skills;

import com.elrelio.phoenix.android.modules.profile.ProfileContract;
import com.elrelio.phoenix.android.modules.profile.ProfileFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SkillsFragment_MembersInjector implements MembersInjector<SkillsFragment> {
  public final Provider<ProfileContract.Presenter> mPresenterProvider;

  public SkillsFragment_MembersInjector(Provider<ProfileContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SkillsFragment> create(Provider<ProfileContract.Presenter> mPresenterProvider) {
    return new SkillsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SkillsFragment instance) {
    ProfileFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
