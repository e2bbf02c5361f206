/*
 * Builds an ActivityComponent in two steps. The Builder collects an ActivityModule and an
 * ApplicationComponent and rejects nulls or missing values. The constructor then wires a provider
 * that yields the module's activity. Because the provider is memoized, every activity() call on
 * one component returns the same instance.
 */
package com.elrelio.phoenix.android.dagger.components;

import androidx.appcompat.app.AppCompatActivity;

import com.elrelio.phoenix.android.dagger.modules.ActivityModule;
import com.elrelio.phoenix.android.dagger.modules.ActivityModule_ActivityFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerActivityComponent implements ActivityComponent {
  public Provider<AppCompatActivity> activityProvider;

  private DaggerActivityComponent(ActivityModule activityModule, ApplicationComponent applicationComponent) {
    initialize(activityModule, applicationComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(ActivityModule activityModule, ApplicationComponent applicationComponent) {

    // DoubleCheck caches the first result behind a lock, so there is one activity per component
    // rather than one per get().
    this.activityProvider =
        DoubleCheck.provider(ActivityModule_ActivityFactory.create(activityModule));
  }

  @Override
  public AppCompatActivity activity() {
    return activityProvider.get();
  }

  public static final class Builder {
    public ActivityModule activityModule;
    public ApplicationComponent applicationComponent;

    private Builder() {}

    public Builder activityModule(ActivityModule activityModule) {
      // checkNotNull throws NullPointerException at once on null, instead of letting the failure
      // surface later in build.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public ActivityComponent build() {
      // Both setters must have been called first. For example, omitting applicationComponent makes
      // build throw IllegalStateException before anything is constructed.
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerActivityComponent(activityModule, applicationComponent);
    }
  }
}
