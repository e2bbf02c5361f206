/*
 * Feeds a contact list that shows one contact per row in portrait and two side by side in
 * landscape, and posts an AddressBookPickEvent on the shared bus when a contact is tapped. The
 * count and item lookups map each list row to indices in _items. getView lets the superclass fill
 * the left contact and then fills the right one itself, and onClick reads the UserBean back from
 * the tapped view's tag. The orientation read at construction decides the layout for the adapter's
 * whole life.
 */
package com.elrelio.shared.adapter.tablet;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrelio.shared.R;
import com.elrelio.shared.adapter.AddressBookContactsAdapter;
import com.elrelio.shared.bean.BaseBean;
import com.elrelio.shared.bean.UserBean;
import com.elrelio.shared.event.AddressBookPickEvent;
import com.elrelio.shared.util.BusProvider;

import java.util.ArrayList;

public class AddressBookContactsTabletAdapter extends AddressBookContactsAdapter implements OnClickListener {

	protected int orientation;

	public AddressBookContactsTabletAdapter(final Context context, final int pLayoutResourceId, final ArrayList<BaseBean> data) {
		super(context, pLayoutResourceId, data);
		this.orientation = 1;
		// Nothing in this class assigns orientation after this, so a later rotation only takes
		// effect in a newly built adapter.
		this.orientation = getContext().getResources().getConfiguration().orientation;
	}

	@Override
	public UserBean getItem(final int position) {
		return (UserBean) this.getItemTwoColumns(position);
	}

	@Override
	public int getCount() {
		return this.getCountTwoColumns();
	}

	@Override
	public View getView(final int position, final View convertView, final ViewGroup parent) {

		View row = super.getView(position, convertView, parent);
		// The cast relies on the tag being the holder built by getHolder below. The contact_left
		// view is looked up only on the first bind of a row and is reused when the row is
		// recycled.
		final ContactRowViewHolderTablet holder = (ContactRowViewHolderTablet) row.getTag();
		if (holder.viewLeft == null) {
			holder.viewLeft = (View) row.findViewById(R.id.contact_left);
		}
		((View) holder.viewLeft).setTag(getItem(position));
		((View) holder.viewLeft).setOnClickListener(this);

		if (this.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			if (holder.pictureSecondary == null) {
				holder.pictureSecondary = (ImageView) row.findViewById(R.id.picture1);
				holder.fullnameSecondary = (TextView) row.findViewById(R.id.fullname1);
				holder.headlineSecondary = (TextView) row.findViewById(R.id.headline1);
				holder.viewRight = (View) row.findViewById(R.id.contact_right);
			}
			final UserBean user = (UserBean) getSecondaryItem(position);
			if (user == null) {
				// INVISIBLE rather than GONE keeps the empty slot's space, so the left contact
				// keeps its width on an odd last row.
				holder.viewRight.setVisibility(View.INVISIBLE);
			} else {
				holder.viewRight.setVisibility(View.VISIBLE);
				holder.viewRight.setTag(user);
				holder.viewRight.setOnClickListener(this);
				setUser(user, holder.pictureSecondary, holder.fullnameSecondary, holder.headlineSecondary);
			}
		}

		return row;
	}

	@Override
	protected ContactRowViewHolder getHolder() {
		return new ContactRowViewHolderTablet();
	}

	/**
	 * Portrait maps rows straight to items. In any other orientation row n starts at item 2n, so
	 * row 2 shows item 4.
	 */
	protected BaseBean getItemTwoColumns(final int position) {
		if (this.orientation == Configuration.ORIENTATION_PORTRAIT) {
			return _items.get(position);
		}
		return _items.get(position * 2);
	}

	protected BaseBean getSecondaryItem(final int position) {
		// Row n's right contact is item 2n+1, or null past the end: with 5 items, row 2 asks for
		// item 5 and gets null.
		if (position * 2 + 1 < _items.size()) {
			return _items.get(position * 2 + 1);
		}
		return null;
	}

	protected int getCountTwoColumns() {
		if (this.orientation == Configuration.ORIENTATION_PORTRAIT) {
			return _items.size();
		}
		// Odd sizes round up so the last item gets its own row: 5 items give 3 rows, and 4 items
		// give 2.
		if (_items.size() % 2 == 1) {
			return _items.size() / 2 + 1;
		}
		return _items.size() / 2;
	}

	private static class ContactRowViewHolderTablet extends ContactRowViewHolder {
		View viewLeft;
		View viewRight;
		ImageView pictureSecondary;
		TextView fullnameSecondary;
		TextView headlineSecondary;
	}

	@Override
	public void onClick(final View v) {
		BusProvider.getInstance().post(new AddressBookPickEvent((UserBean) v.getTag()));
	}

}
