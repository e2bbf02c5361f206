/*
 * Dagger module that registers EducationsFragment for dagger.android injection. It declares a
 * subcomponent for that fragment and binds the subcomponent's factory into a map keyed by
 * EducationsFragment.class. AndroidSupportInjection.inject on an EducationsFragment finds that
 * factory and builds the subcomponent that fills the fragment's fields.
 */
package com.elrelio.phoenix.android.modules.profile;

import com.elrelio.phoenix.android.modules.profile.educations.EducationsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents =
    ProfileFragmentsModule_BindEducationsFragment$app_prodRelease.EducationsFragmentSubcomponent.class)
public abstract class ProfileFragmentsModule_BindEducationsFragment$app_prodRelease {

  @Binds
  @IntoMap
  @ClassKey(EducationsFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EducationsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface EducationsFragmentSubcomponent extends AndroidInjector<EducationsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EducationsFragment> {}
  }
}
