/*
 * A bar that holds a save button and an apply button for one job offer. It is inflated from
 * item_job_offer_action or from a layout id the caller supplies. setJobOfferBean passes the same
 * bean to both buttons, so each can switch to its own DONE state. Two 300 ms animation sets are
 * built once at inflation, and slideDown and slideUp use them to show or hide the bar while
 * changing its visibility.
 */
package com.elrelio.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.elrelio.android.R;
import com.elrelio.core.bean.JobOfferBean;

public class JobOfferActionView extends RelativeLayout {

	private Context context;
	private String analyticsContext;

	private View rootView;
	private JobSaveButton jobSaveButton;

	private JobApplyButton jobApplyButton;

	private AnimationSet slideDownAnimation;
	private AnimationSet slideUpAnimation;

	public JobOfferActionView(Context context) {
		super(context);
		initView(context, R.layout.item_job_offer_action);
	}

	/**
	 * The given layout must contain a JobSaveButton and a JobApplyButton with the
	 * action_view_save_button and action_view_apply_button ids, because initView casts them by
	 * those ids.
	 */
	public JobOfferActionView(Context context, int layoutId) {
		super(context);
		initView(context, layoutId);
	}

	public JobOfferActionView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context, R.layout.item_job_offer_action);
	}

	public JobOfferActionView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context, R.layout.item_job_offer_action);
	}

	private void initView(Context context, int layoutId) {
		this.context = context;
		rootView = View.inflate(context, layoutId, this);
		jobSaveButton = (JobSaveButton) rootView.findViewById(R.id.action_view_save_button);
		jobApplyButton = (JobApplyButton) rootView.findViewById(R.id.action_view_apply_button);

		initMiniProfileAnimation();
	}

	public void setAnalyticsContext(String analyticsContext) {
		this.analyticsContext = analyticsContext;
	}

	/**
	 * Each button dereferences the bean, so the bean must be non-null.
	 */
	public void setJobOfferBean(JobOfferBean jobOfferBean) {
		jobSaveButton.setJobOfferBean(jobOfferBean);
		jobApplyButton.setJobOfferBean(jobOfferBean);
	}

	/**
	 * Slide down moves the bar from one own height above its place (Y -1) to its place (0) while
	 * fading from 0 to 1 alpha. Slide up reverses both. The true flag makes each set share one
	 * interpolator across its two parts.
	 */
	public void initMiniProfileAnimation() {
		slideDownAnimation = new AnimationSet(true);
		Animation animationSlideDown = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0);
		animationSlideDown.setDuration(300);
		AlphaAnimation animationAlphaShow = new AlphaAnimation(0, 1);
		animationAlphaShow.setDuration(300);
		slideDownAnimation.addAnimation(animationSlideDown);
		slideDownAnimation.addAnimation(animationAlphaShow);

		slideUpAnimation = new AnimationSet(true);
		Animation animationSlideUp = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f);
		animationSlideUp.setDuration(300);
		AlphaAnimation animationAlphaHide = new AlphaAnimation(1, 0);
		animationAlphaHide.setDuration(300);
		slideUpAnimation.addAnimation(animationSlideUp);
		slideUpAnimation.addAnimation(animationAlphaHide);
	}

	public void slideDown() {
		// Only a GONE bar is shown, so calling this again while it is visible does not restart the
		// animation.
		if (getVisibility() == GONE) {
			setVisibility(VISIBLE);
			this.startAnimation(slideDownAnimation);
		}
	}

	public void slideUp() {
		// Visibility is set to GONE right after the fade-out animation starts rather than when it
		// ends.
		if (getVisibility() == VISIBLE) {
			this.startAnimation(slideUpAnimation);
			setVisibility(GONE);
		}
	}
}
