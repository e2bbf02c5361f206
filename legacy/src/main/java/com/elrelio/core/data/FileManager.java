/*
 * Static helpers for app files: they download URLs into memory and write them under EXT_PATH,
 * read, list, append to and delete files there or in a per-app cache directory, and turn drawables
 * and image files into bitmaps. Most EXT_PATH operations first check the external storage state
 * and silently do nothing (or return false/null) when it is not mounted. The cache-directory
 * helpers pick external or internal storage via getDiskCacheDir, so writeStringToFile, listFiles
 * and readFile all resolve the same relative path to the same place. Background variants hand the
 * same synchronous methods to AsyncTask's parallel executor.
 */
package com.elrelio.core.data;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.support.v4.os.AsyncTaskCompat;
import android.util.Log;

import com.elrelio.core.util.common.Utils;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class FileManager {
    /**
     * Fixed external-storage folder used by every fileName-based method; callers pass names
     * relative to it.
     */
    public static final String EXT_PATH = Environment.getExternalStorageDirectory() + "/Android/data/com.elrelio.android/files";
    public static final Bitmap.Config DEFAULT_BITMAP_CONFIG = Bitmap.Config.ARGB_8888;
    public static final Bitmap.Config FAST_BITMAP_CONFIG = Bitmap.Config.RGB_565;

    /**
     * Expects params in the order (Bitmap, String file name) and casts them blindly, as
     * writeBitmapToFileInBackground supplies.
     */
    protected static class WriteBitmapToFileAsyncTask extends AsyncTask<Object, Void, Void> {

		@Override
		protected Void doInBackground(Object... params) {
			writeBitmapToFile((Bitmap)params[0], (String)params[1]);
			return null;
		}
    }

    /**
     * Checks if external storage is available for read and write
     */
    public static boolean isExternalStorageWritable() {
        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state);
    }

    /**
     * Checks if external storage is available to at least read
     */
    public static boolean isExternalStorageReadable() {
        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state) || Environment.MEDIA_MOUNTED_READ_ONLY.equals(state);
    }

    public static void saveFileFromUrlAsync(final String url, final String fileName) {
        // Runs on the parallel executor, so several downloads can proceed at once; any failure,
        // including a malformed URL, is dropped without notice.
        AsyncTaskCompat.executeParallel(new AsyncTask<Object, Void, Void>() {
            @Override
            protected Void doInBackground(Object... params) {
                try {
                    saveFileFromUrl(new URL(url), fileName);
                } catch (Exception e) {
                }
                return null;
            }
        });
    }

    /**
     * Synchronous on the calling thread; a malformed URL string is swallowed here, while I/O
     * errors are logged by the URL overload.
     */
    public static void saveFileFromUrl(String url, String fileName) {
        try {
            saveFileFromUrl(new URL(url), fileName);
        } catch (Exception e) {
        }
    }

    /**
     * Buffers the whole response in memory before touching storage, so nothing is written if the
     * download fails midway; if external storage is not writable the data is downloaded and then
     * discarded.
     */
    public static void saveFileFromUrl(URL url, String fileName) {
        try {
            URLConnection connection = url.openConnection();
            InputStream in = connection.getInputStream();
            int contentLength = connection.getContentLength();
            ByteArrayOutputStream bytesOut;
            // getContentLength returns -1 when the server sends no length; otherwise the buffer is
            // presized to avoid regrowth.
            if (contentLength != -1) {
                bytesOut = new ByteArrayOutputStream(contentLength);
            } else {
                bytesOut = new ByteArrayOutputStream(16384); // Pick some
                // appropriate size
            }
            byte[] buf = new byte[512];
            while (true) {
                int len = in.read(buf);
                if (len == -1) {
                    break;
                }
                bytesOut.write(buf, 0, len);
            }
            in.close();
            bytesOut.close();
            byte[] array = bytesOut.toByteArray();
            if (isExternalStorageWritable()) {
                File root = new File(EXT_PATH);
                // FileOutputStream cannot create missing parent folders, so the directory tree is
                // made first.
                if (!root.isDirectory()) {
                    root.mkdirs();
                }
                // An existing file of the same name is overwritten.
                File file = new File(root, fileName);
                FileOutputStream fos = new FileOutputStream(file);
                fos.write(array);
                fos.close();
            }
        } catch (IOException ex) {
            Log.e("ELRELIO", "Could not write file", ex);
        }
    }

    public static Uri getFileUri(String fileName) {
        return Uri.fromFile(new File(EXT_PATH + "/" + fileName));
    }

    public static boolean fileExist(String fileName) {
        // Reports false when storage is unmounted even if the file exists, which makes deleteFile
        // and loadBitmapFromFile no-ops in that state.
        if (isExternalStorageReadable()) {
            File file = new File(EXT_PATH + "/" + fileName);
            return file.exists();
        }
        return false;
    }

    public static void deleteFile(String fileName) {
        if (fileExist(fileName)) {
            File f = new File(EXT_PATH + "/" + fileName);
            f.delete();
        }
    }
    
    public static void deleteFile(File file) {
    	if (file != null && file.exists()) {
    		file.delete();
    	}
    }

    /**
     * Removes the whole EXT_PATH tree, including the folder itself, not just contact images.
     */
    public static void deleteDeprecatedContactImages() {
        if (isExternalStorageReadable()) {
            File file = new File(EXT_PATH);
            deleteDirectory(file);
        }
    }

    /**
     * Depth-first: children are removed before the folder, because File.delete fails on a
     * non-empty directory. Returns true for a path that does not exist, otherwise the result of
     * deleting the top folder.
     */
    public static boolean deleteDirectory(File path) {
        if (path.exists()) {
            File[] files = path.listFiles();
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    deleteDirectory(files[i]);
                } else {
                    files[i].delete();
                }
            }
            return (path.delete());
        } else {
            return true;
        }
    }

    /**
     * Renders the drawable at its intrinsic size; Bitmap.createBitmap rejects non-positive sizes,
     * so drawables that report -1 (no intrinsic size) cause an exception.
     */
    public static Bitmap loadBitmap(Drawable sprite, Bitmap.Config bitmapConfig) {
        int picw = sprite.getIntrinsicWidth();
        int pich = sprite.getIntrinsicHeight();
        Bitmap bmp = Bitmap.createBitmap(picw, pich, bitmapConfig);
        Canvas canvas = new Canvas(bmp);
        // Bounds must be set before draw, otherwise the drawable paints into its current, possibly
        // empty, bounds.
        sprite.setBounds(0, 0, picw, pich);
        sprite.draw(canvas);
        return bmp;
    }

    /**
     * Returns null if storage is unreadable, the file is missing, or BitmapFactory cannot decode
     * it.
     */
    public static Bitmap loadBitmapFromFile(String fileName) {
    	Bitmap bitmap;
    	
    	if (fileExist(fileName)) {
        	bitmap = loadBitmapFromAbsolutePath(EXT_PATH + "/" + fileName);
        } else {
        	bitmap = null;
        }
        
        return bitmap;
    }
    
    /**
     * Unlike the single-argument overload, this does not check the external storage state, only
     * that the file exists.
     */
    public static Bitmap loadBitmapFromFile(String fileName, File folder) {    	
    	Bitmap bitmap;
    	File fileToLoad = new File(folder, fileName);
    	
    	if(fileToLoad.exists()) {
    		bitmap = loadBitmapFromAbsolutePath(fileToLoad.getAbsolutePath());
        } else {
        	bitmap = null;
        }
    	
    	return bitmap;
    	
    }
    
    private static Bitmap loadBitmapFromAbsolutePath(String absoluthFilePath) {
    	Bitmap bitmap;
    	
    	BitmapFactory.Options options = new BitmapFactory.Options();
    	// Decodes at full 32-bit colour regardless of DEFAULT_BITMAP_CONFIG or FAST_BITMAP_CONFIG.
    	options.inPreferredConfig = Bitmap.Config.ARGB_8888;
    	
    	bitmap = BitmapFactory.decodeFile(absoluthFilePath, options);
    	
    	return bitmap;
    }

    /**
     * Uses RGB_565, which drops alpha, so transparent areas of the drawable come out black.
     */
    public static Bitmap loadBitmap(Drawable sprite) {
        return loadBitmap(sprite, FAST_BITMAP_CONFIG);
    }

    /**
     * Returns null when the file cannot be opened.
     */
    public static byte[] readFileToByteArray(String fileName) {
        File file = new File(EXT_PATH + "/" + fileName);
        byte[] bytes;

        try {

            FileInputStream fis = new FileInputStream(file);
            BufferedInputStream buf = new BufferedInputStream(fis);
            bytes = new byte[buf.available()];
            buf.read(bytes);

        } catch (IOException ex) {
            Log.e("Error reading file", ex.toString());
            bytes = null;
        }

        return bytes;
    }

    /**
     * Moves the write to a background thread; writes to the same name are not ordered.
     */
    public static void writeBitmapToFileInBackground(Bitmap bmp, String fileName) {
        AsyncTaskCompat.executeParallel(new WriteBitmapToFileAsyncTask(), bmp, fileName);
    }

    /**
     * Writes nothing when storage is not writable; compression or I/O errors are printed, and the
     * stream is still closed in finally.
     */
    public static void writeBitmapToFile(Bitmap bmp, String fileName) {
        if (isExternalStorageWritable()) {
            File root = new File(EXT_PATH);
            if (!root.isDirectory()) {
                root.mkdirs();
            }
            File file = new File(root, fileName);

            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(file);
                // PNG is lossless, so the quality value 100 is ignored by the encoder.
                bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Opens in append mode, so repeated calls accumulate data; callers must delete the file to
     * start over. Bytes use the platform default charset.
     */
    public static void writeStringToFile(Context context, String data, String path, String filename) {
        if (isExternalStorageWritable()) {
            File root = getDiskCacheDir(context, path);
            if (!root.isDirectory()) {
                root.mkdirs();
            }
            // Resolves through getDiskCacheDir again so the file lands inside the directory
            // created above.
            File file = getDiskCacheDir(context, path + "/" + filename);

            try {
                FileOutputStream fos = new FileOutputStream(file, true);
                fos.write(data.getBytes());
                fos.close();

            } catch (IOException ex) {
                Log.e("Error writing file", ex.toString());
            }
        }
    }

    /**
     * Returns null, not an empty array, when the path is not a directory.
     */
    public static File[] listFiles(Context context, String path) {
        File f = getDiskCacheDir(context, path);
        if (f.isDirectory()) {
            return f.listFiles();
        } else {
            return null;
        }
    }

    /**
     * Each line gets a trailing newline, so a file without a final newline comes back with one
     * added.
     */
    public static String readFile(Context context, String path, String filename) {
        File file = getDiskCacheDir(context, path + "/" + filename);

        StringBuilder text = new StringBuilder();

        try {
            BufferedReader br = new BufferedReader(new FileReader(file));
            String line;

            while ((line = br.readLine()) != null) {
                text.append(line);
                text.append('\n');
            }
        } catch (IOException e) {
            return e.getLocalizedMessage();
        }

        return text.toString();
    }

    /**
     * For example, with storage mounted and uniqueName "logs", the result is the app's external
     * cache dir plus "/logs"; with removable storage unmounted it is the internal cache dir plus
     * "/logs". Nothing is created on disk.
     */
    public static File getDiskCacheDir(Context context, String uniqueName) {
        // Check if media is mounted or storage is built-in, if so, try and use external cache dir
        // otherwise use internal cache dir
        final String cachePath =
                Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !isExternalStorageRemovable() ?
                        getExternalCacheDir(context) == null ? context.getCacheDir().getPath() : getExternalCacheDir(context).getPath() :
                        context.getCacheDir().getPath();

        return new File(cachePath + File.separator + uniqueName);
    }
    
    /**
     * Same selection rule as getDiskCacheDir but targets the app's external files folder; the
     * fallback is still the internal cache dir, not internal files.
     */
    public static File getDiskDir(Context context, String uniqueName) {
        final String cachePath =
                Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !isExternalStorageRemovable() ?
                        getExternalDir(context) == null ? context.getCacheDir().getPath() : getExternalDir(context).getPath() :
                        context.getCacheDir().getPath();

        return new File(cachePath + File.separator + uniqueName);
    }

    /**
     * Check how to access files from the external storage
     */
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public static boolean isExternalStorageRemovable() {
        // Before Gingerbread the answer is assumed true, so getDiskCacheDir then uses external
        // storage only while it is mounted.
        if (Utils.hasGingerbread()) {
            return Environment.isExternalStorageRemovable();
        }
        return true;
    }

    /**
     * Get the external app cache directory.
     */
    @TargetApi(Build.VERSION_CODES.FROYO)
    public static File getExternalCacheDir(Context context) {
        if (Utils.hasFroyo()) {
            return context.getExternalCacheDir();
        }
        // Before Froyo we need to construct the external cache dir ourselves
        final String cacheDir = "/Android/data/" + context.getPackageName() + "/cache/";
        return new File(Environment.getExternalStorageDirectory().getPath() + cacheDir);
    }

    public static File getExternalDir(Context context) {
        final String cacheDir = "/Android/data/" + context.getPackageName() + "/files/";
        return new File(Environment.getExternalStorageDirectory().getPath() + cacheDir);
    }

    /**
     * File.createTempFile inserts random characters between prefix and ".jpg" and creates the
     * empty file; it throws IllegalArgumentException for a prefix shorter than three characters
     * and IOException if the public Pictures folder cannot be written.
     */
    public static File createImageFile(String imageFileName) throws IOException {
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        return image;
    }

}
