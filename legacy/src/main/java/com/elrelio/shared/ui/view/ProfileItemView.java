/*
 * Displays one profile menu row made of a title, an icon, a counter and a notification badge. The
 * two XML constructors fill these from the ProfileItem styled attributes after the layout is
 * inflated. The context-only constructor skips the attributes and leaves the row as inflated. The
 * public update methods let callers change the counter and the badge later, and a zero value hides
 * either one instead of showing it.
 */
package com.elrelio.shared.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrelio.shared.R;

public class ProfileItemView extends RelativeLayout {
	
	/**
	 * The root returned by inflating into this layout, which is the row itself.
	 */
	private View v;
	private TextView notifTextView;
	private TextView titleTextView;
	private ImageView iconImageView;
	private TextView counterTextView;
	
	public ProfileItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
		initAttrs(attrs);
	}
	
	public ProfileItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
		initAttrs(attrs);
	}

	public ProfileItemView(Context context) {
		super(context);
		initView(context);
	}
	
	private void initView(Context context){
		v = View.inflate(context, R.layout.item_profile_menu, this);
		notifTextView = (TextView)v.findViewById(R.id.notif);
		titleTextView = (TextView)v.findViewById(R.id.title);
		iconImageView = (ImageView)v.findViewById(R.id.icon);
		counterTextView = (TextView)v.findViewById(R.id.counter);
	}
	
	private void initAttrs(AttributeSet attrs){
		// The TypedArray is recycled once the attributes are read.
		TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ProfileItem);
		
		// ProfileItem attribute indices: 0 icon, 1 title, 2 counter, 3 counter text color, 4 notif
		if (!v.isInEditMode()) {
			// Reached only outside a layout editor preview; in the preview no attribute is applied
			// and only the recycle below runs.
			titleTextView.setText(a.getString(1));
			// A missing icon attribute yields null, which clears the background.
			iconImageView.setBackgroundDrawable(a.getDrawable(0));
			// The counter text is black when no colour is given.
			counterTextView.setTextColor(a.getColor(3, Color.BLACK));
			updateNotif(a.getString(4));
			// A missing counter attribute gives null, which hides the counter like "0".
			updateCounter(a.getString(2));
		}
		a.recycle();
	}
	
	/*
	 * Notification
	 */
	public void updateNotif(int value){
		if(value == 0){
			notifTextView.setVisibility(View.INVISIBLE);
		}else{
			notifTextView.setText(String.valueOf(value));
			notifTextView.setVisibility(View.VISIBLE);
		}
	}
	
	public void updateNotif(String value){
		// Only the exact string "0" hides the badge; "00" or any other string is shown as written.
		if("0".equals(value)){
			notifTextView.setVisibility(View.INVISIBLE);
		}else{
			notifTextView.setText(value);
			notifTextView.setVisibility(View.VISIBLE);
		}
	}
	
	/*
	 * Counter
	 */
	public void updateCounter(int value){
		if(value == 0){
			counterTextView.setVisibility(View.INVISIBLE);
		}else{
			setCounter(value);
		}
	}
	
	public void updateCounter(String value){
		if(value == null || "0".equals(value)){
			counterTextView.setVisibility(View.INVISIBLE);
		}else{
			// A non-numeric string throws NumberFormatException here. A value such as "1500" is
			// parsed and then shown as 999+ by setCounter.
			setCounter(Integer.valueOf(value));
		}
	}
	
	private void setCounter(int value){
		// Values above 999 are capped in the text: 999 shows "999" and 1000 shows "999+". Negative
		// values are not capped and show with their minus sign.
		if(value > 999){
			counterTextView.setText("999+");
		}else{
			counterTextView.setText(String.valueOf(value));
		}
		
		counterTextView.setVisibility(View.VISIBLE);
	}

}
