/*
 * Fills the two injected fields of a CompanyReviewActivity from providers held since construction.
 * The constructor or create stores one provider per field. injectMembers then asks each provider
 * for a value, fragment injector first and presenter second, and hands it to the matching static
 * inject method, which assigns the field. A caller can also use the static methods alone to set
 * one field without any providers.
 */
package com.elrelio.phoenix.android.modules.ryc2.review;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Writes the injected fields of CompanyReviewActivity directly, so those fields must stay non-
 * private.
 */
public final class CompanyReviewActivity_MembersInjector implements MembersInjector<CompanyReviewActivity> {
  public final Provider<DispatchingAndroidInjector<Fragment>> mSupportFragmentInjectorProvider;

  public final Provider<CompanyReviewContract.Presenter> mPresenterProvider;

  public CompanyReviewActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> mSupportFragmentInjectorProvider,
      Provider<CompanyReviewContract.Presenter> mPresenterProvider) {
    this.mSupportFragmentInjectorProvider = mSupportFragmentInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CompanyReviewActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> mSupportFragmentInjectorProvider,
      Provider<CompanyReviewContract.Presenter> mPresenterProvider) {
    return new CompanyReviewActivity_MembersInjector(
        mSupportFragmentInjectorProvider,
        mPresenterProvider);
  }

  @Override
  public void injectMembers(CompanyReviewActivity instance) {
    // Each call asks the provider again, so a second injectMembers call may assign different
    // instances unless the provider is scoped. If the first provider throws, neither field is set.
    injectMSupportFragmentInjector(instance, mSupportFragmentInjectorProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMSupportFragmentInjector(
      CompanyReviewActivity instance,
      DispatchingAndroidInjector<Fragment> mSupportFragmentInjector) {
    instance.mSupportFragmentInjector = mSupportFragmentInjector;
  }

  public static void injectMPresenter(
      CompanyReviewActivity instance,
      CompanyReviewContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
