package com.elrelio.core.data;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;

import com.elrelio.core.R;
import com.elrelio.core.util.common.Utils;

public class ActionBarManager {

    private static ActionBarManager mInstance;
    private static Drawable mLogoActionbarDefault;

    private String mTitle = "";
    private boolean mHideActionItem;
    private ActionBar mActionBar;
    private Toolbar mToolbar;

    private Context mContext;

    private ActionBarManager(Context c) {
        mContext = c;
        // Stored in a static field, so the drawable stays loaded for the life of the process.
        mLogoActionbarDefault = c.getResources().getDrawable(R.drawable.logo_actionbar_default);
    }

    /**
     * Keeps the application context, not the caller's, so the singleton does not hold an Activity.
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

    /**
     * Hiding swaps to the default icon and clears the title on phones; showing puts back the last
     * title given to setTitle().
     */
    @Deprecated
    public void setHideActionItem(boolean hideActionItem) {
        this.mHideActionItem = hideActionItem;
        if (hideActionItem) {  // hide the action item
            setDefaultIcon();
            if (!Utils.isTablet(mContext)) {
                if (mActionBar != null) {
                    mActionBar.setTitle("");
                }
            }
        } else {
            setShowTitle();
            if (!Utils.isTablet(mContext)) {
                if (mActionBar != null) {
                    mActionBar.setTitle(mTitle);
                }
            }
        }
    }

    public void setDefaultIcon() {
        if (mActionBar != null) {
            mActionBar.setIcon(mLogoActionbarDefault);
            // The mask limits the change to the home and title flags; other display options stay
            // as they were.
            mActionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_HOME, ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_SHOW_TITLE);
        }
    }

    public void setShowTitle() {
        if (!Utils.isTablet(mContext)) {
            if (mActionBar != null)
                mActionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_TITLE, ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_SHOW_TITLE);
        }
    }

    /**
     * On tablets, or with no action bar set, the title is ignored and not stored, so a later
     * setHideActionItem(false) shows the older title.
     */
    public void setTitle(String title) {
        if (!Utils.isTablet(mContext)) {
            if (mActionBar != null) {
                this.mTitle = title;
                mActionBar.setTitle(title);
            }
        }
    }

    public ActionBar getActionBar() {
        return mActionBar;
    }

    public void setActionBar(ActionBar actionBar) {
        mActionBar = actionBar;
    }

    public Toolbar getToolbar() {
        return mToolbar;
    }

    public void setToolbar(Toolbar toolbar) {
        mToolbar = toolbar;
    }

    public void setBackgroundColor(int color) {
        if(mToolbar != null){
            mToolbar.setBackgroundColor(color);
        }
    }

    public void setTitleColor(int color) {
        if(mToolbar != null){
            mToolbar.setTitleTextColor(color);
        }
    }

    /**
     * Only the root activity's navigation icon is changed, with a badge when any dashboard counter
     * is non-zero.
     */
    public void updateMenuNotification(Activity activity) {
        if (mToolbar != null) {
            if (activity.isTaskRoot()) {
                if (!DashBoardCounterManager.getInstance().isAllCountersEmpty()) {
                    mToolbar.setNavigationIcon(R.drawable.ic_menu_notif);
                } else {
                    mToolbar.setNavigationIcon(R.drawable.ic_menu);
                }
            }
        }
    }
}
