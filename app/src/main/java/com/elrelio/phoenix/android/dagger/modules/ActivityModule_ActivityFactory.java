/*
 * Supplies the AppCompatActivity stored in an ActivityModule through the Factory interface,
 * checking for null on the way out.
 */
package com.elrelio.phoenix.android.dagger.modules;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ActivityFactory implements Factory<AppCompatActivity> {
  public final ActivityModule module;

  public ActivityModule_ActivityFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public AppCompatActivity get() {
    return activity(module);
  }

  public static ActivityModule_ActivityFactory create(ActivityModule module) {
    return new ActivityModule_ActivityFactory(module);
  }

  public static AppCompatActivity activity(ActivityModule instance) {
    // Throws NullPointerException with this message if the module was built with a null activity;
    // otherwise every call returns the same stored instance.
    return Preconditions.checkNotNull(instance.activity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
