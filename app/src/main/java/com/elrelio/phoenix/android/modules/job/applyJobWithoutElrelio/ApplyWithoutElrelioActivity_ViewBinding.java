/*
 * Wires ApplyWithoutElrelioActivity to its layout for ButterKnife. The constructor looks up the
 * web view, title, leaf and bookmark button, sets the activity's fields, and attaches click
 * listeners that call onBookmarkClicked, backToJobOffer and onShareClicked. The clickable views
 * are kept in fields so that unbind can detach their listeners and then clear everything.
 */
package com.elrelio.phoenix.android.modules.job.applyJobWithoutElrelio;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;

public class ApplyWithoutElrelioActivity_ViewBinding implements Unbinder {
  public ApplyWithoutElrelioActivity target;

  public View view7f0902cb;

  public View view7f09006c;

  public View view7f090317;

  @UiThread
  public ApplyWithoutElrelioActivity_ViewBinding(ApplyWithoutElrelioActivity target) {
    // Searches the whole window from the decor view, so the ids may sit anywhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyWithoutElrelioActivity_ViewBinding(final ApplyWithoutElrelioActivity target,
      View source) {
    this.target = target;

    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.job_title, "field 'mTitle'", TextView.class);
    // The bookmark button is looked up once as a plain view, so the same object both fills
    // mBookmarkButton and carries the click listener.
    view = Utils.findRequiredView(source, R.id.job_add_bookmark, "field 'mBookmarkButton' and method 'onBookmarkClicked'");
    target.mBookmarkButton = Utils.castView(view, R.id.job_add_bookmark, "field 'mBookmarkButton'", ImageButton.class);
    view7f0902cb = view;
    // The debouncing listener drops clicks that arrive right after another, so a quick double tap
    // triggers the action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBookmarkClicked();
      }
    });
    target.mLeaf = Utils.findRequiredView(source, R.id.leaf, "field 'mLeaf'");
    view = Utils.findRequiredView(source, R.id.back, "method 'backToJobOffer'");
    view7f09006c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.backToJobOffer();
      }
    });
    view = Utils.findRequiredView(source, R.id.job_offer_share, "method 'onShareClicked'");
    view7f090317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onShareClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ApplyWithoutElrelioActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mTitle = null;
    target.mBookmarkButton = null;
    target.mLeaf = null;

    view7f0902cb.setOnClickListener(null);
    view7f0902cb = null;
    view7f09006c.setOnClickListener(null);
    view7f09006c = null;
    view7f090317.setOnClickListener(null);
    view7f090317 = null;
  }
}
