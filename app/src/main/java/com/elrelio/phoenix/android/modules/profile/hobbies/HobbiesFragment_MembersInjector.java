/*
 * Injects a fragment's presenter by taking a fresh value from the provider on each injectMembers
 * call.
 */
package com.elrelio.phoenix.android.modules.profile.hobbies;

import com.elrelio.phoenix.android.modules.profile.ProfileContract;
import com.elrelio.phoenix.android.modules.profile.ProfileFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HobbiesFragment_MembersInjector implements MembersInjector<HobbiesFragment> {
  public final Provider<ProfileContract.Presenter> mPresenterProvider;

  public HobbiesFragment_MembersInjector(Provider<ProfileContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HobbiesFragment> create(
      Provider<ProfileContract.Presenter> mPresenterProvider) {
    return new HobbiesFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HobbiesFragment instance) {
    // The field lives in ProfileFragment, so its injector helper does the assignment.
    ProfileFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
