/*
 * Row adapter for visit lists. It adds a formatted visit date, an optional arrow and the
 * add-contact and already-in-contact views to each base contact row. For non-premium users it
 * resizes the picture to a square, hides the contact actions and shortens the name and headline.
 * getView sets up the extra views once per holder, or on every call while forceRefresh is true,
 * and then binds the item. Premium status is read from SettingsManager on each call, but the crop
 * flag is cached and re-read only by the constructor and setForceRefresh.
 */
package com.elrelio.shared.adapter;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrelio.shared.R;
import com.elrelio.shared.bean.BaseBean;
import com.elrelio.shared.bean.VisitBean;
import com.elrelio.shared.data.SettingsManager;
import com.elrelio.shared.ui.view.AddContactButton;
import com.elrelio.shared.util.Constants;
import com.elrelio.shared.util.DateUtils;

import java.util.ArrayList;

/**
 * Specific Contact list Adapter to display add contact/already in contact
 * buttons, and a date
 * 
 * 
 */
public class ContactsAdapterAddContactButtonVisit extends BaseContactsAdapter {
	
	/**
	 * While true, every getView repeats the view lookups and picture sizing; it stays on until it
	 * is set to false.
	 */
	private boolean forceRefresh = false;
	// Pictures are cropped to a square for non premium users
	private boolean isNeedCropSquareContactPicture;
	/**
	 * Together with screenSize, used only to choose the picture size for non-premium users.
	 */
	private DisplayMetrics metrics;
	private int screenSize;
	private String analyticsContext;
	
	public ContactsAdapterAddContactButtonVisit(Context context, int textViewResourceId, ArrayList<BaseBean> items, DisplayMetrics metrics, int screenSize) {
		super(context, textViewResourceId, items);
		
		this.metrics = metrics;
		this.screenSize = screenSize;
		this.isNeedCropSquareContactPicture = !SettingsManager.getInstance(context).getMeIsPremium();
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		View view = super.getView(position, convertView, parent);
		
		_ContactRowViewHolder holder = (_ContactRowViewHolder) view.getTag(R.id.tag_convertView);
		if (holder.addToContacts == null || forceRefresh) {
			holder.addToContacts = (AddContactButton) view.findViewById(R.id.add_to_contacts_Button);
			holder.alreadyInContactLayout = view.findViewById(R.id.already_in_contact);
			holder.visitDate = (TextView) view.findViewById(R.id.date);
			holder.arrow = (ImageView) view.findViewById(R.id.arrow);
			// Non-premium pictures are 50dp, or 58dp when the density is at least xhigh or the
			// screen size is at least large. The dp value is converted with the context's display
			// metrics, so 58dp at density 2.0 gives 116 px.
			if (!SettingsManager.getInstance(context).getMeIsPremium()) {
				int imageSize = 50;// Normal size
				if (metrics.densityDpi >= DisplayMetrics.DENSITY_XHIGH || screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
					imageSize = 58;// Big size
				}
				int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, imageSize, context.getResources().getDisplayMetrics());
				holder.picture.getLayoutParams().height = px;
				holder.picture.getLayoutParams().width = px;
				holder.picture.setScaleType(ImageView.ScaleType.CENTER_CROP);
			} else {
				// The premium size applies the constants directly as layout parameters, with no dp
				// conversion here.
				holder.picture.getLayoutParams().height = Constants.CONTACT_IMAGE_HEIGHT;
				holder.picture.getLayoutParams().width = Constants.CONTACT_IMAGE_WIDTH;
			}
		}
		
		// Refreshes button state
		holder.addToContacts.initStatus();
		
		VisitBean user = (VisitBean) getItem(position);
		if (SettingsManager.getInstance(context).getMeIsPremium()) {
			// Premium users get the full date format; others get the reduced visits format.
			holder.visitDate.setText(DateUtils.getInstance().formatDate(context, user.getLastUpdate()));
		} else {
			holder.visitDate.setText(DateUtils.getInstance().formatVisitsDateForNonPremiumUser(context, user.getLastUpdate()));
		}
		
		// Anonymous visitors get no contact actions; the arrow is set INVISIBLE rather than GONE,
		// so it keeps its space.
		if (user.isAnonymous()) {
			holder.alreadyInContactLayout.setVisibility(View.GONE);
			holder.addToContacts.setVisibility(View.GONE);
			if (holder.arrow != null) {
				holder.arrow.setVisibility(View.INVISIBLE);
			}
		} else {
			if (holder.arrow != null) {
				holder.arrow.setVisibility(View.VISIBLE);
			}
			
			// Distance 1 or a negative value shows the marker, while 0 or anything above 1 shows
			// the add button. Unlike ContactsAdapterAddContactButton, distance 0 shows the button
			// here.
			if (user.getDistance() <= 1 && user.getDistance() != 0) {
				holder.alreadyInContactLayout.setVisibility(View.VISIBLE);
				holder.addToContacts.setVisibility(View.GONE);
			} else {
				holder.alreadyInContactLayout.setVisibility(View.GONE);
				holder.addToContacts.setVisibility(View.VISIBLE);
				
				if (holder.addToContacts != null) {
					
					holder.addToContacts.setTag(user);
					holder.addToContacts.setAnalyticsContext(analyticsContext);
					holder.addToContacts.setContactsAdapter(this);
					holder.addToContacts.refreshState(user);
				}
			}
		}
		
		// This non-premium pass runs last, so it overrides the choices above and always hides both
		// action views and the arrow.
		if (!SettingsManager.getInstance(context).getMeIsPremium()) {// Non premium users
			holder.alreadyInContactLayout.setVisibility(View.GONE);
			holder.addToContacts.setVisibility(View.GONE);
			if (holder.arrow != null) {
				holder.arrow.setVisibility(View.INVISIBLE);
			}
			if (!user.isAnonymous()) {
				// First name and last name initial only
				holder.fullname.setText(user.getFirstName() + " " + ((user.getLastName().length() > 0) ? user.getLastName().charAt(0) + "." : "."));
				// Keeps the text before the first comma and adds ",...": "Engineer, Sales" becomes
				// "Engineer,...", and a headline without a comma is shown whole with ",..."
				// appended.
				String[] cuttedHeadline = user.getHeadline().split(",");
				holder.headline.setText(cuttedHeadline[0] + ",...");// Only the first part of the headline
			}
		}
		
		return view;
	}
	
	@Override
	protected boolean isNeedCropSquareContactPicture() {
		return isNeedCropSquareContactPicture;
	}
	
	@Override
	protected ContactRowViewHolder getHolder() {
		return new _ContactRowViewHolder();
	}
	
	/**
	 * Holder with the visit-specific views, created through getHolder and read back from the row
	 * tag.
	 */
	private static class _ContactRowViewHolder extends ContactRowViewHolder {
		AddContactButton addToContacts;
		View alreadyInContactLayout;
		TextView visitDate;
		ImageView arrow;
		
	}
	
	/**
	 * Sets the analytics context for this adapter
	 * 
	 * @param ctxt
	 *            The context string
	 */
	public void setAnalyticsContext(String ctxt) {
		this.analyticsContext = ctxt;
	}
	
	/**
	 * Forces the row views to be set up again when displayed, and re-reads
	 * the user's premium status
	 */
	public void setForceRefresh(boolean forceRefresh) {
		// Also re-reads premium status, so the crop flag follows a change made since construction.
		this.forceRefresh = forceRefresh;
		isNeedCropSquareContactPicture = !SettingsManager.getInstance(context).getMeIsPremium();
	}
	
}
