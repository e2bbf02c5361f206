/*
 * Inflates a fixed banner layout into itself and hides it unless OrangeUtils.isOrangeSimCard
 * returns true and the orange_partnership_enabled resource flag is set. Every constructor runs
 * this same check, and only once, at construction.
 */
package com.elrelio.shared.util.orange;

import com.elrelio.orange.OrangeUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.elrelio.shared.R;

public class OrangeLandingBannerView extends RelativeLayout {

    public OrangeLandingBannerView(Context context) {
        super(context);
        initView(context);
    }

    public OrangeLandingBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public OrangeLandingBannerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    protected void initView(Context context) {
        // With this view as the parent, inflate returns the parent, so rootView is the banner
        // itself and hiding it hides everything.
        View rootView = inflate(context, R.layout.orange_landing_banner, this);

        // Both conditions must hold; the SIM check runs first.
        if (!OrangeUtils.isOrangeSimCard(context)
                || !context.getResources().getBoolean(R.bool.orange_partnership_enabled)) {
            rootView.setVisibility(GONE);
        }
    }

}
