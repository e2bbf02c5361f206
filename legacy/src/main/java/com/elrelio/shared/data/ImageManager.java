/*
 * Loads images into ImageViews through Picasso, with placeholders and optional crop-square,
 * grayscale, rounded (with or without a border) or blur transformations. The user overloads pick a
 * female or default contact picture from the gender value. The transformations are built once,
 * when getInstance creates the single instance with the application Context. clearDiskCache
 * deletes the app's cache directory on a background AsyncTask.
 */
package com.elrelio.shared.data;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;
import com.elrelio.shared.R;
import com.elrelio.shared.bean.UserBean;
import com.elrelio.shared.util.BlurTransformation;
import com.elrelio.shared.util.CropSquareTransformation;
import com.elrelio.shared.util.GrayScaleTransformation;
import com.elrelio.shared.util.RoundedTransformation;
import com.elrelio.shared.util.StringUtils;

import java.io.File;

public class ImageManager {

    private Context context;

    private static ImageManager singleton = null;

    private static final int MESSAGE_CLEAR_DISK = 0;
    /**
     * These fields are static but assigned in the constructor, which getInstance runs only once.
     */
    private static Transformation rounded;
    private static Transformation roundedNoBorder;
    private static Transformation cropSquare;
    private static Transformation grayScale;
    private static Transformation blur;

    private ImageManager(Context context) {
        super();
        this.context = context;

        cropSquare = new CropSquareTransformation();
        grayScale = new GrayScaleTransformation();
        // The border width comes from a dimension resource and the border color from a color
        // resource.
        rounded = new RoundedTransformation(context.getResources().getDimensionPixelSize(R.dimen.imageview_round_border),
                context.getResources().getColor(R.color.picture_circle));
        roundedNoBorder = new RoundedTransformation();

        blur = new BlurTransformation(context);
    }

    /**
     * The first caller's application Context is kept; later Context arguments have no effect.
     */
    public static ImageManager getInstance(Context context) {
        if (singleton == null) {
            singleton = new ImageManager(context.getApplicationContext());
        }

        return singleton;
    }

    public void load(UserBean user, ImageView into) {
        // Only an exact "F" selects the female picture. Any other value, including "f", selects
        // the default one.
        loadSimple(user.getPictureLarge(), into, user.getGender().equals("F") ? R.drawable.ic_contact_picture_f : R.drawable.ic_contact_picture);
    }

    public void load(UserBean user, ImageView into, boolean isCropSquare) {
        // The square placeholders match the cropped shape of the loaded image.
        if (isCropSquare)
            loadCropSquare(user.getPictureLarge(), into, user.getGender().equals("F") ? R.drawable.ic_contact_picture_f_sq : R.drawable.ic_contact_picture_sq);
        else if (!isCropSquare)
            loadSimple(user.getPictureLarge(), into, user.getGender().equals("F") ? R.drawable.ic_contact_picture_f : R.drawable.ic_contact_picture);
        else
            loadSimple(user.getPictureLarge(), into);
    }

    public void loadRounded(UserBean user, ImageView into) {
        loadRoundedNoBorder(user.getPictureLarge(), into, user.getGender().equals("F") ? R.drawable.ic_contact_picture_f : R.drawable.ic_contact_picture);
    }

    public void loadSimple(String url, ImageView into) {
        picassoLoad(url).placeholder(null).into(into);
    }

    public void loadSimple(String url, ImageView into, int placeholder) {
        picassoLoad(url).placeholder(placeholder).into(into);
    }

    public void loadCropSquare(String url, ImageView into) {
        picassoLoad(url).placeholder(null).transform(cropSquare).into(into);
    }

    public void loadCropSquare(String url, ImageView into, int placeholder) {
        picassoLoad(url).placeholder(placeholder).transform(cropSquare).into(into);
    }

    public void loadGrayScale(String url, ImageView into, int placeholder) {
        picassoLoad(url).placeholder(placeholder).transform(grayScale).into(into);
    }

    public void loadGrayScale(String url, ImageView into) {
        picassoLoad(url).placeholder(null).transform(grayScale).into(into);
    }

    public void loadRounded(String url, ImageView into, int placeholder) {
        // Removes any background so it does not show around the rounded corners. cropSquare is
        // applied first so the rounded transformation receives a square bitmap.
        into.setBackgroundResource(0);
        picassoLoad(url).transform(cropSquare).transform(rounded).into(into);
    }

    public void loadRoundedNoBorder(String url, ImageView into, int placeholder) {
        into.setBackgroundResource(0);
        picassoLoad(url).transform(cropSquare).transform(roundedNoBorder).into(into);
    }

    public void loadBlur(UserBean user, ImageView into) {
        picassoLoad(user.getPictureLarge()).transform(blur).placeholder(user.getGender().equals("F") ? R.drawable.ic_contact_picture_f : R.drawable.ic_contact_picture).into(into);
    }

    public void clearDiskCache() {
        // Runs on AsyncTask's default executor. MESSAGE_CLEAR_DISK selects the action in
        // doInBackground.
        new ClearCacheAsyncTask().execute(MESSAGE_CLEAR_DISK);
    }

    private RequestCreator picassoLoad(String url) {
        // Picasso's load(String) throws on an empty path but accepts null and shows the
        // placeholder. Turning "" into null keeps the placeholder in place of a crash.
        if (StringUtils.isEmpty(url)) {
            url = null;
        }
        return Picasso.with(context).load(url);
    }


    protected void clearDiskCacheInternal() {
        // Deletes everything under the app cache directory, including the directory itself, not
        // only images.
        File cacheDir = context.getApplicationContext().getCacheDir();
        deleteDirectory(cacheDir.getAbsoluteFile());
    }

    /**
     * Deletes files and subdirectories recursively. The result reports only whether the path
     * itself was deleted, and failures on children are ignored. A missing path returns false. A
     * null from listFiles returns true without deleting the path.
     */
    public static boolean deleteDirectory(File path) {
        if (path.exists()) {
            File[] files = path.listFiles();
            if (files == null) {
                return true;
            }
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    deleteDirectory(files[i]);
                } else {
                    files[i].delete();
                }
            }
        }
        return (path.delete());
    }

    protected class ClearCacheAsyncTask extends AsyncTask<Object, Void, Void> {

        @Override
        protected Void doInBackground(Object... params) {
            // Any code other than MESSAGE_CLEAR_DISK does nothing.
            switch ((Integer) params[0]) {
                case MESSAGE_CLEAR_DISK:
                    clearDiskCacheInternal();
                    break;
            }
            return null;
        }
    }
}
