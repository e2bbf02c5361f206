/*
 * Computes an image's width-to-height ratio off the main thread, reading only the image's bounds
 * from a network URL or a content URI. It hands the ratio to a GetRatioResponse on the main
 * thread. An IOException or NullPointerException is logged and reported as 0.
 */
package com.elrelio.phoenix.android.utils.tasks;

import android.content.ContentResolver;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;

import com.elrelio.phoenix.android.utils.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class GetImageRatioTask extends AsyncTask<Uri, Void, Float> {

    public static final String TAG = GetImageRatioTask.class.getSimpleName();
    public final ContentResolver mContentResolver;
    public final GetRatioResponse mResponse;

    public GetImageRatioTask(final ContentResolver contentResolver,
                             final GetRatioResponse getRatioResponse) {
        mContentResolver = contentResolver;
        mResponse = getRatioResponse;
    }

    @Override
    public Float doInBackground(final Uri... uris) {
        InputStream is = null;
        HttpURLConnection connection = null;
        try {
            final BitmapFactory.Options options = new BitmapFactory.Options();
            // Only the bounds are decoded, so no pixel memory is allocated; the result lands in
            // outWidth and outHeight.
            options.inJustDecodeBounds = true;

            // Only the first URI is read. http and https go through a URL connection and any other
            // scheme goes through the ContentResolver; a null scheme throws a NullPointerException
            // that is caught below.
            if (uris[0].getScheme().startsWith("http")) {
                connection = (HttpURLConnection) new URL(uris[0].toString())
                        .openConnection();
                is = connection.getInputStream();
            } else {
                is = mContentResolver.openInputStream(uris[0]);
            }

            BitmapFactory.decodeStream(is, null, options);

            final float height = options.outHeight;
            final float width = options.outWidth;
            // For example, 800 by 400 gives 2.0, and a zero height gives 0 instead of dividing by
            // zero.
            return height != 0 ? width / height : 0;
        } catch (IOException | NullPointerException exception) {
            final Logger logger = new Logger();
            logger.debug(TAG, "URI = " + uris[0].toString());
            logger.debug(TAG, "URI scheme = " + uris[0].getScheme());
            logger.error(TAG, "Error extracting aspect ratio", new Exception(exception));
        } finally {
            // The stream and the connection are released on every path, including the error path.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ignored) {
                    // Nothing further to release.
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
        return (float) 0;
    }

    @Override
    public void onPostExecute(Float v) {
        mResponse.finish(v);
    }

    public interface GetRatioResponse {
        void finish(float ratio);
    }
}
