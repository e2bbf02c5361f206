/*
 * Restyles the error text of a TextInputLayout whenever errors are enabled. After the superclass
 * sets up its error view, the private mErrorView field is read by reflection and given a SemiBold
 * asset font, end gravity and full-width layout params.
 */
package com.elrelio.phoenix.android.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.elrelio.phoenix.android.utils.Logger;

import java.lang.reflect.Field;

// Useful to make error text of type SourceSansPro and align to right of screen
public class JobApplyTextInputLayout extends TextInputLayout {

    public static final String TAG = JobApplyTextInputLayout.class.getSimpleName();

    public JobApplyTextInputLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setErrorEnabled(boolean enabled) {
        super.setErrorEnabled(enabled);
        final Logger logger = new Logger();

        // Runs after super so the error view set up there can be read; disabling skips all
        // restyling.
        if (!enabled) return;

        Field errorViewField;
        try {
            errorViewField = TextInputLayout.class.getDeclaredField("mErrorView");
            errorViewField.setAccessible(true);

            TextView errorView = (TextView) errorViewField.get(this);
            if (errorView != null) {
                Typeface boldAsset = Typeface.createFromAsset(getContext().getAssets(), "fonts/SourceSansPro-SemiBold.ttf");
                errorView.setTypeface(boldAsset);
                errorView.setGravity(Gravity.END);
                final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                // End gravity on both the text and its layout params, with match-parent width,
                // right-aligns the text across the full row.
                layoutParams.gravity = Gravity.END;
                errorView.setLayoutParams(layoutParams);
            }
        } catch (final Exception exception) {
            // Any failure, such as the field being absent, is logged, and the error view keeps its
            // default style.
            logger.error(TAG, "Error setting enable", new Exception("Error setting enable", exception));
        }
    }
}
