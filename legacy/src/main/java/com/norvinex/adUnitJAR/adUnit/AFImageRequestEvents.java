package com.norvinex.adUnitJAR.adUnit;

/**
 * Outcome of an {@link AFImageRequest}, once all of its images are downloaded or one failed.
 */
public interface AFImageRequestEvents {

	public void onImageRequestSuccess(AFImageRequest request);

	public void onImageRequestFailure(AFImageRequest request);
}
