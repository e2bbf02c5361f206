/*
 * Butter Knife binding for TutorialActivity. The constructor looks up every required view under
 * the source view, stores each one in a field of the activity, and wires the four "next" buttons
 * to the activity's hideNoteTuto, hideReviewTuto, hideOthersTuto and hide100Tuto methods through
 * debouncing click listeners. unbind undoes this: it nulls the activity's view fields and detaches
 * the listeners from the button references this binding kept, and it may run only once per
 * binding.
 */
package com.elrelio.phoenix.android.modules.ryc2.tutorial;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class TutorialActivity_ViewBinding implements Unbinder {
  public TutorialActivity target;

  /**
   * These four fields keep the clickable buttons themselves, so unbind can still reach them to
   * remove listeners after it has nulled the activity's fields.
   */
  public View mRycNoteNextView;

  public View mRycReviewNextView;

  public View mRycOthersNextView;

  public View mRyc100NextView;

  @UiThread
  public TutorialActivity_ViewBinding(TutorialActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this runs; otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TutorialActivity_ViewBinding(final TutorialActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: a layout missing any id fails here with an IllegalStateException
    // whose message includes the quoted field description.
    target.mBackground = Utils.findRequiredViewAsType(source, R.id.background, "field 'mBackground'", ImageView.class);
    target.mBackgroundTint = Utils.findRequiredView(source, R.id.background_tint, "field 'mBackgroundTint'");
    target.mRycNote = Utils.findRequiredView(source, R.id.ryc_note, "field 'mRycNote'");
    target.mRycNoteHelp = Utils.findRequiredViewAsType(source, R.id.ryc_note_help, "field 'mRycNoteHelp'", TextView.class);
    target.mRycReviewHelp = Utils.findRequiredViewAsType(source, R.id.ryc_review_help, "field 'mRycReviewHelp'", TextView.class);
    // The description names both the field and the click method, so a missing button's error
    // reports both.
    view = Utils.findRequiredView(source, R.id.ryc_note_next, "field 'mRycNoteNext' and method 'hideNoteTuto'");
    target.mRycNoteNext = Utils.castView(view, R.id.ryc_note_next, "field 'mRycNoteNext'", Button.class);
    mRycNoteNextView = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable has run on the
    // main thread, so a quick double tap calls hideNoteTuto once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hideNoteTuto();
      }
    });
    view = Utils.findRequiredView(source, R.id.ryc_review_next, "field 'mRycReviewNext' and method 'hideReviewTuto'");
    target.mRycReviewNext = Utils.castView(view, R.id.ryc_review_next, "field 'mRycReviewNext'", Button.class);
    mRycReviewNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hideReviewTuto();
      }
    });
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.ryc_description, "field 'mDescription'", TextView.class);
    target.mRating = Utils.findRequiredViewAsType(source, R.id.ryc_company_rating, "field 'mRating'", MaterialRatingBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.ryc_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mRycOthersHelp = Utils.findRequiredViewAsType(source, R.id.ryc_others_help, "field 'mRycOthersHelp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ryc_others_next, "field 'mRycOthersNext' and method 'hideOthersTuto'");
    target.mRycOthersNext = Utils.castView(view, R.id.ryc_others_next, "field 'mRycOthersNext'", Button.class);
    mRycOthersNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hideOthersTuto();
      }
    });
    // The two offset views are bound as plain Views with no cast, because only their View
    // behaviour is needed.
    target.mRycOthersOffset = Utils.findRequiredView(source, R.id.ryc_others_offset, "field 'mRycOthersOffset'");
    target.mRyc100Offset = Utils.findRequiredView(source, R.id.ryc_100_offset, "field 'mRyc100Offset'");
    target.mRyc100Help = Utils.findRequiredViewAsType(source, R.id.ryc_100_help, "field 'mRyc100Help'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ryc_100_next, "field 'mRyc100Next' and method 'hide100Tuto'");
    target.mRyc100Next = Utils.castView(view, R.id.ryc_100_next, "field 'mRyc100Next'", Button.class);
    mRyc100NextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hide100Tuto();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TutorialActivity target = this.target;
    // target is nulled just below, so a second call to unbind fails here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackground = null;
    target.mBackgroundTint = null;
    target.mRycNote = null;
    target.mRycNoteHelp = null;
    target.mRycReviewHelp = null;
    target.mRycNoteNext = null;
    target.mRycReviewNext = null;
    target.mDescription = null;
    target.mRating = null;
    target.mRecyclerView = null;
    target.mRycOthersHelp = null;
    target.mRycOthersNext = null;
    target.mRycOthersOffset = null;
    target.mRyc100Offset = null;
    target.mRyc100Help = null;
    target.mRyc100Next = null;

    // Listeners are removed through the kept views, because the matching activity fields were
    // already set to null above.
    mRycNoteNextView.setOnClickListener(null);
    mRycNoteNextView = null;
    mRycReviewNextView.setOnClickListener(null);
    mRycReviewNextView = null;
    mRycOthersNextView.setOnClickListener(null);
    mRycOthersNextView = null;
    mRyc100NextView.setOnClickListener(null);
    mRyc100NextView = null;
  }
}
