/*
 * Registers four profile fragments with dagger-android. Each @ContributesAndroidInjector method
 * makes Dagger generate a subcomponent for that fragment, as a child of whatever component
 * installs this module, so the fragment can be injected with that component's bindings. The
 * generated subcomponents carry no scope annotation.
 */
package com.elrelio.phoenix.android.modules.profile

import com.elrelio.phoenix.android.modules.profile.educations.EducationsFragment
import com.elrelio.phoenix.android.modules.profile.experiences.ExperiencesFragment
import com.elrelio.phoenix.android.modules.profile.hobbies.HobbiesFragment
import com.elrelio.phoenix.android.modules.profile.skills.SkillsFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ProfileFragmentsModule {
    @ContributesAndroidInjector
    internal abstract fun bindEducationsFragment(): EducationsFragment

    @ContributesAndroidInjector
    internal abstract fun bindExperiencesFragment(): ExperiencesFragment

    @ContributesAndroidInjector
    internal abstract fun bindHobbiesFragment(): HobbiesFragment

    @ContributesAndroidInjector
    internal abstract fun bindSkillsFragment(): SkillsFragment
}
