/*
 * Shows one user's picture. The constructors inflate a layout with a single image view.
 * setUserBean stores the user, which getUserBean returns unchanged, and asks the shared
 * ImageManager to load that user's rounded picture into the view.
 */
package com.elrelio.shared.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elrelio.shared.R;
import com.elrelio.shared.bean.UserBean;
import com.elrelio.shared.data.ImageManager;

public class RecentContactView extends LinearLayout {
	
	protected Context context;
	protected View v;
	
	protected ImageView picture;

	protected UserBean userBean;
	
	public RecentContactView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	public RecentContactView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public RecentContactView(Context context) {
		super(context);
		initView(context);
	}
	
	protected void initView(Context context){
		this.context = context;
		v = View.inflate(context, R.layout.item_recent_contact, this);
		
		picture = (ImageView)v.findViewById(R.id.picture);
	}

	public UserBean getUserBean() {
		return userBean;
	}

	public void setUserBean(UserBean userBean) {
		// Each call replaces the stored user and starts a new load into the same image view.
		this.userBean = userBean;
		ImageManager.getInstance(context).loadRounded(userBean, picture);
	}
}
