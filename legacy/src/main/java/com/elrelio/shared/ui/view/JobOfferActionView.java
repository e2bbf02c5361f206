/*
 * Holds a save button and an apply button taken from an inflated layout, gives both the same job
 * offer, and shows or hides itself with slide-and-fade animations. The layout is either the
 * default one or a layout id passed in, and it must contain the two button ids with the matching
 * types. slideDown and slideUp each act only from the opposite visibility. Both reuse animation
 * sets built once when the view is created.
 */
package com.elrelio.shared.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.elrelio.shared.R;
import com.elrelio.shared.bean.JobOfferBean;

public class JobOfferActionView extends RelativeLayout {

    private Context context;

    private View rootView;

    private AnimationSet slideDownAnimation;
    private AnimationSet slideUpAnimation;

    private JobSaveButton jobSaveButton;

    private JobApplyButton jobApplyButton;

    private String analyticsContext;

    public JobOfferActionView(Context context) {
        super(context);
        initView(context, R.layout.item_job_offer_action);
    }

    /**
     * Lets the caller use a different layout, which must still contain both button ids.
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

    private void initView(final Context context, int layoutId) {
        this.context = context;

        rootView = inflate(context, layoutId, this);

        // The casts require these ids to be a JobSaveButton and a JobApplyButton. A missing id
        // leaves the field null, and setJobOfferBean would then throw.
        jobSaveButton = (JobSaveButton) rootView.findViewById(R.id.action_view_save_button);
        jobApplyButton = (JobApplyButton) rootView.findViewById(R.id.action_view_apply_button);

        // Initialize animation
        initMiniProfileAnimation();
    }

    public void setAnalyticsContext(String s) {
        this.analyticsContext = s;
    }

    /**
     * JobApplyButton reads the bean's applied flag and JobSaveButton its saved flag, so the bean
     * must be non-null.
     */
    public void setJobOfferBean(JobOfferBean jobOfferBean) {
        jobSaveButton.setJobOfferBean(jobOfferBean);
        jobApplyButton.setJobOfferBean(jobOfferBean);
    }

    /**
     * Builds both animation sets once. Each slide call then reuses the same instances.
     */
    public void initMiniProfileAnimation() {
        // DOWN
        slideDownAnimation = new AnimationSet(true);

        // Moves the view's Y from one full own height above its place (-1.0) down to its place
        // (0.0). Over the same 300 ms it fades from transparent to opaque.
        Animation animationDown = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f);

        animationDown.setDuration(300);

        AlphaAnimation alphaDown = new AlphaAnimation(0, 1);
        alphaDown.setDuration(300);
        slideDownAnimation.addAnimation(animationDown);
        slideDownAnimation.addAnimation(alphaDown);

        // UP
        slideUpAnimation = new AnimationSet(true);
        // The mirror of the down animation: the view rises by its own height while fading from
        // opaque to transparent.
        Animation animationUp = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f);

        animationUp.setDuration(300);

        AlphaAnimation alphaUp = new AlphaAnimation(1, 0);
        alphaUp.setDuration(300);

        slideUpAnimation.addAnimation(animationUp);
        slideUpAnimation.addAnimation(alphaUp);
    }

    /**
     * Acts only when the view is GONE. A view that is INVISIBLE is neither GONE nor VISIBLE, so
     * neither slide method moves it.
     */
    public void slideDown() {
        if (this.getVisibility() == GONE) {
            setVisibility(VISIBLE);
            startAnimation(slideDownAnimation);
        }
    }

    /**
     * Visibility becomes GONE right after the animation starts, so a following slideDown passes
     * its check at once.
     */
    public void slideUp() {
        if (this.getVisibility() == VISIBLE) {
            startAnimation(slideUpAnimation);
            setVisibility(GONE);
        }
    }

}
