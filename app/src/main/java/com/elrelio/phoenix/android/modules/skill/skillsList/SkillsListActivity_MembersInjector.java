/*
 * Injects the presenter into SkillsListActivity by assigning the activity's field directly.
 * injectMembers takes a presenter from the provider on each call. The static helper can also be
 * called on its own with a presenter already in hand.
 */
package com.elrelio.phoenix.android.modules.skill.skillsList;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the injected fields of SkillsListActivity directly, so those fields must stay non-private.
 */
public final class SkillsListActivity_MembersInjector implements MembersInjector<SkillsListActivity> {
  public final Provider<SkillsListContract.Presenter> mPresenterProvider;

  public SkillsListActivity_MembersInjector(
      Provider<SkillsListContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SkillsListActivity> create(
      Provider<SkillsListContract.Presenter> mPresenterProvider) {
    return new SkillsListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SkillsListActivity instance) {
    // Each call does a fresh provider get; whether that yields a new or a shared presenter depends
    // on how the binding is scoped.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      SkillsListActivity instance,
      SkillsListContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
