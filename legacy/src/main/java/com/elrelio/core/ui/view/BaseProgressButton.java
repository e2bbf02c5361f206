/*
 * A LinearLayout base for buttons that show one of four states of a process: try, in progress,
 * done and failed. Construction inflates a layout the subclass chooses, finds its text, progress
 * and image views, and enters TRY. Callers then move the button with refreshState, which reads
 * labels, backgrounds and the icon from the abstract getters and records the new state. Reaching
 * DONE also notifies the optional listener.
 */
package com.elrelio.core.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrelio.core.R;

/**
 * 
 * Base button to monitor a process with 4 different states
 * 
 */

public abstract class BaseProgressButton extends LinearLayout {

    protected Context context;
    /**
     * Root returned by inflate; because inflate attaches the layout to this, it is this view
     * itself.
     */
    protected View v;
    protected TextView textView;
    protected View progressBar;
    protected ImageView imageView;
    /**
     * Optional; while null, reaching DONE notifies nobody.
     */
    protected ProgressButtonListener listener;

    public static enum ProgressState {
        TRY,
        IN_PROGRESS,
        DONE, 
        FAILED
    };

    /**
     * Last state applied by refreshState; it is public, so writing it directly changes the field
     * but not the views.
     */
    public ProgressState progressState;

    // Callback
    public interface ProgressButtonListener {

        /**
         * Called from inside refreshState(DONE) on the calling thread, before progressState is set
         * to DONE.
         */
        public void onProgressDone();

    }

    public BaseProgressButton(final Context context) {
        super(context);
        initView(context);
    }

    public BaseProgressButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BaseProgressButton(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Runs from the superclass constructor, so subclass overrides such as getLayoutResource and
     * the string getters run before the subclass constructor body; ConnectAccountButton's mText is
     * still null here. The inflated layout must contain views with the ids textView, progressBar
     * and imageView.
     */
    protected void initView(final Context context) {
        this.context = context;
        v = inflate(this.context, getLayoutResource(), this);
        textView = (TextView) v.findViewById(R.id.textView);
        progressBar = v.findViewById(R.id.progressBar);
        imageView = (ImageView) v.findViewById(R.id.imageView);

        refreshState(ProgressState.TRY);
    }

    // ////////////////////////////////////////////////////////////////////////
    // Abstract Methods
    // ////////////////////////////////////////////////////////////////////////

    public abstract String getTryString();

    public abstract String getProgressString();

    public abstract String getDoneString();

    public abstract String getFailedString();

    public abstract int getTryBackground();

    public abstract int getProgressBackground();

    public abstract int getFailedBackground();

    public abstract int getTryIcon();

    public abstract boolean isShowTryIcon();

    // 0 means no background in the done state
    public int getDoneBackground() {
        return 0;
    }

    // Extend this method to have a diffrent layout (Toggle button for example)
    protected int getLayoutResource() {
        return R.layout.button_base_progress;
    }

    /**
     * Used by the TRY case. It resets the text colour to white, which the IN_PROGRESS case does
     * not touch, and makes the button clickable again.
     */
    protected void refreshStateTry() {
        textView.setText(getTryString());
        progressBar.setVisibility(View.GONE);
        if (isShowTryIcon()) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setBackgroundDrawable(getResources().getDrawable(getTryIcon()));
        } else {
            imageView.setVisibility(View.GONE);
        }
        textView.setTextColor(context.getResources().getColor( R.color.holo_white));
        v.setBackgroundDrawable(context.getResources().getDrawable(getTryBackground()));
        setClickable(true);
    }


    // ////////////////////////////////////////////////////////////////////////
    // Common Methods
    // ////////////////////////////////////////////////////////////////////////

    public void refreshState(final ProgressState currentState) {
        // Each case sets the label, progress and icon visibility, background and clickability, and
        // only then stores the new state. IN_PROGRESS keeps whatever text colour the previous
        // state set.
        switch (currentState) {
        case TRY:
            refreshStateTry();
            progressState = ProgressState.TRY;
            break;

        case IN_PROGRESS:       
            textView.setText(getProgressString());
            progressBar.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            v.setBackgroundDrawable(context.getResources().getDrawable(getProgressBackground()));
            // Clicks are turned off while the state is in progress.
            setClickable(false);
            progressState = ProgressState.IN_PROGRESS;
            break;

        case DONE: {
            textView.setText(getDoneString());
            progressBar.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);
            if (getDoneBackground() != 0) {
                textView.setTextColor(context.getResources().getColor(R.color.holo_white));
                v.setBackgroundDrawable(context.getResources().getDrawable(getDoneBackground()));
            } else {
                textView.setTextColor(context.getResources().getColor(R.color.default_text));
                v.setBackgroundDrawable(null);
            }
            setClickable(false);
            // The listener runs before progressState becomes DONE, so getProgressState inside the
            // callback still returns the previous state.
            if (listener != null) {
                listener.onProgressDone();
            }
            progressState = ProgressState.DONE;
            break;
        }

        case FAILED: {
            textView.setText(getFailedString());
            progressBar.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);
            textView.setTextColor(context.getResources().getColor(R.color.btn_request_failed));
            // Unlike the other cases this uses setBackgroundResource, so a failed background of 0
            // removes the background entirely.
            v.setBackgroundResource(getFailedBackground());
            // Clickable again so FAILED can be tapped to try once more.
            setClickable(true);
            progressState = ProgressState.FAILED;
            break;
        }
        }
    }

    // ////////////////////////////////////////////////////////////////////////
    // Getters / Setters
    // ////////////////////////////////////////////////////////////////////////

    public ProgressButtonListener getProgressButtonListener() {
        return this.listener;
    }

    public void setProgressButtonListener(final ProgressButtonListener l) {
        this.listener = l;
    }

    public ProgressState getProgressState() {
        return progressState;
    }
}
