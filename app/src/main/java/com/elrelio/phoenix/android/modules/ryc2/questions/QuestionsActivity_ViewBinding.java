/*
 * Attaches QuestionsActivity to its layout. Seven views go into activity fields, and the finish,
 * next and previous buttons get debounced click listeners that call the matching activity methods.
 * The three button views are also kept in this binding, so unbind can detach their listeners after
 * clearing the activity's fields. Every lookup is required, so the constructor throws if the
 * layout lacks any id.
 */
package com.elrelio.phoenix.android.modules.ryc2.questions;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;
import android.widget.Button;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

/**
 * Looks up the views of QuestionsActivity and clears them again in unbind.
 */
public class QuestionsActivity_ViewBinding implements Unbinder {
  public QuestionsActivity target;

  /**
   * These hold the same views as mFinishButton, mNextButton and mPreviousButton, so the listeners
   * can still be removed after those fields are nulled.
   */
  public View view_finishButton;
  public View view_nextButton;
  public View view_previousButton;

  @UiThread
  public QuestionsActivity_ViewBinding(QuestionsActivity target) {
    // Searches the whole window from its decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionsActivity_ViewBinding(final QuestionsActivity target, View source) {
    this.target = target;

    target.mCover = Utils.findRequiredViewAsType(source, R.id.coverImage, "field 'mCover'", ImageView.class);
    // Stored as a plain View with no type check, so mainLayout may be any kind of view.
    target.mMainLayout = Utils.findRequiredView(source, R.id.mainLayout, "field 'mMainLayout'");
    target.mPageIndicator = Utils.findRequiredViewAsType(source, R.id.pageIndicator, "field 'mPageIndicator'", RecyclerView.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", ViewPager.class);
    target.mPreviousButton = Utils.findRequiredViewAsType(source, R.id.previousButton, "field 'mPreviousButton'", Button.class);
    target.mNextButton = Utils.findRequiredViewAsType(source, R.id.nextButton, "field 'mNextButton'", Button.class);
    target.mFinishButton = Utils.findRequiredViewAsType(source, R.id.finishButton, "field 'mFinishButton'", Button.class);
    View view;
    // Each button is looked up again by id; this is the same view stored above, and only its
    // listener is set here.
    view = Utils.findRequiredView(source, R.id.finishButton, "method 'onFinishButton'");
    view_finishButton = view;
    // Debouncing ignores a click while an earlier click is still pending on the main thread, so a
    // double tap on finish calls onFinishButton only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.nextButton, "method 'onNextButtonClicked'");
    view_nextButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.previousButton, "method 'onPreviousButtonClicked'");
    view_previousButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPreviousButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionsActivity target = this.target;
    // target is nulled on the first unbind, so a second call stops here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCover = null;
    target.mMainLayout = null;
    target.mPageIndicator = null;
    target.mPager = null;
    target.mPreviousButton = null;
    target.mNextButton = null;
    target.mFinishButton = null;
    view_finishButton.setOnClickListener(null);
    view_finishButton = null;
    view_nextButton.setOnClickListener(null);
    view_nextButton = null;
    view_previousButton.setOnClickListener(null);
    view_previousButton = null;
  }
}

