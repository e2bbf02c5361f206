/*
 * Blurs Fresco images with the same code as BlurTransformation at a fixed radius, then copies the
 * blurred pixels into the destination bitmap that Fresco supplies.
 */
package com.elrelio.core.image;

import android.graphics.Bitmap;

import com.facebook.cache.common.CacheKey;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.imagepipeline.request.BasePostprocessor;

/**
 * Fresco postprocessor that blurs the picture of the given URL (its result is cached per URL).
 */
public class FrescoBlurPostprocessor extends BasePostprocessor {

	private static final int RADIUS = 25;

	private final String imageUrl;

	public FrescoBlurPostprocessor(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	@Override
	public void process(Bitmap destBitmap, Bitmap sourceBitmap) {
		final Bitmap blurred = BlurTransformation.blur(sourceBitmap, RADIUS);
		final int[] pixels = new int[blurred.getWidth() * blurred.getHeight()];
		blurred.getPixels(pixels, 0, blurred.getWidth(), 0, 0, blurred.getWidth(), blurred.getHeight());
		destBitmap.setPixels(pixels, 0, blurred.getWidth(), 0, 0, blurred.getWidth(), blurred.getHeight());
		// Only the pixels are needed, so the temporary copy is released at once.
		blurred.recycle();
	}

	@Override
	public String getName() {
		return "FrescoBlurPostprocessor";
	}

	@Override
	public CacheKey getPostprocessorCacheKey() {
		// The radius is fixed, so the URL alone tells results apart in Fresco's cache.
		return new SimpleCacheKey("blur:" + imageUrl);
	}
}
