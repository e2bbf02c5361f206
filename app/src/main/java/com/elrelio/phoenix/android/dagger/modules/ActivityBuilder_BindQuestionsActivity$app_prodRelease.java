/*
 * Connects QuestionsActivity to AndroidInjector: the subcomponent below injects one activity, and
 * its Factory is exposed through bindAndroidInjectorFactory under the wildcard factory type.
 */
package com.elrelio.phoenix.android.dagger.modules;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.modules.ryc2.questions.QuestionsActivity;

import dagger.android.AndroidInjector;

public abstract class ActivityBuilder_BindQuestionsActivity$app_prodRelease {
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(QuestionsActivitySubcomponent.Factory builder);

  @PerElrelioView
  public interface QuestionsActivitySubcomponent
      extends AndroidInjector<QuestionsActivity> {
    /**
     * create(activity) builds a fresh subcomponent for that single QuestionsActivity instance.
     */
    interface Factory extends AndroidInjector.Factory<QuestionsActivity> {}
  }
}
