/*
 * Binds the six views of a LastNewsViewHolder row: logo, name, description, image, follow button
 * and the root constraint layout. Each id is looked up in the row view, its widget type is
 * checked, and the view is stored in the holder. unbind() nulls those fields and the stored
 * target. A second unbind() call throws IllegalStateException.
 */
package com.elrelio.phoenix.android.modules.company.homeCompany;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrelio.phoenix.android.R;

public class LastNewsListAdapter$LastNewsViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind(), and that null is what the guard in unbind() checks.
   */
  public LastNewsListAdapter.LastNewsViewHolder target;

  @UiThread
  public LastNewsListAdapter$LastNewsViewHolder_ViewBinding(
      LastNewsListAdapter.LastNewsViewHolder target, View source) {
    this.target = target;

    // A missing id or a wrong widget class makes findRequiredViewAsType throw, naming the field in
    // its message, so the layout and these types must stay in step.
    target.mLogo = Utils.findRequiredViewAsType(source, R.id.companies_last_news_logo, "field 'mLogo'", SimpleDraweeView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.companies_last_news_name, "field 'mName'", TextView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.companies_last_news_description, "field 'mDescription'", TextView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.companies_last_news_image, "field 'mImage'", SimpleDraweeView.class);
    target.mFollow = Utils.findRequiredViewAsType(source, R.id.companies_last_news_follow, "field 'mFollow'", Button.class);
    // mLayout is the whole card; the adapter uses it as the click target that opens the company
    // news page.
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.companies_last_news_cl, "field 'mLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LastNewsListAdapter.LastNewsViewHolder target = this.target;
    // Rejects a repeated unbind() once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLogo = null;
    target.mName = null;
    target.mDescription = null;
    target.mImage = null;
    target.mFollow = null;
    target.mLayout = null;
  }
}
