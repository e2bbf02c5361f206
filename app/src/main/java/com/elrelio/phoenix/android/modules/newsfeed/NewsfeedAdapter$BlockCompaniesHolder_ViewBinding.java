/*
 * Looks up a title TextView and a nested RecyclerView inside the companies block's item view and
 * stores them on the holder. unbind clears both fields and drops the holder reference. The
 * constructor must run first, and unbind may run only once.
 */
package com.elrelio.phoenix.android.modules.newsfeed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NewsfeedAdapter$BlockCompaniesHolder_ViewBinding implements Unbinder {
  public NewsfeedAdapter.BlockCompaniesHolder target;

  public NewsfeedAdapter$BlockCompaniesHolder_ViewBinding(NewsfeedAdapter.BlockCompaniesHolder target,
      View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, com.elrelio.phoenix.android.R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewsfeedAdapter.BlockCompaniesHolder target = this.target;
    // Nulling this.target first means a second unbind throws here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRecyclerView = null;
  }
}
