/*
 * Assigns the presenter to the phone-number fragment's public field: injectMembers takes a value
 * from the provider each time and passes it to the static injectMPresenter, which can also be
 * called on its own.
 */
package com.elrelio.phoenix.android.modules.register.fragments;

import com.elrelio.phoenix.android.modules.register.RegisterContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterUserValidationPhoneNumberFragment_MembersInjector implements MembersInjector<RegisterUserValidationPhoneNumberFragment> {
  public final Provider<RegisterContract.Presenter> mPresenterProvider;

  public RegisterUserValidationPhoneNumberFragment_MembersInjector(
	  Provider<RegisterContract.Presenter> mPresenterProvider) {
	this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RegisterUserValidationPhoneNumberFragment> create(
	  Provider<RegisterContract.Presenter> mPresenterProvider) {
	return new RegisterUserValidationPhoneNumberFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RegisterUserValidationPhoneNumberFragment instance) {
	// Because the fragment's field is written directly, renaming it or making it private breaks
	// this assignment.
	injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
	  RegisterUserValidationPhoneNumberFragment instance, RegisterContract.Presenter mPresenter) {
	instance.mPresenter = mPresenter;
  }
}
