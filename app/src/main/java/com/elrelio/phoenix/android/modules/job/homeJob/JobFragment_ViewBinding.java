/*
 * Connects a JobFragment to the views of its inflated layout. The constructor looks up each view
 * by resource id, stores it in the fragment's fields and wires three clickable views to fragment
 * methods, and unbind undoes all of it. The three view fields keep the clickable views so their
 * listeners can be removed later. Construction must come before unbind, and unbind may run only
 * once per instance.
 */
package com.elrelio.phoenix.android.modules.job.homeJob;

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

public class JobFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. Unbind sets it to null, which is also how a second unbind call is
     * detected.
     */
    public JobFragment target;

    /**
     * Used only so unbind can detach the saved-offers button's click listener; view7f090057 and
     * view7f09061a do the same for the applied-offers and see-more buttons.
     */
    public View view7f090557;

    public View view7f090057;

    public View view7f09061a;

    /**
     * Every lookup here is a required one, so a layout missing one of these ids, or holding a view
     * of another type, fails during binding instead of leaving a null field on the fragment.
     */
    public JobFragment_ViewBinding(final JobFragment target, View source) {
        this.target = target;

        target.mRefreshLayout = Utils
                .findRequiredViewAsType(source, R.id.home_job_refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.home_job_scroll_view, "field 'mScrollView'", NestedScrollView.class);
        // Reused for each view that both fills a field and gets a click handler: it is looked up
        // once as a plain View, cast for the field, then kept for removing the listener.
        View view;
        view = Utils.findRequiredView(source, R.id.saved_job_offer_button, "field 'mSavedJobButton' and method 'onSavedJobOfferClicked'");
        target.mSavedJobButton = Utils.castView(view, R.id.saved_job_offer_button, "field 'mSavedJobButton'", TextView.class);
        view7f090557 = view;
        // The debouncing listener ignores rapid repeated taps, so a quick double tap reaches
        // onSavedJobOfferClicked only once; the other two buttons are wired the same way.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSavedJobOfferClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.applied_job_button, "field 'mApplicationSentButton' and method 'onAppliedJobClicked'");
        target.mApplicationSentButton = Utils.castView(view, R.id.applied_job_button, "field 'mApplicationSentButton'", TextView.class);
        view7f090057 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAppliedJobClicked();
            }
        });
        // The three suggestion slots are bound as plain View with no cast, so any view type in the
        // layout is accepted for them.
        target.mFirstSuggestion = Utils.findRequiredView(source, R.id.first_suggestion, "field 'mFirstSuggestion'");
        target.mSecondSuggestion = Utils.findRequiredView(source, R.id.second_suggestion, "field 'mSecondSuggestion'");
        target.mThirdSuggestion = Utils.findRequiredView(source, R.id.third_suggestion, "field 'mThirdSuggestion'");
        target.mSecondSuggestionGroup = Utils.findRequiredViewAsType(source, R.id.second_suggestion_group, "field 'mSecondSuggestionGroup'",
                Group.class);
        target.mThirdSuggestionGroup = Utils.findRequiredViewAsType(source, R.id.third_suggestion_group, "field 'mThirdSuggestionGroup'",
                Group.class);
        view = Utils.findRequiredView(source, R.id.suggestion_see_more, "field 'mSeeMoreSuggestion' and method 'onSeeMoreClicked'");
        target.mSeeMoreSuggestion = Utils.castView(view, R.id.suggestion_see_more, "field 'mSeeMoreSuggestion'", TextView.class);
        view7f09061a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSeeMoreClicked();
            }
        });
        target.mCitiesRv = Utils.findRequiredViewAsType(source, R.id.cities_rv, "field 'mCitiesRv'", RecyclerView.class);
        target.mNoSuggestionsGroup = Utils.findRequiredViewAsType(source, R.id.no_suggestions_group, "field 'mNoSuggestionsGroup'", Group.class);
        target.mLoadingSuggestionsGroup = Utils
                .findRequiredViewAsType(source, R.id.loading_suggestions_group, "field 'mLoadingSuggestionsGroup'", Group.class);
        target.mNoSuggestionsButton = Utils.findRequiredViewAsType(source, R.id.suggestion_empty_button, "field 'mNoSuggestionsButton'", TextView.class);
        target.mErrorFallback = Utils.findRequiredViewAsType(source, R.id.elrelio_error, "field 'mErrorFallback'", ElrelioErrorView.class);
    }

    @Override
    public void unbind() {
        // Copies the target to a local and clears the field before the nulling work, so a repeated
        // call hits the exception instead of working on an already released fragment.
        JobFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls each bound field so the fragment no longer references the view hierarchy after
        // release.
        target.mRefreshLayout = null;
        target.mScrollView = null;
        target.mSavedJobButton = null;
        target.mApplicationSentButton = null;
        target.mFirstSuggestion = null;
        target.mSecondSuggestion = null;
        target.mThirdSuggestion = null;
        target.mSecondSuggestionGroup = null;
        target.mThirdSuggestionGroup = null;
        target.mSeeMoreSuggestion = null;
        target.mCitiesRv = null;
        target.mNoSuggestionsGroup = null;
        target.mLoadingSuggestionsGroup = null;
        target.mNoSuggestionsButton = null;
        target.mErrorFallback = null;

        // Removing each listener drops the fragment reference that the anonymous listener
        // captured; the view itself is then forgotten.
        view7f090557.setOnClickListener(null);
        view7f090557 = null;
        view7f090057.setOnClickListener(null);
        view7f090057 = null;
        view7f09061a.setOnClickListener(null);
        view7f09061a = null;
    }
}
