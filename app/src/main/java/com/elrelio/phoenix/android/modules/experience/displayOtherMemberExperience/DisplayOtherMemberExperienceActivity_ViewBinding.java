/*
 * Looks up the activity's views by id from a root view, stores them in the activity's fields and
 * connects the back button to backToProfile. unbind reverses all of this so the activity no longer
 * holds its views. It may run only once per binding.
 */
package com.elrelio.phoenix.android.modules.experience.displayOtherMemberExperience;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.widget.ElrelioErrorView;

public class DisplayOtherMemberExperienceActivity_ViewBinding implements Unbinder {
	public DisplayOtherMemberExperienceActivity target;

	public View view7f090231;

	@UiThread
	public DisplayOtherMemberExperienceActivity_ViewBinding(DisplayOtherMemberExperienceActivity target) {
		// Without an explicit root, the window's decor view is searched, so every id must be in
		// the layout set by setContentView beforehand.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public DisplayOtherMemberExperienceActivity_ViewBinding(final DisplayOtherMemberExperienceActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredViewAsType throws if the id is missing or the view has another type, so
		// layout and field types must agree.
		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
		target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
		target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
		target.mErrorFallback = Utils.findRequiredViewAsType(source, R.id.elrelio_error, "field 'mErrorFallback'", ElrelioErrorView.class);
		target.mLoader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'mLoader'", LottieAnimationView.class);
		view = Utils.findRequiredView(source, R.id.experience_list_back, "method 'backToProfile'");
		view7f090231 = view;
		// ButterKnife's debouncing listener drops clicks that come right after another one, so a
		// double tap calls backToProfile once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.backToProfile();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		DisplayOtherMemberExperienceActivity target = this.target;
		// A second unbind fails here because target was cleared the first time.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mRecyclerView = null;
		target.mScrollView = null;
		target.mSwipeRefresh = null;
		target.mErrorFallback = null;
		target.mLoader = null;

		// The listener is removed so the view no longer keeps this binding and its activity
		// reachable.
		view7f090231.setOnClickListener(null);
		view7f090231 = null;
	}
}
