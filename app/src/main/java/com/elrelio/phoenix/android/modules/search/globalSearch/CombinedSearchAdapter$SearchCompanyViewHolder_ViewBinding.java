/*
 * Butter Knife binding for the company row holder of the combined search list. The constructor
 * finds the logo image, name text and follow icon inside the row view and assigns them to the
 * holder. unbind clears those fields and can succeed only once.
 */
package com.elrelio.phoenix.android.modules.search.globalSearch;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrelio.phoenix.android.R;

public class CombinedSearchAdapter$SearchCompanyViewHolder_ViewBinding implements Unbinder {
  public CombinedSearchAdapter.SearchCompanyViewHolder target;

  @UiThread
  public CombinedSearchAdapter$SearchCompanyViewHolder_ViewBinding(
      CombinedSearchAdapter.SearchCompanyViewHolder target, View source) {
    this.target = target;

    // The lookups are required, so a row layout without one of these ids fails at binding time
    // with an IllegalStateException that names the field.
    target.mCompanyImage = Utils.findRequiredViewAsType(source, R.id.company_image, "field 'mCompanyImage'", SimpleDraweeView.class);
    target.mCompanyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'mCompanyName'", TextView.class);
    target.mFollowCompany = Utils.findRequiredViewAsType(source, R.id.follow_company, "field 'mFollowCompany'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CombinedSearchAdapter.SearchCompanyViewHolder target = this.target;
    // The first unbind nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCompanyImage = null;
    target.mCompanyName = null;
    target.mFollowCompany = null;
  }
}
