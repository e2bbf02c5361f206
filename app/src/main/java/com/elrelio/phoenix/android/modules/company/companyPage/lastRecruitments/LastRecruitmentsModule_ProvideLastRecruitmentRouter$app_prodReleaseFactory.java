/*
 * Supplies the Router binding of LastRecruitmentsModule. get forwards to the static method, which
 * calls the module's provide method on each call and keeps no cached instance. Through Dagger's
 * Preconditions.checkNotNull, a null from that method becomes a NullPointerException that carries
 * the message given.
 */
package com.elrelio.phoenix.android.modules.company.companyPage.lastRecruitments;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the LastRecruitmentsContract.Router binding of LastRecruitmentsModule.
 */
public final class LastRecruitmentsModule_ProvideLastRecruitmentRouter$app_prodReleaseFactory implements Factory<LastRecruitmentsContract.Router> {
  public final LastRecruitmentsModule module;

  public LastRecruitmentsModule_ProvideLastRecruitmentRouter$app_prodReleaseFactory(
      LastRecruitmentsModule module) {
    this.module = module;
  }

  @Override
  public LastRecruitmentsContract.Router get() {
    // Each get calls the module again, so any reuse of one router has to come from the module.
    return provideLastRecruitmentRouter$app_prodRelease(module);
  }

  public static LastRecruitmentsModule_ProvideLastRecruitmentRouter$app_prodReleaseFactory create(
      LastRecruitmentsModule module) {
    return new LastRecruitmentsModule_ProvideLastRecruitmentRouter$app_prodReleaseFactory(module);
  }

  public static LastRecruitmentsContract.Router provideLastRecruitmentRouter$app_prodRelease(
      LastRecruitmentsModule instance) {
    // A null router fails here, at provision time, instead of at a later use.
    return Preconditions.checkNotNull(
        instance.provideLastRecruitmentRouter$app_prodRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
