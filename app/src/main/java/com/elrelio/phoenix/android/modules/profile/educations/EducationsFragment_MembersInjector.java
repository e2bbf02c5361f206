/*
 * Dagger members injector for EducationsFragment: it holds a provider of the profile presenter
 * and, on injectMembers, passes a fresh value from that provider to
 * ProfileFragment_MembersInjector to set the fragment's presenter field. create and the
 * constructor just store the provider.
 */
package com.elrelio.phoenix.android.modules.profile.educations;

import com.elrelio.phoenix.android.modules.profile.ProfileContract;
import com.elrelio.phoenix.android.modules.profile.ProfileFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EducationsFragment_MembersInjector implements MembersInjector<EducationsFragment> {
  public final Provider<ProfileContract.Presenter> mPresenterProvider;

  public EducationsFragment_MembersInjector(Provider<ProfileContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EducationsFragment> create(
      Provider<ProfileContract.Presenter> mPresenterProvider) {
    return new EducationsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EducationsFragment instance) {
    // A new get() is made on each injection, so whether instances are shared depends on the
    // provider's scope.
    ProfileFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
