/*
 * Builds a company header: it inflates a portrait or landscape layout and shows the company name
 * and logo. It then shows the follow state, rating and blurred header image from a CompanyBean,
 * and exposes alpha and offset values so a scrolling screen can fade it. A reveal background can
 * run an entry effect: setViewBeforeReveal hides the background and details, and
 * setupRevealBackground starts the reveal on the first draw, or jumps to its end when state is
 * restored. setViewAfterReveal fades the background in while fading the reveal out, and
 * updateValues makes the detail fields visible again.
 */
package com.elrelio.android.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrelio.android.R;
import com.elrelio.core.bean.CompanyBean;
import com.elrelio.core.image.FrescoManager;
import com.elrelio.core.image.ImageManager;
import com.elrelio.core.ui.view.RevealBackgroundView;
import com.elrelio.core.util.ViewHelper;
import com.elrelio.core.util.common.StringUtils;
import com.elrelio.core.util.common.Utils;

import java.lang.ref.WeakReference;

public class CompanyHeaderView extends FrameLayout {
    private static final Interpolator INTERPOLATOR = new DecelerateInterpolator();

    protected Context mContext;
    /**
     * Last bean passed to updateValues; it is null until then, which updateFollowStatus tolerates.
     */
    protected CompanyBean mCompanyBean;
    private SimpleDraweeView mBackground;
    private ImageView mPicture;
    private TextView mIndustryOrFollowed;
    private TextView mName;
    private TextView mNotes;
    private RatingBar mRatingBar;
    private ProgressBar mProgressBar;
    private RevealBackgroundView mRevealBackgroundView;
    private float mMaxVerticalOffset;

    public CompanyHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public CompanyHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CompanyHeaderView(Context context) {
        super(context);
        initView(context);
    }

    protected void initView(Context context) {
        mContext = context;

        // The orientation is read once, at inflation; the layout is not swapped later.
        final int layout = Utils.isLandscape(mContext) ? R.layout.view_new_company_header_land
                : R.layout.view_new_company_header;

        View view = inflate(context, layout, this);

        mBackground = (SimpleDraweeView) view.findViewById(R.id.company_header_background);
        mPicture = (ImageView) view.findViewById(R.id.company_header_picture);
        mName = (TextView) view.findViewById(R.id.company_header_name);
        mIndustryOrFollowed = (TextView) view.findViewById(R.id.company_header_industry_or_follow);
        mRatingBar = (RatingBar) view.findViewById(R.id.company_header_rating_bar);
        mNotes = (TextView) view.findViewById(R.id.company_header_notes);
        mProgressBar = (ProgressBar) view.findViewById(R.id.loading_bar);

        mRevealBackgroundView = (RevealBackgroundView) view.findViewById(R.id.revealBackground);

        // Shown until a blurred header image is loaded in updateValues.
        mBackground.getHierarchy().setPlaceholderImage(R.drawable.img_company_background);

        // Distance the header can move before only the action bar remains: the header height minus
        // the action bar height, minus the status bar on KitKat and later. E.g. 600 - 168 - 72 =
        // 360 px.
        mMaxVerticalOffset = mContext.getResources().getDimensionPixelSize(R.dimen.company_header_height)
                - mContext.getResources().getDimensionPixelSize(R.dimen.actionbar_height)
                - (Utils.hasKitKat() ? Utils.getStatusBarHeight(mContext) : 0);
    }

    /**
     * Sets the name and logo only; the other fields wait for updateValues.
     */
    public void fillValues(final String companyName, final String pictureUrl) {
        mName.setText(companyName);

        ImageManager.getInstance(getContext()).loadSimple(
                pictureUrl,
                mPicture,
                R.drawable.ic_default_company_new);
    }

    /**
     * Updates both the label and the stored bean. A followed company shows the followed text with
     * an icon; an unfollowed one shows the industry, but only when a bean is present, otherwise
     * the text is left as it was.
     */
    public void updateFollowStatus(final boolean isFollowed) {
        if (isFollowed) {
            mIndustryOrFollowed.setText(R.string.followed_companies_header);
            mIndustryOrFollowed.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_followed_company, 0, 0, 0);
            if (mCompanyBean != null)
                mCompanyBean.setIsFollowed(true);
        } else {
            if (mCompanyBean != null) {
                mCompanyBean.setIsFollowed(false);
                mIndustryOrFollowed.setText(mCompanyBean.getIndustry());
            }
            // Clears the follow icon whether or not a bean is present.
            mIndustryOrFollowed.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * newCompanyBean must not be null, because its getters are called directly.
     */
    public void updateValues(CompanyBean newCompanyBean) {
        mCompanyBean = newCompanyBean;

        updateFollowStatus(mCompanyBean.isFollowed());

        mRatingBar.setRating(mCompanyBean.getOverallScore());
        // Exactly one rating uses the singular string; zero and higher counts use the plural.
        if (mCompanyBean.getRatingsCount() == 1) {
            mNotes.setText(mContext.getString(R.string.global_rate_sing, mCompanyBean.getRatingsCount()));
        } else {
            mNotes.setText(mContext.getString(R.string.global_rate_plural, mCompanyBean.getRatingsCount()));
        }

        // Undoes setViewBeforeReveal for these fields.
        mIndustryOrFollowed.setVisibility(View.VISIBLE);
        mNotes.setVisibility(View.VISIBLE);
        mRatingBar.setVisibility(View.VISIBLE);

        // With an empty header value, the placeholder background stays.
        if (StringUtils.isNotEmpty(mCompanyBean.getHeader())) {
            FrescoManager.getInstance().loadBlur(mBackground, mCompanyBean.getHeader());
        }
    }

    public void setLoading(boolean isLoading) {
        if (isLoading)
            mProgressBar.setVisibility(View.VISIBLE);
        else
            mProgressBar.setVisibility(View.GONE);
    }

    public float getMaxVerticalOffset() {
        return mMaxVerticalOffset;
    }

    /**
     * Fades the logo and text together; the background, progress bar and reveal view keep their
     * alpha.
     */
    public void setContentAlpha(float alpha) {
        ViewHelper.setAlpha(mPicture, alpha);
        ViewHelper.setAlpha(mName, alpha);
        ViewHelper.setAlpha(mIndustryOrFollowed, alpha);
        ViewHelper.setAlpha(mRatingBar, alpha);
        ViewHelper.setAlpha(mNotes, alpha);
    }

    public void setupRevealBackground(final Bundle savedInstanceState,
                                      final RevealBackgroundView.OnStateChangeListener listener) {
        mRevealBackgroundView.setOnStateChangeListener(listener);
        // On first creation, the reveal waits for the pre-draw pass, when the view has been
        // measured; with saved state it jumps straight to its finished frame so it does not
        // replay.
        if (savedInstanceState == null) {
            final ViewTreeObserver vto = mRevealBackgroundView.getViewTreeObserver();
            vto.addOnPreDrawListener(new OnPreDrawListener(this));
        } else {
            mRevealBackgroundView.setToFinishedFrame();
        }
    }

    /**
     * Holds the header through a weak reference so the view tree observer does not keep it alive.
     */
    private static class OnPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
        private WeakReference<CompanyHeaderView> mViewWeakReference;

        public OnPreDrawListener(final CompanyHeaderView view) {
            mViewWeakReference = new WeakReference<>(view);
        }

        @Override
        public boolean onPreDraw() {
            final CompanyHeaderView view = mViewWeakReference.get();
            if (view != null) {
                // Removing the listener first makes the reveal start only once.
                view.mRevealBackgroundView.getViewTreeObserver().removeOnPreDrawListener(this);
                view.mRevealBackgroundView.startFromCenterButtom();
                return true;
            } else {
                // Returning false cancels the current drawing pass.
                return false;
            }
        }
    }

    /**
     * The name and picture stay visible; updateValues or setViewAfterReveal bring the rest back.
     */
    public void setViewBeforeReveal() {
        mBackground.setVisibility(View.INVISIBLE);
        mIndustryOrFollowed.setVisibility(View.INVISIBLE);
        mNotes.setVisibility(View.INVISIBLE);
        mRatingBar.setVisibility(View.INVISIBLE);
    }

    public void setViewAfterReveal() {
        // Alpha is set to 0 before the view becomes visible so the background fades in over 400 ms
        // instead of popping, while the reveal layer fades out in 200 ms.
        mBackground.setAlpha(0f);
        mBackground.setVisibility(View.VISIBLE);
        mBackground.animate().alpha(1f).setDuration(400).setInterpolator(INTERPOLATOR).start();
        mRevealBackgroundView.animate().alpha(0f).setDuration(200).setInterpolator(INTERPOLATOR).start();
    }
}
