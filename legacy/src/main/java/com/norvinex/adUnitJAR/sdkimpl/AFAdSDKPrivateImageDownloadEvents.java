package com.norvinex.adUnitJAR.sdkimpl;

import android.graphics.Bitmap;

/**
 * Outcome of one image download, tagged with the id given to the download task.
 */
public interface AFAdSDKPrivateImageDownloadEvents {

	public void onDownloadSuccess(String downloadId, Bitmap bitmap);

	/** The image could not be read. */
	public void onDownloadFailure(String downloadId);

	public void onDownloadException(String downloadId, Exception e);

	public void onDownloadCancelled(String downloadId);
}
