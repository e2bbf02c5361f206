/*
 * Makes ReviewActivity injectable through AndroidInjector by binding its subcomponent Factory,
 * typed to ReviewActivity, to the wildcard AndroidInjector.Factory<?>.
 */
package com.elrelio.phoenix.android.dagger.modules;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.modules.review.ReviewActivity;

import dagger.android.AndroidInjector;

public abstract class ActivityBuilder_BindReviewActivity$app_prodRelease {
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ReviewActivitySubcomponent.Factory builder);

  /**
   * PerElrelioView-scoped objects are shared within one ReviewActivity only.
   */
  @PerElrelioView
  public interface ReviewActivitySubcomponent
      extends AndroidInjector<ReviewActivity> {
    interface Factory extends AndroidInjector.Factory<ReviewActivity> {}
  }
}
