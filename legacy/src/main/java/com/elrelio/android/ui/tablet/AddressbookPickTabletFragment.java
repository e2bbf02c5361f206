package com.elrelio.android.ui.tablet;

import com.squareup.otto.Subscribe;
import com.elrelio.android.event.AddressBookPickEvent;
import com.elrelio.android.ui.fragment.AddressbookPickFragment;
import com.elrelio.android.ui.tablet.slide.BaseContainerSlidingFragment;
import com.elrelio.core.util.BusProvider;

/**
 * The address book picker as a tablet slide. A pick travels as AddressBookPickEvent (posted by the
 * tablet adapter, read by FindByEmailFragment); the slide then closes.
 */
public class AddressbookPickTabletFragment extends BaseContainerSlidingFragment<AddressbookPickFragment> {

    public AddressbookPickTabletFragment() {
        this.fragment = new AddressbookPickFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        BusProvider.getInstance().register(this);
    }

    @Override
    public void onPause() {
        try {
            BusProvider.getInstance().unregister(this);
        } catch (IllegalArgumentException e) {
        }
        super.onPause();
    }

    @Subscribe
    public void onAddressBookPick(AddressBookPickEvent event) {
        onBackPressed();
    }
}
