/*
 * Evicts images from Fresco's memory and disk caches, including their avatar-sized URL variants,
 * and converts drawables to bitmaps. initialize must run before toAvatarUrl or toBigAvatarUrl,
 * because both read sizes from the static mInstance, which is filled from integer resources.
 */
package com.elrelio.phoenix.android.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.elrelio.phoenix.android.R;

public class ImageUtils {
    public static final int FLAG_AVATAR_URL = 1;
    public static final int FLAG_BIG_AVATAR_URL = 2;
    public static ImageUtils mInstance;
    public static final String SIZE_MARK = "size=";

    public final int mAvatarSize;
    public final int mBigAvatarSize;

    public ImageUtils(Context context) {
        mAvatarSize = context.getResources().getInteger(R.integer.avatar_size);
        mBigAvatarSize = context.getResources().getInteger(R.integer.big_avatar_size);
    }

    /**
     * flags is a bit set of FLAG_AVATAR_URL and FLAG_BIG_AVATAR_URL, so 3 clears the URL itself
     * plus both sized variants. A null flags throws NullPointerException on unboxing.
     */
    public static void clearCache(String url, Integer flags) {
        clearCache(url);
        if ((flags & FLAG_AVATAR_URL) > 0) {
            clearCache(toAvatarUrl(url));
        }
        if ((flags & FLAG_BIG_AVATAR_URL) > 0) {
            clearCache(toBigAvatarUrl(url));
        }
    }

    public static String toAvatarUrl(String url) {
        // Everything after the first "size=" is replaced by the size, so "a?size=100&b=1" becomes
        // "a?size=" followed by mAvatarSize, and "&b=1" is dropped. URLs without the mark are
        // returned as they are.
        if (url.contains(SIZE_MARK)) {
            return url.substring(0, url.indexOf(SIZE_MARK)) + SIZE_MARK + mInstance.mAvatarSize;
        }
        return url;
    }

    public static String toBigAvatarUrl(String url) {
        if (url.contains(SIZE_MARK)) {
            return url.substring(0, url.indexOf(SIZE_MARK)) + SIZE_MARK + mInstance.mBigAvatarSize;
        }
        return url;
    }

    public static void clearCache(String url) {
        try {
            Fresco.getImagePipeline().evictFromMemoryCache(Uri.parse(url));
            // Disk entries are keyed by a SimpleCacheKey of the exact URL string, so only that
            // precise string is removed.
            Fresco.getImagePipelineFactory().getMainFileCache().remove(new SimpleCacheKey(url));
            Fresco.getImagePipelineFactory().getSmallImageFileCache().remove(new SimpleCacheKey(url));
        } catch (NullPointerException e) {
            // ignored
        }
    }

    public static void initialize(Context applicationContext) {
        mInstance = new ImageUtils(applicationContext);
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        Bitmap bitmap;

        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            // Returns the Bitmap the drawable already holds instead of creating a new one.
            return bitmapDrawable.getBitmap();
        }

        // Other drawables are drawn at their intrinsic size. That size is -1 for drawables without
        // one, such as a plain color, and createBitmap rejects sizes that are not positive.
        // setBounds also changes the bounds of the drawable that was passed in.
        bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return bitmap;
    }
}
