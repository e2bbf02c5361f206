/*
 * Fills the gallery activity's injected presenter field: injectMembers takes one presenter from
 * the provider per call and assigns it directly to the activity's mPresenter field.
 */
package com.elrelio.phoenix.android.modules.gallery;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GalleryActivity_MembersInjector implements MembersInjector<GalleryActivity> {
  public final Provider<GalleryContract.Presenter> mPresenterProvider;

  public GalleryActivity_MembersInjector(
      Provider<GalleryContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GalleryActivity> create(
      Provider<GalleryContract.Presenter> mPresenterProvider) {
    return new GalleryActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GalleryActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(GalleryActivity instance,
      GalleryContract.Presenter mPresenter) {
    // Because this is a direct field assignment from another class, mPresenter must stay
    // non-private in the activity.
    instance.mPresenter = mPresenter;
  }
}
