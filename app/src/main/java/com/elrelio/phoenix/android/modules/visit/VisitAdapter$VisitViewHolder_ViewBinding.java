/*
 * Wires a full visit row: the constructor finds nine views by id in the inflated row and assigns
 * each to the matching holder field, and unbind sets the same nine fields back to null. The two
 * steps must run in that order, and unbind may run once per binding. VisitAdapter reads these
 * fields when it fills a row, so a field left unassigned here would surface there as a null view.
 */
package com.elrelio.phoenix.android.modules.visit;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrelio.phoenix.android.R;

public class VisitAdapter$VisitViewHolder_ViewBinding implements Unbinder {
  public VisitAdapter.VisitViewHolder target;

  public VisitAdapter$VisitViewHolder_ViewBinding(VisitAdapter.VisitViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails fast when the id is absent from the row or the view is not of
    // the requested class; the quoted string only names the field in that error.
    target.mProfilePicture = Utils.findRequiredViewAsType(source, R.id.profile_picture, "field 'mProfilePicture'", SimpleDraweeView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mFunction = Utils.findRequiredViewAsType(source, R.id.function, "field 'mFunction'", TextView.class);
    target.mCommonContacts = Utils.findRequiredViewAsType(source, R.id.common_contacts, "field 'mCommonContacts'", TextView.class);
    target.mProfileZone = Utils.findRequiredViewAsType(source, R.id.profile_zone, "field 'mProfileZone'", ConstraintLayout.class);
    target.mContact = Utils.findRequiredViewAsType(source, R.id.visit_add_contact, "field 'mContact'", ImageView.class);
    target.mContactIcon = Utils.findRequiredViewAsType(source, R.id.ic_contacts, "field 'mContactIcon'", ImageView.class);
    target.mMessageContact = Utils.findRequiredViewAsType(source, R.id.visit_message_contact, "field 'mMessageContact'", ImageView.class);
    target.mTimePast = Utils.findRequiredViewAsType(source, R.id.time_past, "field 'mTimePast'", TextView.class);
  }

  @Override
  public void unbind() {
    VisitAdapter.VisitViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes any later unbind hit the check above and throw.
    this.target = null;

    // Nulling every field leaves the holder with no references to the row's views after unbinding.
    target.mProfilePicture = null;
    target.mName = null;
    target.mFunction = null;
    target.mCommonContacts = null;
    target.mProfileZone = null;
    target.mContact = null;
    target.mContactIcon = null;
    target.mMessageContact = null;
    target.mTimePast = null;
  }
}
