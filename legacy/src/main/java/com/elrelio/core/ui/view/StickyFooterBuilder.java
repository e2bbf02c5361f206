package com.elrelio.core.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.support.design.widget.CoordinatorLayout;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrelio.core.util.common.Utils;

/**
 * A call-to-action bar stuck to the bottom of a screen: an icon, a text and a spinner shown while
 * the action runs. It is added to the root layout of the screen and slides in with show().
 */
public class StickyFooterBuilder {

    private final LinearLayout footer;
    private final TextView textView;
    private final ProgressBar progressBar;

    private StickyFooterBuilder(Context context, RelativeLayout root) {
        footer = new LinearLayout(context);
        footer.setOrientation(LinearLayout.HORIZONTAL);
        footer.setGravity(Gravity.CENTER);
        footer.setBackgroundColor(Color.parseColor("#FF2196F3"));
        final int padding = Utils.convertDpToPx(context, 14);
        footer.setPadding(padding, padding, padding, padding);
        footer.setClickable(true);

        textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setCompoundDrawablePadding(Utils.convertDpToPx(context, 8));
        footer.addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        progressBar.setVisibility(View.GONE);
        footer.addView(progressBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        final RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        root.addView(footer, lp);
    }

    /**
     * Adds the footer at the bottom of root (the layout that holds the coordinator layout).
     */
    public static StickyFooterBuilder build(Context context, RelativeLayout root, CoordinatorLayout coordinatorLayout) {
        return new StickyFooterBuilder(context, root);
    }

    public StickyFooterBuilder setAction(View.OnClickListener listener) {
        footer.setOnClickListener(listener);
        return this;
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public String getText() {
        return textView.getText().toString();
    }

    public void setIcon(int drawableRes) {
        textView.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0);
    }

    /**
     * While loading, the spinner replaces the text and the footer ignores clicks.
     */
    public void setLoading(boolean loading) {
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        textView.setVisibility(loading ? View.GONE : View.VISIBLE);
        footer.setEnabled(!loading);
    }

    public void setVisibility(int visibility) {
        footer.setVisibility(visibility);
    }

    /**
     * Slides the footer in from the bottom.
     */
    public void show() {
        footer.setVisibility(View.VISIBLE);
        footer.post(new Runnable() {
            @Override
            public void run() {
                footer.setTranslationY(footer.getHeight());
                footer.animate().translationY(0).setDuration(300).start();
            }
        });
    }
}
