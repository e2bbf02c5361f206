package com.norvinex.adUnitJAR.display;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.MotionEvent;

import com.norvinex.adUnitJAR.sdk.AFAdSDK;
import com.norvinex.adUnitJAR.sdk.AFAdSDKSashimiView;

/**
 * The SDK's own drawing of a native (sashimi) ad, handed out by
 * {@link AFAdSDK#sashimiViewForFormat}: the app's screenshot (when the format has one) above a
 * band with the rounded icon, the title, the category and tagline, and the price. A tap on the
 * view is a click on the ad.
 */
public class AFSashimiView extends AFAdSDKSashimiView {

	private static final int BACKGROUND_COLOR = 0xFF202020;
	private static final int SECONDARY_TEXT_COLOR = 0xFFCBCBCB;

	private final Paint m_imagePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
	private final TextPaint m_titlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
	private final TextPaint m_detailsPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
	private final TextPaint m_pricePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
	private Bitmap m_roundIconBitmap;

	public AFSashimiView(Context context, AFAdSDK.AFAdSizeProvider sizeProvider) {
		super(context, sizeProvider);
		m_titlePaint.setColor(getTitleTextColor());
		m_titlePaint.setTypeface(getTypeface(AFAdSDKSashimiAssetTypeface.AFAdSDKSashimiAssetTypefaceBold));
		m_detailsPaint.setColor(SECONDARY_TEXT_COLOR);
		m_detailsPaint.setTypeface(getTypeface(AFAdSDKSashimiAssetTypeface.AFAdSDKSashimiAssetTypefaceRegular));
		m_pricePaint.setColor(getPriceTextColor());
		m_pricePaint.setTypeface(getTypeface(AFAdSDKSashimiAssetTypeface.AFAdSDKSashimiAssetTypefaceBlack));
		m_pricePaint.setTextAlign(Paint.Align.RIGHT);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int w = getWidth();
		int h = getHeight();
		if (w <= 0 || h <= 0) {
			return;
		}
		canvas.drawColor(BACKGROUND_COLOR);

		// the band of texts takes the bottom third when there is a screenshot, else all
		Bitmap screenshot = getAdScreenshotBitmap();
		int bandTop = 0;
		if (screenshot != null) {
			bandTop = h - h / 3;
			canvas.save();
			canvas.clipRect(0, 0, w, bandTop);
			canvas.drawBitmap(screenshot, null, coverRect(screenshot, w, bandTop), m_imagePaint);
			canvas.restore();
		}
		int bandHeight = h - bandTop;
		int margin = bandHeight / 8;

		// icon
		int iconSize = bandHeight - 2 * margin;
		Bitmap icon = getRoundIcon();
		if (icon != null && iconSize > 0) {
			canvas.drawBitmap(icon, null, new RectF(margin, bandTop + margin, margin + iconSize, bandTop + margin + iconSize), m_imagePaint);
		}

		// price at the right, texts between the icon and the price
		float textLeft = 2 * margin + Math.max(iconSize, 0);
		float textRight = w - margin;
		float lineHeight = bandHeight / 4.0f;
		if (canDrawPrice()) {
			m_pricePaint.setTextSize(lineHeight * 0.8f);
			String price = getPriceText().toString();
			canvas.drawText(price, textRight, bandTop + bandHeight / 2.0f + lineHeight * 0.3f, m_pricePaint);
			textRight -= m_pricePaint.measureText(price) + margin;
		}
		float textWidth = textRight - textLeft;
		if (textWidth > 0) {
			m_titlePaint.setTextSize(lineHeight * 0.9f);
			m_detailsPaint.setTextSize(lineHeight * 0.7f);
			drawLine(canvas, getTitleText(), m_titlePaint, textLeft, bandTop + margin + lineHeight, textWidth);
			drawLine(canvas, getCategoryText(), m_detailsPaint, textLeft, bandTop + margin + 2 * lineHeight, textWidth);
			drawLine(canvas, getTaglineText(), m_detailsPaint, textLeft, bandTop + margin + 3 * lineHeight, textWidth);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			onAdClicked();
		}
		return true;
	}

	/** The icon cut by the rounded mask, made once the icon is there. */
	private Bitmap getRoundIcon() {
		Bitmap icon = getAdIconBitmap();
		if (m_roundIconBitmap == null && icon != null) {
			Bitmap mask = getAssetDrawable(AFAdSDKSashimiAssetBitmap.AFAdSDKSashimiAssetBitmapRoundedMask).getBitmap();
			// a mask that is missing from the bundled files is a transparent pixel: keep the icon whole
			m_roundIconBitmap = (mask.getWidth() > 1) ? multiplyBitmaps(icon, mask) : icon;
		}
		return m_roundIconBitmap;
	}

	private static void drawLine(Canvas canvas, CharSequence text, TextPaint paint, float x, float y, float width) {
		if (text != null && text.length() > 0) {
			CharSequence fitted = TextUtils.ellipsize(text, paint, width, TextUtils.TruncateAt.END);
			canvas.drawText(fitted, 0, fitted.length(), x, y, paint);
		}
	}

	/** @return the part of the area w x h that the bitmap covers, keeping its proportions, centred */
	private static Rect coverRect(Bitmap bitmap, int w, int h) {
		float scale = Math.max((float) w / bitmap.getWidth(), (float) h / bitmap.getHeight());
		int bw = (int) (bitmap.getWidth() * scale);
		int bh = (int) (bitmap.getHeight() * scale);
		int left = (w - bw) / 2;
		int top = (h - bh) / 2;
		return new Rect(left, top, left + bw, top + bh);
	}
}
