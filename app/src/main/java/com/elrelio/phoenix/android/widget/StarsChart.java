package com.elrelio.phoenix.android.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The answer chart of a star question: the five bars of OneToFiveChart, labelled with one to five
 * stars.
 */
public class StarsChart extends OneToFiveChart {

    public static final String STAR = "\u2605";

    public StarsChart(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        mLabel1.setText(stars(1));
        mLabel2.setText(stars(2));
        mLabel3.setText(stars(3));
        mLabel4.setText(stars(4));
        mLabel5.setText(stars(5));
    }

    private static String stars(final int count) {
        final StringBuilder builder = new StringBuilder();
        for (int i = 0; i < count; i++) {
            builder.append(STAR);
        }
        return builder.toString();
    }
}
