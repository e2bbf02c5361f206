package com.norvinex.adUnitJAR.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import com.caverock.androidsvg.SVG;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.norvinex.adUnitJAR.adUnit.Ad;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

/**
 * Helpers of the SDK: its bundled art and fonts, bitmap effects, texts and device facts.
 * <p/>
 * The bundled files (bitmaps, SVG, fonts) are read from the application's assets, in the folder
 * {@value #STATIC_ASSETS_FOLDER}. A bitmap or SVG that is not there is replaced by an empty
 * (transparent) one, a font by null.
 */
public class AFUtils {

	private static final String CLASS_TAG = "AFUtils";

	/** Assets folder of the bundled files. */
	public static final String STATIC_ASSETS_FOLDER = "adunit";

	/** Height of a line of text, in text sizes. */
	private static final float TEXT_LINE_SPACING = 1.2f;

	private static final String EMPTY_SVG = "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"1\" height=\"1\"></svg>";

	/** Bundled bitmaps already read, by file name. */
	private static final Map<String, BitmapDrawable> staticBitmaps = new HashMap<String, BitmapDrawable>();

	private AFUtils() {
	}

	/**
	 * Shows a toast; to be run on the UI thread.
	 */
	public static class ToastMsgRunOnUIThread implements Runnable {
		private final Activity activity;
		private final String msg;
		private final boolean isLong;

		public ToastMsgRunOnUIThread(Activity activity, String msg, boolean isLong) {
			this.activity = activity;
			this.msg = msg;
			this.isLong = isLong;
		}

		@Override
		public void run() {
			Toast.makeText(activity, msg, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
		}
	}

	// bundled files

	/**
	 * @return the bundled bitmap of that file name (read once, then kept)
	 */
	public static BitmapDrawable loadStaticBitmap(Context context, String fileName) {
		synchronized (staticBitmaps) {
			BitmapDrawable drawable = staticBitmaps.get(fileName);
			if (drawable == null) {
				Bitmap bitmap = null;
				InputStream in = null;
				try {
					in = context.getAssets().open(STATIC_ASSETS_FOLDER + "/" + fileName);
					bitmap = BitmapFactory.decodeStream(in);
				} catch (IOException e) {
					Log.w(CLASS_TAG, "no bundled bitmap " + fileName);
				} finally {
					closeQuietly(in);
				}
				if (bitmap == null) {
					bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
				}
				drawable = new BitmapDrawable(context.getResources(), bitmap);
				staticBitmaps.put(fileName, drawable);
			}
			return drawable;
		}
	}

	/**
	 * @return the bundled SVG picture of that file name
	 */
	public static SVG loadStaticSVG(Context context, String fileName) {
		try {
			return SVG.getFromAsset(context.getAssets(), STATIC_ASSETS_FOLDER + "/" + fileName);
		} catch (Exception e) {
			Log.w(CLASS_TAG, "no bundled SVG " + fileName);
		}
		try {
			return SVG.getFromString(EMPTY_SVG);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * @return the bundled font of that file name, or null
	 */
	public static Typeface loadStaticTypeface(Context context, String fileName) {
		try {
			return Typeface.createFromAsset(context.getAssets(), STATIC_ASSETS_FOLDER + "/" + fileName);
		} catch (RuntimeException e) {
			Log.w(CLASS_TAG, "no bundled font " + fileName);
			return null;
		}
	}

	/**
	 * @return the whole text of the stream (its lines joined with "\n" when read line by line),
	 * "" when there is no stream or it cannot be read
	 */
	public static String readFileAsString(InputStream in, boolean isLineByLine) {
		StringBuilder text = new StringBuilder();
		if (in != null) {
			try {
				BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
				if (isLineByLine) {
					String line;
					while ((line = reader.readLine()) != null) {
						text.append(line).append('\n');
					}
				} else {
					char[] buffer = new char[4096];
					int n;
					while ((n = reader.read(buffer)) > 0) {
						text.append(buffer, 0, n);
					}
				}
			} catch (IOException e) {
				Log.e(CLASS_TAG, "cannot read file: " + e);
			} finally {
				closeQuietly(in);
			}
		}
		return text.toString();
	}

	public static void closeQuietly(Closeable in) {
		if (in != null) {
			try {
				in.close();
			} catch (IOException e) {
				// nothing to do
			}
		}
	}

	// JSON

	public static String asJSonStr(Object object) {
		return new Gson().toJson(object);
	}

	/**
	 * Logs the JSON text indented.
	 * @return the indented text, or the text itself if it is not JSON
	 */
	public static String prettyPrintUglyJSonStr(String jSonStr) {
		String pretty = jSonStr;
		try {
			pretty = new GsonBuilder().setPrettyPrinting().create().toJson(new JsonParser().parse(jSonStr));
		} catch (RuntimeException e) {
			Log.d(CLASS_TAG, "not JSON: " + e);
		}
		Log.d(CLASS_TAG, pretty);
		return pretty;
	}

	// bitmaps

	/**
	 * @return a copy of the bitmap with a transparent border of one pixel, so that its edges are
	 * smoothed when it is drawn rotated or scaled
	 */
	public static Bitmap fixBitmapEdges(Bitmap bitmap) {
		Bitmap result = Bitmap.createBitmap(bitmap.getWidth() + 2, bitmap.getHeight() + 2, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);
		Paint paint = new Paint();
		paint.setFilterBitmap(true);
		canvas.drawBitmap(bitmap, 1, 1, paint);
		return result;
	}

	/**
	 * @return a bitmap of the size of bm1, bm1 multiplied by bm2 (stretched to that size), colours
	 * and alpha: a white mask keeps bm1, a transparent one removes it
	 */
	public static Bitmap multiplyBitmaps(Bitmap bm1, Bitmap bm2) {
		Bitmap result = Bitmap.createBitmap(bm1.getWidth(), bm1.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);
		Paint paint = new Paint();
		paint.setFilterBitmap(true);
		canvas.drawBitmap(bm1, 0, 0, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
		canvas.drawBitmap(bm2, null, new Rect(0, 0, bm1.getWidth(), bm1.getHeight()), paint);
		return result;
	}

	/**
	 * @return a blurred copy of the bitmap (box blur of the given radius in pixels, across then down)
	 */
	public static Bitmap blurBitmap(Bitmap bitmap, int radius) {
		Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
		if (radius < 1) {
			return result;
		}
		int w = result.getWidth();
		int h = result.getHeight();
		int[] pixels = new int[w * h];
		result.getPixels(pixels, 0, w, 0, 0, w, h);
		int[] blurred = new int[w * h];
		boxBlur(pixels, blurred, w, h, radius, 1, w);
		boxBlur(blurred, pixels, h, w, radius, w, 1);
		result.setPixels(pixels, 0, w, 0, 0, w, h);
		return result;
	}

	/**
	 * Averages each pixel with its neighbours along one direction: nLines lines of nLength pixels,
	 * step apart within a line, lineStep apart from one line to the next.
	 */
	private static void boxBlur(int[] in, int[] out, int nLength, int nLines, int radius, int step, int lineStep) {
		for (int line = 0; line < nLines; line++) {
			int start = line * lineStep;
			for (int i = 0; i < nLength; i++) {
				int a = 0, r = 0, g = 0, b = 0, n = 0;
				for (int k = Math.max(0, i - radius); k <= Math.min(nLength - 1, i + radius); k++) {
					int c = in[start + k * step];
					a += Color.alpha(c);
					r += Color.red(c);
					g += Color.green(c);
					b += Color.blue(c);
					n++;
				}
				out[start + i * step] = Color.argb(a / n, r / n, g / n, b / n);
			}
		}
	}

	/**
	 * @return the mean colour of the bitmap's pixels, weighted by their opacity, as hue,
	 * saturation and value
	 */
	public static float[] getDominantBitmapColor(Bitmap bitmap) {
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		int[] pixels = new int[w * h];
		bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
		long r = 0, g = 0, b = 0, weight = 0;
		for (int c : pixels) {
			int a = Color.alpha(c);
			r += (long) Color.red(c) * a;
			g += (long) Color.green(c) * a;
			b += (long) Color.blue(c) * a;
			weight += a;
		}
		int color = Color.GRAY;
		if (weight > 0) {
			color = Color.rgb((int) (r / weight), (int) (g / weight), (int) (b / weight));
		}
		float[] hsv = new float[3];
		Color.colorToHSV(color, hsv);
		return hsv;
	}

	// animation

	/**
	 * @return the eased-out progress (fast start, slow end) of a linear progress from 0 to 1
	 */
	public static float applyEaseOut(float fProgress) {
		float fRemaining = 1.0f - fProgress;
		return 1.0f - fRemaining * fRemaining * fRemaining;
	}

	// texts

	public static String getFreePriceText() {
		return "Free";
	}

	/**
	 * @return the text of the ad's action button
	 */
	public static CharSequence getActionButtonText(boolean bIsFreeApp) {
		return bIsFreeApp ? "INSTALL FOR FREE" : "BUY NOW";
	}

	/**
	 * @return whether there is a price to draw
	 */
	public static boolean canDrawPriceString(String strPrice) {
		return strPrice != null && strPrice.trim().length() > 0;
	}

	/**
	 * @return the height in pixels of the text wrapped in lines of the given width: the number of
	 * lines times the line height, 1.2 times the text size. It shrinks with the text size, which
	 * the callers rely on when they fit a text by lowering its size step by step.
	 */
	public static int getTextHeight(CharSequence text, TextPaint paint, int nWidth) {
		float fTextWidth = paint.measureText(text, 0, text.length());
		int nLines = (nWidth > 0) ? Math.max(1, (int) Math.ceil(fTextWidth / nWidth)) : 1;
		return (int) Math.ceil(nLines * paint.getTextSize() * TEXT_LINE_SPACING);
	}

	// device

	/**
	 * @return the width (or the height) of the screen in pixels
	 */
	public static int getScreenDims(Context context, boolean bWidth) {
		DisplayMetrics dm = new DisplayMetrics();
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(dm);
		return bWidth ? dm.widthPixels : dm.heightPixels;
	}

	/**
	 * @return whether the device has a large screen
	 */
	public static boolean isTabletDevice(Context context) {
		int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
		return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	/**
	 * @return whether the tablet (landscape) layouts of the ads may be used; they ship with the
	 * SDK, so they may
	 */
	public static boolean areLandscapeAdsAllowed() {
		return true;
	}

	/**
	 * Opens the promoted app's page in the store.
	 */
	public static void launchAppInStore(Context context, long nAppId, String strPackageName, Ad.AFFlatAdType nFlatType) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + strPackageName));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Log.e(CLASS_TAG, "no store to open app " + nAppId + " (" + nFlatType + "): " + e);
		}
	}
}
