/*
 * Supplies the create-hobbies router by calling the module's router method on every get(), with no
 * other inputs. A null result is turned into a failure with the message below instead of being
 * passed on.
 */
package com.elrelio.phoenix.android.modules.hobbies.createHobbies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreateHobbiesActivityModule_ProvideCreateHobbiesRouter$app_prodReleaseFactory implements Factory<CreateHobbiesContract.Router> {
  public final CreateHobbiesActivityModule module;

  public CreateHobbiesActivityModule_ProvideCreateHobbiesRouter$app_prodReleaseFactory(
      CreateHobbiesActivityModule module) {
    this.module = module;
  }

  @Override
  public CreateHobbiesContract.Router get() {
    // Nothing is cached here: each get() makes a fresh call to the module, so reusing one router
    // must be arranged by the module or a scope.
    return provideCreateHobbiesRouter$app_prodRelease(module);
  }

  public static CreateHobbiesActivityModule_ProvideCreateHobbiesRouter$app_prodReleaseFactory create(
      CreateHobbiesActivityModule module) {
    return new CreateHobbiesActivityModule_ProvideCreateHobbiesRouter$app_prodReleaseFactory(module);
  }

  public static CreateHobbiesContract.Router provideCreateHobbiesRouter$app_prodRelease(
      CreateHobbiesActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideCreateHobbiesRouter$app_prodRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
