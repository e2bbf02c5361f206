/*
 * Turns bundled raw font resources into Typeface objects and caches each one in its own field on a
 * single shared instance. On first use, each getter calls getFontFromRes, which copies the
 * resource into a temporary .otf file in the disk cache directory, builds the Typeface from that
 * file, and deletes the file. A failed load returns null and leaves the field null, so the next
 * call tries again.
 */
package com.elrelio.core.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

import com.elrelio.core.R;
import com.elrelio.core.data.FileManager;
import com.elrelio.core.util.common.VLog;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FontLoader {

    private static FontLoader instance;
    private Context context;
    private Typeface museoTypeFace;
    private Typeface museoSans500TypeFace;
    private Typeface museoSlab500TypeFace;
    private Typeface openSansSemiBold;
    private Typeface openSansRegular;
    private Typeface openSansRegularLight;

    /**
     * Keeps the context exactly as passed, and only the one given on the first getInstance call.
     */
    private FontLoader(Context context) {
        this.context = context;
    }

    public static FontLoader getInstance(Context context) {
        if (instance == null) {
            instance = new FontLoader(context);
        }
        return instance;
    }

    public Typeface getMuseo() {
        if (museoTypeFace == null) {
            museoTypeFace = getFontFromRes(R.raw.museo_slab_700);
        }
        return museoTypeFace;
    }

    public Typeface getMuseoSans500() {
        if (museoSans500TypeFace == null) {
            museoSans500TypeFace = getFontFromRes(R.raw.museo_sans_500);
        }
        return museoSans500TypeFace;
    }

    public Typeface getMuseoSlab500() {
        if (museoSlab500TypeFace == null) {
            museoSlab500TypeFace = getFontFromRes(R.raw.museo_slab_500);
        }
        return museoSlab500TypeFace;
    }

    public Typeface getOpenSansRegularLight() {
        if (openSansRegularLight == null) {
            openSansRegularLight = getFontFromRes(R.raw.opensanslight);
        }
        return openSansRegularLight;
    }

    public Typeface getOpenSansRegular() {
        if (openSansRegular == null) {
            openSansRegular = getFontFromRes(R.raw.opensansregular);
        }
        return openSansRegular;
    }

    public Typeface getOpenSansSemibold() {
        if (openSansSemiBold == null) {
            openSansSemiBold = getFontFromRes(R.raw.opensanssemibold);
        }
        return openSansSemiBold;
    }
    
    public Typeface getFontFromRes(int resource) {
        Typeface tf = null;
        InputStream is = null;
        try {
            is = context.getResources().openRawResource(resource);
        } catch (Resources.NotFoundException e) {
            VLog.e("ELRELIO", "Could not find font in resources!");
        }

        // Each load writes to its own file, named with the current time in milliseconds.
        File outPath = FileManager
                .getDiskCacheDir(context, "tmp" + System.currentTimeMillis() + ".otf");

        BufferedOutputStream bos = null;
        try {
            // The buffer is sized from available(); the loop keeps reading until read returns 0 or
            // -1, writing only the bytes actually read each time.
            byte[] buffer = new byte[is.available()];
            bos = new BufferedOutputStream(new FileOutputStream(outPath));

            int l = 0;
            while ((l = is.read(buffer)) > 0) {
                bos.write(buffer, 0, l);
            }

            // Closing first flushes the buffered bytes to disk, so createFromFile sees the
            // complete file.
            bos.close();
            tf = Typeface.createFromFile(outPath);

            // clean up
            outPath.delete();
        } catch (IOException e) {
            // On a read or write failure the partial file is removed and null is returned; the
            // finally block still closes the input stream on both paths.
            VLog.e("ELRELIO", "Error reading in font!");
            closeQuietly(bos);
            outPath.delete();
            return null;
        } finally {
            closeQuietly(is);
        }

        VLog.d("ELRELIO", "Successfully loaded font.");
        return tf;
    }

    /**
     * Closes a stream, doing nothing for null and ignoring any IOException from close.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }
}
