/*
 * A RelativeLayout action bar inflates a layout holding a logo, a title and a menu row, then fills
 * that row with views built from menu beans. A BaseCustomActionBarMenu supplies both the beans and
 * the one click listener every item shares, and items are told apart by the view id copied from
 * each bean. refreshItems rebuilds the row from the stored beans, and setLoading temporarily
 * replaces it with a spinner and a sending label.
 */
package com.elrelio.shared.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrelio.shared.R;
import com.elrelio.shared.bean.CustomActionBarMenuBean;
import com.elrelio.shared.ui.tablet.actionbar.BaseCustomActionBarMenu;
import com.elrelio.shared.util.StringUtils;
import com.elrelio.shared.util.Utils;

import java.util.ArrayList;

public class CustomActionBarView extends RelativeLayout {
	
	private ImageView logo;
	/**
	 * Defaults to true and can be turned off by the view's XML attribute; it only affects the logo
	 * at inflation time.
	 */
	private boolean showLogo = true;
	private TextView title;
	private Context context;
	private LinearLayout menuLayout;
	private ArrayList<CustomActionBarMenuBean> items;
	private OnClickListener onClickListener;
	private View rootView;

	public CustomActionBarView(final Context context) {
		super(context);
		initView(context,R.layout.view_custom_action_bar, null);
	}
	
	/**
	 * Allows a different layout, which must still contain the menu_layout, title and logo ids that
	 * initView looks up.
	 */
	public CustomActionBarView(final Context context,final int layout) {
		super(context);
		initView(context,layout, null);
	}
	
	public CustomActionBarView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		initView(context, R.layout.view_custom_action_bar,attrs);
	}
	
	public CustomActionBarView(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
		initView(context, R.layout.view_custom_action_bar,attrs);
	}
	
	/**
	 * A non-empty title hides the logo; an empty one hides the title but does not bring the logo
	 * back.
	 */
	public void setTitle(final String string) {
		title.setText(string);
		if (StringUtils.isEmpty(string)) {
			title.setVisibility(View.GONE);
		} else {
			logo.setVisibility(View.GONE);
			title.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Replaces the stored items and listener and rebuilds the row at once, so later refreshItems
	 * calls show this menu.
	 */
	public void setMenu(BaseCustomActionBarMenu menu, final String string) {
		items = menu.createMenuItems();
		onClickListener = menu.createMenuListener();
		refreshItems();
		title.setText(string);
		if (StringUtils.isEmpty(string)) {
			title.setVisibility(View.GONE);
		} else {
			logo.setVisibility(View.GONE);
			title.setVisibility(View.VISIBLE);
		}
	}

	private void initView(final Context context, final int lay, final AttributeSet attrs) {
		this.context = context;
	    this.rootView = View.inflate(context, lay, this);
	    menuLayout = (LinearLayout) rootView.findViewById(R.id.menu_layout);
	    title = (TextView) rootView.findViewById(R.id.title);
	    logo = (ImageView) rootView.findViewById(R.id.logo);

	    if (attrs != null) {
	    		// Index 0 is read as the first attribute of the CustomActionBarView styleable; the
	    		// array is recycled immediately after.
	    		TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CustomActionBarView);
				showLogo = a.getBoolean(0, true);
				a.recycle();
			}
	    
	    if (!showLogo) {
	    	logo.setVisibility(View.GONE);
	    }
	}
	
	public void removeAllItems() {
		menuLayout.removeAllViews();
	}
	
	/**
	 * Type codes: 1 is a white text item with a trailing icon, 2 an image button, 3 a plain button
	 * and 4 a grey button. Any other type adds nothing, and a null list leaves the row empty.
	 */
	public void refreshItems() {
		menuLayout.removeAllViews();
		if (items != null) {
			for (int i = 0; i < items.size(); i++) {
				if (items.get(i).getType() == 2) {
					ImageButton img = new ImageButton(context);
					img.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
					img.setImageResource(items.get(i).getIcon());
					img.setBackgroundResource(R.drawable.bkg_list_item_transparent);
					// The bean id becomes the view id, which the shared click listener uses to
					// tell items apart.
					img.setId(items.get(i).getId());
					img.setOnClickListener(onClickListener);
					img.setEnabled(items.get(i).isEnable());
					img.setPadding(Utils.convertDpToPx(context, 10), 0, Utils.convertDpToPx(context, 10), 0);
					menuLayout.addView(img);
				} else if (items.get(i).getType() == 3) {
					Button btn = new Button(context);
					btn.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

					btn.setId(items.get(i).getId());
					btn.setText(items.get(i).getText());
					btn.setOnClickListener(onClickListener);
					btn.setEnabled(items.get(i).isEnable());
					btn.setPadding(Utils.convertDpToPx(context, 10), 0, Utils.convertDpToPx(context, 10), 0);
					menuLayout.addView(btn);
				} else if (items.get(i).getType() == 4) {
					Button btn = new Button(context);
					btn.setBackgroundResource(R.drawable.bkg_btn_grey);
					btn.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

					btn.setId(items.get(i).getId());
					btn.setText(items.get(i).getText());
					btn.setOnClickListener(onClickListener);
					btn.setEnabled(items.get(i).isEnable());
					btn.setPadding(Utils.convertDpToPx(context, 10), 0, Utils.convertDpToPx(context, 10), 0);
					menuLayout.addView(btn);
				} else if (items.get(i).getType() == 1) {
					TextView txtItem = new TextView(context);
					txtItem.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

					txtItem.setId(items.get(i).getId());
					txtItem.setText(items.get(i).getText());
					txtItem.setBackgroundResource(R.drawable.bkg_list_item_transparent);
					// An icon id of zero or below falls back to the done icon, so text items
					// always show a trailing drawable.
					if (items.get(i).getIcon() > 0) {
						txtItem.setCompoundDrawablesWithIntrinsicBounds(0, 0, items.get(i).getIcon(), 0);
					} else
						txtItem.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_action_done, 0);
					txtItem.setOnClickListener(onClickListener);
					txtItem.setEnabled(items.get(i).isEnable());
					txtItem.setPadding(Utils.convertDpToPx(context, 10), 0, Utils.convertDpToPx(context, 10), 0);
					txtItem.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.actionbar_text));
					txtItem.setTextColor(Color.WHITE);
					txtItem.setGravity(Gravity.CENTER);
					menuLayout.addView(txtItem);
				}

			}
		}

	}
	
	/**
	 * Clears the menu row, so the previous items return only after refreshItems or setMenu is
	 * called.
	 */
	public void setLoading() {
		menuLayout.removeAllViews();
		ProgressBar progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
		TextView text = new TextView(context);
		text.setText(R.string.access_contacts_sending);
		text.setBackgroundResource(R.drawable.bkg_list_item_transparent);
		// These paddings are raw pixels, whereas the menu items use 10 dp converted to pixels.
		text.setPadding(10, 0, 10, 0);
		text.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.actionbar_text));
		text.setTextColor(Color.WHITE);
		text.setGravity(Gravity.CENTER);
		menuLayout.addView(progressBar);
		menuLayout.addView(text);
	}

}
