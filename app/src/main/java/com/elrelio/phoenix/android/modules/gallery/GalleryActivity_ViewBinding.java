/*
 * Connects the gallery activity's layout to its fields. The constructor looks up the pager and
 * header views and checks their types. It also wires the close button to onCloseClicked through a
 * listener that ignores rapid repeat taps. unbind later clears all of these references. The
 * single-argument constructor searches the window's decor view, so the content view must already
 * be set.
 */
package com.elrelio.phoenix.android.modules.gallery;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;

public class GalleryActivity_ViewBinding implements Unbinder {
  public GalleryActivity target;

  public View view7f0900cb;

  @UiThread
  public GalleryActivity_ViewBinding(GalleryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GalleryActivity_ViewBinding(final GalleryActivity target, View source) {
    this.target = target;

    View view;
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", GalleryViewPager.class);
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeader'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close_button, "method 'onCloseClicked'");
    view7f0900cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GalleryActivity target = this.target;
    // A second unbind is an error rather than a no-op, because target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPager = null;
    target.mHeader = null;

    view7f0900cb.setOnClickListener(null);
    view7f0900cb = null;
  }
}
