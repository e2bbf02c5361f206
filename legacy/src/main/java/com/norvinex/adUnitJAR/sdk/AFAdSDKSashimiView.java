package com.norvinex.adUnitJAR.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.View;

import com.norvinex.adUnitJAR.adUnit.Ad;
import com.norvinex.adUnitJAR.sdkimpl.AFAdSDKPrivateAdDisplayEvents;
import com.norvinex.adUnitJAR.sdkimpl.AFSDKFactory;
import com.norvinex.adUnitJAR.sdkimpl.DefaultAFAdSDK;
import com.norvinex.adUnitJAR.utils.AFUtils;

import java.util.HashMap;

/**
 * Sashimi style view
 * Rendering of ads is made internally by the SDK
 * 
 * Callbacks need to be set in order to choose when the ad should be displayed
 *
 */
public class AFAdSDKSashimiView extends View {
	
	private static final String CLASS_TAG = "AFAdSDKSashimiView"; //$NON-NLS-1$
	
	/**
	 * Callback listener for assets received states
	 */
	public interface AFAdSDKSashimiAssetsReceivedListener {
		/**
		 * called when the internal ad assets (title, price, etc) ready to be displayed
		 */
		public void onAssetsReceived();		
	}

	/**
	 * Callback listener for ad display
	 */
	public interface AFAdSDKSashimiDisplayListener {
		/**
		 * called when the size of the view is provided, and the view is effectively displayed
		 */
		public void onSashimiDisplayed();		
	}
	
	/**
	 * Predefined styles
	 */
	public enum AFAdSDKSashimiStyleMode {
		/// predefined style mode for white backgrounds (e.g. home screens): dark branding, light content
		AFAdSDKSashimiMinimalStyleModeLight,
		/// predefined style mode for dark backgrounds (e.g. games): light branding, dark content
		AFAdSDKSashimiMinimalStyleModeDark,
	}
	
	/**
	 * Different typefaces
	 */
	public enum AFAdSDKSashimiAssetTypeface {
        AFAdSDKSashimiAssetTypefaceRegular,
        AFAdSDKSashimiAssetTypefaceBold,
        AFAdSDKSashimiAssetTypefaceBlack
	}
	
	/**
	 * Different drawables
	 */
	public enum AFAdSDKSashimiAssetBitmap {
		/// bitmap for the white 'Ad' badge with light border 
		AFAdSDKSashimiAssetBitmapAdBadgeLight,
		/// bitmap for the white 'Ad' badge with dark border 
		AFAdSDKSashimiAssetBitmapAdBadgeDark,
		/// bitmap to be applied on the icon as a rounded mask
		AFAdSDKSashimiAssetBitmapRoundedMask
	}
	
	/// internal 
	private AFAdSDKPrivateAdDisplayEvents m_adDisplayEvents;
	
	private Context m_context;
	private AFAdSDK.AFAdSizeProvider m_sizeProvider;
	private boolean m_bAssetsReceived;
	private boolean m_bDisplayNotified;
	
	private Bitmap m_adIconBitmap;
	private Bitmap m_adScreenshotBitmap;
	private long m_nAdAppId;
	private long m_nCampaignId;
	private Ad.AFFlatAdType m_nFlatAdType;
	private String m_strAdAppPackageName;
	private String m_strAdAppName = ""; //$NON-NLS-1$
	private String m_strAdAppCategory = ""; //$NON-NLS-1$
	private String m_strAdAppDescription = ""; //$NON-NLS-1$
	private String m_strAdAppPrice = ""; //$NON-NLS-1$
    /** The pending impression re-check, run on the UI thread like the measure passes. */
    private final Runnable m_impressionCheck = new Runnable() {
        @Override
        public void run() {
            onCheckForImpression();
        }
    };
    /**
     * Impression state for onCheckForImpression, which only ever uses 0, 1 and 2.
     */
    private int m_nImpressionCheckState = 0;
	
	private AFAdSDKSashimiAssetsReceivedListener m_assetsReceivedListener;
	private AFAdSDKSashimiDisplayListener m_displayListener;
	
	public AFAdSDKSashimiView(Context context, AFAdSDK.AFAdSizeProvider sizeProvider) {
		super(context);
		m_context = context;
		m_sizeProvider = sizeProvider;
	}

	/**
	 * Sets an AFAdSDKSashimiAssetsReceivedListener to listen to assets received callbacks
	 */
	public void setOnAssetsReceivedListener(AFAdSDKSashimiAssetsReceivedListener listener) {
		m_assetsReceivedListener = listener;
		// A listener registered after the assets arrived is called right away, so the event is not
		// missed.
		if (m_assetsReceivedListener != null && m_bAssetsReceived)
			m_assetsReceivedListener.onAssetsReceived();
	}
	
	/**
	 * Sets an AFAdSDKSashimiDisplayListener to listen to display callbacks
	 */
	public void setOnDisplayListener(AFAdSDKSashimiDisplayListener listener) {
		m_displayListener = listener;
		// A listener set after the view has already been sized is told at once, but only if no
		// display was notified before.
		if (m_sizeProvider != null && m_bAssetsReceived && m_displayListener != null && !m_bDisplayNotified) {
			m_bDisplayNotified = true;
			m_displayListener.onSashimiDisplayed();
		}
	}

	/**
	 * Called by the ad provisioner when the assets are received and ready to be displayed
	 * 
	 * @param adIconBitmap The bitmap for the app icon
	 * @param adScreenshotBitmap The bitmap for the app screenshot
	 */
	public void onAssetsReceived(Bitmap adIconBitmap, Bitmap adScreenshotBitmap) {
		// Only the first call counts. Later calls are ignored and do not replace the bitmaps.
		if (!m_bAssetsReceived) {
			m_bAssetsReceived = true;
			m_adIconBitmap = adIconBitmap;
			m_adScreenshotBitmap = adScreenshotBitmap;
			// This relayout is what moves onMeasure out of its 0x0 branch.
			requestLayout();
			invalidate();
			if (m_assetsReceivedListener != null)
				m_assetsReceivedListener.onAssetsReceived();
		}
	}
	
	/**
	 * @return The bitmap of the app icon to be used as an image resource
	 */
	public Bitmap getAdIconBitmap() {
		return m_adIconBitmap;
	}
	
	/**
	 * @return The bitmap of the app screenshot to be used as an image resource
	 */
	public Bitmap getAdScreenshotBitmap() {
		return m_adScreenshotBitmap;
	}
	
	/**
	 * @return The app screenshot inside a device frame, drawn over a blurred copy of the screenshot
	 */
	public Bitmap getExtScreenshotAsBitmap(float fBlurRadius, int dw, int dh) {
		// Any failure here, including a zero-sized screenshot, is logged and gives null. Having no
		// screenshot also gives null.
		try {
			if (m_adScreenshotBitmap != null) {
				// scale bitmap
				Bitmap t_bitmap = Bitmap.createScaledBitmap(m_adScreenshotBitmap, 50, 50, true);
				// The radius is cut down for the 50x50 copy. With the default 30 the result is
				// (14+30)/15 = 2, by integer division.
				t_bitmap = AFUtils.blurBitmap(t_bitmap, (int)((14f + fBlurRadius)/15f));
				BitmapDrawable blurredImage = new BitmapDrawable(m_context.getResources(), t_bitmap);
				BitmapDrawable deviceImage = AFUtils.loadStaticBitmap(m_context, "phone_front.png"); //$NON-NLS-1$
				Bitmap t_outBitmap = Bitmap.createBitmap(dw, dh, Bitmap.Config.ARGB_8888);
				Canvas c = new Canvas(t_outBitmap);
				Paint pStrokes = new Paint(Paint.ANTI_ALIAS_FLAG);
				pStrokes.setFilterBitmap(true);
				// tint blur
				Paint pBKG = new Paint();
				int t_nTintColor = 0x2CFFFFFF;
				pBKG.setColor(t_nTintColor);
				int w = m_adScreenshotBitmap.getWidth();
				int h = m_adScreenshotBitmap.getHeight();
				// This scales the blurred background to cover dw x dh. For example, a 320x480
				// screenshot with dw=400 and dh=300 first gives 200x300. That is narrower than
				// 400, so it becomes 400x600.
				int w_n = w * dh / h;
				int h_n = dh;
				if (w_n < dw) {
					w_n = dw;
					h_n = h * w_n / w;
				}
				// The background is enlarged by a further tenth, for example from 400x600 to
				// 440x660, and then centred.
				w_n = w_n + w_n/10;
				h_n = h_n + h_n/10;
				int xShift = dw / 2;
				int yShift = dh / 2;
				blurredImage.setBounds(xShift - w_n/2, yShift - h_n/2, xShift + w_n/2, yShift + h_n/2);
				blurredImage.draw(c);
				// The tint rect reaches 1 pixel past every edge so that no border row or column is
				// left untinted.
				c.drawRect(new RectF(-1, -1, dw+1, dh+1), pBKG);
				w = m_adScreenshotBitmap.getWidth();
				h = m_adScreenshotBitmap.getHeight();
				// The screenshot takes half the output width and keeps its aspect ratio. For
				// example, 320x480 with dw=400 gives 200x300.
				w_n = (int)(dw * 0.5);
				h_n = h * w_n / w;
				xShift = (dw - w_n) / 2;
				yShift = 0;
				if (h_n < 0)
					yShift = (0 - h_n) / 2;
				// The frame's offsets are scaled by the same factors as the screenshot, w_n/w
				// across and h_n/h down, so the frame follows the screenshot's size.
				deviceImage.setBounds(xShift - w_n * 28 / w, yShift - h_n * 93 / h, 
						xShift + w_n + (deviceImage.getBitmap().getWidth() - 512) * w_n / w, 
						yShift + h_n + (deviceImage.getBitmap().getHeight() - 954) * h_n / h);
				deviceImage.draw(c);
				c.drawBitmap(m_adScreenshotBitmap, null, 
						new Rect(xShift, yShift, xShift + w_n, yShift + h_n), pStrokes);
				return t_outBitmap;
			}
		} catch (Exception e) {
			Log.d(CLASS_TAG, "exception in getExtScreenshotAsBitmap: " + e.toString()); //$NON-NLS-1$
		}
		return null;
	}
	
	/**
	 * Sets the details of the app displayed by the ad
	 * 
     * @param nAppId The app_id of the target_app
     * @param nCampaignId  The id of the campaign responsible for this ad
	 * @param strAdAppPackageName the package name used to download the app from within this application
     * @param nFlatType The type of ad for the Sashimi (compact or grid)
	 * @param adDisplayEvents The events manager to track various stats for the ad
	 */
	public void setAppDetails(long nAppId, long nCampaignId, String strAdAppPackageName, Ad.AFFlatAdType nFlatType, AFAdSDKPrivateAdDisplayEvents adDisplayEvents) {
		m_nAdAppId = nAppId;
		m_nCampaignId = nCampaignId;
		m_strAdAppPackageName = strAdAppPackageName;
		m_nFlatAdType = nFlatType;
		// The events manager set here is used by the click, dismissal and impression tracking.
		// Those paths need this method to have run first.
		m_adDisplayEvents = adDisplayEvents;
		HashMap<String, String> t_stats = new HashMap<String, String>();
		t_stats.put("target_app_id", Long.valueOf(m_nAdAppId).toString()); //$NON-NLS-1$
		t_stats.put("campaign_id", Long.valueOf(m_nCampaignId).toString()); //$NON-NLS-1$
		// nFlatType must not be null, because a switch on a null enum throws NullPointerException.
		t_stats.put("ad_format", Integer.valueOf(getEventAdFormat(m_nFlatAdType)).toString()); //$NON-NLS-1$
		// Event 106 is sent on every call, so calling this again sends it again.
		m_adDisplayEvents.trackEvent(106, t_stats);
	}

	/**
	 * Internal
	 */
	public void finish() {
	}
	
    /**
     * Notifies if the ad was dismissed by the user or automatically by the SDK
     * @param bByUser true if dismissed by the user, false otherwise
     */
    public void trackDismissal(boolean bByUser) {
        HashMap<String, String> t_stats = new HashMap<String, String>();
        t_stats.put("target_app_id", Long.valueOf(m_nAdAppId).toString()); //$NON-NLS-1$
        t_stats.put("campaign_id", Long.valueOf(m_nCampaignId).toString()); //$NON-NLS-1$
        t_stats.put("ad_format", Integer.valueOf(getEventAdFormat(m_nFlatAdType)).toString()); //$NON-NLS-1$
		// Event 102 records a dismissal by the user, and event 107 records one by the SDK.
		if (bByUser)
			m_adDisplayEvents.trackEvent(102, t_stats);
		else
			m_adDisplayEvents.trackEvent(107, t_stats);
    }

    /**
     * Translate the FlatAdType into stat event adFormat
     */
	private int getEventAdFormat(Ad.AFFlatAdType nFlatType) {
		switch (nFlatType) {
		case AFFlatAdTypeSushi:
			return 8;
		case AFFlatAdTypeUraMaki:
			return 9;
		case AFFlatAdTypeSashimi_c:
			return 10;
		case AFFlatAdTypeSashimi_gm:
			return 11;
		case AFFlatAdTypeSashimi_ge:
			return 12;
		// Any flat type not listed is reported as format 1.
		default:
			return 1;
		}
	}
	
	/**
	 * Retrieves the adAppId
	 */
	public long getAdAppId() {
		return m_nAdAppId;
	}
	
	/**
	 * Retrieves the flat ad type value
	 */
	public Ad.AFFlatAdType getFlatAdType() {
		return m_nFlatAdType;
	}
	
	/**
	 * Retrieves the style mode of the ad
	 */
	public AFAdSDKSashimiStyleMode getStyleMode() {
		// This is the same value whatever was passed to setStyleMode. The colour and blur getters
		// below likewise return constants that their setters do not change.
		return AFAdSDKSashimiStyleMode.AFAdSDKSashimiMinimalStyleModeLight;
	}
	
	/**
	 * Sets the style mode of the ad
	 */
	public void setStyleMode(AFAdSDKSashimiStyleMode adSDKMinimalStyle) {
	}
	
	/**
	 * Returns the typeface to be applied by AdWatch on various assets
	 */
	public Typeface getTypeface(AFAdSDKSashimiAssetTypeface nTypefaceAsset) {
		Typeface t_typeface = null;
		switch (nTypefaceAsset) {
		case AFAdSDKSashimiAssetTypefaceRegular:
			t_typeface = AFUtils.loadStaticTypeface(m_context, "affont.ttf"); //$NON-NLS-1$
			break;
		case AFAdSDKSashimiAssetTypefaceBold:
			t_typeface = AFUtils.loadStaticTypeface(m_context, "affontbold.ttf"); //$NON-NLS-1$
			break;
		case AFAdSDKSashimiAssetTypefaceBlack:
			t_typeface = AFUtils.loadStaticTypeface(m_context, "affontblack.ttf"); //$NON-NLS-1$
			break;
		}
		return t_typeface;
	}
	
	/**
	 * Returns a drawable to be applied by AdWatch on various assets
	 */
	public BitmapDrawable getAssetDrawable(AFAdSDKSashimiAssetBitmap nDrawableAsset) {
		BitmapDrawable t_drawable = null;
		switch (nDrawableAsset) {
		case AFAdSDKSashimiAssetBitmapAdBadgeLight:
			// The Light enum value loads the dark badge file and the Dark value loads the light
			// one.
			t_drawable = AFUtils.loadStaticBitmap(m_context, "adbadgedark.png"); //$NON-NLS-1$
			break;
		case AFAdSDKSashimiAssetBitmapAdBadgeDark:
			t_drawable = AFUtils.loadStaticBitmap(m_context, "adbadgelight.png"); //$NON-NLS-1$
			break;
		case AFAdSDKSashimiAssetBitmapRoundedMask:		
			t_drawable = AFUtils.loadStaticBitmap(m_context, "round_mask.png"); //$NON-NLS-1$
			break;
		}
		return t_drawable;
	}
	
	/**
	 * Multiply a bitmap onto another
	 */
	public Bitmap multiplyBitmaps(Bitmap bm1, Bitmap bm2) {
		return AFUtils.multiplyBitmaps(bm1, bm2);
	}
	
	/**
	 * Retrieves the background color of the ad
	 */
	public int getContentBackgroundColor() {
		return 0xFFFFFFFF;
	}
	
	/**
	 * Sets the background color of the ad
	 */
	public void setContentBackgroundColor(int nColor) {
	}
	
	/**
	 * Retrieves the text to be displayed in the title text view
	 */
	public CharSequence getTitleText() {
		return m_strAdAppName;
	}
	
	/**
	 * Sets the text to be displayed in the title text view
	 */
	public void setTitleText(CharSequence titleText) {
		// A null title is stored as "", so getTitleText never returns null. The other text setters
		// follow the same rule.
		if (titleText != null)
			m_strAdAppName = titleText.toString();
		else
			m_strAdAppName = ""; //$NON-NLS-1$ 
	}

	/**
	 * Retrieves the text color of the title text view
	 */
	public int getTitleTextColor() {
		return 0xFFFFFFFF;
	}
	
	/**
	 * Sets the text color of the title text view
	 */
	public void setTitleTextColor(int nColor) {
	}
	
	/**
	 * Retrieves the text of the category text view
	 */
	public CharSequence getCategoryText() {
		return m_strAdAppCategory;
	}
	
	/**
	 * Sets the text of the category text view
	 */
	public void setCategoryText(CharSequence categoryText) {
		if (categoryText != null)
			m_strAdAppCategory = categoryText.toString();
		else
			m_strAdAppCategory = ""; //$NON-NLS-1$
	}
	
	/**
	 * Retrieves the text color of the category text view
	 */
	public int getCategoryTextColor() {
		return 0xFFFFFFFF;
	}
	
	/**
	 * Sets the color of the category text view
	 */
	public void setCategoryTextColor(int nColor) {
	}
	
	/**
	 * Retrieves the text of the tagline text view
	 */
	public CharSequence getTaglineText() {
		return m_strAdAppDescription;
	}
	
	/**
	 * Sets the text of the tagline text view
	 */
	public void setTaglineText(CharSequence taglineText) {
		if (taglineText != null)
			m_strAdAppDescription = taglineText.toString();
		else
			m_strAdAppDescription = ""; //$NON-NLS-1$
	}

	/**
	 * Retrieves the text color of the tagline text view
	 */
	public int getTaglineTextColor() {
		return 0xFFFFFFFF;
	}
	
	/**
	 * Sets the text color of the tagline text view
	 */
	public void setTaglineTextColor(int nColor) {
	}
	
	/**
	 * Retrieves the text of the price text view
	 */
	public CharSequence getPriceText() {
		return m_strAdAppPrice;
	}
	
	/**
	 * Sets the text of the price text view
	 */
	public void setPriceText(CharSequence priceText) {
		if (priceText != null)
			m_strAdAppPrice = priceText.toString();
		else
			m_strAdAppPrice = ""; //$NON-NLS-1$
	}

	/**
	 * Retrieves the text color of the price text view
	 */
	public int getPriceTextColor() {
		return 0xFFFFFFFF;
	}
	
	/**
	 * Sets the text color of the price text view
	 */
	public void setPriceTextColor(int nColor) {
	}
	
	/**
	 * Retrieves the background color of the price text view
	 */
	public int getPriceBackgroundColor() {
		return 0xFFFFFFFF;
	}
	
	// Sets the background color of the price text view
	public void setPriceBackgroundColor(int nColor) {
	}
	
	/**
	 * Whether the price string is something that should be displayed or not
	 */
	public boolean canDrawPrice() {
		return AFUtils.canDrawPriceString(m_strAdAppPrice);
	}
	
	/**
	 * Retrieves the color of the button reserved for 'Install'
	 */
	public int getCallToActionButtonColor(boolean bPushed) {
		return 0xFFFFFFFF;
	}
	
	/**
	 * Sets the color of the button reserved for 'Install'
	 */
	public void setCallToActionButtonColor(boolean bPushed, int nColor) {
	}
	
	/**
	 * Retrieves the border color of the icon
	 */
	public int getIconBorderColor() {
		return 0xFFFFFFFF;
	}
	
	/**
	 * Sets the border color of the icon
	 */
	public void setIconBorderColor(int nColor) {
	}
	
	/**
	 * Retrieves the stroke color of the blur overlay
	 */
	public int getBlurOverlayColor() {
		return 0x4CFFFFFF;
	}
	
	/**
	 * Sets the stroke color of the blur overlay
	 */
	public void setBlurOverlayColor(int nColor) {
	}
	
	/**
	 * Retrieves the blur strength
	 */
	public float getBlurRadius() {
		return 30f;
	}
	
	/**
	 * Sets the blur strength
	 */
	public void setBlurRadius(float fRadius) {
	}
	
	/**
	 * Called internally when the ad is clicked
	 */
	protected void onAdClicked() {
        HashMap<String, String> t_stats = new HashMap<String, String>();
        t_stats.put("target_app_id", Long.valueOf(m_nAdAppId).toString()); //$NON-NLS-1$
        t_stats.put("campaign_id", Long.valueOf(m_nCampaignId).toString()); //$NON-NLS-1$
        t_stats.put("ad_format", Integer.valueOf(getEventAdFormat(m_nFlatAdType)).toString()); //$NON-NLS-1$
		// The click is tracked even when there is no package name. Install tracking and the store
		// launch need a non-empty one.
		m_adDisplayEvents.trackEvent(101, t_stats);
		if (m_strAdAppPackageName != null && m_strAdAppPackageName.length() > 0) {
			((DefaultAFAdSDK)AFSDKFactory.getAFAdSDK()).trackAppInstall(m_nAdAppId, m_strAdAppPackageName);
			AFUtils.launchAppInStore(m_context, m_nAdAppId, m_strAdAppPackageName, m_nFlatAdType);
		}
	}

	
	// layout
	
	/**
	 * Internal 
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Until the assets arrive the view measures 0x0, whatever the parent's measure specs are.
		if (m_sizeProvider != null && m_bAssetsReceived) {
			AFAdSDK.AFAdSize t_adSize = m_sizeProvider.provideSize();
			setMeasuredDimension(MeasureSpec.makeMeasureSpec(t_adSize.width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(t_adSize.height, MeasureSpec.EXACTLY));
			// The display callback fires at most once, either here or in setOnDisplayListener,
			// whichever comes first.
			if (m_displayListener != null && !m_bDisplayNotified) {
				m_bDisplayNotified = true;
				m_displayListener.onSashimiDisplayed();
			}
            // check for impression here, as we should know our size; while a visible check waits
            // for its confirmation, the pending re-check alone records the impression
            if (m_nImpressionCheckState != 1) {
                onCheckForImpression();
            }
		} else {
			setMeasuredDimension(0, 0);
		}
	}

	/**
	 * Internal 
	 */
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {

	}
	
	/**
	 * Check if the view is on screen, and if so report an impression
	 */
    private void onCheckForImpression() {
        Rect scrollBounds = new Rect();
        boolean bViewIsVisible = false;
        if (getGlobalVisibleRect(scrollBounds)) {
            // The view counts as visible only if at least 30 by 30 pixels of it are on screen. A
            // view that is fully off screen leaves this false.
            bViewIsVisible = (scrollBounds.width() >= 30 && scrollBounds.height() >= 30);
        }
        removeCallbacks(m_impressionCheck);
        // 0 means no visible check yet, 1 means seen once and waiting to confirm, 2 means the
        // impression is recorded. Each pass removes the pending re-check first, so at most one
        // re-check is ever scheduled.
        switch (m_nImpressionCheckState) {
        case 0:
            if (bViewIsVisible) {
                // if the view is visible, we check again in 800ms
                m_nImpressionCheckState = 1;
                postDelayed(m_impressionCheck, 800);
            } else {
                // if view is not visible, check again in 500ms
                m_nImpressionCheckState = 0;
                postDelayed(m_impressionCheck, 500);
            }
            break;
        case 1:
            if (bViewIsVisible) {
                // if the view is still visible, this is an impression
                m_nImpressionCheckState = 2;
                // An impression needs two visible checks about 800ms apart. Losing visibility in
                // between falls back to state 0 and polling every 500ms.
                onSashimiAdImpression();
            } else {
                // if view is not visible, check again in 500ms
                m_nImpressionCheckState = 0;
                postDelayed(m_impressionCheck, 500);
            }
            break;
        // No new re-check is scheduled in this state, so polling stops for good once the impression
        // has been recorded.
        case 2:
            // we already recognized an impression, never check again
            break;
        }
    }
    
    /**
     * Tracks the ad as recognized as an 'impression'
     */
    private void onSashimiAdImpression() {
        Log.v(CLASS_TAG, "record Sashimi ad impression"); //$NON-NLS-1$
        HashMap<String, String> t_stats = new HashMap<String, String>();
        t_stats.put("target_app_id", Long.valueOf(m_nAdAppId).toString()); //$NON-NLS-1$
        t_stats.put("campaign_id", Long.valueOf(m_nCampaignId).toString()); //$NON-NLS-1$
        t_stats.put("ad_format", Integer.valueOf(getEventAdFormat(m_nFlatAdType)).toString()); //$NON-NLS-1$
        m_adDisplayEvents.trackEvent(100, t_stats);
    }

	/**
	 * Stops any pending impression check
	 */
	public void internalCleanup() {
    	// Only the pending re-check is stopped here. A recorded impression is kept; a check that
    	// waited for its confirmation starts over at the next measure pass.
    	removeCallbacks(m_impressionCheck);
    	if (m_nImpressionCheckState == 1) {
    		m_nImpressionCheckState = 0;
    	}
	}
	
}
