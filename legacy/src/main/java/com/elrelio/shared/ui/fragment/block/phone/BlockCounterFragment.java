/*
 * Base class for the dashboard counter blocks, each a fragment showing an icon, a title and an
 * optional number. onCreateView inflates the block with all three views hidden. A subclass's
 * setDashboard picks what to display, passes it in through one of the setData overloads and then
 * calls show, which reveals the views either at once or with a scale and fade. The value field
 * carries the counter text from setData to show, so an empty value keeps the counter hidden. On
 * recreation, onActivityCreated refills the block from the dashboard bean held by
 * DashBoardRequestManager, without animation.
 */
package com.elrelio.shared.ui.fragment.block.phone;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrelio.shared.R;
import com.elrelio.shared.bean.DashBoardBean;
import com.elrelio.shared.data.DashBoardRequestManager;
import com.elrelio.shared.util.StringUtils;

/**
 * Abstract class containing the animation for counter blocks which need it
 * 
 */
abstract class BlockCounterFragment extends Fragment {
    private TextView titleTextView;
    private TextView counterTextView;
    private ImageView iconImageView;
    private View rootView;
    /**
     * Counter text from the last setData call; an int of 0 is stored as "" so show() leaves the
     * counter view hidden.
     */
    private String value;
    /**
     * Set only in onActivityCreated and null before it, so the int-title setData overloads and the
     * subclasses' setDashboard need the activity to be created first.
     */
    protected Context context;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.item_dashboard_notif_counter, null);
        titleTextView = (TextView) rootView.findViewById(R.id.title);
        iconImageView = (ImageView) rootView.findViewById(R.id.icon);
        counterTextView = (TextView) rootView.findViewById(R.id.counter);
        // All three views start invisible, so nothing appears until show() runs, even after
        // setData has filled them.
        titleTextView.setVisibility(View.INVISIBLE);
        iconImageView.setVisibility(View.INVISIBLE);
        counterTextView.setVisibility(View.INVISIBLE);
        return rootView;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();
        // Only a recreated fragment is refilled here; on a first creation the block stays hidden
        // until setDashboard is called.
        if (savedInstanceState != null) {
            setDashboard(DashBoardRequestManager.getInstance(context).getDashBoardBean(), false);
        }
    }

    /**
     * With animate false the views become visible at once; otherwise the icon grows from zero to
     * full size around its centre over 400 ms and the other views appear when it starts.
     */
    public void show(final boolean animate) {
        if (!animate) {
            titleTextView.setVisibility(View.VISIBLE);
            iconImageView.setVisibility(View.VISIBLE);
            // For example setData(0, ...) leaves value as "", so only the icon and title are
            // revealed.
            if (!StringUtils.isEmpty(value)) {
                counterTextView.setVisibility(View.VISIBLE);
            }
        } else {
            final ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setDuration(400);
            scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(final Animation animation) {
                    titleTextView.setVisibility(View.VISIBLE);
                    iconImageView.setVisibility(View.VISIBLE);
                    if (!StringUtils.isEmpty(value)) {
                        counterTextView.setVisibility(View.VISIBLE);
                    }
                    // Runs the title and counter fade at the same moment the icon starts scaling,
                    // so both 400 ms animations run side by side.
                    showTitleAndCounter();
                }

                @Override
                public void onAnimationRepeat(final Animation animation) {
                }

                @Override
                public void onAnimationEnd(final Animation animation) {
                    // Removes the finished scale animation from the icon once it has ended.
                    iconImageView.clearAnimation();
                }
            });
            iconImageView.startAnimation(scaleAnimation);
        }
    }

    /**
     * Fades the title, and the counter when value is non-empty, from transparent to opaque over
     * 400 ms, with one AlphaAnimation instance shared by both views.
     */
    private void showTitleAndCounter() {
        final AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(400);
        titleTextView.startAnimation(alphaAnimation);
        if (!StringUtils.isEmpty(value)) {
            counterTextView.startAnimation(alphaAnimation);
        }
    }

    /**
     * Always caps the counter, for example 150 stores value "150" but displays "+99"; 0 stores ""
     * and shows no number.
     */
    public void setData(final int value_, final int iconRes, final String title) {
        if (value_ == 0) {
            value = "";
        } else {
            value = value_ + "";
        }
        iconImageView.setImageResource(iconRes);
        titleTextView.setText(title);
        setCounter(value_, true);
    }

    /**
     * Same as the overload above, but limit decides whether counts over 99 are capped, for example
     * 1500 with limit false displays "1500".
     */
    public void setData(final int value_, final int iconRes, final String title, final boolean limit) {
        if (value_ == 0) {
            value = "";
        } else {
            value = value_ + "";
        }
        iconImageView.setImageResource(iconRes);
        titleTextView.setText(title);
        setCounter(value_, limit);
    }

    /**
     * The text is shown exactly as given, with no cap, so it suits preformatted counters such as
     * percentages.
     */
    public void setData(final String value_, final int iconRes, final String title) {
        value = value_;
        iconImageView.setImageResource(iconRes);
        titleTextView.setText(title);
        counterTextView.setText(value_);
    }

    /**
     * Resolves the title resource through context, so it needs onActivityCreated to have run;
     * delegates with limit true.
     */
    public void setData(final int value, final int iconRes, final int titleRes) {
        setData(value, iconRes, context.getString(titleRes), true);
    }

    public void setData(final int value, final int iconRes, final int titleRes, final boolean limit) {
        setData(value, iconRes, context.getString(titleRes), limit);
    }

    /**
     * A zero shows no number, counts above 99 become "+99" only when limit is true, and any other
     * value, including a negative one, is shown as digits.
     */
    private void setCounter(final int value, final boolean limit) {
        if (value == 0) {
            counterTextView.setText("");
        } else if (value > 99 && limit) {
            counterTextView.setText("+99");
        } else {
            counterTextView.setText(String.valueOf(value));
        }
    }

    public void setOnClickListener(final View.OnClickListener onClickListener) {
        // A null listener is ignored, so any listener set earlier stays on the icon; only the icon
        // is made clickable.
        if (onClickListener != null) {
            iconImageView.setOnClickListener(onClickListener);
        }
    }

    /**
     * Implementations choose the counter, icon, title and click target from the bean, which may be
     * null, and then call show(animate).
     */
    public abstract void setDashboard(DashBoardBean dashBoard, final boolean animate);
}
