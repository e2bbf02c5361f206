/*
 * Crops a bitmap to a circle for Picasso. The centered square of the shorter side is painted
 * through a clamped BitmapShader as a filled circle on a new ARGB_8888 bitmap, and a stroked ring
 * is drawn over it when a border width is set.
 */
package com.elrelio.core.image;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.squareup.picasso.Transformation;

/**
 * Picasso transformation that crops the picture to a centered circle, with an optional border.
 */
public class CropCircleTransformation implements Transformation {

	private final int borderWidth;
	private final int borderColor;

	public CropCircleTransformation() {
		this(0, 0);
	}

	public CropCircleTransformation(int borderWidth, int borderColor) {
		this.borderWidth = borderWidth;
		this.borderColor = borderColor;
	}

	@Override
	public Bitmap transform(Bitmap source) {
		// For example, 300x200 gives size 200, x 50 and y 0.
		final int size = Math.min(source.getWidth(), source.getHeight());
		final int x = (source.getWidth() - size) / 2;
		final int y = (source.getHeight() - size) / 2;

		final Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);
		final Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);

		final Canvas canvas = new Canvas(result);
		final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
		final float radius = size / 2f;
		canvas.drawCircle(radius, radius, radius, paint);

		if (borderWidth > 0) {
			final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
			border.setStyle(Paint.Style.STROKE);
			border.setColor(borderColor);
			border.setStrokeWidth(borderWidth);
			// A stroke straddles its path, so pulling the radius in by half the width keeps the
			// ring inside the bitmap; size 200 with width 4 gives radius 98 and a ring from 96 to
			// 100.
			canvas.drawCircle(radius, radius, radius - borderWidth / 2f, border);
		}

		// createBitmap can return the source itself, hence the check before recycling.
		if (squared != source) {
			squared.recycle();
		}
		source.recycle();
		return result;
	}

	@Override
	public String key() {
		return "cropCircle(" + borderWidth + "," + borderColor + ")";
	}
}
