/*
 * Binds RycActivity's views. The constructor fills seven fields by id lookups under the given root
 * and gives the anonymity switch a listener that forwards every checked-state change to
 * anonymousListener. unbind nulls those fields and removes that listener; it must run once, after
 * the constructor.
 */
package com.elrelio.phoenix.android.modules.ryc2.main;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.elrelio.phoenix.android.widget.ratingBar.ElrelioRatingBar;
import androidx.recyclerview.widget.RecyclerView;
import com.facebook.drawee.view.SimpleDraweeView;
import androidx.appcompat.widget.SwitchCompat;
import android.widget.TextView;

/**
 * Looks up the views of RycActivity and clears them again in unbind.
 */
public class RycActivity_ViewBinding implements Unbinder {
  public RycActivity target;

  /**
   * The switch view is kept separately so unbind can remove its listener after mAnonymous has been
   * nulled.
   */
  public View viewAnonymous;

  @UiThread
  public RycActivity_ViewBinding(RycActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RycActivity_ViewBinding(final RycActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up once as a plain view and then cast, because the same view serves both
    // the mAnonymous field and the listener; castView throws if the view is not a SwitchCompat.
    view = Utils.findRequiredView(source, R.id.ryc_anonymous, "field 'mAnonymous' and method 'anonymousListener'");
    target.mAnonymous = Utils.castView(view, R.id.ryc_anonymous, "field 'mAnonymous'", SwitchCompat.class);
    viewAnonymous = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The new checked state is not passed on, so anonymousListener has to read the switch
        // itself; the callback also fires when the checked state is changed from code, not only
        // when the user taps it.
        target.anonymousListener();
      }
    });
    target.mRating = Utils.findRequiredViewAsType(source, R.id.ryc_company_rating, "field 'mRating'", ElrelioRatingBar.class);
    target.mLogo = Utils.findRequiredViewAsType(source, R.id.ryc_company_logo, "field 'mLogo'", SimpleDraweeView.class);
    target.mCompanyName = Utils.findRequiredViewAsType(source, R.id.ryc_company_name, "field 'mCompanyName'", TextView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.ryc_company_description, "field 'mDescription'", TextView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.ryc_layout, "field 'mLayout'", ConstraintLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.ryc_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RycActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAnonymous = null;
    target.mRating = null;
    target.mLogo = null;
    target.mCompanyName = null;
    target.mDescription = null;
    target.mLayout = null;
    target.mRecyclerView = null;

    ((CompoundButton) viewAnonymous).setOnCheckedChangeListener(null);
    // The switch is cast again for the call above because it is stored as a plain View.
    viewAnonymous = null;
  }
}

