/*
 * Plays a chained reveal animation on the third landing page and turns a tap anywhere on the page
 * into a single request to scroll to the next page. onCreateView binds the views, and
 * onActivityCreated sets the font on the text. Each call to animate() hides everything and then
 * starts the chain: mail, then news, then tel and white side by side, then white leads on to
 * green, the large bubble, the small bubble and finally the arrow. Each step reads its view's
 * bounds before scaling up from zero, and re-applies those bounds in its end callback before
 * starting the next step. The resetAnimation flag and the circleMailAnimation field keep callbacks
 * from a run that was reset from moving the chain on.
 */
package com.elrelio.shared.ui.fragment;

import com.elrelio.android.ui.fragment.LandingFragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrelio.shared.R;
import com.elrelio.shared.ui.view.LandingArrowView;
import com.elrelio.core.util.FontLoader;

/**
 * Fragment for the third page of the landing content
 * 
 */
public final class LandingThirdFragment extends Fragment implements LandingFragment.OnLandingFragmentChangeListener,
        View.OnClickListener {
    
    /**
     * Views bound in onCreateView; each one is hidden by resetAnimation() and shown by one step of
     * the chain.
     */
    private ImageView       circleMail;
    private ImageView       circleNews;
    private ImageView       circleWhiteView;
    private ImageView       circleGreenView;
    private ImageView       circleTel;
    private ImageView       bubbleLarge;
    private ImageView       bubbleSmall;
    private ImageView       separatorOne;
    private ImageView       separatorTwo;
    private ImageView       separatorThree;
    private TextView        textPart1;
    private LandingArrowView arrowView;
    
    /**
     * Set in onActivityCreated; it is null before that.
     */
    private Context context;
    
    /**
     * May stay null; onClick checks it before scrolling.
     */
    private LandingFragment  landingFragment;
    /**
     * One-shot tap guard: the first tap clears it, and only the next animate() sets it again, so
     * repeated taps scroll at most once per run.
     */
    private boolean         clickToScrollEnable = true;

    /**
     * True from a reset until the mail step ends. Every later step checks it, so a step that ends
     * after a reset stops the chain there.
     */
    private boolean         resetAnimation;

    /**
     * The mail circle animation of the current run. An end callback from any other one is ignored.
     */
    private Animation       circleMailAnimation;

    /**
     * Returns this so the call can be chained right after the constructor.
     */
    public LandingThirdFragment setLandingFragment(final LandingFragment landingFragment) {
        this.landingFragment = landingFragment;

        return this;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Inflated without a parent; the view is not attached here, and the fragment attaches the
        // returned root.
        final View root = inflater.inflate(R.layout.fragment_landing_third, null, false);
        
        this.circleWhiteView = (ImageView) root.findViewById(R.id.circle_white);
        this.circleGreenView = (ImageView) root.findViewById(R.id.circle_green);
        this.separatorOne = (ImageView) root.findViewById(R.id.circle_separator_one);
        this.separatorTwo = (ImageView) root.findViewById(R.id.circle_separator_two);
        this.separatorThree = (ImageView) root.findViewById(R.id.circle_separator_three);
        this.circleMail = (ImageView) root.findViewById(R.id.circle_mail);
        this.circleNews = (ImageView) root.findViewById(R.id.circle_news);
        this.circleTel = (ImageView) root.findViewById(R.id.circle_tel);
        this.bubbleLarge = (ImageView) root.findViewById(R.id.bubble_large);
        this.bubbleSmall = (ImageView) root.findViewById(R.id.bubble_small);
        this.textPart1 = (TextView) root.findViewById(R.id.text_part1);
        this.arrowView = (LandingArrowView) root.findViewById(R.id.landingarrow);
        
        // The click listener is on the root, so the whole page acts as the "next" target.
        root.setOnClickListener(this);
        
        return root;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        
        this.context = this.getActivity();
        // textPart1 is already bound here, because onCreateView runs before onActivityCreated.
        textPart1.setTypeface(FontLoader.getInstance(context).getMuseo());

    }

    /**
     * Stops every running animation and hides all animated views. The flag stops pending end
     * callbacks of later steps, and nulling circleMailAnimation makes a pending mail callback fail
     * its identity check. Throws a NullPointerException if called before the views are bound.
     */
    public void resetAnimation() {
        resetAnimation = true;
        circleMailAnimation = null;
        this.circleWhiteView.clearAnimation();
        this.circleGreenView.clearAnimation();
        this.separatorOne.clearAnimation();
        this.separatorTwo.clearAnimation();
        this.separatorThree.clearAnimation();
        this.circleMail.clearAnimation();
        this.circleTel.clearAnimation();
        this.circleNews.clearAnimation();
        this.bubbleLarge.clearAnimation();
        this.bubbleSmall.clearAnimation();
        this.arrowView.clearAnimation();
        this.circleWhiteView.setVisibility(View.INVISIBLE);
        this.circleGreenView.setVisibility(View.INVISIBLE);
        this.separatorOne.setVisibility(View.INVISIBLE);
        this.separatorTwo.setVisibility(View.INVISIBLE);
        this.separatorThree.setVisibility(View.INVISIBLE);
        this.circleMail.setVisibility(View.INVISIBLE);
        this.circleTel.setVisibility(View.INVISIBLE);
        this.circleNews.setVisibility(View.INVISIBLE);
        this.bubbleLarge.setVisibility(View.INVISIBLE);
        this.bubbleSmall.setVisibility(View.INVISIBLE);
        this.arrowView.setVisibility(View.INVISIBLE);

    }

    /**
     * Listener entry point that restarts the chain from a clean state each time.
     */
    @Override
    public void animate() {
        
        try {
            // Set before the reset so that each new run allows one tap, even if the reset throws.
            clickToScrollEnable = true;
            resetAnimation();
            
            // The mail circle is made visible before its scale animation starts at 0, so it grows
            // from nothing instead of flashing at full size.
            this.separatorOne.setVisibility(View.VISIBLE);
            this.circleMail.setVisibility(View.VISIBLE);

            animateCircleMail();
           
        } catch (NullPointerException e) {
            //The views are null until onCreateView has run
        }

    }

    @Override
    public void onClick(final View v) {
        if (clickToScrollEnable) {
            clickToScrollEnable = false;
            if (landingFragment != null) {
                landingFragment.scrollToNext();
            }
        }
        
    }
    
    /**
     * Mail step: scales from 0 to 1 around the view's centre (pivot 0.5, 0.5 of its own size) over
     * 400 ms. Along the main branch the arrow appears after 400+400+200+300+400+400 = 2100 ms.
     */
    private void animateCircleMail() {
        // Bounds are read before the animation starts and used by the end callback to put the view
        // back.
        int left = this.circleMail.getLeft();
        int top = this.circleMail.getTop();
        int right = this.circleMail.getRight();
        int bottom = this.circleMail.getBottom();
        ScaleAnimation animation = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(400);
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(final Animation animation) {
                //Unused
            }

            @Override
            public void onAnimationRepeat(final Animation animation) {
                //Unused
            }

            @Override
            public void onAnimationEnd(final Animation animation) {
                // After a reset the field is null or holds a newer run's animation, so an older
                // run's end callback returns here.
                if (animation != circleMailAnimation) {
                    return;
                }
                circleMail.clearAnimation();
                // Puts the view back at the bounds read when the step began.
                circleMail.layout(left, top, right, bottom);

                // Only this step clears the flag, so later steps continue only after a fresh mail
                // step has finished.
                resetAnimation = false;

                separatorTwo.setVisibility(View.VISIBLE);
                circleNews.setVisibility(View.VISIBLE);
                
                animateCircleNews();
            }
        });

        // Stored before startAnimation so the end callback compares against this very instance.
        circleMailAnimation = animation;
        this.circleMail.startAnimation(animation);
    }

    /**
     * News step, 400 ms around the centre; when it ends the chain splits into the tel step and the
     * white step.
     */
    private void animateCircleNews() {
        int left = this.circleNews.getLeft();
        int top = this.circleNews.getTop();
        int right = this.circleNews.getRight();
        int bottom = this.circleNews.getBottom();
        ScaleAnimation animation = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(400);
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(final Animation animation) {
                //Unused
            }

            @Override
            public void onAnimationRepeat(final Animation animation) {
                //Unused
            }

            @Override
            public void onAnimationEnd(final Animation animation) {
                // Skips the follow-up steps if a reset happened while news was scaling.
                if (!resetAnimation) {
                    circleNews.clearAnimation();
                    circleNews.layout(left, top, right, bottom);

                    separatorThree.setVisibility(View.VISIBLE);
                    circleTel.setVisibility(View.VISIBLE);
                
                    //Animate the tel
                    animateCircleTel();
                    // White starts right after tel, so both run at once: tel for 400 ms and white
                    // for 200 ms.
                    circleWhiteView.setVisibility(View.VISIBLE);

                    animateCircleWhite();
                }
            }
        });

        this.circleNews.startAnimation(animation);
    }

    /**
     * Tel step, 400 ms around the centre; it is the end of its branch and starts nothing after it.
     */
    private void animateCircleTel() {
        int left = this.circleTel.getLeft();
        int top = this.circleTel.getTop();
        int right = this.circleTel.getRight();
        int bottom = this.circleTel.getBottom();
        ScaleAnimation animation = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(400);
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(final Animation animation) {
                //Unused
            }

            @Override
            public void onAnimationRepeat(final Animation animation) {
                //Unused
            }

            @Override
            public void onAnimationEnd(final Animation animation) {
                if (!resetAnimation) {
                    circleTel.clearAnimation();
                    circleTel.layout(left, top, right, bottom);
                }
            }
        });

        this.circleTel.startAnimation(animation);
    }
    
    /**
     * White step, 200 ms around the centre, followed by green.
     */
    private void animateCircleWhite() {
        int left = this.circleWhiteView.getLeft();
        int top = this.circleWhiteView.getTop();
        int right = this.circleWhiteView.getRight();
        int bottom = this.circleWhiteView.getBottom();
        ScaleAnimation animation = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(200);
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(final Animation animation) {
                //Unused
            }

            @Override
            public void onAnimationRepeat(final Animation animation) {
                //Unused
            }

            @Override
            public void onAnimationEnd(final Animation animation) {
                if (!resetAnimation) {
                    circleWhiteView.clearAnimation();
                    circleWhiteView.layout(left, top, right, bottom);
                    circleGreenView.setVisibility(View.VISIBLE);
                    
                    animateCircleGreen();
                }
            }
        });

        this.circleWhiteView.startAnimation(animation);
    }
    
    /**
     * Green step, 300 ms around the centre, followed by the large bubble.
     */
    private void animateCircleGreen() {
        int left = this.circleGreenView.getLeft();
        int top = this.circleGreenView.getTop();
        int right = this.circleGreenView.getRight();
        int bottom = this.circleGreenView.getBottom();
        ScaleAnimation animation = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(300);
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(final Animation animation) {
                //Unused
            }

            @Override
            public void onAnimationRepeat(final Animation animation) {
                //Unused
            }

            @Override
            public void onAnimationEnd(final Animation animation) {
                if (!resetAnimation) {
                    circleGreenView.clearAnimation();
                    circleGreenView.layout(left, top, right, bottom);
                    bubbleLarge.setVisibility(View.VISIBLE);

                    animateBubbleLarge();
                }
            }
        });

        this.circleGreenView.startAnimation(animation);
    }
    
    private void animateBubbleLarge() {
        int left = this.bubbleLarge.getLeft();
        int top = this.bubbleLarge.getTop();
        int right = this.bubbleLarge.getRight();
        int bottom = this.bubbleLarge.getBottom();
        // Pivot (0, 1) is the bottom-left corner of the view, so the large bubble grows up and to
        // the right from there.
        ScaleAnimation animation = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 1.0f);
        animation.setDuration(400);
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(final Animation animation) {
                //Unused
            }

            @Override
            public void onAnimationRepeat(final Animation animation) {
                //Unused
            }

            @Override
            public void onAnimationEnd(final Animation animation) {
                if (!resetAnimation) {
                    bubbleLarge.clearAnimation();
                    bubbleLarge.layout(left, top, right, bottom);
                    bubbleSmall.setVisibility(View.VISIBLE);
                    animateBubbleSmall();
                }
            }
        });

        this.bubbleLarge.startAnimation(animation);
    }
    
    /**
     * Small bubble step, 400 ms, pivoting on its bottom-right corner (1, 1); when it ends it shows
     * the arrow.
     */
    private void animateBubbleSmall() {
        int left = this.bubbleSmall.getLeft();
        int top = this.bubbleSmall.getTop();
        int right = this.bubbleSmall.getRight();
        int bottom = this.bubbleSmall.getBottom();
        ScaleAnimation animation = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 1f,
            Animation.RELATIVE_TO_SELF, 1f);
        animation.setDuration(400);
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(final Animation animation) {
                //Unused
            }

            @Override
            public void onAnimationRepeat(final Animation animation) {
                //Unused
            }

            @Override
            public void onAnimationEnd(final Animation animation) {
                if (!resetAnimation) {
                    bubbleSmall.clearAnimation();
                    bubbleSmall.layout(left, top, right, bottom);
                    // The arrow is only made visible; this chain gives it no animation of its own.
                    arrowView.setVisibility(View.VISIBLE);

                }
            }
        });

        this.bubbleSmall.startAnimation(animation);
    }
}
