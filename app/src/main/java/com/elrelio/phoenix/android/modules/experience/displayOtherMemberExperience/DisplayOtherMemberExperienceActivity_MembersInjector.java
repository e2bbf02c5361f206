/*
 * Puts the presenter into the activity's public mPresenter field, taking a fresh value from the
 * provider each time injectMembers runs. injectMPresenter lets a caller set an already built
 * presenter directly.
 */
package com.elrelio.phoenix.android.modules.experience.displayOtherMemberExperience;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DisplayOtherMemberExperienceActivity_MembersInjector
    implements MembersInjector<DisplayOtherMemberExperienceActivity> {
  public final Provider<DisplayOtherMemberExperienceContract.Presenter> mPresenterProvider;

  public DisplayOtherMemberExperienceActivity_MembersInjector(
      Provider<DisplayOtherMemberExperienceContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DisplayOtherMemberExperienceActivity> create(
      Provider<DisplayOtherMemberExperienceContract.Presenter> mPresenterProvider) {
    return new DisplayOtherMemberExperienceActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DisplayOtherMemberExperienceActivity instance) {
    // This must run before the activity uses mPresenter. In onCreate, AndroidInjection.inject is
    // called before subscribe.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      DisplayOtherMemberExperienceActivity instance,
      DisplayOtherMemberExperienceContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
