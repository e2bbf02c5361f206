/*
 * Shows a home screen entry with an icon, a title and a notification badge. Constructors that take
 * an AttributeSet read these from the HomeItem styleable attributes. Callers can change the badge
 * later through either updateNotif overload.
 */
package com.elrelio.android.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrelio.android.R;

public class HomeItemView extends RelativeLayout {
	private View v;

	private TextView notifTextView;

	private ImageView iconImageView;

	private TextView titleTextView;

	public HomeItemView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		initView(context);
		initAttrs(attrs);
	}

	@SuppressLint("NewApi")
	public HomeItemView(final Context context, final AttributeSet attrs,
			final int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
		initAttrs(attrs);
	}

	/**
	 * This constructor has no attributes, so initAttrs is skipped and the title, icon and badge
	 * stay as the layout defines them.
	 */
	public HomeItemView(final Context context) {
		super(context);
		initView(context);
	}

	private void initView(final Context context) {
		v = inflate(context, R.layout.item_home, this);
		notifTextView = (TextView) v.findViewById(R.id.notif);
		titleTextView = (TextView) v.findViewById(R.id.title);
		iconImageView = (ImageView) v.findViewById(R.id.icon);
	}

	/**
	 * Reads title (index 1), icon (index 0) and notification count (index 2)
	 * from the HomeItem styleable attributes.
	 */
	private void initAttrs(final AttributeSet attrs) {
		final TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
				R.styleable.HomeItem);
		// In the layout editor the attributes are not applied, so the preview shows the plain
		// layout.
		if (!v.isInEditMode()) {
			titleTextView.setText(typedArray.getString(R.styleable.HomeItem_home_item_title));
			iconImageView.setBackgroundDrawable(typedArray
					.getDrawable(R.styleable.HomeItem_home_item_icon));
			updateNotif(typedArray.getString(R.styleable.HomeItem_home_item_notif));
		}
		// The TypedArray has to be recycled after use, and it is recycled in edit mode too.
		typedArray.recycle();

	}

	/**
	 * Zero makes the badge invisible, so it still takes up space. Example: 5 shows "5".
	 */
	public void updateNotif(final int value) {
		if (value == 0) {
			notifTextView.setVisibility(View.INVISIBLE);
		} else {
			notifTextView.setText(String.valueOf(value));
			notifTextView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Only the exact string "0" hides the badge. Other values, such as "00" or null, leave it
	 * visible.
	 */
	public void updateNotif(final String value) {
		if ("0".equals(value)) {
			notifTextView.setVisibility(View.INVISIBLE);
		} else {
			notifTextView.setText(value);
			notifTextView.setVisibility(View.VISIBLE);
		}
	}

}
