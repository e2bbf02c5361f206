/*
 * Turns a Picasso bitmap grey by drawing it onto a new ARGB_8888 bitmap through a color matrix
 * with saturation 0, which leaves alpha as it was.
 */
package com.elrelio.core.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import com.squareup.picasso.Transformation;

/**
 * Picasso transformation that turns the picture to shades of grey.
 */
public class GrayScaleTransformation implements Transformation {

	@Override
	public Bitmap transform(Bitmap source) {
		final Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
		final ColorMatrix saturation = new ColorMatrix();
		saturation.setSaturation(0f);
		final Paint paint = new Paint();
		paint.setColorFilter(new ColorMatrixColorFilter(saturation));
		new Canvas(result).drawBitmap(source, 0, 0, paint);
		// The result is always a new bitmap, so the source is recycled unconditionally.
		source.recycle();
		return result;
	}

	@Override
	public String key() {
		return "grayScale()";
	}
}
