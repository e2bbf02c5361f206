/*
 * Ties ContactsFragment to its injector: the abstract method receives the nested subcomponent's
 * Factory and returns it as a wildcard AndroidInjector.Factory, and the PerElrelioView-scoped
 * subcomponent injects the fragment.
 */
package com.elrelio.phoenix.android.dagger.modules;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.modules.contact.contactsFragment.ContactsFragment;

import dagger.android.AndroidInjector;

/**
 * Reference to the subcomponent {@link ContactsFragmentSubcomponent} and its factory {@link
 *     ContactsFragmentSubcomponent.Factory}.
 */
public abstract class FragmentBuilder_BindContactsFragment$app_prodRelease {
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ContactsFragmentSubcomponent.Factory builder);

  @PerElrelioView
  public interface ContactsFragmentSubcomponent extends AndroidInjector<ContactsFragment> {
    interface Factory extends AndroidInjector.Factory<ContactsFragment> {}
  }
}
