package com.elrelio.phoenix.android.modules.core;

import android.content.Intent;

import androidx.fragment.app.DialogFragment;

/**
 * Routing helpers shared by routers; they cast a contract view to the concrete activity or
 * fragment types that can start activities.
 */
public abstract class BaseRouter implements BaseContract.Router {
    /**
     * This method only does something if onbject is Activity or Fragment.
     * For all other types it is useless
     */
    public void startActivityForResult(final BaseContract.View object, final Intent intent, final int requestCode) {
        // Any other view type is ignored silently, so no activity starts and no result arrives.
        if (object instanceof BaseActivity) {
            ((BaseActivity) object).startActivityForResult(intent, requestCode);
        } else if (object instanceof BaseFragment) {
            ((BaseFragment) object).startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Retrieve the host Activity for both an Activity or a Fragment
     * @param object the object (should be BaseActivity, BaseFragment or DialogFragment)
     * @return An activity or null
     */
    public BaseActivity getActivity(final BaseContract.View object) {
        // Returns null for any other view type, and for a fragment not attached to an activity.
        if (object instanceof BaseActivity) {
            return (BaseActivity)object;
        } else if (object instanceof BaseFragment) {
            // The cast throws ClassCastException if the host activity is not a BaseActivity.
            return (BaseActivity)((BaseFragment)object).getActivity();
        } else if (object instanceof DialogFragment) {
            return (BaseActivity)((DialogFragment)object).getActivity();
        } else {
            return null;
        }
    }
}
