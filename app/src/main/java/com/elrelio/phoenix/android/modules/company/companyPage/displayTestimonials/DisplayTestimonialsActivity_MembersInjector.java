/*
 * Sets the activity's presenter field from a provider. injectMembers takes a presenter from the
 * provider and hands it to the static setter, which can also be called on its own.
 */
package com.elrelio.phoenix.android.modules.company.companyPage.displayTestimonials;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the injected fields of DisplayTestimonialsActivity directly, so those fields must stay
 * non-private.
 */
public final class DisplayTestimonialsActivity_MembersInjector implements MembersInjector<DisplayTestimonialsActivity> {
  public final Provider<DisplayTestimonialsContract.Presenter> mPresenterProvider;

  public DisplayTestimonialsActivity_MembersInjector(
      Provider<DisplayTestimonialsContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DisplayTestimonialsActivity> create(
      Provider<DisplayTestimonialsContract.Presenter> mPresenterProvider) {
    return new DisplayTestimonialsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DisplayTestimonialsActivity instance) {
    // The provider's get runs anew on each injection, so whether activities share a presenter
    // depends on what the provider returns.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      DisplayTestimonialsActivity instance,
      DisplayTestimonialsContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
