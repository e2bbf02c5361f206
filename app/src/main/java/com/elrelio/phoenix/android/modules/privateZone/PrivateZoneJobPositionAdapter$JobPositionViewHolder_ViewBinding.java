/*
 * Attaches the title text and remove icon of one job position row to its view holder, and clears
 * them again on unbind.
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

public class PrivateZoneJobPositionAdapter$JobPositionViewHolder_ViewBinding implements Unbinder {
    public PrivateZoneJobPositionAdapter.JobPositionViewHolder target;

    @UiThread
    public PrivateZoneJobPositionAdapter$JobPositionViewHolder_ViewBinding(PrivateZoneJobPositionAdapter.JobPositionViewHolder target, View source) {
        this.target = target;

        // Both lookups are required, so an item layout missing either id makes construction throw.
        target.mJobPositionTitle = Utils.findRequiredViewAsType(source, R.id.job_position_title, "field 'mJobPositionTitle'", TextView.class);
        target.mJobPositionRemove = Utils.findRequiredViewAsType(source, R.id.job_position_remove, "field 'mJobPositionRemove'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PrivateZoneJobPositionAdapter.JobPositionViewHolder target = this.target;
        // unbind works once per binder. target is nulled first, so a repeat call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references leaves the holder with no view fields.
        target.mJobPositionTitle = null;
        target.mJobPositionRemove = null;
    }
}
