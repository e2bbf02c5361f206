/*
 * A tutorial overlay that slides in from the left and fades out, with separate settings flags for
 * a menu, slider and profile kind. The kind defaults to the menu one and is set only by the
 * three-argument constructor. show makes the tooltip visible only when the settings allow it.
 * hide, which also runs on any touch, clears the flag for the tooltip's kind, so after it is
 * dismissed later calls to show keep it hidden.
 */
package com.elrelio.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.elrelio.android.R;
import com.elrelio.core.data.SettingsManager;
import com.elrelio.core.util.common.StringUtils;

public class ToolTipView extends RelativeLayout {

    public static final String TOOLTIP_MENU = "TOOLTIP_MENU";
    public static final String TOOLTIP_SLIDER = "TOOLTIP_SLIDER";
    public static final String TOOLTIP_PROFILE = "TOOLTIP_PROFILE";
    
    private Context context;
    private AlphaAnimation alphaAnimation;
    private TranslateAnimation translateAnimation;

    /**
     * Compared against the three constants. A string that matches none of them reads the menu flag
     * in show but clears no flag in hide.
     */
    private String tooltipKind = TOOLTIP_MENU;

    public ToolTipView(Context context) {
        super(context);
        initView(context, R.layout.item_mini_tutorial);
    }

    public ToolTipView(Context context, int layout) {
        super(context);
        initView(context, layout);
    }

    public ToolTipView(Context context, int layout, String type) {
        super(context);
        initView(context, layout);
        // Assigned after initView, which does not read it, so the order is harmless.
        tooltipKind = type;
    }

	public ToolTipView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context, R.layout.item_mini_tutorial);
	}
	
	public ToolTipView (Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context, R.layout.item_mini_tutorial);
	}
	
    private void initView(Context context, int layout) {
        this.context = context;

        inflate(context, layout, this);

        // Starts the view one full width of itself to the left and moves it back to its laid-out
        // place over one second, slowing down toward the end. There is no vertical movement.
        translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0);
        translateAnimation.setDuration(1000);
        translateAnimation.setInterpolator(new DecelerateInterpolator());

        // Fades from fully opaque to transparent over half a second.
        alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(500);
    }

    public void show() {
        // Shown only when both settings flags are true; it checks the flag of this tooltip's kind.
        boolean showKind;
        if (StringUtils.equals(tooltipKind, TOOLTIP_SLIDER))
            showKind = SettingsManager.getInstance(context).isShowSliderToolTip();
        else if (StringUtils.equals(tooltipKind, TOOLTIP_PROFILE))
            showKind = SettingsManager.getInstance(context).showProfileToolTip();
        else
            showKind = SettingsManager.getInstance(context).isShowToolTip();
        if (showKind && SettingsManager.getInstance(context).isEnableToolTip()) {
            setVisibility(View.VISIBLE);
            startAnimation(translateAnimation);
        }
    }

    public void hide() {
        // Only a visible tooltip is hidden, so repeated touches on a hidden one neither restart
        // the fade nor rewrite settings.
        if (getVisibility() == View.VISIBLE) {
            startAnimation(alphaAnimation);
            // The fade is started before the view is set to GONE, in that order.
            setVisibility(View.GONE);
            if (StringUtils.equals(tooltipKind, TOOLTIP_MENU))
                SettingsManager.getInstance(context).setShowToolTip(false);
            else if (StringUtils.equals(tooltipKind, TOOLTIP_SLIDER))
                SettingsManager.getInstance(context).setShowSliderToolTip(false);
            else if (StringUtils.equals(tooltipKind, TOOLTIP_PROFILE))
                SettingsManager.getInstance(context).setShowProfileToolTip(false);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch, whatever the action, dismisses the tooltip before the event goes on to the
        // normal RelativeLayout handling.
        hide();
        return super.onTouchEvent(event);
    }

}
