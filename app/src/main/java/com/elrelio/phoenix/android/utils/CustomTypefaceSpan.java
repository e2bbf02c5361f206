package com.elrelio.phoenix.android.utils;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

/**
 * A TypefaceSpan that draws its text with a given Typeface (a font loaded from the assets)
 * instead of a family name, e.g. to set a name in bold inside a sentence.
 */
public class CustomTypefaceSpan extends TypefaceSpan {

    public final Typeface mTypeface;

    public CustomTypefaceSpan(final String family, final Typeface typeface) {
        super(family);
        mTypeface = typeface;
    }

    @Override
    public void updateDrawState(final TextPaint ds) {
        applyCustomTypeface(ds, mTypeface);
    }

    @Override
    public void updateMeasureState(final TextPaint paint) {
        applyCustomTypeface(paint, mTypeface);
    }

    private static void applyCustomTypeface(final Paint paint, final Typeface typeface) {
        if (typeface == null) {
            return;
        }
        // Keeps a bold or italic style that the text asked for and the font lacks, by faking it.
        final Typeface old = paint.getTypeface();
        final int oldStyle = old == null ? 0 : old.getStyle();
        final int fake = oldStyle & ~typeface.getStyle();
        if ((fake & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }
        if ((fake & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(-0.25f);
        }
        paint.setTypeface(typeface);
    }
}
