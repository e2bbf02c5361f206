package com.elrelio.phoenix.android.modules.core;

import android.content.Intent;

import androidx.fragment.app.DialogFragment;

/**
 * Routing helpers shared by routers; they cast a contract view to the concrete activity or
 * fragment types that can start activities.
 */
public abstract class BaseRouter implements BaseContract.Router {
    /**
     * This method only does something if view is Activity or Fragment.
     * For all other types it is useless
     */
    public void startActivityForResult(final BaseContract.View view, final Intent intent, final int requestCode) {
        // Any other view type is ignored silently, so no activity starts and no result arrives.
        if (view instanceof BaseActivity) {
            ((BaseActivity) view).startActivityForResult(intent, requestCode);
        } else if (view instanceof BaseFragment) {
            ((BaseFragment) view).startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Retrieve the host Activity for both an Activity or a Fragment
     * @param view the view (should be BaseActivity, BaseFragment or DialogFragment)
     * @return An activity or null
     */
    public BaseActivity getActivity(final BaseContract.View view) {
        // Returns null for any other view type, and for a fragment not attached to an activity.
        if (view instanceof BaseActivity) {
            return (BaseActivity)view;
        } else if (view instanceof BaseFragment) {
            // The cast throws ClassCastException if the host activity is not a BaseActivity.
            return (BaseActivity)((BaseFragment)view).getActivity();
        } else if (view instanceof DialogFragment) {
            return (BaseActivity)((DialogFragment)view).getActivity();
        } else {
            return null;
        }
    }
}
