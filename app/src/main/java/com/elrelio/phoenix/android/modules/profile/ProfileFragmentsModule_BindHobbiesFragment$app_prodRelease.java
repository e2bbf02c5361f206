/*
 * Dagger module for HobbiesFragment injection. It declares a subcomponent for the fragment and
 * binds the subcomponent's factory into the dagger.android map keyed by HobbiesFragment.class. An
 * inject call on a HobbiesFragment looks up that entry and uses the factory to build the
 * subcomponent that injects the fragment.
 */
package com.elrelio.phoenix.android.modules.profile;

import com.elrelio.phoenix.android.modules.profile.hobbies.HobbiesFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ProfileFragmentsModule_BindHobbiesFragment$app_prodRelease.HobbiesFragmentSubcomponent.class)
public abstract class ProfileFragmentsModule_BindHobbiesFragment$app_prodRelease {

  @Binds
  @IntoMap
  @ClassKey(HobbiesFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HobbiesFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface HobbiesFragmentSubcomponent extends AndroidInjector<HobbiesFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HobbiesFragment> {}
  }
}
