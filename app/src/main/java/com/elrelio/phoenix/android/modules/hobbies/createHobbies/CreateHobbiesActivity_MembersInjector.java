/*
 * Fills the create-hobbies activity's presenter field: injectMembers takes one presenter from the
 * provider per call and assigns it directly to the activity's mPresenter field.
 */
package com.elrelio.phoenix.android.modules.hobbies.createHobbies;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateHobbiesActivity_MembersInjector implements MembersInjector<CreateHobbiesActivity> {
  public final Provider<CreateHobbiesContract.Presenter> mPresenterProvider;

  public CreateHobbiesActivity_MembersInjector(
      Provider<CreateHobbiesContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CreateHobbiesActivity> create(
      Provider<CreateHobbiesContract.Presenter> mPresenterProvider) {
    return new CreateHobbiesActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CreateHobbiesActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(CreateHobbiesActivity instance,
      CreateHobbiesContract.Presenter mPresenter) {
    // mPresenter stays null until this runs through the activity's injection call, so the activity
    // must not use it before that call.
    instance.mPresenter = mPresenter;
  }
}
