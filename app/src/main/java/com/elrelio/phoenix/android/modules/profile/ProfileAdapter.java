/*
 * Supplies the four tabs of the profile pager: experiences, skills, educations and hobbies. A
 * single instance of each fragment is created along with the adapter and returned for its fixed
 * position.
 */
package com.elrelio.phoenix.android.modules.profile;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.elrelio.phoenix.android.modules.profile.educations.EducationsFragment;
import com.elrelio.phoenix.android.modules.profile.experiences.ExperiencesFragment;
import com.elrelio.phoenix.android.modules.profile.hobbies.HobbiesFragment;
import com.elrelio.phoenix.android.modules.profile.skills.SkillsFragment;

public class ProfileAdapter extends FragmentStatePagerAdapter {

    /**
     * Tab indexes; getItem maps each one to its fragment, so the order of tabs depends on these
     * values.
     */
    public static final int EXPERIENCE_POSITION = 0;
    public static final int SKILL_POSITION = 1;
    public static final int EDUCATION_POSITION = 2;
    public static final int HOBBIES_POSITION = 3;

    /**
     * Created once per adapter and returned every time their position is asked for, so callers can
     * reach the tab fragments through these fields.
     */
    public final ExperiencesFragment mExperienceFragment = new ExperiencesFragment();
    public final SkillsFragment mSkillsFragment = new SkillsFragment();
    public final EducationsFragment mEducationFragment = new EducationsFragment();
    public final HobbiesFragment mHobbiesFragment = new HobbiesFragment();

    public ProfileAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int i) {
        switch (i) {
            case EXPERIENCE_POSITION:
                return mExperienceFragment;
            case SKILL_POSITION:
                return mSkillsFragment;
            case EDUCATION_POSITION:
                return mEducationFragment;
            case HOBBIES_POSITION:
                return mHobbiesFragment;
            // Any index outside 0 to 3 gives null, which getCount keeps the pager from asking for.
            default:
                return null;
        }
    }


    @Override
    public int getCount() {
        // Must match the number of position constants; raising it without a matching case would
        // make getItem return null.
        return 4;
    }

}
