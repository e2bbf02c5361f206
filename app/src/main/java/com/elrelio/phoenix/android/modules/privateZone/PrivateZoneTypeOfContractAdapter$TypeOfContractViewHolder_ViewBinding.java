/*
 * Connects a contract type row holder to its views. The constructor finds the TextView with id
 * type_of_contract and the LinearLayout with id ll_type_of_contract under source and stores them
 * in the holder. unbind drops both references along with the target.
 */
package com.elrelio.phoenix.android.modules.privateZone;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;

public class PrivateZoneTypeOfContractAdapter$TypeOfContractViewHolder_ViewBinding implements Unbinder {
  public PrivateZoneTypeOfContractAdapter.TypeOfContractViewHolder target;

  @UiThread
  public PrivateZoneTypeOfContractAdapter$TypeOfContractViewHolder_ViewBinding(
      PrivateZoneTypeOfContractAdapter.TypeOfContractViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has the wrong
    // type, and names the field in its message.
    target.mTypeOfContract = Utils.findRequiredViewAsType(source, R.id.type_of_contract, "field 'mTypeOfContract'", TextView.class);
    target.mLinearBlockTypeOfContract = Utils.findRequiredViewAsType(source, R.id.ll_type_of_contract, "field 'mLinearBlockTypeOfContract'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivateZoneTypeOfContractAdapter.TypeOfContractViewHolder target = this.target;
    // Unbinding twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTypeOfContract = null;
    target.mLinearBlockTypeOfContract = null;
  }
}
