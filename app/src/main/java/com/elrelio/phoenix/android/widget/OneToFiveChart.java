/*
 * Draws a five-line answer distribution as animated progress bars with percentage labels,
 * highlighting the line that matches the choice. update turns the counts in an AnswersBean into
 * whole percentages and picks a shared bar maximum. It styles each line with updateLineColor, then
 * animates each with updateLine, which fills the bar and slides its percentage label up to the
 * bar's new level. Views and fonts are resolved once in the constructor.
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

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.domain.bean.ryc.AnswersBean;

import java.util.ArrayList;

public class OneToFiveChart extends FrameLayout {

    /**
     * Milliseconds shared by the fill and label animations so both finish together.
     */
    public static final int ANIMATION_DURATION = 500;

    public final ProgressBar mBar1;
    public final ProgressBar mBar2;
    public final ProgressBar mBar3;
    public final ProgressBar mBar4;
    public final ProgressBar mBar5;
    public final TextView mLabel1;
    public final TextView mLabel2;
    public final TextView mLabel3;
    public final TextView mLabel4;
    public final TextView mLabel5;
    public final TextView mPercent1;
    public final TextView mPercent2;
    public final TextView mPercent3;
    public final TextView mPercent4;
    public final TextView mPercent5;
    public final Context mContext;
    public final Typeface mBoldFont;
    public final Typeface mRegularFont;

    public OneToFiveChart(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        mContext = context;

        // Inflating with this as root attaches the layout's children, so the lookups below find
        // them.
        LayoutInflater.from(context).inflate(R.layout.view_1to5_chart, this);

        mBar1 = findViewById(R.id.bar_1);
        mBar2 = findViewById(R.id.bar_2);
        mBar3 = findViewById(R.id.bar_3);
        mBar4 = findViewById(R.id.bar_4);
        mBar5 = findViewById(R.id.bar_5);
        mLabel1 = findViewById(R.id.text_1);
        mLabel2 = findViewById(R.id.text_2);
        mLabel3 = findViewById(R.id.text_3);
        mLabel4 = findViewById(R.id.text_4);
        mLabel5 = findViewById(R.id.text_5);
        mPercent1 = findViewById(R.id.percent_1);
        mPercent2 = findViewById(R.id.percent_2);
        mPercent3 = findViewById(R.id.percent_3);
        mPercent4 = findViewById(R.id.percent_4);
        mPercent5 = findViewById(R.id.percent_5);

        mBoldFont = Typeface.createFromAsset(mContext.getAssets(), "fonts/SourceSansPro-SemiBold.ttf");
        mRegularFont = Typeface.createFromAsset(mContext.getAssets(), "fonts/SourceSansPro-Regular.ttf");

    }

    /**
     * choice is a 1-based line number, or -1 for none. The repartition list needs at least five
     * entries, and a total of zero throws ArithmeticException from the integer division.
     */
    public void update(final AnswersBean answersBean, final int choice) {
        final ArrayList<Integer> realValues = new ArrayList<>();
        int maxRealValue = 0;
        for (int idx = 0; idx < answersBean.getRepartition().size(); idx++) {
            // Percentages are truncated integers; for example, 3 of 10 gives 30.
            realValues.add(answersBean.getRepartition().get(idx) * 100 / answersBean.getTotal());
            // The bar maximum is the highest percentage after adding one answer to every line
            // except the chosen one, and adding one to the total only when choice is -1. With
            // counts 2,3,0,4,1, a total of 10 and choice 2, this gives 30,30,10,50,20, so the
            // maximum is 50 while the real values are 20,30,0,40,10.
            maxRealValue = Math.max(maxRealValue,
                    ((answersBean.getRepartition().get(idx) + (((idx + 1 == choice) ? 0 : 1))) * 100)
                            / (answersBean.getTotal() + (choice == -1 ? 1 : 0)));
        }
        updateLineColor(mBar1, mPercent1, mLabel1, choice, 1);
        updateLineColor(mBar2, mPercent2, mLabel2, choice, 2);
        updateLineColor(mBar3, mPercent3, mLabel3, choice, 3);
        updateLineColor(mBar4, mPercent4, mLabel4, choice, 4);
        updateLineColor(mBar5, mPercent5, mLabel5, choice, 5);
        updateLine(mBar1, mPercent1, maxRealValue, realValues.get(0));
        updateLine(mBar2, mPercent2, maxRealValue, realValues.get(1));
        updateLine(mBar3, mPercent3, maxRealValue, realValues.get(2));
        updateLine(mBar4, mPercent4, maxRealValue, realValues.get(3));
        updateLine(mBar5, mPercent5, maxRealValue, realValues.get(4));
    }

    private void updateLineColor(final ProgressBar bar, final TextView percent, final TextView label, final int choice, final int progressTarget) {
        // Chosen line: saiyen_blue bar, percent and label with the bold font; the other lines use
        // loki, wolverine and vision with the regular font.
        if (choice == progressTarget) {
            bar.setProgressTintList(ColorStateList.valueOf(mContext.getResources().getColor(R.color.saiyen_blue)));
            percent.setTypeface(mBoldFont);
            percent.setTextColor(mContext.getResources().getColor(R.color.saiyen_blue));
            label.setTypeface(mBoldFont);
            label.setTextColor(mContext.getResources().getColor(R.color.saiyen_blue));
        } else {
            bar.setProgressTintList(ColorStateList.valueOf(mContext.getResources().getColor(R.color.loki)));
            percent.setTypeface(mRegularFont);
            percent.setTextColor(mContext.getResources().getColor(R.color.wolverine));
            label.setTypeface(mRegularFont);
            label.setTextColor(mContext.getResources().getColor(R.color.vision));
        }
    }

    private void updateLine(final ProgressBar bar, final TextView percent, int maxRealValue, final int realValue) {
        // The maximum is set before animating so progress is drawn against the shared scale.
        bar.setMax(maxRealValue);

        final ObjectAnimator progressAnimator = ObjectAnimator.ofInt(bar, "progress", realValue);
        progressAnimator.setDuration(ANIMATION_DURATION);
        progressAnimator.setInterpolator(new DecelerateInterpolator());
        // The label follows the animated progress on each frame and is set to the exact value when
        // the animation ends.
        progressAnimator.addUpdateListener(valueAnimator -> percent.setText(bar.getProgress() + "%"));
        progressAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                percent.setText(realValue + "%");
            }
        });
        progressAnimator.start();

        // Moves the label up by the bar's filled share of its measured height. A 200 px bar at 40
        // of 50 moves it by -160 px; before layout the measured height is 0, so the label stays
        // put.
        final ObjectAnimator percentAnimator = ObjectAnimator.ofFloat(percent, "translationY", -(float) bar.getMeasuredHeight() * realValue / maxRealValue);
        percentAnimator.setInterpolator(new DecelerateInterpolator());
        percentAnimator.setDuration(ANIMATION_DURATION);
        percentAnimator.start();
    }


}
