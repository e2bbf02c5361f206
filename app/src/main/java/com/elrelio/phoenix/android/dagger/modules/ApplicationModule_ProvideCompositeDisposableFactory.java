/*
 * Adapts the module's CompositeDisposable method to the Factory interface: get() forwards the
 * stored module to the static provideCompositeDisposable, which calls it and lets
 * Preconditions.checkNotNull throw a NullPointerException with the given message if the module
 * returns null.
 */
package com.elrelio.phoenix.android.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class ApplicationModule_ProvideCompositeDisposableFactory implements Factory<CompositeDisposable> {
  public final ApplicationModule module;

  public ApplicationModule_ProvideCompositeDisposableFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    // Nothing is cached here, so each call asks the module again.
    return provideCompositeDisposable(module);
  }

  public static ApplicationModule_ProvideCompositeDisposableFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideCompositeDisposableFactory(module);
  }

  public static CompositeDisposable provideCompositeDisposable(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
