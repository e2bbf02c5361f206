/*
 * Injects the presenter into VideoPlayerActivity by assigning the activity's field directly.
 * injectMembers takes a presenter from the provider on each call. The static helper can also be
 * used on its own with a presenter already in hand.
 */
package com.elrelio.phoenix.android.modules.videoPlayer;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the injected fields of VideoPlayerActivity directly, so those fields must stay non-
 * private.
 */
public final class VideoPlayerActivity_MembersInjector implements MembersInjector<VideoPlayerActivity> {
  public final Provider<VideoPlayerContract.Presenter> mPresenterProvider;

  public VideoPlayerActivity_MembersInjector(
      Provider<VideoPlayerContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VideoPlayerActivity> create(
      Provider<VideoPlayerContract.Presenter> mPresenterProvider) {
    return new VideoPlayerActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VideoPlayerActivity instance) {
    // Each call does a fresh provider get, so the binding's scope decides whether activities share
    // one presenter.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      VideoPlayerActivity instance,
      VideoPlayerContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
