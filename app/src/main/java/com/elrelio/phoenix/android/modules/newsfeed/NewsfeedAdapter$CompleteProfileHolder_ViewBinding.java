/*
 * Binds the complete-profile card's holder to its title, message, close icon and action button,
 * and clears them on unbind. Each lookup throws if its id is missing from the item view or the
 * view found is not the requested class, so the layout must supply all four with matching types.
 */
package com.elrelio.phoenix.android.modules.newsfeed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NewsfeedAdapter$CompleteProfileHolder_ViewBinding implements Unbinder {
  public NewsfeedAdapter.CompleteProfileHolder target;

  public NewsfeedAdapter$CompleteProfileHolder_ViewBinding(NewsfeedAdapter.CompleteProfileHolder target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // The id classes differ per line, so the ids must resolve in the same inflated layout,
    // whatever package declares them.
    target.mMessage = Utils.findRequiredViewAsType(source, com.elrelio.android.R.id.message, "field 'mMessage'", TextView.class);
    target.mCloseButton = Utils.findRequiredViewAsType(source, com.elrelio.phoenix.android.R.id.close_button, "field 'mCloseButton'", ImageView.class);
    target.mGoButton = Utils.findRequiredViewAsType(source, com.elrelio.phoenix.android.R.id.complete_profile_button, "field 'mGoButton'", Button.class);
  }

  @Override
  public void unbind() {
    NewsfeedAdapter.CompleteProfileHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mMessage = null;
    target.mCloseButton = null;
    target.mGoButton = null;
  }
}
