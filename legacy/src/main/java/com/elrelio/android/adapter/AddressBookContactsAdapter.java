/*
 * Binds a list of user beans to contact rows: getView reuses a recycled row or inflates the given
 * layout, and caches its three child views in a holder stored as the row's tag. setUser then fills
 * in the name, the mail address and the rounded picture. Every item must be a UserBean, because
 * getView casts each one. getHolder is a factory method, so subclasses can supply a larger holder.
 */
package com.elrelio.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrelio.android.R;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.image.ImageManager;
import com.elrelio.core.util.common.VLog;

import java.util.ArrayList;

public class AddressBookContactsAdapter extends ArrayAdapter<BaseBean> {

	/**
	 * Caches a row's child views so findViewById runs once per inflated row rather than on every
	 * bind.
	 */
	static public class ContactRowViewHolder {
		TextView fullname;
		TextView headline;
		ImageView picture;

		protected ContactRowViewHolder() {
		}
	}

	protected ArrayList<BaseBean> _items = null;
	protected LayoutInflater _inflater = null;
	protected int _layoutResourceId;

	protected Context context;

	public AddressBookContactsAdapter(Context context, int layout_id,
			ArrayList<BaseBean> items) {
		super(context, layout_id, items);
		this.context = context;
		_inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		_layoutResourceId = layout_id;
		_items = items;
	}

	@Override
	public BaseBean getItem(int i) {
		return _items.get(i);
	}

	public ArrayList<BaseBean> getItems() {
		return _items;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// An item that is not a UserBean throws ClassCastException here; a null item is logged and
		// no view is returned.
		UserBean user = (UserBean) getItem(position);
		if (user == null) {
			VLog.d("ELRELIO", "Could not find element at position " + position);
			return null;
		}

		ContactRowViewHolder holder = null;
		if (convertView == null) {
			holder = getHolder();

			convertView = _inflater.inflate(_layoutResourceId, null);
			holder.picture = (ImageView) convertView
					.findViewById(R.id.picture);
			holder.fullname = (TextView) convertView
					.findViewById(R.id.fullname);
			holder.headline = (TextView) convertView
					.findViewById(R.id.headline);
			convertView.setTag(holder);
		} else {
			// A recycled row already carries the holder that was set when it was first inflated.
			holder = (ContactRowViewHolder) convertView.getTag();
		}

		setUser(user, holder.picture, holder.fullname, holder.headline);

		return convertView;
	}

	protected void setUser(final UserBean user, final ImageView picture,
			final TextView fullname, final TextView headline) {

		// Shows "First Last" only when both parts are non-null and non-empty; otherwise it falls
		// back to getName, so a user with only a first name shows getName.
		if (user.getFirstName() != null && user.getLastName() != null
				&& !"".equals(user.getFirstName())
				&& !"".equals(user.getLastName())) {
			fullname.setText(user.getFirstName() + " " + user.getLastName());
		} else {
			fullname.setText(user.getName());
		}
		headline.setText(user.getMail1());

		ImageManager.getInstance(context).loadRounded(user, picture);

	}


	protected ContactRowViewHolder getHolder() {
		return new ContactRowViewHolder();
	}

}
