package com.elrelio.phoenix.android.modules.company.companyPage;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter of the company page's tabs. Which tabs show depends on the company, so the
 * activity adds them one by one with their titles and finds a tab's position by its title.
 * FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>", which the activity
 * uses to find the live fragments again.
 */
public class CompanyAdapter extends FragmentPagerAdapter {

    public final List<Fragment> mFragments = new ArrayList<>();
    public final List<String> mTitles = new ArrayList<>();

    public CompanyAdapter(final FragmentManager fm) {
        super(fm);
    }

    public void addFragment(final Fragment fragment, final String title) {
        mFragments.add(fragment);
        mTitles.add(title);
    }

    public void clear() {
        mFragments.clear();
        mTitles.clear();
    }

    /**
     * @return the position of the tab with this title, or -1 when the company has no such tab
     */
    public int getFragmentPositionByName(final String title) {
        return mTitles.indexOf(title);
    }

    @Override
    public Fragment getItem(final int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(final int position) {
        return mTitles.get(position);
    }
}
