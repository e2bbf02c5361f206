/*
 * Keeps one shared handle on the current support ActionBar and switches its logo and title between
 * two display states. The bar is held through a weak reference set by setActionBar, so it can be
 * collected with its screen. The two logos are loaded once in the constructor. The last title set
 * is kept so it can be restored when action items are shown again.
 */
package com.elrelio.shared.data;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v7.app.ActionBar;
import android.widget.TextView;

import com.elrelio.shared.R;
import com.elrelio.shared.util.Utils;

import java.lang.ref.WeakReference;

/**
 * Manage actionBar features 
 */
public class ActionBarManager {
	
	private static ActionBarManager instance;
	/**
	 * Starts out empty; the icon and state methods need setActionBar to have supplied a bar that
	 * is still reachable.
	 */
	private WeakReference<ActionBar> actionBar = new WeakReference<ActionBar>(null);
	private static Drawable logoActionbarDefault;
	private static Drawable logoActionbarSmall;

	private boolean hideActionItem;
	private String title = "";

	private Context context;

	private ActionBarManager(Context context) {
		this.context = context;
		logoActionbarDefault = context.getResources().getDrawable(R.drawable.logo_actionbar_default);
		logoActionbarSmall = context.getResources().getDrawable(R.drawable.logo_actionbar_small);
	}

	public static ActionBarManager getInstance(Context context) {
		if (instance == null) {
			instance = new ActionBarManager(context.getApplicationContext());
		}
		return instance;
	}

	public boolean isHideActionItem() {
		return hideActionItem;
	}

	/**
	 * Hiding shows the default logo and clears the title. Showing puts back the small logo and the
	 * title stored by setTitle.
	 */
	public void setHideActionItem(boolean hideActionBarItem) {
		this.hideActionItem = hideActionBarItem;
		if (hideActionBarItem) {
			this.setDefaultIcon();
			this.actionBar.get().setTitle("");
		} else {
			this.setSmallIcon();
			this.actionBar.get().setTitle(this.title);
		}
	}

	public void setDefaultIcon() {
		this.actionBar.get().setIcon(logoActionbarDefault);
	}

	public void setSmallIcon() {
		this.actionBar.get().setIcon(logoActionbarSmall);
	}

	public void changeTitleColor(Activity activity) {
		// getIdentifier returns 0 when the platform has no such id. The view lookup then finds
		// nothing and the color is left unchanged.
		final int actionBarTitle = Resources.getSystem().getIdentifier("action_bar_title", "id", "android");
		final TextView actionBarTitleTextView = (TextView) activity.findViewById(actionBarTitle);
		if (actionBarTitleTextView != null) {
			actionBarTitleTextView.setTextColor(activity.getResources().getColor(R.color.white_bkg));
		}
	}

	public void setTitle(String title) {
		// On tablets, or once the bar has been collected, the title is neither shown nor stored.
		if (!Utils.isTablet(context)) {
			final ActionBar bar = actionBar.get();
			if (bar != null) {
				this.title = title;
				bar.setTitle(title);
			}
		}
	}

	/**
	 * @return the actionBar
	 */
	public ActionBar getActionBar() {
		return actionBar.get();
	}

	/**
	 * @param actionBar
	 *            the actionBar to set
	 */
	public void setActionBar(ActionBar actionBar) {
		// Replaces the reference on each call, so only the most recently registered bar is
		// managed.
		this.actionBar = new WeakReference<ActionBar>(actionBar);
	}

}
