package com.elrelio.phoenix.android.dagger.modules;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.modules.company.companyPage.contacts.ContactsActivity;

import dagger.android.AndroidInjector;

/**
 * Routes ContactsActivity injection through a dedicated subcomponent, whose Factory is offered as
 * a generic AndroidInjector.Factory.
 */
public abstract class ActivityBuilder_BindCompanyContactsActivity$app_prodRelease {

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ContactsActivitySubcomponent.Factory builder);

  /**
   * Scoped bindings here are shared within one ContactsActivity's subcomponent and never between
   * two such activities.
   */
  @PerElrelioView
  public interface ContactsActivitySubcomponent extends AndroidInjector<ContactsActivity> {
    interface Factory extends AndroidInjector.Factory<ContactsActivity> {}
  }
}
