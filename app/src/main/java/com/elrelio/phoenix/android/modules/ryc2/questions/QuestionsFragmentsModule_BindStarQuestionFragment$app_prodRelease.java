/*
 * Maps StarQuestionFragment's class to the factory of a subcomponent that injects it, so a
 * dispatching injector keyed by class can handle that fragment. The subcomponent adds no modules,
 * so the fragment can only receive bindings its parent component provides.
 */
package com.elrelio.phoenix.android.modules.ryc2.questions;

import com.elrelio.phoenix.android.modules.ryc2.questions.fragments.StarQuestionFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Gives StarQuestionFragment its own subcomponent so that it can be injected by class.
 */
@Module(subcomponents = QuestionsFragmentsModule_BindStarQuestionFragment$app_prodRelease.StarQuestionFragmentSubcomponent.class)
public abstract class QuestionsFragmentsModule_BindStarQuestionFragment$app_prodRelease {
  @Binds
  @IntoMap
  @ClassKey(StarQuestionFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      StarQuestionFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface StarQuestionFragmentSubcomponent extends AndroidInjector<StarQuestionFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StarQuestionFragment> {}
  }
}
