/*
 * Shows a yes/no answer split as a bar whose progress is the Yes percentage, with a percent label
 * and a caption for each side. The constructor inflates the layout into this FrameLayout and loads
 * both fonts once. update then styles the side matching the chosen position as highlighted and
 * animates the bar to the new percentage, with both labels following the bar's progress.
 */
package com.elrelio.phoenix.android.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.domain.bean.ryc.AnswersBean;

public class YesNoChart extends FrameLayout {

    /**
     * Length of the bar animation in milliseconds.
     */
    public static final int ANIMATION_DURATION = 500;

    public final Context mContext;
    public final ProgressBar mBar;
    public final TextView mYesPercent;
    public final TextView mNoPercent;
    public final TextView mYesText;
    public final TextView mNoText;
    public final Typeface mBoldFont;
    public final Typeface mRegularFont;

    /**
     * Inflating with this view as root attaches the layout's views directly, so the findViewById
     * calls below must come after the inflate.
     */
    public YesNoChart(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        mContext = context;

        LayoutInflater.from(context).inflate(R.layout.view_yes_no_chart, this);

        mBar = findViewById(R.id.bar);
        mYesPercent = findViewById(R.id.yes_percent);
        mNoPercent = findViewById(R.id.no_percent);
        mYesText = findViewById(R.id.yes_text);
        mNoText = findViewById(R.id.no_text);

        mBoldFont = Typeface.createFromAsset(context.getAssets(), "fonts/SourceSansPro-SemiBold.ttf");
        mRegularFont = Typeface.createFromAsset(context.getAssets(), "fonts/SourceSansPro-Regular.ttf");
    }

    public void update(AnswersBean answersBean, Integer checkedRadioButtonPosition) {
        // Integer division truncates: 2 yes answers out of 3 give 200 / 3 = 66, and No is shown as
        // 100 - 66 = 34. A total of 0 throws ArithmeticException before any view changes.
        final int YesPercentFinalValue = answersBean.getRepartition().get(1) * 100 / answersBean.getTotal();

        // Position 0 highlights the No side, 1 highlights the Yes side, and any other value
        // highlights neither. The Integer is unboxed here, so null throws NullPointerException.
        if (checkedRadioButtonPosition == 0) {
            mNoPercent.setTypeface(mBoldFont);
            mNoPercent.setTextColor(ContextCompat.getColor(mContext, R.color.saiyen_blue));
            mNoText.setTypeface(mBoldFont);
            mNoText.setTextColor(ContextCompat.getColor(mContext, R.color.saiyen_blue));

            mYesPercent.setTypeface(mRegularFont);
            mYesPercent.setTextColor(ContextCompat.getColor(mContext, R.color.wolverine));
            mYesText.setTypeface(mRegularFont);
            mYesText.setTextColor(ContextCompat.getColor(mContext, R.color.wolverine));

            // Progress is the Yes share, so here the No share in the background gets the blue
            // highlight.
            mBar.setProgressTintList(ColorStateList.valueOf(mContext.getResources().getColor(R.color.iron_man)));
            mBar.setProgressBackgroundTintList(ColorStateList.valueOf(mContext.getResources().getColor(R.color.saiyen_blue)));
        } else if (checkedRadioButtonPosition == 1) {
            mYesPercent.setTypeface(mBoldFont);
            mYesPercent.setTextColor(ContextCompat.getColor(mContext, R.color.saiyen_blue));
            mYesText.setTypeface(mBoldFont);
            mYesText.setTextColor(ContextCompat.getColor(mContext, R.color.saiyen_blue));

            mNoPercent.setTypeface(mRegularFont);
            mNoPercent.setTextColor(ContextCompat.getColor(mContext, R.color.wolverine));
            mNoText.setTypeface(mRegularFont);
            mNoText.setTextColor(ContextCompat.getColor(mContext, R.color.wolverine));

            mBar.setProgressTintList(ColorStateList.valueOf(mContext.getResources().getColor(R.color.saiyen_blue)));
            mBar.setProgressBackgroundTintList(ColorStateList.valueOf(mContext.getResources().getColor(R.color.iron_man)));
        } else {
            mYesPercent.setTypeface(mRegularFont);
            mYesPercent.setTextColor(ContextCompat.getColor(mContext, R.color.wolverine));
            mYesText.setTypeface(mRegularFont);
            mYesText.setTextColor(ContextCompat.getColor(mContext, R.color.wolverine));

            mNoPercent.setTypeface(mRegularFont);
            mNoPercent.setTextColor(ContextCompat.getColor(mContext, R.color.wolverine));
            mNoText.setTypeface(mRegularFont);
            mNoText.setTextColor(ContextCompat.getColor(mContext, R.color.wolverine));

            mBar.setProgressTintList(ColorStateList.valueOf(mContext.getResources().getColor(R.color.wolverine)));
            mBar.setProgressBackgroundTintList(ColorStateList.valueOf(mContext.getResources().getColor(R.color.iron_man)));
        }

        // With a single target value, the animator starts from the bar's current progress, so
        // repeated updates animate from the previous split.
        ObjectAnimator animation = ObjectAnimator.ofInt(mBar, "progress", YesPercentFinalValue);
        animation.setDuration(ANIMATION_DURATION);
        animation.setInterpolator(new DecelerateInterpolator());
        // Both labels are recomputed on every frame from the bar's progress, so Yes and No always
        // add up to 100 during the animation.
        animation.addUpdateListener(animator -> {
            mYesPercent.setText(mBar.getProgress() + "%");
            mNoPercent.setText(100 - mBar.getProgress() + "%");
        });
        animation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                // Sets the exact final values once the animation ends, whatever the last frame
                // showed.
                mYesPercent.setText(YesPercentFinalValue + "%");
                mNoPercent.setText(100 - YesPercentFinalValue + "%");
            }
        });

        animation.start();
    }
}
