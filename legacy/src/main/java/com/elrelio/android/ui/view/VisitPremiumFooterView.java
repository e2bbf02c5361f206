/*
 * A footer view that slides its description, content block and more-infos text up into place as
 * the list above it scrolls. init inflates the layout, loads the background image and title font,
 * and pushes the three children down by 200, 400 and 800 dp. The caller passes each scroll offset
 * to translationViews. That method maps the offset onto a decelerating curve and shrinks every
 * child's offset by the same fraction. It also logs a page event once and records whether the
 * curve sits at 1, which isFullyViewed reports.
 */
package com.elrelio.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrelio.android.R;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.image.ImageManager;
import com.elrelio.core.util.FontLoader;
import com.elrelio.core.util.common.Utils;

public class VisitPremiumFooterView extends LinearLayout {

    // //////////////////////////////////////////////////////
    // FIELDS
    // //////////////////////////////////////////////////////

    private boolean logViewPremiumPromotion = true;
    private Context context;
    private View v;
    private ImageView background;
    private TextView title;
    private TextView moreInfos;
    private TextView description;
    private View contentLayout;
    private DecelerateInterpolator decelerateInterpolator;
    /**
     * Scroll distance over which the slide-in completes: the full-height dimension minus the
     * header-height dimension.
     */
    private float initTranslationYBase;
    private float initTranslationYDec;
    private float initTranslationYContent;
    private float initTranslationYMoreInfos;
    private boolean fullyViewed = false;

    // //////////////////////////////////////////////////////
    // LIFECYCLE
    // //////////////////////////////////////////////////////
    public VisitPremiumFooterView(Context context) {
        super(context);
        init(context, R.layout.view_visit_footer);
    }

    public VisitPremiumFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, R.layout.view_visit_footer);
    }

    public VisitPremiumFooterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, R.layout.view_visit_footer);
    }

    private void init(Context context, int layout) {
        this.context = context;
        // A factor of 2 gives the curve 1 - (1 - t)^4, so most of the movement happens early; at t
        // = 0.5 it already returns 0.9375.
        decelerateInterpolator = new DecelerateInterpolator(2f);
        initTranslationYBase = context.getResources().getDimensionPixelSize(R.dimen.visit_premium_full_height)
                - context.getResources().getDimensionPixelSize(R.dimen.visit_premium_header_height);
        initTranslationYDec = Utils.convertDpToPx(context, 200);
        initTranslationYContent = Utils.convertDpToPx(context, 400);
        initTranslationYMoreInfos = Utils.convertDpToPx(context, 800);

        v = View.inflate(context, layout, this);
        background = (ImageView) v.findViewById(R.id.bkg);
        title = (TextView) v.findViewById(R.id.title);
        description = (TextView) v.findViewById(R.id.dec);
        contentLayout = v.findViewById(R.id.premium_content);
        moreInfos = (TextView) v.findViewById(R.id.moreInfos);

        ImageManager.getInstance(context).loadImageResource(R.drawable.bkg_premium_slider, background);
        title.setTypeface(FontLoader.getInstance(context).getMuseoSlab500());

        // These starting offsets match what translationViews gives for a scroll of 0, so the first
        // scroll causes no jump.
        description.setTranslationY(initTranslationYDec);
        contentLayout.setTranslationY(initTranslationYContent);
        moreInfos.setTranslationY(initTranslationYMoreInfos);
    }
    // //////////////////////////////////////////////////////
    // PUBLIC API
    // //////////////////////////////////////////////////////

    public void setDescription(String description) {
        this.description.setText(description);
    }

    /**
     * Each child keeps the fraction (1 - interpolation) of its starting offset. For example, at a
     * scroll of half initTranslationYBase the curve gives 0.9375, leaving the description 200 dp *
     * 0.0625 = 12.5 dp below its place.
     */
    public void translationViews(int scrollY) {
        float interpolation = getInterpolation(scrollY);
        description.setTranslationY(initTranslationYDec * (1 - interpolation));
        contentLayout.setTranslationY(initTranslationYContent * (1 - interpolation));
        moreInfos.setTranslationY(initTranslationYMoreInfos * (1 - interpolation));
        // The flag is cleared after the first log, so the promotion event fires at most once per
        // view instance.
        if(logViewPremiumPromotion && interpolation == 1.0f) {
            EventLoggerElrelio.onPageEvent(context, "visits_list_premium_promotion");
            logViewPremiumPromotion = false;
        }
        // The flag is recomputed on every call, so scrolling back away from the end clears it
        // again.
        if(interpolation == 1.0f){
            fullyViewed = true;
        }else{
            fullyViewed = false;
        }
    }

    /**
     * Scroll is normalised by initTranslationYBase before the curve is applied, so a scroll of 0
     * gives 0.
     */
    private float getInterpolation(float scrollY) {
        return decelerateInterpolator.getInterpolation(scrollY / initTranslationYBase);
    }

    public boolean isFullyViewed() {
        return fullyViewed;
    }
}
