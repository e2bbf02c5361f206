/*
 * Wires the reload button in the item view so that a click calls the holder's
 * onRefreshButtonClicked, keeping the button view so unbind can detach the listener. The holder
 * itself gets no view fields; only the click is bound.
 */
package com.elrelio.phoenix.android.modules.newsfeed;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;

public class NewsfeedAdapter$ReloadButtonHolder_ViewBinding implements Unbinder {
  public NewsfeedAdapter.ReloadButtonHolder target;

  public View reloadButton;

  public NewsfeedAdapter$ReloadButtonHolder_ViewBinding(final NewsfeedAdapter.ReloadButtonHolder target,
      View source) {
    this.target = target;

    View view;
    // The description string is only used in the exception message if the reload_button id is
    // absent.
    view = Utils.findRequiredView(source, R.id.reload_button, "method 'onRefreshButtonClicked'");
    reloadButton = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so rapid taps trigger one refresh.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRefreshButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Here target is the field; the listener captured the constructor's final parameter, so it
    // still holds the holder after this line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener is what actually stops clicks reaching the holder, because the
    // anonymous listener kept its own reference to it.
    reloadButton.setOnClickListener(null);
    reloadButton = null;
  }
}
