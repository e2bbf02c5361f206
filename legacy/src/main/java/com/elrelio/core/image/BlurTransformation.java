/*
 * Blurs a bitmap for Picasso, and for the Fresco postprocessor through the static blur. blur works
 * on a mutable ARGB_8888 copy: each pass runs boxBlur horizontally from the pixel array into a
 * second buffer, then vertically back, so the finished pixels always end in the first array before
 * they are written to the copy.
 */
package com.elrelio.core.image;

import android.content.Context;
import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

/**
 * Picasso transformation that blurs the picture (used behind profile headers).
 */
public class BlurTransformation implements Transformation {

	private static final int DEFAULT_RADIUS = 25;

	protected final Context context;
	protected final int radius;

	public BlurTransformation(Context context) {
		this(context, DEFAULT_RADIUS);
	}

	public BlurTransformation(Context context, int radius) {
		// Keeps the application context so that a long-lived transformation holds no Activity.
		this.context = context.getApplicationContext();
		this.radius = radius;
	}

	@Override
	public Bitmap transform(Bitmap source) {
		final Bitmap blurred = blur(source, radius);
		// Picasso expects the source to be recycled whenever a different bitmap is returned.
		if (blurred != source) {
			source.recycle();
		}
		return blurred;
	}

	@Override
	public String key() {
		// The radius is part of the key, so differently blurred results stay apart in Picasso's
		// cache.
		return "blur(" + radius + ")";
	}

	/**
	 * A copy of the bitmap blurred by two passes of a box blur of the given radius (a horizontal
	 * and a vertical pass each), which is close to a Gaussian blur.
	 */
	static Bitmap blur(Bitmap source, int radius) {
		final Bitmap bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
		final int w = bitmap.getWidth();
		final int h = bitmap.getHeight();
		// With a negative radius no pixel would enter the window and count would stay 0; such
		// copies, and empty ones, come back unblurred.
		if (radius < 1 || w == 0 || h == 0) {
			return bitmap;
		}
		final int[] pixels = new int[w * h];
		bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
		final int[] buffer = new int[w * h];
		for (int pass = 0; pass < 2; pass++) {
			boxBlur(pixels, buffer, w, h, radius, true);
			boxBlur(buffer, pixels, w, h, radius, false);
		}
		bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
		return bitmap;
	}

	private static void boxBlur(int[] in, int[] out, int w, int h, int r, boolean horizontal) {
		final int lines = horizontal ? h : w;
		final int length = horizontal ? w : h;
		for (int line = 0; line < lines; line++) {
			long a = 0, red = 0, g = 0, b = 0;
			int count = 0;
			// The starting sum covers offsets -r..r clipped to the line, so fewer pixels are
			// averaged at the edges; for example, r=1 and length 5 give offsets 0 and 1, count 2.
			for (int i = -r; i <= r; i++) {
				if (i >= 0 && i < length) {
					final int p = in[index(line, i, w, horizontal)];
					// Alpha uses an unsigned shift so that the top byte never comes out negative.
					a += p >>> 24; red += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
					count++;
				}
			}
			for (int i = 0; i < length; i++) {
				out[index(line, i, w, horizontal)] = (int) ((a / count) << 24 | (red / count) << 16 | (g / count) << 8 | (b / count));
				// Slides the window one step: pixel i-r drops out and i+r+1 comes in, each only if
				// it lies inside the line, so the cost per pixel does not grow with r.
				final int leaving = i - r;
				final int entering = i + r + 1;
				if (leaving >= 0) {
					final int p = in[index(line, leaving, w, horizontal)];
					a -= p >>> 24; red -= (p >> 16) & 0xff; g -= (p >> 8) & 0xff; b -= p & 0xff;
					count--;
				}
				if (entering < length) {
					final int p = in[index(line, entering, w, horizontal)];
					a += p >>> 24; red += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
					count++;
				}
			}
		}
	}

	private static int index(int line, int i, int w, boolean horizontal) {
		// A horizontal line is a row of the image, and a vertical line is a column.
		return horizontal ? line * w + i : i * w + line;
	}
}
