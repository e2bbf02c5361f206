/*
 * Supplies the apply-without-Elrelio Router for Dagger by calling a method on the stored
 * ApplyWithoutElrelioActivityModule, with no other dependencies.
 */
package com.elrelio.phoenix.android.modules.job.applyJobWithoutElrelio;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplyWithoutElrelioActivityModule_ProvideApplyWithoutElrelioRouter$app_prodReleaseFactory implements Factory<ApplyWithoutElrelioContract.Router> {
  
  public final ApplyWithoutElrelioActivityModule module;
  
  public ApplyWithoutElrelioActivityModule_ProvideApplyWithoutElrelioRouter$app_prodReleaseFactory(ApplyWithoutElrelioActivityModule module) {  
    this.module = module;
  }

  /**
   * Each call asks the module again, so any sharing of one router comes from the module method,
   * not from this factory.
   */
  @Override
  public ApplyWithoutElrelioContract.Router get() {  
    return provideApplyWithoutElrelioRouter$app_prodRelease(module);
  }

  public static ApplyWithoutElrelioActivityModule_ProvideApplyWithoutElrelioRouter$app_prodReleaseFactory create(ApplyWithoutElrelioActivityModule module) {  
    return new ApplyWithoutElrelioActivityModule_ProvideApplyWithoutElrelioRouter$app_prodReleaseFactory(module);
  }

  /** Calls the module's provider method and rejects a null result. */
  public static ApplyWithoutElrelioContract.Router provideApplyWithoutElrelioRouter$app_prodRelease(ApplyWithoutElrelioActivityModule instance) {
    // A null router from the module throws here instead of being returned.
    return Preconditions.checkNotNull(
        instance.provideApplyWithoutElrelioRouter$app_prodRelease(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
