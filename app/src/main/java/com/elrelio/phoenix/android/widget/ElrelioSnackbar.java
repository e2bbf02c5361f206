/*
 * Builds Material Snackbars with the app's look. Every overload ends in the three-argument
 * CharSequence make, which creates the Snackbar, paints it blue with white text, and sets the
 * regular font on the message and the semi-bold font on the action, both with the shared letter
 * spacing. The resource-id overloads only resolve the text first, and the lightColor variant
 * restyles that finished Snackbar afterwards.
 */
package com.elrelio.phoenix.android.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.google.android.material.snackbar.Snackbar;
import com.elrelio.phoenix.android.R;

import uk.co.chrisjenx.calligraphy.CalligraphyUtils;

public class ElrelioSnackbar {

    /**
     * Custom durations in milliseconds, passed unchanged to Snackbar.make, which treats a positive
     * duration as a time in milliseconds.
     */
    public static final int LENGTH_SHORT = 2000;
    public static final int LENGTH_LONG = 4000;

    public static Snackbar make(@NonNull View container, CharSequence text, int duration, boolean lightColor) {
        Context context = container.getContext();

        // Base styling runs first, so the light scheme only overrides colors and keeps the fonts
        // and letter spacing set by the base make.
        Snackbar snackbar = make(container, text, duration);

        // With lightColor false, the blue base scheme is returned as is.
        if (lightColor) {
            Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();

            snackbarLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
            TextView textView = snackbarLayout.findViewById(R.id.snackbar_text);
            textView.setTextColor(context.getResources().getColor(R.color.wolverine));
            Button button = snackbarLayout.findViewById(R.id.snackbar_action);
            button.setTextColor(context.getResources().getColor(R.color.wolverine));
        }

        return snackbar;
    }

    public static Snackbar make(@NonNull View container, @StringRes int resId, int duration, boolean lightColor) {
        return make(container, container.getResources().getText(resId), duration, lightColor);
    }

    public static Snackbar make(@NonNull View container, @StringRes int resId, int duration) {
        return make(container, container.getResources().getText(resId), duration);
    }

    public static Snackbar make(@NonNull View container, CharSequence text, int duration) {
        Snackbar snackbar = Snackbar.make(container, text, duration);

        Context context = container.getContext();

        TypedValue floatTypedValue = new TypedValue();
        // Reads the letter spacing as a plain float through TypedValue, following resource
        // references, and applies the same value to the message and the action below.
        container.getContext().getResources().getValue(R.dimen.general_letter_spacing, floatTypedValue, true);
        float letterSpacing = floatTypedValue.getFloat();

        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
        snackbarLayout.setBackgroundColor(context.getResources().getColor(R.color.saiyen_blue));
        TextView textView = snackbarLayout.findViewById(R.id.snackbar_text);
        textView.setTextColor(context.getResources().getColor(R.color.white));
        CalligraphyUtils.applyFontToTextView(context, textView, "fonts/SourceSansPro-Regular.ttf");
        textView.setLetterSpacing(letterSpacing);
        Button button = snackbarLayout.findViewById(R.id.snackbar_action);
        button.setTextColor(context.getResources().getColor(R.color.white));
        CalligraphyUtils.applyFontToTextView(context, button, "fonts/SourceSansPro-SemiBold.ttf");
        button.setLetterSpacing(letterSpacing);

        return snackbar;
    }
}
