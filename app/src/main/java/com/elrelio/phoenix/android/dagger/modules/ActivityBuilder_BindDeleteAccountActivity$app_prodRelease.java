package com.elrelio.phoenix.android.dagger.modules;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.modules.myAccount.deleteAccount.DeleteAccountActivity;

import dagger.android.AndroidInjector;

/**
 * Lets DeleteAccountActivity be field-injected through its own subcomponent by offering that
 * subcomponent's Factory as a plain AndroidInjector.Factory.
 */
public abstract class ActivityBuilder_BindDeleteAccountActivity$app_prodRelease {

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DeleteAccountActivitySubcomponent.Factory builder);

  /**
   * A fresh subcomponent is made for each activity instance, so scoped bindings never carry over
   * between activities.
   */
  @PerElrelioView
  public interface DeleteAccountActivitySubcomponent extends AndroidInjector<DeleteAccountActivity> {
    interface Factory extends AndroidInjector.Factory<DeleteAccountActivity> {}
  }
}
