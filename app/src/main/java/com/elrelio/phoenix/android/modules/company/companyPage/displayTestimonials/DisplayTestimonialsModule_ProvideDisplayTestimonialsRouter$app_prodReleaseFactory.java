/*
 * Supplies the testimonials router for injection. Each get calls the module's provide method and
 * throws if it returns null; no other inputs are needed.
 */
package com.elrelio.phoenix.android.modules.company.companyPage.displayTestimonials;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the DisplayTestimonialsContract.Router binding of DisplayTestimonialsModule.
 */
public final class DisplayTestimonialsModule_ProvideDisplayTestimonialsRouter$app_prodReleaseFactory implements Factory<DisplayTestimonialsContract.Router> {
  public final DisplayTestimonialsModule module;

  public DisplayTestimonialsModule_ProvideDisplayTestimonialsRouter$app_prodReleaseFactory(
      DisplayTestimonialsModule module) {
    this.module = module;
  }

  @Override
  public DisplayTestimonialsContract.Router get() {
    return provideDisplayTestimonialsRouter$app_prodRelease(module);
  }

  public static DisplayTestimonialsModule_ProvideDisplayTestimonialsRouter$app_prodReleaseFactory create(
      DisplayTestimonialsModule module) {
    return new DisplayTestimonialsModule_ProvideDisplayTestimonialsRouter$app_prodReleaseFactory(
        module);
  }

  /**
   * Static, so a router can be obtained from a module without a factory instance.
   */
  public static DisplayTestimonialsContract.Router provideDisplayTestimonialsRouter$app_prodRelease(
      DisplayTestimonialsModule instance) {
    return Preconditions.checkNotNull(
        instance.provideDisplayTestimonialsRouter$app_prodRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
