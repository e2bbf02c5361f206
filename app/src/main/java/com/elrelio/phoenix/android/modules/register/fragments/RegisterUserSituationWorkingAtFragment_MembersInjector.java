/*
 * Assigns the presenter to the working-at fragment's public field: injectMembers takes a value
 * from the provider on each call and hands it to the static injectMPresenter, which callers can
 * also use directly.
 */
package com.elrelio.phoenix.android.modules.register.fragments;

import com.elrelio.phoenix.android.modules.register.RegisterContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterUserSituationWorkingAtFragment_MembersInjector implements MembersInjector<RegisterUserSituationWorkingAtFragment> {
  public final Provider<RegisterContract.Presenter> mPresenterProvider;

  public RegisterUserSituationWorkingAtFragment_MembersInjector(
	  Provider<RegisterContract.Presenter> mPresenterProvider) {
	this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RegisterUserSituationWorkingAtFragment> create(
	  Provider<RegisterContract.Presenter> mPresenterProvider) {
	return new RegisterUserSituationWorkingAtFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RegisterUserSituationWorkingAtFragment instance) {
	// The provider is asked once per injection, so whether fragments share one presenter depends
	// on how it is bound.
	injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
	  RegisterUserSituationWorkingAtFragment instance, RegisterContract.Presenter mPresenter) {
	instance.mPresenter = mPresenter;
  }
}
