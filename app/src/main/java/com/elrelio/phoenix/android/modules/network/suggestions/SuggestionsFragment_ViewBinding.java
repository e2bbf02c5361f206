/*
 * Binds the suggestions fragment's views and click handlers from a root view, and later releases
 * them. The constructor looks up each required view by id, stores it on the fragment, and attaches
 * debounced click listeners that call onMoreButtonClicked and goToGlobalSearch. The two clicked
 * views are kept in fields so that unbind can detach those listeners. unbind may run only once: it
 * nulls every fragment field it set and then removes both listeners.
 */
package com.elrelio.phoenix.android.modules.network.suggestions;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.widget.ElrelioErrorView;

public class SuggestionsFragment_ViewBinding
  implements Unbinder
{
  public SuggestionsFragment target;
  /**
   * Keeps the more button so unbind can remove its click listener.
   */
  public View view7f090194;
  /**
   * Keeps the fallback add view for the same reason.
   */
  public View view7f090615;
  
  public SuggestionsFragment_ViewBinding(final SuggestionsFragment target, View view)
  {
    this.target = target;
    
    // Each lookup throws IllegalStateException naming the quoted field if the id is missing from
    // the layout or the view has another type, so a layout change shows up at bind time.
    target.mSwipeRefresh = Utils.findRequiredViewAsType(view, R.id.suggestion_swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.mDcrTitle = Utils.findRequiredViewAsType(view, R.id.dcr_title, "field 'mDcrTitle'", TextView.class);
    target.mDcrRv = Utils.findRequiredViewAsType(view, R.id.dcr_rv, "field 'mDcrRv'", RecyclerView.class);
    target.mSuggestionsTitle = Utils.findRequiredViewAsType(view, R.id.suggestions_title, "field 'mSuggestionsTitle'", TextView.class);
    target.mSuggestionsRv = Utils.findRequiredViewAsType(view, R.id.suggestions_rv, "field 'mSuggestionsRv'", RecyclerView.class);
    target.mFallbackGroup = Utils.findRequiredViewAsType(view, R.id.fallback_group, "field 'mFallbackGroup'", Group.class);
    target.mMainView = Utils.findRequiredView(view, R.id.main_layout, "field 'mMainView'");
    target.mErrorFallback = Utils.findRequiredViewAsType(view, R.id.error_fallback, "field 'mErrorFallback'", ElrelioErrorView.class);
    // The content id comes from the com.elrelio.android R class, not from this module's R.
    target.mContent = Utils.findRequiredViewAsType(view, com.elrelio.android.R.id.content, "field 'mContent'", NestedScrollView.class);
    
    // One lookup serves both the field and the click method, which is why the description string
    // names both in any error.
    View moreButtonView = Utils.findRequiredView(view, R.id.dcr_more_button, "field 'mMoreDcrButton' and method 'onMoreButtonClicked'");
    target.mMoreDcrButton = Utils.castView(moreButtonView, R.id.dcr_more_button, "field 'mMoreDcrButton'", TextView.class);
    view7f090194 = moreButtonView;
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so a double
    // tap triggers one onMoreButtonClicked call.
    moreButtonView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onMoreButtonClicked();
      }
    });
    // This view is only a click target. The fragment keeps no field for it, so its one reference
    // here lives in view7f090615.
    View fallbackAddView = Utils.findRequiredView(view, R.id.suggestion_fallback_add, "method 'goToGlobalSearch'");
    view7f090615 = fallbackAddView;
    fallbackAddView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.goToGlobalSearch();
      }
    });
  }
  
  @Override
  public void unbind()
  {
    SuggestionsFragment target = this.target;
    // A second unbind throws instead of silently doing nothing, because the first call cleared
    // target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    
    target.mSwipeRefresh = null;
    target.mDcrTitle = null;
    target.mDcrRv = null;
    target.mSuggestionsTitle = null;
    target.mSuggestionsRv = null;
    target.mFallbackGroup = null;
    target.mMainView = null;
    target.mErrorFallback = null;
    target.mContent = null;
    target.mMoreDcrButton = null;
    
    // Removing the listeners means the views no longer hold the anonymous listeners, each of which
    // references the fragment.
    view7f090194.setOnClickListener(null);
    view7f090194 = null;
    view7f090615.setOnClickListener(null);
    view7f090615 = null;
  }
}
