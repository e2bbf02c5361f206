/*
 * Lists contact suggestions with the parent's add-contact button plus a delete button. The delete
 * button carries its row position as a tag. A click sends the delete request, plays a fade-out on
 * the row, and after 450 ms removes the item from _items and posts a message whose handler calls
 * notifyDataSetChanged. All rows share one listener, one animation and one handler.
 */
package com.elrelio.android.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;

import com.elrelio.android.R;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.util.UtilsRequestWithoutUiInteraction;
import com.elrelio.core.util.common.VLog;

import java.util.ArrayList;

public class ContactsAdapterSuggestionList extends ContactsAdapterAddContactButton {

	public ContactsAdapterSuggestionList(Context context, int resource, ArrayList<BaseBean> objects) {
		super(context, resource, objects);
		
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = super.getView(position, convertView, parent);
		ContactRowViewHolderSuggestionList h = (ContactRowViewHolderSuggestionList)v.getTag(R.id.tag_convertView);
    	final UserBean element = (UserBean) getItem(position);
    	
		if (h.deleteContact == null) {
			h.deleteContact = (ImageButton) v.findViewById(R.id.delete_suggestion_button);
		}
		// The position is passed so the shared listener can find the item when the button is
		// clicked.
		setDeleteButton(element, h.deleteContact,position);
		
		return v;
	}
	
	private void setDeleteButton(final UserBean user, ImageButton deleteContact,int position) {
		if (deleteContact != null) {
			deleteContact.setOnClickListener(listener);
			// The tag is rewritten on each bind, so a recycled button always points at the
			// position it was last bound to.
			deleteContact.setTag(position);
			
			if(user.isShowDeleteSuggestionButton()){
				deleteContact.setVisibility(View.VISIBLE);
			}else{
				// INVISIBLE rather than GONE keeps the button's space, so rows line up whether or
				// not it is shown.
				deleteContact.setVisibility(View.INVISIBLE);
			}
		}
	}
	
	private View.OnClickListener listener = new View.OnClickListener() {

		@Override
		public void onClick(final View v) {
			VLog.d("ELRELIO", "setDeleteButton onClick");
			
			final int position = (Integer)v.getTag();
			// The delete request is sent at click time, before the animation and before the item
			// leaves the list.
			UtilsRequestWithoutUiInteraction.deleteSuggestion(context, _items.get(position));
			final Object item = _items.get(position);
			//Animate the view
			final View view = (View) v.getParent();
			// The animation plays on the button's parent view.
			view.startAnimation(anim);
			//Trigger notify after animation
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					// The item was captured at click time, so it is removed even if _items changed
					// during the delay.
					_items.remove(item);
					// The empty message reaches the handler below, whose handleMessage refreshes
					// the list.
					handler.sendEmptyMessage(0);
				}
			}, 450);
		}
	};
	
	/**
	 * A Handler built with no looper binds to the thread that constructs the adapter, so
	 * notifyDataSetChanged runs on that thread.
	 */
	private Handler handler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			notifyDataSetChanged();
		}
		
	};

	/**
	 * This field initializer runs after the super constructor, so getContext() is already set; one
	 * animation instance serves every click.
	 */
	private Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.scale_fade_out);
	
	@Override
	protected ContactRowViewHolder getHolder() {
		return new ContactRowViewHolderSuggestionList();
	}
	
	public class ContactRowViewHolderSuggestionList extends _ContactRowViewHolder {
		ImageButton deleteContact;

		protected ContactRowViewHolderSuggestionList() {
			super();
		}
	}
}
