/*
 * Fills three fields of a DisplayJobOfferInfoActivity: the presenter, the logger and the
 * DispatchingAndroidInjector for support fragments. injectMembers reads each provider once per
 * call and hands the result to a static setter that writes the field directly, so those fields
 * must be visible from this package. The static setters can also be called on their own to set one
 * field.
 */
package com.elrelio.phoenix.android.modules.job.displayJobOfferInfo;

import androidx.fragment.app.Fragment;

import com.elrelio.phoenix.android.utils.Logger;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class DisplayJobOfferInfoActivity_MembersInjector implements MembersInjector<DisplayJobOfferInfoActivity> {
  public final Provider<DisplayJobOfferInfoContract.Presenter> mPresenterProvider;

  public final Provider<Logger> mLoggerProvider;

  public final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  public DisplayJobOfferInfoActivity_MembersInjector(
      Provider<DisplayJobOfferInfoContract.Presenter> mPresenterProvider,
      Provider<Logger> mLoggerProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mLoggerProvider = mLoggerProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
  }

  public static MembersInjector<DisplayJobOfferInfoActivity> create(
      Provider<DisplayJobOfferInfoContract.Presenter> mPresenterProvider,
      Provider<Logger> mLoggerProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    return new DisplayJobOfferInfoActivity_MembersInjector(mPresenterProvider, mLoggerProvider, supportFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(DisplayJobOfferInfoActivity instance) {
    // Runs in the order presenter, logger, fragment injector, each provider read at this moment;
    // if one get throws, the fields after it stay unset.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMLogger(instance, mLoggerProvider.get());
    injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
  }

  public static void injectMPresenter(DisplayJobOfferInfoActivity instance,
      DisplayJobOfferInfoContract.Presenter mPresenter) {
    // A plain field write with no null check, so a null value is stored as given.
    instance.mPresenter = mPresenter;
  }

  public static void injectMLogger(DisplayJobOfferInfoActivity instance, Logger mLogger) {
    instance.mLogger = mLogger;
  }

  public static void injectSupportFragmentInjector(DisplayJobOfferInfoActivity instance,
      DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
    // The same plain assignment as the other setters; this class does not check the injector
    // before storing it.
    instance.supportFragmentInjector = supportFragmentInjector;
  }
}
