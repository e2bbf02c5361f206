/*
 * Loads images into Android image views or Picasso targets from URLs, resource ids and user beans,
 * applying shared crop, circle, grayscale and blur transformations and choosing a gender-based
 * placeholder. One lazily created instance keeps the context it was first built with, and its
 * constructor builds every transformation into static fields, so those stay null until getInstance
 * has run once. User-bean overloads pick the picture URL and placeholder and then call the
 * URL-based methods; every request is built by picassoLoad. The disk cache is cleared on a
 * background task that deletes the application cache directory recursively.
 */
package com.elrelio.core.image;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;
import com.squareup.picasso.Transformation;
import com.elrelio.core.R;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.util.common.StringUtils;

import java.io.File;

public class ImageManager {
	private static ImageManager singleton = null;
	/**
	 * The context from the first getInstance call, used for every Picasso request and for finding
	 * the cache directory.
	 */
	private Context context;
	/**
	 * These are static but assigned in the private constructor, so each new instance replaces
	 * them.
	 */
	private static Transformation grayScale;
	private static Transformation rounded;
	private static Transformation roundedBorderWhite;
	private static Transformation roundedNoBorder;
	private static Transformation cropSquare;
	private static Transformation blur;
	private static BlurSquareTransformation blurSquare;

	private ImageManager(Context context) {
		this.context = context;
		grayScale = new GrayScaleTransformation();

		// rounded and roundedBorderWhite share the border width from resources and differ only in
		// their color resource; roundedNoBorder uses the no-argument constructor.
		rounded = new CropCircleTransformation(
				context.getResources().getDimensionPixelSize(R.dimen.imageview_round_border),
				context.getResources().getColor(R.color.picture_circle));
		roundedBorderWhite = new CropCircleTransformation(
				context.getResources().getDimensionPixelSize(R.dimen.imageview_round_border),
				context.getResources().getColor(R.color.holo_white));
		roundedNoBorder = new CropCircleTransformation();
		cropSquare = new CropSquareTransformation();
		blur = new BlurTransformation(context);
		// The square blur gets radius 30, while blur uses the single-argument constructor.
		blurSquare = new BlurSquareTransformation(context, 30);
	}

	/**
	 * The context from the first call is kept for good, so context arguments on later calls are
	 * ignored.
	 */
	public static ImageManager getInstance(Context context) {
		if (null == singleton)
			singleton = new ImageManager(context);
		return singleton;
	}

	/**
	 * Gender "F" picks the female placeholder; any other value picks the default one.
	 */
	public void load(UserBean user, ImageView imageView) {
		loadSimple(user.getPictureLarge(), imageView,
				user.getGender().equals("F") ? R.drawable.ic_contact_picture_f
						: R.drawable.ic_contact_picture);
	}

	/**
	 * With cropSquare true it uses square placeholders and the square-crop transformation; false
	 * behaves exactly like load(user, imageView).
	 */
	public void load(UserBean user, ImageView imageView, boolean cropSquare) {
		if (cropSquare) {
			loadCropSquare(user.getPictureLarge(), imageView,
					user.getGender().equals("F") ? R.drawable.ic_contact_picture_f_sq
							: R.drawable.ic_contact_picture_sq);
		} else {
			loadSimple(user.getPictureLarge(), imageView,
					user.getGender().equals("F") ? R.drawable.ic_contact_picture_f
							: R.drawable.ic_contact_picture);
		}
	}

	/**
	 * A null user or view makes this a no-op. Unlike the bordered variants an empty URL still
	 * loads, and Picasso then shows only the placeholder.
	 */
	public void loadRounded(UserBean user, ImageView imageView) {
		if (user != null && imageView != null) {
			loadRoundedNoBorder(user.getPictureLarge(), imageView,
					user.getGender().equals("F") ? R.drawable.ic_contact_picture_f_rounded
							: R.drawable.ic_contact_picture_h_rounded);
		}
	}

	public void loadRoundedBorderGrey(UserBean user, ImageView imageView) {
		// Needs a non-empty large picture; otherwise the view is left as it was, with no
		// placeholder set.
		if (user != null && imageView != null && !StringUtils.isEmpty(user.getPictureLarge())) {
			// Resolves to the URL overload below, which uses the rounded transformation and skips
			// the memory cache.
			loadRoundedBorderGrey(user.getPictureLarge(), imageView,
					user.getGender().equals("F") ? R.drawable.ic_contact_picture_f_rounded
							: R.drawable.ic_contact_picture_h_rounded);
		}
	}

	public void loadRoundedBorderWhite(UserBean user, ImageView imageView) {
		if (user != null && imageView != null && !StringUtils.isEmpty(user.getPictureLarge())) {
			loadRoundedBorderWhite(user.getPictureLarge(), imageView,
					user.getGender().equals("F") ? R.drawable.ic_contact_picture_f_rounded
							: R.drawable.ic_contact_picture_h_rounded);
		}
	}

	public void loadRoundedBorderWhiteHD(UserBean user, ImageView imageView) {
		// Like the white-border variant but reads the HD picture URL and requires that one to be
		// non-empty.
		if (user != null && imageView != null && !StringUtils.isEmpty(user.getPictureHd())) {
			loadRoundedBorderWhite(user.getPictureHd(), imageView,
					user.getGender().equals("F") ? R.drawable.ic_contact_picture_f_rounded
							: R.drawable.ic_contact_picture_h_rounded);
		}
	}

	public void loadRoundedUsingTransformer(UserBean user, ImageView imageView) {
		if (user != null && imageView != null && !StringUtils.isEmpty(user.getPictureLarge())) {
			// Clearing the background first keeps it from showing around the circle.
			imageView.setBackgroundResource(0);
			// Picasso applies transformations in the order added, so the circle is cut from the
			// already-squared bitmap.
			picassoLoad(user.getPictureLarge())
					.transform(cropSquare)
					.transform(roundedNoBorder)
					.placeholder(
							user.getGender().equals("F") ? R.drawable.ic_contact_picture_f_rounded
									: R.drawable.ic_contact_picture_h_rounded).into(imageView);
		}
	}

	public void loadSimple(String url, ImageView imageView) {
		picassoLoad(url).placeholder(null).into(imageView);
	}

	public void loadSimple(String url, Target target) {
		picassoLoad(url).into(target);
	}

	public void loadSimpleWithoutCache(String url, ImageView imageView) {
		// skipMemoryCache makes Picasso neither read from nor write to its memory cache for this
		// request.
		picassoLoad(url).placeholder(null).skipMemoryCache().into(imageView);
	}

	public void loadSimple(String url, ImageView imageView, int placeHolderResourceId) {
		picassoLoad(url).placeholder(placeHolderResourceId).into(imageView);
	}

	public void loadCropSquare(String url, ImageView imageView, int placeHolderResourceId) {
		picassoLoad(url).transform(cropSquare).placeholder(placeHolderResourceId).into(imageView);
	}

	public void loadGrayScale(String url, ImageView imageView, int placeHolderResourceId) {
		picassoLoad(url).placeholder(placeHolderResourceId).transform(grayScale).into(imageView);
	}

	public void loadRoundedNoBorderSkipCache(String url, ImageView imageView) {
		// Background resource 0 removes any background drawable, so only the circular image
		// remains visible.
		imageView.setBackgroundResource(0);
		picassoLoad(url).transform(roundedNoBorder).skipMemoryCache().into(imageView);
	}

	public void loadRoundedNoBorderSkipCache(String url, ImageView imageView,
			int placeHolderResourceId) {
		imageView.setBackgroundResource(0);
		picassoLoad(url).transform(roundedNoBorder).skipMemoryCache()
				.placeholder(placeHolderResourceId).into(imageView);
	}

	public void loadRoundedNoBorder(String url, ImageView imageView, int placeHolderResourceId) {
		imageView.setBackgroundResource(0);
		picassoLoad(url).transform(roundedNoBorder).placeholder(placeHolderResourceId)
				.into(imageView);
	}

	public void loadRoundedBorderWhite(String url, ImageView imageView, int placeHolderResourceId) {
		imageView.setBackgroundResource(0);
		picassoLoad(url).transform(roundedBorderWhite).placeholder(placeHolderResourceId)
				.into(imageView);
	}

	public void loadRoundedBorderWhite(String url, ImageView imageView) {
		imageView.setBackgroundResource(0);
		picassoLoad(url).transform(roundedBorderWhite).into(imageView);
	}

	public void loadRoundedBorderWhite(int resourceId, ImageView imageView) {
		// Resource loads go through picassoLoad(int), which adds fit(), so the image appears only
		// after the view has been measured.
		picassoLoad(resourceId).transform(roundedBorderWhite).into(imageView);
	}

	public void loadRoundedBorderWhiteSkipCache(String url, ImageView imageView) {
		imageView.setBackgroundResource(0);
		picassoLoad(url).skipMemoryCache().transform(roundedBorderWhite).into(imageView);
	}

	public void loadRoundedBorderWhiteSkipCache(UserBean user, ImageView imgView) {
		picassoLoad(user.getPictureLarge()).skipMemoryCache().transform(roundedBorderWhite)
				.into(imgView);
	}

	public void loadRoundedBorderGrey(String url, ImageView imageView, int placeHolderResourceId) {
		imageView.setBackgroundResource(0);
		// Unlike the white-border loaders, this one always skips the memory cache and uses the
		// rounded transformation.
		picassoLoad(url).skipMemoryCache().transform(rounded).placeholder(placeHolderResourceId)
				.into(imageView);
	}

	public void loadBlur(UserBean user, ImageView imageView) {
		picassoLoad(user.getPictureLarge()).transform(blur)
				.placeholder(user.getGender().equals("F")
						? R.drawable.ic_contact_picture_f
						: R.drawable.ic_contact_picture).into(imageView);
	}

	/**
	 * The only loader synchronized on the instance; it builds requests with the single shared
	 * blurSquare transformation.
	 */
	public synchronized void loadBlurSquare(UserBean user, ImageView imageView) {
		picassoLoad(user.getPictureLarge()).transform(blurSquare)
				.placeholder(user.getGender().equals("F")
						? R.drawable.ic_contact_picture_f
						: R.drawable.ic_contact_picture).into(imageView);
	}

	public void loadBlurWithoutPlaceHolder(UserBean user, ImageView imageView) {
		loadBlurWithoutPlaceHolder(
				user.getPictureLarge()
				, imageView
		);
	}

	public void loadBlurWithoutPlaceHolder(String url, ImageView imageView) {
		picassoLoad(url).transform(blur).into(imageView);
	}

	public void loadBlurWithoutPlaceHolderWithoutCache(String url, ImageView imageView) {
		picassoLoad(url).transform(blur).skipMemoryCache().into(imageView);
	}

	public void loadImageResource(int resource, ImageView imageView) {
		// Combined with the fit() from picassoLoad, centerInside scales the resource to lie within
		// the view without cropping.
		picassoLoad(resource).centerInside().into(imageView);
	}

	private static final int MESSAGE_CLEAR_DISK = 0;

	public void clearDiskCache() {
		ClearCacheAsyncTask clearCacheTask = new ClearCacheAsyncTask();
		// The integer message picks the action inside doInBackground, and the deletion runs off
		// the calling thread.
		clearCacheTask.execute(MESSAGE_CLEAR_DISK);
	}

	// Empty urls are loaded as null
	private RequestCreator picassoLoad(String url) {
		if (url == null || StringUtils.isEmpty(url)) {
			url = null;
		}
		// Picasso treats a null path as no request and only sets the placeholder, if one was
		// given.
		return Picasso.with(context).load(url);
	}

	private RequestCreator picassoLoad(int resourceId) {
		// fit() sizes the image to the measured target view, so these requests can go only into
		// ImageViews, not Targets.
		return Picasso.with(context).load(resourceId).fit();
	}

	/**
	 * Non-static, so it reaches clearDiskCacheInternal and the manager's context through the
	 * enclosing instance.
	 */
	protected class ClearCacheAsyncTask extends AsyncTask<Object, Void, Void> {

		@Override
		protected Void doInBackground(Object... params) {
			// Unboxes the first parameter; only MESSAGE_CLEAR_DISK triggers deletion, and any
			// other value does nothing.
			if ((Integer) params[0] == MESSAGE_CLEAR_DISK) {
				clearDiskCacheInternal();
			}
			return null;
		}
	}

	protected void clearDiskCacheInternal() {
		// Passes the application cache directory, so its contents and then the directory itself
		// are deleted.
		deleteDirectory(context.getApplicationContext().getCacheDir().getAbsoluteFile());
	}

	/**
	 * Deletes children depth-first, then the path itself, returning only that final delete's
	 * result. When listFiles gives null, as for a plain file, it returns true without deleting
	 * anything; a missing path skips the loop and returns the final delete's result.
	 */
	public static boolean deleteDirectory(File path) {
		if (path.exists()) {
			File[] files = path.listFiles();
			if (files == null) {
				return true;
			}
			for (int i = 0; i < files.length; i++) {
				if (files[i].isDirectory()) {
					// Results for children are not checked; a child left behind makes the final
					// delete of the parent return false.
					deleteDirectory(files[i]);
				} else {
					files[i].delete();
				}
			}
		}
		return (path.delete());
	}
}
