/*
 * Binds a list of contacts to rows that each show a name, an email address and a picture. getView
 * reuses or inflates a row, caches its views in a holder, and hands the bean and views to setUser.
 * Subclasses can change what a row shows by overriding setUser, or the holder type by overriding
 * getHolder.
 */
package com.elrelio.shared.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrelio.shared.R;
import com.elrelio.shared.bean.BaseBean;
import com.elrelio.shared.bean.UserBean;
import com.elrelio.shared.data.ImageManager;
import com.elrelio.shared.util.Log;

import java.util.ArrayList;

public class AddressBookContactsAdapter extends ArrayAdapter<BaseBean> {


	protected LayoutInflater _inflater;
	/**
	 * Same list the superclass was given, so getItem and the superclass count agree.
	 */
	protected ArrayList<BaseBean> _items;
	protected int _layoutResourceId;
	protected Context context;

	public AddressBookContactsAdapter(final Context context, final int layoutResourceId,
			final ArrayList<BaseBean> items)  {

		super(context, layoutResourceId, items);

		this.context = context;
		this._inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		this._layoutResourceId = layoutResourceId;
		this._items = items;
	}

	@Override
	public BaseBean getItem(final int position) {
		return _items.get(position);
	}

	public ArrayList<BaseBean> getItems() {
		return _items;
	}

	public static class ContactRowViewHolder {
		protected ContactRowViewHolder() {}

		TextView fullname;
		TextView headline;
		ImageView picture;
	}

	@Override
	public View getView(final int position, final View convertView, final ViewGroup parent) {

		// Every item must be a UserBean; any other BaseBean subtype fails this cast.
		final UserBean user = (UserBean) this.getItem(position);
		View v = null;


		// A null entry is only logged, and getView then returns a null view.
		if (user == null) {
			Log.d("ELRELIO","Could not find element at position "+position, context);
		} else {
			v = convertView;

			ContactRowViewHolder holder;

			if (null == convertView) {

				// Factory hook, so a subclass can return a holder subclass with extra fields.
				holder = getHolder();

				// Inflated without a parent, so root layout params from the XML are not applied.
				v = _inflater.inflate(this._layoutResourceId, null);

				holder.picture = (ImageView) v.findViewById(R.id.picture);
				holder.fullname = (TextView) v.findViewById(R.id.fullname);
				holder.headline = (TextView) v.findViewById(R.id.headline);

				v.setTag(holder);
			} else {
				holder = (ContactRowViewHolder) v.getTag();
			}

			setUser(user,holder.picture, holder.fullname, holder.headline);

		}
		return v;
	}
	protected void setUser(UserBean user,ImageView picture,TextView fullname,TextView headline){


		// Uses "first last" only when both parts are non-null and non-empty. For example "Ann" and
		// "Lee" give "Ann Lee", while an empty first name falls back to getName.
		if( user.getFirstName()!=null && user.getLastName()!=null && !"".equals(user.getFirstName())&&!"".equals(user.getLastName())) {
			fullname.setText(user.getFirstName()+" "+user.getLastName());
		} else {
			fullname.setText(user.getName());
		}
		// The second line shows the first email address, not a headline.
		headline.setText(user.getMail1());
		ImageManager.getInstance(context).load(user, picture);
	}

	protected ContactRowViewHolder getHolder(){
		return new ContactRowViewHolder();
	}
}
