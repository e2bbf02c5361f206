/*
 * Blurs a bitmap through the parent transformation, then cuts the centred square out of the
 * blurred result.
 */
package com.elrelio.core.image;

import android.content.Context;
import android.graphics.Bitmap;

public class BlurSquareTransformation extends BlurTransformation {

	public BlurSquareTransformation(Context context) {
		super(context);
	}

	public BlurSquareTransformation(Context context, int radius) {
		super(context, radius);
	}

	@Override
	public Bitmap transform(Bitmap source) {
		final Bitmap blurBitmap = super.transform(source);

		// The side is the shorter edge and the offsets centre it: a 300x200 blur gives size 200, x
		// 50, y 0.
		final int size = Math.min(blurBitmap.getWidth(), blurBitmap.getHeight());
		final int x = (blurBitmap.getWidth() - size) / 2;
		final int y = (blurBitmap.getHeight() - size) / 2;

		final Bitmap squaredBlurBitmap = Bitmap.createBitmap(blurBitmap, x, y, size, size);
		// createBitmap can return the same bitmap when the crop covers all of it, so the blurred
		// one is recycled only when a new one was made.
		if (squaredBlurBitmap != blurBitmap)
			blurBitmap.recycle();
		return squaredBlurBitmap;
	}

	@Override
	public String key() {
		// The cache key includes the radius, so instances with different radii keep separate
		// cached results.
		return "blurSquare(" + radius + ")";
	}

}
