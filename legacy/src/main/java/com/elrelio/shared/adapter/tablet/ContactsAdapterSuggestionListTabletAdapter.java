/*
 * Tablet form of the contact suggestion list. In landscape each row shows two suggestions, each
 * with an add button and a delete button, and tapping a suggestion opens its profile in a sliding
 * panel. getView lets the superclass bind the left suggestion and then binds the right one. Each
 * delete button carries the index of its item in _items, which the shared listener uses to send
 * the delete request, drop the item and rebuild the list.
 */
package com.elrelio.shared.adapter.tablet;

import android.content.Context;
import android.content.res.Configuration;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrelio.shared.R;
import com.elrelio.shared.adapter.ContactsAdapterSuggestionList;
import com.elrelio.shared.bean.BaseBean;
import com.elrelio.shared.bean.UserBean;
import com.elrelio.shared.ui.fragment.ProfileFragment;
import com.elrelio.shared.ui.tablet.slide.BaseContainerSlidingFragment;
import com.elrelio.shared.ui.view.AddContactButton;
import com.elrelio.shared.util.UtilsRequestWithoutUiInteraction;

import java.util.ArrayList;

public class ContactsAdapterSuggestionListTabletAdapter extends ContactsAdapterSuggestionList implements OnClickListener {

	
	/**
	 * One listener instance is shared by both delete buttons of every row.
	 */
	private OnClickListener listener = new OnClickListener(){
		@Override
		public void onClick(final View v){
			// The tag unboxes to an int, so remove below deletes by index, not by object. The
			// request reads the item before it is removed. After notifyDataSetChanged the rows are
			// rebound and their delete tags are recomputed from the shortened list.
			final int position = (Integer)v.getTag();
			UtilsRequestWithoutUiInteraction.deleteSuggestion(context, _items.get(position));
			_items.remove(position);
			notifyDataSetChanged();
		}
	};

	public ContactsAdapterSuggestionListTabletAdapter(final Context context, final int layoutResourceId, final ArrayList<BaseBean> data) {
		super(context, layoutResourceId, data);
	}

	@Override
	public BaseBean getItem(final int position) {
		return getItemTwoColumns(position);
	}

	@Override
	public int getCount() {
		return getCountTwoColumns();
	}

	@Override
	public View getView(final int position, final View convertView, final ViewGroup parent) {
		final View row = super.getView(position, convertView, parent);
		// The holder must be the ContactRowViewHolderSuggestionListTablet from getHolder for this
		// cast to work.
		final ContactRowViewHolderSuggestionListTablet holder = (ContactRowViewHolderSuggestionListTablet) row.getTag(R.id.tag_convertView);
		if (holder.contactLeft == null) {
			holder.contactLeft = row.findViewById(R.id.contact_left);
		}

		if(holder.deleteButton == null){
			holder.deleteButton = (ImageButton)row.findViewById(R.id.delete_suggestion_button);
		}
		holder.contactLeft.setTag(R.id.tag_bean, getItem(position));
		holder.contactLeft.setOnClickListener(this);
		// The delete tag is an unkeyed index into _items, separate from the bean stored under
		// tag_bean for opening the profile.
		holder.deleteButton.setTag(Integer.valueOf(getRealPositionLeft(position)));
		holder.deleteButton.setOnClickListener(listener);
		if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
			if (holder.pictureSecondary == null) {
				// These right-hand ids differ from the ones the other tablet adapters use, so this
				// row layout must define the Secondary ids.
				holder.pictureSecondary = (ImageView) row.findViewById(R.id.pictureSecondary);
			}
			if (holder.fullnameSecondary == null) {
				holder.fullnameSecondary = (TextView) row.findViewById(R.id.fullnameSecondary);
			}
			if (holder.headlineSecondary == null) {
				holder.headlineSecondary = (TextView) row.findViewById(R.id.headlineSecondary);
			}
			if (holder.contactRight == null) {
				holder.contactRight = row.findViewById(R.id.contact_right);
			}
			if(holder.addContactSecondary == null){
				holder.addContactSecondary = (AddContactButton)row.findViewById(R.id.add_to_contacts_ButtonSecondary);
			}
			if(holder.deleteButtonSecondary == null){
				holder.deleteButtonSecondary = (ImageButton)row.findViewById(R.id.delete_suggestion_buttonSecondary);
			}

			final UserBean user = (UserBean) getSecondaryItem(position);
			if (user == null) {
				holder.contactRight.setVisibility(View.INVISIBLE);
			} else {
				holder.contactRight.setVisibility(View.VISIBLE);
				holder.contactRight.setTag(R.id.tag_bean, user);
				holder.contactRight.setOnClickListener(this);
				setBaseUserView(user, holder.fullnameSecondary, holder.headlineSecondary, holder.pictureSecondary);
				setAddContactButton(user, holder.addContactSecondary, null);
				// The right suggestion's index is the one just after the left one's. In portrait
				// this button is left unbound.
				holder.deleteButtonSecondary.setTag(Integer.valueOf(getRealPositionLeft(position)+1));
				holder.deleteButtonSecondary.setOnClickListener(listener);
			}
		}
		return row;
	}

	@Override
	protected ContactRowViewHolder getHolder() {
		return new ContactRowViewHolderSuggestionListTablet();
	}

	private class ContactRowViewHolderSuggestionListTablet extends ContactRowViewHolderSuggestionList {
		public View contactLeft;
		public View contactRight;
		public ImageView pictureSecondary;
		public TextView fullnameSecondary;
		public TextView headlineSecondary;
		public AddContactButton addContactSecondary;
		public ImageButton deleteButton;
		public ImageButton deleteButtonSecondary;
	}

	@Override
	public void onClick(final View v) {
		// Items must be UserBeans and the context a FragmentActivity, or the casts throw.
		new BaseContainerSlidingFragment<ProfileFragment>(ProfileFragment.newInstance((UserBean) v.getTag(R.id.tag_bean))).addSlide((FragmentActivity) context);
	}
}
