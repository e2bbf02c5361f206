/*
 * Base adapter for contact lists. It renders one user per row (name, headline, rounded picture)
 * through createBaseContactView, which subclasses can call with another layout. It also provides
 * helpers that map row indexes to items when landscape shows two contacts per row. Orientation is
 * read once, in the constructor, and all the two-column helpers depend on it.
 */
package com.elrelio.shared.adapter;

import android.content.Context;
import android.content.res.Configuration;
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
import com.elrelio.shared.util.StringUtils;

import java.util.ArrayList;

public class BaseContactsAdapter extends ArrayAdapter<BaseBean> {


	protected LayoutInflater _inflater;
	protected ArrayList<BaseBean> _items;
	protected int _layoutResourceId;
	protected Context context;
	/**
	 * Captured at construction only, so an adapter built in portrait keeps one-column math after a
	 * rotation unless it is recreated.
	 */
	protected int orientation = Configuration.ORIENTATION_PORTRAIT;

	public BaseContactsAdapter(final Context context, final int layoutResourceId,
			final ArrayList<BaseBean> items)  {

		super(context, layoutResourceId, items);

		this.context = context;
		this._inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		this._layoutResourceId = layoutResourceId;
		this._items = items;
		orientation = getContext().getResources().getConfiguration().orientation;
	}

	@Override
	public BaseBean getItem(final int position) {
		return _items.get(position);
	}

	public ArrayList<BaseBean> getItems() {
		return _items;
	}


	@Override
	public View getView(final int position, final View convertView, final ViewGroup parent) {
		return createBaseContactView(position, convertView, parent,_layoutResourceId);
	}

	protected View createBaseContactView(final int position, final View convertView, final ViewGroup parent, final int layout) {
		View v = null;
		// Items must be UserBean instances; a null entry is only logged, and the method returns a
		// null view.
		final UserBean user = (UserBean) this.getItem(position);


		if (user == null) {
			Log.d("ELRELIO","Could not find element at position "+position, context);
		} else {

			v = convertView;


			ContactRowViewHolder holder;

			if (null == convertView) {

				holder = getHolder();

				v = _inflater.inflate(layout, null);

				holder.picture = (ImageView) v.findViewById(R.id.picture);
				holder.fullname = (TextView) v.findViewById(R.id.fullname);
				holder.headline = (TextView) v.findViewById(R.id.headline);
				// The holder is stored under a keyed tag, which leaves the view's plain tag free
				// for other uses.
				v.setTag(R.id.tag_convertView, holder);
			} else {
				holder = (ContactRowViewHolder) v.getTag(R.id.tag_convertView);
			}

			setBaseUserView(user, holder.fullname, holder.headline, holder.picture);

		}
		return v;
	}


	public static class ContactRowViewHolder {
		protected ContactRowViewHolder() {}

		TextView fullname;
		TextView headline;
		ImageView picture;
	}


	protected ContactRowViewHolder getHolder() {
		return new ContactRowViewHolder();
	}

	/**
	 *
	 * @return True if crop contact picture to square ratio
	 */
	protected boolean isNeedCropSquareContactPicture() {
		return  false;
	}


	protected void  setBaseUserView(final UserBean user,final TextView fullName,final TextView headline,final ImageView userPic ) {


		// Falls back to getName unless both the first and last names are non-empty according to
		// StringUtils.isEmpty.
		if( !StringUtils.isEmpty(user.getFirstName()) && !StringUtils.isEmpty(user.getLastName())) {
			fullName.setText(user.getFirstName()+" "+user.getLastName());
		} else {
			fullName.setText(user.getName());
		}
		headline.setText(user.getHeadline());
		// Clears any background left on a recycled view before the rounded image loads.
		userPic.setBackgroundResource(0);

		ImageManager.getInstance(context).loadRounded(user, userPic);

	}

	protected BaseBean getItemTwoColumns(final int i) {
		// In landscape, row i's left item is at index 2i. For example, row 2 gives item 4.
		return orientation == Configuration.ORIENTATION_PORTRAIT ? _items.get(i) : _items.get(i*2);
	}

	protected BaseBean getSecondaryItem(final int i) {

		// Right item of row i, or null past the end. With 5 items, row 2 asks for index 5 and gets
		// null. Orientation is not checked here.
		return (2*i+1 <_items.size()) ? _items.get(i*2+1) : null;
	}


	protected int getCountTwoColumns() {
		// In landscape, rows equal half the count rounded up: 5 items give 3 rows and 4 items give
		// 2. In portrait each item is its own row.
		return orientation == Configuration.ORIENTATION_PORTRAIT ? _items.size() :  _items.size() % 2==1 ?_items.size()/2 +1 : _items.size()/2;

	}

	protected int getRealPositionLeft(final int i) {
		return orientation == Configuration.ORIENTATION_PORTRAIT ? i : i*2;
	}
}
