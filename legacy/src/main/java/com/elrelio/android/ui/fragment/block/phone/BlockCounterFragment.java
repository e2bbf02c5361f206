/*
 * Base class for a dashboard counter tile made of an icon, a title and an optional number;
 * subclasses choose what the tile shows from a DashBoardBean. onCreateView inflates the tile with
 * all three views hidden. onActivityCreated then stores the activity as context and calls the
 * subclass's setDashboard with the request manager's bean and no animation. setDashboard fills the
 * tile through a setData overload and setOnClickListener, then calls show, which reveals the views
 * either at once or with a scale-then-fade animation. The value field carries the counter text
 * from setData to show and decides whether the counter view ever becomes visible.
 */
package com.elrelio.android.ui.fragment.block.phone;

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

import com.elrelio.android.R;
import com.elrelio.android.data.DashBoardRequestManager;
import com.elrelio.core.bean.DashBoardBean;
import com.elrelio.core.util.common.StringUtils;

abstract class BlockCounterFragment extends Fragment {

    /**
     * Set only in onActivityCreated; until then, the setData overloads that take a title resource
     * id do nothing.
     */
    protected Context context;

    private View rootView;

    private TextView titleTextView;
    private ImageView iconImageView;
    private TextView counterTextView;

    /**
     * Counter text as last passed to setData; an empty string, which a count of zero produces,
     * keeps the counter view hidden in show.
     */
    private String value;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.item_dashboard_notif_counter, null);

        titleTextView = (TextView) rootView.findViewById(R.id.title);
        iconImageView = (ImageView) rootView.findViewById(R.id.icon);
        counterTextView = (TextView) rootView.findViewById(R.id.counter);

        // On cache nos items pour jouer l'animation
        titleTextView.setVisibility(View.INVISIBLE);
        iconImageView.setVisibility(View.INVISIBLE);
        counterTextView.setVisibility(View.INVISIBLE);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must run before setDashboard, because the resource-id setData overloads read context to
        // resolve the title.
        context = getActivity();

        // The first fill always passes animation false, so show makes the views visible without
        // delay; each subclass also handles a null bean with a fallback tile.
        setDashboard(DashBoardRequestManager.getInstance(context).getDashBoardBean(), false);
    }

    /**
     * Unanimated, the views become visible directly. Animated, the icon scales from 0 to full size
     * around its centre over 400 ms, and the views appear only when that animation starts, with
     * the title and counter fading in over the same 400 ms.
     */
    public void show(boolean animate) {
        if (animate == false) {
            // Si l'on affiche sans l'animation possible on affiche tout direct
            if (titleTextView != null) {
                titleTextView.setVisibility(View.VISIBLE);
            }
            if (iconImageView != null) {
                iconImageView.setVisibility(View.VISIBLE);
            }
            // A count of zero leaves value empty, so the counter stays hidden instead of showing
            // blank text.
            if (StringUtils.isEmpty(value) == false) {
                counterTextView.setVisibility(View.VISIBLE);
            }
        } else {

            ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1, 0, 1,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setDuration(400);
            scaleAnimation.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                    // On affiche les éléments seulement quand l'animation commence
                    titleTextView.setVisibility(View.VISIBLE);
                    iconImageView.setVisibility(View.VISIBLE);
                    if (StringUtils.isEmpty(value) == false) {
                        counterTextView.setVisibility(View.VISIBLE);
                    }

                    showTitleAndCounter();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Removes the finished scale animation from the icon once it ends.
                    iconImageView.clearAnimation();
                }
            });

            iconImageView.startAnimation(scaleAnimation);
        }
    }

    private void showTitleAndCounter() {
        // One AlphaAnimation instance is started on both the title and the counter, so they fade
        // in together.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setDuration(400);

        titleTextView.startAnimation(alphaAnimation);

        if (StringUtils.isEmpty(value) == false) {
            counterTextView.startAnimation(alphaAnimation);
        }
    }

    /**
     * Stores value for show and always caps the display; for example, 0 gives empty text, 42 gives
     * "42", and 150 gives "+99" while value holds "150".
     */
    public void setData(int value, int iconRes, String title) {
        if (value == 0) {
            this.value = "";
        } else {
            this.value = value + "";
        }

        iconImageView.setImageResource(iconRes);
        titleTextView.setText(title);
        setCounter(value, true);
    }

    /**
     * Same as the overload above, but the caller decides whether to cap; with limitted false, 150
     * shows as "150".
     */
    public void setData(int value, int iconRes, String title, boolean limitted) {
        if (value == 0) {
            this.value = "";
        } else {
            this.value = value + "";
        }

        iconImageView.setImageResource(iconRes);
        titleTextView.setText(title);
        setCounter(value, limitted);
    }

    /**
     * Text form for counters that are not plain counts, such as percentages; the text is shown
     * exactly as given, with no cap, and an empty string hides the counter in show.
     */
    public void setData(String value, int iconRes, String title) {
        this.value = value;

        iconImageView.setImageResource(iconRes);
        titleTextView.setText(title);
        counterTextView.setText(value);
    }

    /**
     * Resolves the title through context and caps the counter; does nothing before
     * onActivityCreated has set context.
     */
    public void setData(int value, int iconRes, int titleRes) {
        if (context != null) {
            setData(value, iconRes, context.getString(titleRes), true);
        }
    }

    public void setData(int value, int iconRes, int titleRes, boolean limitted) {
        if (context != null) {
            setData(value, iconRes, context.getString(titleRes), limitted);
        }
    }

    /**
     * Counts are capped only above 99 and only when limitted is set, so 99 still shows "99".
     */
    private void setCounter(int value, boolean limitted) {
        if (value == 0) {
            counterTextView.setText("");
        } else if (value > 99 && limitted) {
            counterTextView.setText("+99");
        } else {
            counterTextView.setText(String.valueOf(value));
        }
    }

    /**
     * Each subclass shown here implements this by choosing the icon, title, count and click target
     * from the bean, then ending with show(animation).
     */
    public abstract void setDashboard(DashBoardBean dashBoardBean, boolean animation);

    public void setOnClickListener(View.OnClickListener onClickListener) {
        // Only the icon receives clicks; a null listener leaves any earlier listener in place.
        if (onClickListener != null && iconImageView != null) {
            iconImageView.setOnClickListener(onClickListener);
        }
    }

}
