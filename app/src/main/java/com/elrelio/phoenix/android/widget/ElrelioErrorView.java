package com.elrelio.phoenix.android.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.core.content.ContextCompat;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.utils.ViewUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Full-page error shown in place of a screen's content: the message for the kind of error (the
 * messages ask to try again). Screens set the kind with setError and the retry on tap with
 * setOnClickListener.
 */
public class ElrelioErrorView extends LinearLayout {

    public static final int GENERIC = 0;
    public static final int NO_CONNECTION = 1;
    public static final int SERVER = 2;
    public static final int NOT_EXISTING = 3;

    /**
     * The kinds of error: 0 generic, 1 no connection, 2 server, 3 not existing.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({GENERIC, NO_CONNECTION, SERVER, NOT_EXISTING})
    public @interface ErrorType {}

    public final TextView mMessage;

    public ElrelioErrorView(final Context context) {
        this(context, null);
    }

    public ElrelioErrorView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        final int padding = ViewUtils.getPixelFromDp(24);
        setPadding(padding, padding, padding, padding);
        setClickable(true);

        mMessage = new TextView(context);
        mMessage.setGravity(Gravity.CENTER);
        mMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mMessage.setTextColor(ContextCompat.getColor(context, R.color.wolverine));
        addView(mMessage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        if (!isInEditMode()) {
            mMessage.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/SourceSansPro-SemiBold.ttf"));
        }

        setError(GENERIC);
    }

    /**
     * Shows the message of the given kind; an unknown value shows the generic one.
     */
    public void setError(@ErrorType final int errorType) {
        switch (errorType) {
            case NO_CONNECTION:
                mMessage.setText(R.string.no_connection_error_message);
                break;
            case SERVER:
                mMessage.setText(R.string.server_error_message);
                break;
            case NOT_EXISTING:
                mMessage.setText(R.string.not_existing_error_message);
                break;
            case GENERIC:
            default:
                mMessage.setText(R.string.generic_error_message);
                break;
        }
    }
}
