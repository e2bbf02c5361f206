package com.elrelio.core.image;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

/**
 * Picasso transformation that center-crops the picture to a square of its shorter side.
 */
public class CropSquareTransformation implements Transformation {

	@Override
	public Bitmap transform(Bitmap source) {
		final int size = Math.min(source.getWidth(), source.getHeight());
		final int x = (source.getWidth() - size) / 2;
		final int y = (source.getHeight() - size) / 2;
		final Bitmap result = Bitmap.createBitmap(source, x, y, size, size);
		if (result != source) {
			source.recycle();
		}
		return result;
	}

	@Override
	public String key() {
		return "cropSquare()";
	}
}
