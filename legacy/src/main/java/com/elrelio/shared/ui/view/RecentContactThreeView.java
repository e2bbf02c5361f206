/*
 * Shows the pictures of three users side by side. The constructors inflate a layout holding three
 * image views. setUserBean stores the three users and asks the shared ImageManager to load each
 * user's rounded picture into the matching view: the first user into the first view, and so on.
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

public class RecentContactThreeView extends LinearLayout {
	
	/**
	 * The fields are protected so that subclasses can reach the context, the views and the stored
	 * users; this class writes the users but never reads them back.
	 */
	protected Context context;
	protected View v;
	
	protected ImageView picture1;
	protected ImageView picture2;
	protected ImageView picture3;
	
	protected UserBean userBean1;
	protected UserBean userBean2;
	protected UserBean userBean3;
	
	public RecentContactThreeView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	public RecentContactThreeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public RecentContactThreeView(Context context) {
		super(context);
		initView(context);
	}
	
	protected void initView(Context context){
		this.context = context;
		v = View.inflate(context, R.layout.item_recent_contact_three, this);
		
		picture1 = (ImageView)v.findViewById(R.id.picture1);
		picture2 = (ImageView)v.findViewById(R.id.picture2);
		picture3 = (ImageView)v.findViewById(R.id.picture3);
	}

	public void setUserBean(UserBean userBean1, UserBean userBean2, UserBean userBean3){
		this.userBean1 = userBean1;
		this.userBean2 = userBean2;
		this.userBean3 = userBean3;

		ImageManager.getInstance(context).loadRounded(userBean1, picture1);
		ImageManager.getInstance(context).loadRounded(userBean2, picture2);
		ImageManager.getInstance(context).loadRounded(userBean3, picture3);
		
	}
}
