/*
 * Wires a ReviewActivity to its layout. The constructor looks up each required view under a root
 * view, stores it in the activity's fields, and attaches click listeners that forward to the
 * activity's navigation methods. The four clickable views are also kept in this object's fields so
 * that unbind can detach their listeners later. unbind clears every field on the activity and may
 * run only once per binding.
 */
package com.elrelio.phoenix.android.modules.review;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.widget.ElrelioErrorView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class ReviewActivity_ViewBinding implements Unbinder {
	public ReviewActivity target;

	public View view7f090069;
	public View view7f0906b0;
	public View view7f090494;
	public View view7f090521;

	/**
	 * Uses the window's decor view as the search root, so the activity's content view must already
	 * be set; otherwise the required lookups below find nothing and throw.
	 */
	public ReviewActivity_ViewBinding(ReviewActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public ReviewActivity_ViewBinding(final ReviewActivity target, View source) {
		this.target = target;

		View view;
		// Each required lookup throws if the id is missing under source or the view has the wrong
		// type; the quoted text only names the field in that error.
		target.mReviewTitle = Utils.findRequiredViewAsType(source, R.id.review_title, "field 'mReviewTitle'", TextView.class);
		target.mCompanyRating = Utils.findRequiredViewAsType(source, R.id.company_rating, "field 'mCompanyRating'", MaterialRatingBar.class);
		target.mUserInCompany = Utils.findRequiredViewAsType(source, R.id.user_in_company, "field 'mUserInCompany'", TextView.class);
		target.mReviewFreshness = Utils.findRequiredViewAsType(source, R.id.review_freshness, "field 'mReviewFreshness'", TextView.class);
		target.mDetailedReview = Utils.findRequiredView(source, R.id.detail_review, "field 'mDetailedReview'");
		// The avatar is both a field and a click target, so it is found once as a plain View and
		// then cast, and the same reference gets the listener.
		view = Utils.findRequiredView(source, R.id.avatar, "field 'mUserPicture' and method 'goToProfile'");
		target.mUserPicture = Utils.castView(view, R.id.avatar, "field 'mUserPicture'", SimpleDraweeView.class);
		// Kept here only so unbind can remove the listener.
		view7f090069 = view;
		// The debouncing listener drops further clicks until a re-enable posted to the main thread
		// has run, so a quick double tap does not open the profile twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.goToProfile();
			}
		});
		target.mUserFullname = Utils.findRequiredViewAsType(source, R.id.name, "field 'mUserFullname'", TextView.class);
		view = Utils.findRequiredView(source, R.id.view_reviews, "field 'mViewReviews' and method 'goToCompanyPageReview'");
		target.mViewReviews = Utils.castView(view, R.id.view_reviews, "field 'mViewReviews'", TextView.class);
		view7f0906b0 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.goToCompanyPageReview();
			}
		});
		view = Utils.findRequiredView(source, R.id.rate_company, "field 'mRateCompany' and method 'goToRateCompany'");
		target.mRateCompany = Utils.castView(view, R.id.rate_company, "field 'mRateCompany'", TextView.class);
		view7f090494 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.goToRateCompany();
			}
		});
		target.mErrorFallback = Utils.findRequiredViewAsType(source, R.id.elrelio_error, "field 'mErrorFallback'", ElrelioErrorView.class);
		target.mLoader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'mLoader'", LottieAnimationView.class);
		target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'mScrollView'", ScrollView.class);
		// The back control has no field on the activity; only its click is bound, and the view is
		// held here solely for unbind.
		view = Utils.findRequiredView(source, R.id.review_back, "method 'backToNewsFeed'");
		view7f090521 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.backToNewsFeed();
			}
		});
	}

	@Override
	public void unbind() {
		ReviewActivity target = this.target;
		// target is cleared before anything else, so a second call finds it null and throws
		// instead of running again on nulled fields.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mReviewTitle = null;
		target.mCompanyRating = null;
		target.mUserInCompany = null;
		target.mReviewFreshness = null;
		target.mDetailedReview = null;
		target.mUserPicture = null;
		target.mUserFullname = null;
		target.mViewReviews = null;
		target.mRateCompany = null;
		target.mErrorFallback = null;
		target.mLoader = null;
		target.mScrollView = null;

		// Removing the listeners detaches the anonymous classes, which hold the activity through
		// target, from the views.
		view7f090069.setOnClickListener(null);
		view7f090069 = null;
		view7f0906b0.setOnClickListener(null);
		view7f0906b0 = null;
		view7f090494.setOnClickListener(null);
		view7f090494 = null;
		view7f090521.setOnClickListener(null);
		view7f090521 = null;
	}
}
