/*
 * Supplies the two pages of the network pager. Position 0 is the suggestions page. Position 1 is a
 * contacts page whose class is chosen from the application-wide contacts count each time getItem
 * builds it.
 */
package com.elrelio.phoenix.android.modules.network.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.elrelio.phoenix.android.ElrelioApplication;
import com.elrelio.phoenix.android.modules.contact.contactsFragment.ContactsFragment;
import com.elrelio.phoenix.android.modules.contact.manyContactsFragment.ManyContactsFragment;
import com.elrelio.phoenix.android.modules.network.suggestions.SuggestionsFragment;

public class NetworkAdapter extends FragmentPagerAdapter {

    public static final String TAG = "NetworkAdapter";

    public NetworkAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new SuggestionsFragment();
            case 1:
                // A count of 2500 gives ManyContactsFragment, 2000 or 0 gives ContactsFragment,
                // and a negative count falls through to a plain empty Fragment.
                if (ElrelioApplication.getContactsCount() > 2000) {
                    return new ManyContactsFragment();
                } else if (ElrelioApplication.getContactsCount() >= 0) {
                    return new ContactsFragment();
                }
                return new Fragment();
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        // Kept equal to the number of positions getItem builds a page for, which are 0 and 1.
        return 2;
    }
}
