/*
 * Looks up a title TextView and a RecyclerView inside the contact-suggestions item view and stores
 * them on the holder; unbind later clears them. The two ids come from R classes in different
 * packages, and each must exist in the inflated layout or the lookup throws.
 */
package com.elrelio.phoenix.android.modules.newsfeed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NewsfeedAdapter$BlockContactSuggestionsHolder_ViewBinding implements Unbinder {
  public NewsfeedAdapter.BlockContactSuggestionsHolder target;

  public NewsfeedAdapter$BlockContactSuggestionsHolder_ViewBinding(
      NewsfeedAdapter.BlockContactSuggestionsHolder target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, com.elrelio.phoenix.android.R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewsfeedAdapter.BlockContactSuggestionsHolder target = this.target;
    // A second unbind sees a null target and throws, so each binding is released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRecyclerView = null;
  }
}
