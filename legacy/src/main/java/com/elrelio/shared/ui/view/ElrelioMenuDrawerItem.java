/*
 * Builds one drawer entry out of an icon, a count badge and a selection bar, configured from XML
 * attributes and then driven by its owner through setSelection and updateNotif.
 */
package com.elrelio.shared.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrelio.shared.R;

public class ElrelioMenuDrawerItem extends RelativeLayout {

	private View view;
	private TextView notifTextView;
	private ImageView iconImageView;
	private View indicator;
	
	/**
	 * Built from code, it skips initAttrs, so the icon, badge and bar colour keep the layout's
	 * defaults.
	 */
	public ElrelioMenuDrawerItem(Context context) {
		super(context);
		initView(context);
	}

	public ElrelioMenuDrawerItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
		initAttrs(attrs);
	}

	public ElrelioMenuDrawerItem(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
		initAttrs(attrs);
	}
	
	private void initView(Context context) {
		view = View.inflate(context,R.layout.item_menu_drawer,this);
		notifTextView = (TextView) view.findViewById(R.id.notif);
		iconImageView = (ImageView) view.findViewById(R.id.icon);
		indicator = view.findViewById(R.id.indicator);
	}
	
	private void initAttrs(AttributeSet attrs) {
		// Attribute values are applied only outside a layout editor preview, but recycle runs in
		// both cases, as the array must be returned after reading.
		TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.HomeItem);

		// attribute indexes: 0 icon, 2 notification text, 3 indicator color
		if(!view.isInEditMode()) {

			iconImageView.setBackgroundDrawable(a.getDrawable(0));
			updateNotif(a.getString(2));
			// A missing colour falls back to fully transparent.
			indicator.setBackgroundColor(a.getColor(3, 0x00000000));
		}
		a.recycle();
	}
	
	public void setSelection(boolean active) {
		if(active) {
			indicator.setVisibility(VISIBLE);
		} else {
			// INVISIBLE keeps the bar's space, so the entry's layout does not shift when the
			// selection changes.
			indicator.setVisibility(INVISIBLE);
		}
	}

	/**
	 * Only exactly 0 hides the badge; any other number, negative ones included, is shown as text.
	 */
	public void updateNotif(int pendingRequestsCount) {
		if(pendingRequestsCount == 0) {
			notifTextView.setVisibility(INVISIBLE);
		} else {
			notifTextView.setText(String.valueOf(pendingRequestsCount));
			notifTextView.setVisibility(VISIBLE);
		}
	}
	
	public void updateNotif(String pendingRequestsCount) {
		// Only the exact string "0" hides the badge; a missing attribute gives null, which is not
		// "0", so the badge is made visible.
		if("0".equals(pendingRequestsCount)) {
			notifTextView.setVisibility(INVISIBLE);
		} else {
			notifTextView.setText(pendingRequestsCount);
			notifTextView.setVisibility(VISIBLE);
		}
	}
}
