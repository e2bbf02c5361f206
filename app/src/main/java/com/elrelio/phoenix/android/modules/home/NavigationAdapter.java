package com.elrelio.phoenix.android.modules.home;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.elrelio.phoenix.android.modules.company.homeCompany.CompaniesFragment;
import com.elrelio.phoenix.android.modules.conversation.conversationsList.ConversationsListFragment;
import com.elrelio.phoenix.android.modules.job.homeJob.JobFragment;
import com.elrelio.phoenix.android.modules.network.main.NetworkFragment;
import com.elrelio.phoenix.android.modules.newsfeed.NewsfeedFragment;

/**
 * The five home tabs in their order: 0 newsfeed, 1 jobs, 2 companies, 3 network, 4 conversations.
 * The tabs draw their own labels and icons, so the pages have no title. The fragments that the
 * pager holds are kept by position, for getRegisteredFragment.
 */
public class NavigationAdapter extends FragmentPagerAdapter {

    public static final int PAGE_NEWSFEED = 0;
    public static final int PAGE_JOBS = 1;
    public static final int PAGE_COMPANIES = 2;
    public static final int PAGE_NETWORK = 3;
    public static final int PAGE_CONVERSATIONS = 4;
    public static final int PAGE_COUNT = 5;

    public final SparseArray<Fragment> mRegisteredFragments = new SparseArray<>();

    public NavigationAdapter(final FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(final int position) {
        switch (position) {
            case PAGE_JOBS:
                return new JobFragment();
            case PAGE_COMPANIES:
                return new CompaniesFragment();
            case PAGE_NETWORK:
                return new NetworkFragment();
            case PAGE_CONVERSATIONS:
                return new ConversationsListFragment();
            case PAGE_NEWSFEED:
            default:
                return new NewsfeedFragment();
        }
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    /**
     * Also called for a fragment that the manager restored, so the registry holds it after a
     * recreation too.
     */
    @NonNull
    @Override
    public Object instantiateItem(@NonNull final ViewGroup container, final int position) {
        final Fragment fragment = (Fragment) super.instantiateItem(container, position);
        mRegisteredFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull final ViewGroup container, final int position, @NonNull final Object object) {
        mRegisteredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    /**
     * The fragment at position, or null while the pager has not created it.
     */
    public Fragment getRegisteredFragment(final int position) {
        return mRegisteredFragments.get(position);
    }
}
