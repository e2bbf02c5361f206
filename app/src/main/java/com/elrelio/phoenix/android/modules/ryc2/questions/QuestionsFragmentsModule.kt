/*
 * Registers the three question page fragments with dagger-android. Each ContributesAndroidInjector
 * method makes Dagger generate a subcomponent so that fragment type can receive injected members,
 * even though QuestionsAdapter creates the instances with plain constructors.
 */
package com.elrelio.phoenix.android.modules.ryc2.questions

import com.elrelio.phoenix.android.modules.ryc2.questions.fragments.OneToFiveQuestionFragment
import com.elrelio.phoenix.android.modules.ryc2.questions.fragments.StarQuestionFragment
import com.elrelio.phoenix.android.modules.ryc2.questions.fragments.YesNoQuestionFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
internal abstract class QuestionsFragmentsModule {

    @ContributesAndroidInjector
    internal abstract fun bindYesNoQuestionFragment(): YesNoQuestionFragment

    @ContributesAndroidInjector
    internal abstract fun bindOneToFiveQuestionFragment(): OneToFiveQuestionFragment

    @ContributesAndroidInjector
    internal abstract fun bindStarQuestionFragment(): StarQuestionFragment

}
