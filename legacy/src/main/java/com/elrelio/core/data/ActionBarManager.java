/*
 * Keeps weak references to the current ActionBar and Toolbar, which screens register through the
 * setters. It applies title, logo, colours and the navigation icon to whichever of them is still
 * alive. Each method does nothing when its reference is empty. Title changes are skipped on
 * tablets, as judged by Utils.isTablet. mTitle keeps the last title applied, so setHideActionItem
 * can show it again after hiding.
 */
package com.elrelio.core.data;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;

import com.elrelio.core.R;
import com.elrelio.core.util.common.Utils;

import java.lang.ref.WeakReference;

public class ActionBarManager {

    private static ActionBarManager mInstance;
    /**
     * Static, but loaded in the constructor, so it is set once the singleton has been created.
     */
    private static Drawable mLogoActionbarDefault;

    private String mTitle = "";
    private boolean mHideActionItem;
    /**
     * Weak references keep this process-wide singleton from holding a screen's bar after the
     * screen is gone. Both start empty, so the getters return null until a screen registers its
     * bar.
     */
    private WeakReference<ActionBar> mActionBarRef = new WeakReference<ActionBar>(null);
    private WeakReference<Toolbar> mToolbarRef = new WeakReference<Toolbar>(null);

    private Context mContext;

    private ActionBarManager(Context c) {
        mContext = c;
        mLogoActionbarDefault = c.getResources().getDrawable(R.drawable.logo_actionbar_default);
    }

    /**
     * The first call builds the instance from the application context; later calls ignore their
     * argument.
     */
    public static ActionBarManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new ActionBarManager(context.getApplicationContext());
        }
        return mInstance;
    }

    @Deprecated
    public boolean isHideActionItem() {
        return mHideActionItem;
    }

    @Deprecated
    public void setHideActionItem(boolean hideActionItem) {
        this.mHideActionItem = hideActionItem;
        ActionBar actionBar = getActionBar();
        // Hiding shows the logo and leaves the title blank on phones. Showing turns the title
        // option back on and restores the stored mTitle.
        if (hideActionItem) {  // hide the action item
            setDefaultIcon();
            if (!Utils.isTablet(mContext)) {
                if (actionBar != null) {
                    actionBar.setTitle("");
                }
            }
        } else {
            setShowTitle();
            if (!Utils.isTablet(mContext)) {
                if (actionBar != null) {
                    actionBar.setTitle(mTitle);
                }
            }
        }
    }

    public void setDefaultIcon() {
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setIcon(mLogoActionbarDefault);
            // The mask covers HOME and TITLE, and only HOME is set within it, so the title is
            // turned off and the logo is shown.
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_HOME, ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_SHOW_TITLE);
        }
    }

    public void setShowTitle() {
        ActionBar actionBar = getActionBar();
        if (!Utils.isTablet(mContext)) {
            if (actionBar != null)
                actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_TITLE, ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_SHOW_TITLE);
        }
    }

    /**
     * mTitle is updated only on phones with a live ActionBar, so on a tablet the title stored for
     * later restore does not change.
     */
    public void setTitle(String title) {
        ActionBar actionBar = getActionBar();
        if (!Utils.isTablet(mContext)) {
            if (actionBar != null) {
                this.mTitle = title;
                actionBar.setTitle(title);
            }
        }
    }

    public ActionBar getActionBar() {
        return mActionBarRef.get();
    }

    public void setActionBar(ActionBar actionBar) {
        mActionBarRef = new WeakReference<ActionBar>(actionBar);
    }

    public Toolbar getToolbar() {
        return mToolbarRef.get();
    }

    public void setToolbar(Toolbar toolbar) {
        mToolbarRef = new WeakReference<Toolbar>(toolbar);
    }

    public void setBackgroundColor(int color) {
        Toolbar toolbar = getToolbar();
        if(toolbar != null){
            toolbar.setBackgroundColor(color);
        }
    }

    public void setTitleColor(int color) {
        Toolbar toolbar = getToolbar();
        if(toolbar != null){
            toolbar.setTitleTextColor(color);
        }
    }

    public void updateMenuNotification(Activity activity) {
        Toolbar toolbar = getToolbar();
        if (toolbar != null) {
            // Only the root activity of its task gets the menu icon. The notification variant is
            // used while DashBoardCounterManager reports that not all counters are empty.
            if (activity.isTaskRoot()) {
                if (!DashBoardCounterManager.getInstance().isAllCountersEmpty()) {
                    toolbar.setNavigationIcon(R.drawable.ic_menu_notif);
                } else {
                    toolbar.setNavigationIcon(R.drawable.ic_menu);
                }
            }
        }
    }
}
