/*
 * Shows a message in a Toast built from the app's custom layout. The text-resource overload
 * resolves the string and delegates to the String overload, which inflates the layout, sets its
 * text and shows it near the bottom of the screen.
 */
package com.elrelio.phoenix.android.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.elrelio.phoenix.android.R;

public class ElrelioToast {

    public static final int LENGTH_SHORT = Toast.LENGTH_SHORT;
    public static final int LENGTH_LONG = Toast.LENGTH_LONG;

    public static void show(Context context, int textResourceId, int duration) {
        show(context, context.getString(textResourceId), duration);
    }

    @SuppressLint("ElrelioToastNotUsed")
    public static void show(Context context, String text, int duration) {
        View layout = View.inflate(context, R.layout.toast_elrelio, null);
        TextView textView = layout.findViewById(R.id.text);
        textView.setText(text);

        Toast toast = new Toast(context);
        toast.setView(layout);
        // Toast gravity offsets are in pixels, so this 75 pixel lift above the bottom is not
        // scaled for screen density.
        toast.setGravity(Gravity.BOTTOM, 0, 75);
        toast.setDuration(duration);
        toast.show();
    }
}
