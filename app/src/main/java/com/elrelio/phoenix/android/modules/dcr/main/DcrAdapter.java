/*
 * Builds the pager's two pages on demand, one new fragment per request: a DcrWaitingFragment at
 * position 0 and a DcrSentFragment otherwise.
 */
package com.elrelio.phoenix.android.modules.dcr.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.elrelio.phoenix.android.modules.dcr.dcrSent.DcrSentFragment;
import com.elrelio.phoenix.android.modules.dcr.dcrWaiting.DcrWaitingFragment;

/**
 * Supplies the two contact request tabs: requests received and waiting first, requests sent
 * second.
 */
public class DcrAdapter extends FragmentPagerAdapter {

    public DcrAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Every position other than 0 falls through to DcrSentFragment; the pager only asks for 0
        // and 1 because getCount returns 2.
        if (position == 0) {
            return new DcrWaitingFragment();
        }
        return new DcrSentFragment();
    }

    @Override
    public int getCount() {
        return 2;
    }
}
