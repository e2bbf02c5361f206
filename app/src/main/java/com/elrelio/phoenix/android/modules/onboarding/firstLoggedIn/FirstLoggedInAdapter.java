/*
 * Supplies the onboarding pager with its pages, creating a new fragment for whichever position the
 * pager asks for.
 */
package com.elrelio.phoenix.android.modules.onboarding.firstLoggedIn;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * The three onboarding pages, indexes 0 to 2; FirstLoggedInActivity treats index 2 as the last.
 */
public class FirstLoggedInAdapter extends FragmentPagerAdapter {

    /**
     * The count the pager sees; getItem has cases only for 0 and 1, so raising this without adding
     * a case would repeat the last page.
     */
    public static final int PAGE_COUNT = 3;

    public FirstLoggedInAdapter(final FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(final int position) {
        switch (position) {
            case 0:
                return new FirstLoggedInFirstScreenFragment();
            case 1:
                return new FirstLoggedInSecondScreenFragment();
            // Any position from 2 up gets the last page; with PAGE_COUNT at 3, only position 2
            // reaches here.
            default:
                return new FirstLoggedInLastScreenFragment();
        }
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }
}
