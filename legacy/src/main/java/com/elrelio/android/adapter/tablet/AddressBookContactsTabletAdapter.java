/*
 * Lays out address book contacts for tablets: in portrait each row shows one contact, and in
 * landscape each row pairs two consecutive contacts, left and right. The orientation is read once
 * in the constructor, and getCount, getItem and getSecondaryItem map row positions onto the flat
 * _items list from it. getView lets the parent adapter build the row, then fills the right half
 * itself in landscape. Clicking either half posts an AddressBookPickEvent for that contact on the
 * shared event bus.
 */
package com.elrelio.android.adapter.tablet;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrelio.android.R;
import com.elrelio.android.adapter.AddressBookContactsAdapter;
import com.elrelio.android.event.AddressBookPickEvent;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.util.BusProvider;

import java.util.ArrayList;

/**
 * Address book contacts adapter.
 */
public class AddressBookContactsTabletAdapter extends AddressBookContactsAdapter {

    /**
     * Read once at construction, so a rotation only takes effect in a new adapter instance;
     * defaults to portrait until then.
     */
    protected int orientation = Configuration.ORIENTATION_PORTRAIT;

    public AddressBookContactsTabletAdapter(Context context, int resourceId, ArrayList<BaseBean> items) {
        super(context, resourceId, items);
        orientation = getContext().getResources().getConfiguration().orientation;
    }

    @Override
    public UserBean getItem(int position) {
        // The cast requires every entry of _items to be a UserBean; in landscape this returns the
        // left contact of the row.
        return (UserBean) getItemTwoColumns(position);
    }


    @Override
    public int getCount() {
        return getCountTwoColumns();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // The cast below relies on the row's tag being the holder made by getHolder in this class.
        View view = super.getView(position, convertView, parent);

        ContactRowViewHolderTablet mHolder = (ContactRowViewHolderTablet) view.getTag();
        // Views are looked up once per recycled row and cached in the holder, so later binds skip
        // findViewById.
        if (mHolder.viewLeft == null) {
            mHolder.viewLeft = view.findViewById(R.id.contact_left);
        }
        // The listener is replaced on every bind because recycled rows change contact; a kept
        // listener would pick the previous contact.
        mHolder.viewLeft.setOnClickListener(getOnClickListener(getItem(position)));

        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (mHolder.pictureSecondary == null) {
                mHolder.pictureSecondary = (ImageView) view.findViewById(R.id.picture1);
                mHolder.fullnameSecondary = (TextView) view.findViewById(R.id.fullname1);
                mHolder.headlineSecondary = (TextView) view.findViewById(R.id.headline1);
                mHolder.viewRight = view.findViewById(R.id.contact_right);
            }

            // Null when the row's right slot falls past the end of the list, for example the last
            // row of an odd-length list.
            final UserBean userBean = (UserBean) getSecondaryItem(position);
            if (userBean == null) {
                // INVISIBLE rather than GONE keeps the empty right half's space, so the left
                // contact keeps its column width; recycled rows are set VISIBLE again in the other
                // branch.
                mHolder.viewRight.setVisibility(View.INVISIBLE);
            } else {
                mHolder.viewRight.setVisibility(View.VISIBLE);
                mHolder.viewRight.setOnClickListener(getOnClickListener(userBean));
                setUser(userBean, mHolder.pictureSecondary, mHolder.fullnameSecondary, mHolder.headlineSecondary);
            }
        }

        return view;
    }

    @Override
    protected ContactRowViewHolder getHolder() {
        return new ContactRowViewHolderTablet();
    }

    /**
     * Get item in 2 columns.
     *
     * If orientation is portrait then display one column
     * else display two columns
     *
     * @param position
     * @return BaseBean contact
     */
    protected BaseBean getItemTwoColumns(int position) {
        // Example in landscape: position 2 maps to _items index 4, whose partner at index 5 is
        // fetched by getSecondaryItem.
        return orientation == Configuration.ORIENTATION_PORTRAIT ? _items.get(position) : _items.get(position * 2);
    }

    /**
     * Get second item in 2 columns to display on the right
     *
     * @param position
     * @return BaseBean contact
     */
    protected BaseBean getSecondaryItem(int position) {
        // Example with 5 items: position 1 gives index 3; position 2 gives index 5, which is out
        // of range, so null is returned.
        return position * 2 + 1 < _items.size() ? _items.get(position * 2 + 1) : null;
    }

    /**
     * Get the number of items in 2 columns
     *
     * @return count
     */
    protected int getCountTwoColumns() {
        // The landscape row count rounds up: 5 items give 5/2+1 = 3 rows, 4 items give 2, and an
        // empty list gives 0.
        return orientation == Configuration.ORIENTATION_PORTRAIT ? _items.size() : _items.size() % 2 == 1 ? _items.size() / 2 + 1 : _items.size() / 2;
    }

    /**
     * Each call makes a new listener bound to that one contact; clicks are published on the
     * BusProvider bus rather than handled here.
     */
    private View.OnClickListener getOnClickListener(final UserBean userBean) {
        return new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                BusProvider.getInstance().post(new AddressBookPickEvent(userBean));
            }
        };
    }

    /**
     * Fields stay null until the first getView on the row fills them; the secondary fields are
     * only filled in landscape.
     */
    private static class ContactRowViewHolderTablet extends ContactRowViewHolder {
        View viewLeft, viewRight;
        ImageView pictureSecondary;
        TextView fullnameSecondary;
        TextView headlineSecondary;
    }
}
