/*
 * Adapts the shared contacts list to tablets by packing two contacts per row in landscape and
 * opening a sliding profile panel when either contact is tapped. Row and item counts come from the
 * inherited two-column helpers. getView lets the superclass bind the left contact and then binds
 * the right one into extra holder fields, and both halves share onClick.
 */
package com.elrelio.shared.adapter.tablet;

import android.content.Context;
import android.content.res.Configuration;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrelio.shared.R;
import com.elrelio.shared.adapter.BaseContactsAdapter;
import com.elrelio.shared.bean.BaseBean;
import com.elrelio.shared.bean.UserBean;
import com.elrelio.shared.ui.fragment.ProfileFragment;
import com.elrelio.shared.ui.tablet.slide.BaseContainerSlidingFragment;

import java.util.ArrayList;

public class BaseContactsAdapterTablet extends BaseContactsAdapter implements
		OnClickListener {

	public BaseContactsAdapterTablet(Context context, int layoutResourceId,
			ArrayList<BaseBean> data) {
		super(context, layoutResourceId, data);
	}

	@Override
	protected ContactRowViewHolder getHolder() {
		return new ContactRowViewHolderTablet();
	}

	@Override
	public BaseBean getItem(int position) {
		return getItemTwoColumns(position);
	}

	@Override
	public int getCount() {
		return getCountTwoColumns();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = super.getView(position, convertView, parent);
		// The holder is stored under the tag_convertView key and must be the
		// ContactRowViewHolderTablet made by getHolder, or the cast fails.
		ContactRowViewHolderTablet holder = (ContactRowViewHolderTablet) row
				.getTag(R.id.tag_convertView);
		if (holder.contactLeft == null) {
			holder.contactLeft = (View) row.findViewById(R.id.contact_left);
		}
		((View) holder.contactLeft).setTag(getItem(position));
		((View) holder.contactLeft).setOnClickListener(this);

		if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
			// Each right-hand view is looked up separately and only while its field is still null,
			// so a recycled row skips findViewById.
			if (holder.pictureSecondary == null) {
				holder.pictureSecondary = (ImageView) row
						.findViewById(R.id.picture1);
			}
			if (holder.fullnameSecondary == null) {
				holder.fullnameSecondary = (TextView) row
						.findViewById(R.id.fullname1);
			}
			if (holder.headlineSecondary == null) {
				holder.headlineSecondary = (TextView) row
						.findViewById(R.id.headline1);
			}
			if (holder.contactRight == null) {
				holder.contactRight = (View) row
						.findViewById(R.id.contact_right);
			}
			final UserBean user = (UserBean) getSecondaryItem(position);
			if (user == null) {
				// There is no second contact on this row, so the slot is hidden but keeps its
				// space and the left contact's width stays the same.
				holder.contactRight.setVisibility(View.INVISIBLE);
			} else {
				holder.contactRight.setVisibility(View.VISIBLE);
				holder.contactRight.setTag(user);
				holder.contactRight.setOnClickListener(this);
				setBaseUserView(user, holder.fullnameSecondary,
						holder.headlineSecondary, holder.pictureSecondary);
			}
		}
		return row;
	}

	@Override
	public void onClick(final View v) {
		// The tag is cast to UserBean and the context to FragmentActivity, so items must be
		// UserBeans and the adapter must be built with an activity context.
		new BaseContainerSlidingFragment<ProfileFragment>(
				ProfileFragment.newInstance((UserBean) v.getTag())).addSlide((FragmentActivity)context);
	}

	private class ContactRowViewHolderTablet extends ContactRowViewHolder {
		public View contactLeft;
		public View contactRight;
		public ImageView pictureSecondary;
		public TextView fullnameSecondary;
		public TextView headlineSecondary;
	}

}
