/*
 * A status banner for loading: setLoadingState records one of five states and restyles the
 * inflated children to match, and animateVisibility expands or collapses the bar with an
 * animation. The children are looked up once in initView and then shared by every state method.
 * Each state method sets the status text, the action label, the root background, and whether the
 * icon or the spinner shows. IN_PROGRESS shows only the spinner and an empty action label. The
 * three error states share one error background and differ in message, action label and arrow
 * drawable.
 */
package com.elrelio.android.ui.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrelio.android.R;
import com.elrelio.android.ui.view.animation.ExpandCollapseAnimation;

public class LoadingHeaderBar extends RelativeLayout {

    // _____________________________________________________________________________________________
    public enum LoadingState {
        /**
         * Each constant is handled by one branch of setLoadingState's switch, which calls the
         * matching setState method.
         */
        IN_PROGRESS,

        DONE,

        CONNECTION_ERROR,

        UNAUTHORIZED_ERROR,

        API_ERROR
    }
    // _____________________________________________________________________________________________

    private Context mContext;
    private RelativeLayout mRootLayout;
    private TextView mStatusTextView;
    private TextView mActionTextView;
    private ImageView mIconImageView;
    private View mLoader;
    /**
     * Stays null until setLoadingState is first called, and holds whatever value was last passed,
     * null included.
     */
    private LoadingState mLoadingState;

    // _____________________________________________________________________________________________
    public LoadingHeaderBar(Context context) {
        super(context);
        initView(context);
    }

    public LoadingHeaderBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LoadingHeaderBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Called by all three constructors after super, so the child references are set before any
     * setter can run.
     */
    protected void initView(Context context) {
        mContext = context;

        // With this view as the root, the layout's children are attached here and the returned
        // view is this bar, so the lookups below search those children.
        View view = View.inflate(context, R.layout.item_loading_headerbar, this);

        mRootLayout = (RelativeLayout) view.findViewById(R.id.root_layout);
        mStatusTextView = (TextView) view.findViewById(R.id.status_textView);
        mActionTextView = (TextView) view.findViewById(R.id.action_textView);
        mIconImageView = (ImageView) view.findViewById(R.id.icon_imageView);
        mLoader = view.findViewById(R.id.icon_spinner);

        // Full parent width, height wrapped to the inflated content.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    // _____________________________________________________________________________________________

    public void setLoadingState(final LoadingState loadingState) {
        // The value is stored before the null check, so null clears the recorded state but leaves
        // the views showing the previous state.
        mLoadingState = loadingState;
        if (loadingState != null) {
            switch (loadingState) {
                case IN_PROGRESS:
                    setStateInProgress();
                    break;
                case DONE:
                    setStateDone();
                    break;
                case CONNECTION_ERROR:
                    setStateConnectionError();
                    break;
                case UNAUTHORIZED_ERROR:
                    setStateUnauthorizedError();
                    break;
                case API_ERROR:
                    setStateApiError();
                    break;
            }
        }
    }

    /**
     * Shows the spinner in place of the icon and clears the action label, so no stale action from
     * an earlier state stays visible.
     */
    protected void setStateInProgress() {
        mStatusTextView.setText(mContext.getString(R.string.dashboard_loading_banner_loading));
        mActionTextView.setText("");
        // A plain colour replaces whatever drawable background an earlier state set; the other
        // states set a drawable again.
        mRootLayout.setBackgroundColor(ContextCompat.getColor(mContext,R.color.bkg_dashboard_loading_bar_loading));
        mIconImageView.setVisibility(View.GONE);
        mLoader.setVisibility(View.VISIBLE);
    }

    /**
     * Loaded state: success background, the loaded action label and the refresh arrow, with the
     * spinner hidden.
     */
    protected void setStateDone() {
        mStatusTextView.setText(mContext.getString(R.string.dashboard_loading_banner_loaded));
        mActionTextView.setText(mContext.getString(R.string.dashboard_loading_banner_loaded_btn));
        mRootLayout.setBackgroundResource(R.drawable.bkg_dashboard_loading_header_bar_done);
        mIconImageView.setBackgroundResource(R.drawable.arrow_refresh);
        mIconImageView.setVisibility(View.VISIBLE);
        mLoader.setVisibility(View.GONE);
    }

    /**
     * Network error: shared error background, retry label and refresh arrow.
     */
    protected void setStateConnectionError() {
        mStatusTextView.setText(mContext.getString(R.string.dashboard_loading_banner_error_network));
        mActionTextView.setText(mContext.getString(R.string.dashboard_loading_banner_error_retry));
        mRootLayout.setBackgroundResource(R.drawable.bkg_dashboard_loading_header_bar_error);
        mIconImageView.setBackgroundResource(R.drawable.arrow_refresh);
        mIconImageView.setVisibility(View.VISIBLE);
        mLoader.setVisibility(View.GONE);
    }

    /**
     * Authentication error: it is the only state that uses the retry arrow and the reconnect
     * label.
     */
    protected void setStateUnauthorizedError() {
        mStatusTextView.setText(mContext.getString(R.string.dashboard_loading_banner_error_authentification));
        mActionTextView.setText(mContext.getString(R.string.dashboard_loading_banner_error_reconnect));
        mRootLayout.setBackgroundResource(R.drawable.bkg_dashboard_loading_header_bar_error);
        mIconImageView.setBackgroundResource(R.drawable.arrow_retry);
        mIconImageView.setVisibility(View.VISIBLE);
        mLoader.setVisibility(View.GONE);
    }

    /**
     * Server error: same label, arrow and background as the connection error, with the server
     * message.
     */
    protected void setStateApiError() {
        mStatusTextView.setText(mContext.getString(R.string.dashboard_loading_banner_error_server));
        mActionTextView.setText(mContext.getString(R.string.dashboard_loading_banner_error_retry));
        mRootLayout.setBackgroundResource(R.drawable.bkg_dashboard_loading_header_bar_error);
        mIconImageView.setBackgroundResource(R.drawable.arrow_refresh);
        mIconImageView.setVisibility(View.VISIBLE);
        mLoader.setVisibility(View.GONE);
    }

    public LoadingState getLoadingState() {
        return mLoadingState;
    }

    /**
     * Only VISIBLE and GONE start an animation, each with a duration argument of 450 and the bar
     * height dimension in pixels; INVISIBLE, or a value equal to the current visibility, does
     * nothing.
     */
    public void animateVisibility(final int visibility) {
        // Comparing with getVisibility stops a bar that is already shown from expanding again, or
        // one already gone from collapsing again.
        if (visibility != getVisibility()) {
            if (visibility == View.VISIBLE) {
                Animation animation = new ExpandCollapseAnimation(this, 450, ExpandCollapseAnimation.EXPAND,
                        mContext.getResources().getDimensionPixelOffset(R.dimen.dashboard_loading_bar_height));
                startAnimation(animation);
            } else if (visibility == View.GONE) {
                Animation animation = new ExpandCollapseAnimation(this, 450, ExpandCollapseAnimation.COLLAPSE,
                        mContext.getResources().getDimensionPixelOffset(R.dimen.dashboard_loading_bar_height));
                startAnimation(animation);
            }
        }
    }

}
