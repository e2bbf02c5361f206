package com.elrelio.phoenix.android.dagger.modules;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.modules.contact.contactContainer.ContactActivity;

import dagger.android.AndroidInjector;

/**
 * Offers the ContactActivity subcomponent's Factory as a generic AndroidInjector.Factory, so the
 * activity is injected through it.
 */
public abstract class ActivityBuilder_BindContactActivity$app_prodRelease {

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ContactActivitySubcomponent.Factory builder);

  /**
   * PerElrelioView makes scoped bindings single within one activity's subcomponent, never shared
   * across activities.
   */
  @PerElrelioView
  public interface ContactActivitySubcomponent extends AndroidInjector<ContactActivity> {
    interface Factory extends AndroidInjector.Factory<ContactActivity> {}
  }
}
