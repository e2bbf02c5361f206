/*
 * Adds an entry for YesNoQuestionFragment's class to the injector-factory map, backed by a
 * subcomponent that declares no modules of its own. A dispatching injector can then inject that
 * fragment with bindings from the parent component.
 */
package com.elrelio.phoenix.android.modules.ryc2.questions;

import com.elrelio.phoenix.android.modules.ryc2.questions.fragments.YesNoQuestionFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Gives YesNoQuestionFragment its own subcomponent so that it can be injected by class.
 */
@Module(subcomponents = QuestionsFragmentsModule_BindYesNoQuestionFragment$app_prodRelease.YesNoQuestionFragmentSubcomponent.class)
public abstract class QuestionsFragmentsModule_BindYesNoQuestionFragment$app_prodRelease {
  /**
   * A subclass of YesNoQuestionFragment would not match this key, because the map is looked up by
   * exact class.
   */
  @Binds
  @IntoMap
  @ClassKey(YesNoQuestionFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      YesNoQuestionFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface YesNoQuestionFragmentSubcomponent extends AndroidInjector<YesNoQuestionFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<YesNoQuestionFragment> {}
  }
}
