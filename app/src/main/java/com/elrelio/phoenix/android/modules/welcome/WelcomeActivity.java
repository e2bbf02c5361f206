/*
 * Shows the welcome screen: two buttons hand off to the presenter for sign-in and sign-up, and the
 * background cross-fades through four images every four seconds. onCreate injects the presenter,
 * binds the views, subscribes and seeds the image views. onResume reports the screen and starts
 * the slideshow, and onPause stops it. The slideshow is a chain of delayed runnables on the
 * ViewSwitcher, each posting the next, with mComingImage and mNextImage tracking which image goes
 * where.
 */
package com.elrelio.phoenix.android.modules.welcome;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.modules.core.BaseActivity;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

public class WelcomeActivity
        extends BaseActivity
        implements
            WelcomeContract.View {

    @Inject public WelcomeContract.Presenter mPresenter;

    @BindView(R.id.background_animation) public ViewSwitcher mBackgroundAnimation;
    @BindView(R.id.back_image) public ImageView mBackImage;
    @BindView(R.id.first_image) public ImageView mFirstImage;
    @BindView(R.id.second_image) public ImageView mSecondImage;

    public static int[] IMAGES = {
            R.drawable.img_0, R.drawable.img_1, R.drawable.img_2, R.drawable.img_3
    };

    public CurrentScreen mCurrentScreen;
    public static int IMAGE_DURATION = 4000;

    public Runnable mAnimation;

    public int mNextImage;
    public int mComingImage;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);

        // Injection must come before the subscribe call below, since mPresenter stays null until
        // then.
        AndroidInjection.inject(this);
        ButterKnife.bind(this);

        mPresenter.subscribe(this);

        mCurrentScreen = new CurrentScreen(
                this, getString(R.string.analytics_onboarding), null);

        // One params object is shared by the switcher and the back image, so both get the same
        // negative top margin.
        CoordinatorLayout.LayoutParams params =
                new CoordinatorLayout.LayoutParams(
                        CoordinatorLayout.LayoutParams.MATCH_PARENT,
                        CoordinatorLayout.LayoutParams.MATCH_PARENT);

        // Pull the background up so it also covers the area behind the status bar
        params.setMargins(0, -getStatusBarHeight() - 2, 0, 0);
        mBackgroundAnimation.setLayoutParams(params);
        mBackImage.setLayoutParams(params);

        // Seed state: the first child shows image 0 and the hidden second child already holds
        // image 1, so mComingImage is 1 and mNextImage, the index to load after it, is 2.
        mBackImage.setImageResource(IMAGES[0]);
        mFirstImage.setImageResource(IMAGES[0]);
        mSecondImage.setImageResource(IMAGES[1]);
        mComingImage = 1;
        mNextImage = 2;
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mPresenter.onRestore(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mPresenter.onSave(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.unsubscribe(this);
    }

    @OnClick(R.id.main_sign_in)
    public void goToSignIn() {
        mPresenter.goToSignIn();
    }

    @OnClick(R.id.main_sign_up)
    public void goToSignUp() {
        mPresenter.goToSignUp();
    }


    @Override
    public void onResume() {
        super.onResume();
        mPresenter.onViewAppeared(this.mCurrentScreen);
        // Starting again from nextBackground on each resume means the first switch after a pause
        // waits a full IMAGE_DURATION.
        mAnimation = this::nextBackground;
        mBackgroundAnimation.postDelayed(mAnimation, IMAGE_DURATION);
    }

    @Override
    public void onPause() {
        super.onPause();
        // nextBackground reassigns mAnimation before posting it, so mAnimation always holds the
        // runnable now pending and this call cancels that step of the chain.
        mBackgroundAnimation.removeCallbacks(mAnimation);
    }

    // Cross-fades to the other child, then loads the following images into the hidden views
    private void nextBackground() {
        if (mBackgroundAnimation.getDisplayedChild() == 0) {
            mBackgroundAnimation.showNext();
        } else {
            mBackgroundAnimation.showPrevious();
        }
        // Example with four images: after the first switch child 1 shows image 1. This runnable
        // copies image 1 into mBackImage, loads image 2 into the hidden first child, moves the
        // indices to 2 and 3, and switches at once. Later passes load image 3, then image 0 as
        // mNextImage wraps modulo the array length.
        mAnimation = () -> {
            mBackImage.setImageResource(IMAGES[mComingImage]);
            if (mBackgroundAnimation.getDisplayedChild() == 0) {
                mSecondImage.setImageResource(IMAGES[mNextImage]);
            } else {
                mFirstImage.setImageResource(IMAGES[mNextImage]);
            }
            mComingImage = mNextImage;
            mNextImage = (mNextImage + 1) % IMAGES.length;
            nextBackground();
        };

        mBackgroundAnimation.postDelayed(mAnimation, IMAGE_DURATION);
    }
}
