/*
 * Registers VideoPlayerActivity for AndroidInjector injection, pairing a PerElrelioView-scoped
 * subcomponent with a Factory exposed as AndroidInjector.Factory<?>.
 */
package com.elrelio.phoenix.android.dagger.modules;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.modules.videoPlayer.VideoPlayerActivity;

import dagger.android.AndroidInjector;

public abstract class ActivityBuilder_BindVideoPlayerActivity$app_prodRelease {
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VideoPlayerActivitySubcomponent.Factory builder);

  /**
   * Scoped objects are shared only within one VideoPlayerActivity's subcomponent.
   */
  @PerElrelioView
  public interface VideoPlayerActivitySubcomponent
      extends AndroidInjector<VideoPlayerActivity> {
    interface Factory extends AndroidInjector.Factory<VideoPlayerActivity> {}
  }
}
