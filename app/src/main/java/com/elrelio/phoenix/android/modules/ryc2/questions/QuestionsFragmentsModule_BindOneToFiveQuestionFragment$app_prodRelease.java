/*
 * Registers OneToFiveQuestionFragment in a map keyed by class, pointing at a subcomponent factory,
 * so a dispatching injector can find how to inject that fragment from its class alone. The
 * subcomponent lists no modules of its own, so it sees only its parent's bindings.
 */
package com.elrelio.phoenix.android.modules.ryc2.questions;

import com.elrelio.phoenix.android.modules.ryc2.questions.fragments.OneToFiveQuestionFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Gives OneToFiveQuestionFragment its own subcomponent so that it can be injected by class.
 */
@Module(subcomponents = QuestionsFragmentsModule_BindOneToFiveQuestionFragment$app_prodRelease.OneToFiveQuestionFragmentSubcomponent.class)
public abstract class QuestionsFragmentsModule_BindOneToFiveQuestionFragment$app_prodRelease {
  /**
   * Lookup uses the fragment's runtime class, so only an instance of exactly this class matches
   * this key.
   */
  @Binds
  @IntoMap
  @ClassKey(OneToFiveQuestionFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      OneToFiveQuestionFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface OneToFiveQuestionFragmentSubcomponent extends AndroidInjector<OneToFiveQuestionFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OneToFiveQuestionFragment> {}
  }
}
