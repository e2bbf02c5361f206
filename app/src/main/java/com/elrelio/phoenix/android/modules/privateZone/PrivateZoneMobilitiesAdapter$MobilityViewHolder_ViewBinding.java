/*
 * Attaches the place label and delete icon of one mobility row to its view holder, and releases
 * them on unbind.
 */
package com.elrelio.phoenix.android.modules.privateZone;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;

public class PrivateZoneMobilitiesAdapter$MobilityViewHolder_ViewBinding implements Unbinder {
    public PrivateZoneMobilitiesAdapter.MobilityViewHolder target;

    @UiThread
    public PrivateZoneMobilitiesAdapter$MobilityViewHolder_ViewBinding(PrivateZoneMobilitiesAdapter.MobilityViewHolder target, View source) {
        this.target = target;

        // Each id must exist in the row layout and be of the given type, or binding throws.
        target.mMobilityText = Utils.findRequiredViewAsType(source, R.id.mobility, "field 'mMobilityText'", TextView.class);
        target.mMobilityDeleteBtn = Utils.findRequiredViewAsType(source, R.id.mobility_delete, "field 'mMobilityDeleteBtn'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PrivateZoneMobilitiesAdapter.MobilityViewHolder target = this.target;
        // A second unbind on the same binder throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing both fields leaves the holder with no view references.
        target.mMobilityText = null;
        target.mMobilityDeleteBtn = null;
    }
}
