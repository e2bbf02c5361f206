/*
 * Shows a full-screen modal ad for an app: an icon-tinted background, the app's icon, name,
 * category, tagline, a star rating and a call-to-action button, with the ad's screenshot mapped in
 * perspective onto a rotated device frame image. The constructor hides the window bars, reads the
 * ad, loads bitmaps, fonts and SVGs, and starts a fade-in. onSizeChanged then picks one of eight
 * layouts by tablet or phone, device orientation and screenshot orientation, and scales
 * design-space rectangles into the visible area. dispatchDraw needs that layout first and plays a
 * 1500 ms staged intro by invalidating itself until the intro is done. Taps and the back key end
 * in onAdDismissed, which fades the view out and calls finish to detach it, notify listeners and
 * restore the bars.
 */
package com.norvinex.adUnitJAR.display;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.SystemClock;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;

import com.norvinex.adUnitJAR.adUnit.Ad;
import com.norvinex.adUnitJAR.sdk.AFAdSDKEventsDelegate;
import com.norvinex.adUnitJAR.sdkimpl.AFAdSDKPrivateAdDisplayEvents;
import com.norvinex.adUnitJAR.sdkimpl.AFSDKFactory;
import com.norvinex.adUnitJAR.sdkimpl.DefaultAFAdSDK;
import com.norvinex.adUnitJAR.utils.AFUtils;
import com.caverock.androidsvg.SVG;

import java.util.HashMap;

public class AFSushiView extends View {

	/**
	 * When true, the constructor sets FLAG_FULLSCREEN on the host window, and finish clears it
	 * again only if the constructor was the one that set it.
	 */
	private static final boolean	HIDE_STATUS_BAR				= true;
	private static final String		CLASS_TAG					= "AFSushiView";

	// misc
	private Context					m_context;
	/**
	 * Set by onSizeChanged. dispatchDraw draws nothing until it is true, because every layout
	 * rectangle is created there.
	 */
	private boolean					m_bSizeKnown;
	/**
	 * Becomes true once 1500 ms of the intro have passed in dispatchDraw. It stops the
	 * self-invalidation loop and lets the back key dismiss the ad.
	 */
	private boolean					m_bStartupAnimsPlayed;
	/**
	 * Full view size as passed to onSizeChanged. It is used only to stretch the background over
	 * the whole view.
	 */
	private int						m_nTotalViewWidth;
	private int						m_nTotalViewHeight;
	/**
	 * Size of the global visible rect, with the height reduced by 20 pixels. All layout scaling
	 * and the close-button hit margin use these values.
	 */
	private int						m_nViewWidth;
	private int						m_nViewHeight;
	/**
	 * Top-left corner of the global visible rect. Every layout rectangle is offset by it.
	 */
	private int						m_nViewX;
	private int						m_nViewY;
	/**
	 * Uptime in milliseconds when the constructor ran. dispatchDraw measures intro progress from
	 * this moment.
	 */
	private long					m_nStartSysTime;
	/**
	 * Guards onAdDismissed so the dismissal tracking and the fade-out run once. It also turns
	 * onActionButtonClicked into a no-op once closing has begun.
	 */
	private boolean					m_bClosing;
	/**
	 * Set by finish so that dispatchDraw stops drawing once the view has been detached.
	 */
	private boolean					m_bFinished;
	/**
	 * True only if the action bar was showing before the constructor hid it. In that case finish
	 * shows it again.
	 */
	private boolean					m_bActionBarHidden;
	/**
	 * True only if the constructor itself turned fullscreen on because the flag was clear
	 * beforehand. This keeps finish from clearing a flag that the host had set.
	 */
	private boolean					m_bStatusBarHidden;
	// event tracking data
	private AFAdSDKPrivateAdDisplayEvents	m_adDisplayEvents;
	private long					m_nAdAppId;
	private long					m_nCampaignId;
	// device and layout info
	private boolean					m_bTabletDevice;
	private boolean					m_bLandscapeDevice;
	private boolean					m_bActionButtonPushed;
	private boolean					m_bCloseButtonPushed;
	private int						m_nDeviceAnimType; // 0 for left swipe, 1 for right swipe, 2 for bottom swipe
	// ad info
	private String					m_strAdAppName;
	private String					m_strAdAppCategory;
	private String					m_strAdAppDetails;
	private String					m_strAdAppPrice;
	/**
	 * True when the price is missing or "0". It replaces the price text and selects the action
	 * button label.
	 */
	private boolean					m_bIsFreeApp;
	private String					m_strAdAppPackageName;
	/**
	 * Parsed rating, 0 when absent or unparsable. Stars are drawn only at 4 or above.
	 */
	private double					m_userRating;
	// main drawing paints and resources
	private Paint					m_backgroundPaint;
	private Paint					m_imagePaint;
	private TextPaint				m_appNameTextPaint;
	private TextPaint				m_appCategoryTextPaint;
	private TextPaint				m_appDetailsTextPaint;
	private Paint					m_actionButtonNormalPaint;
	private Paint					m_actionButtonPushedPaint;
	private TextPaint				m_actionButtonTextPaint;
	private BitmapDrawable			m_backgroundImage;
	private BitmapDrawable			m_adBadgeImage;
	private BitmapDrawable			m_starsImage;
	/**
	 * Frame image picked from m_deviceImageArray in onSizeChanged. It stays null until then, which
	 * keeps dispatchDraw from drawing.
	 */
	private BitmapDrawable			m_curDeviceImage;
	/**
	 * Holds three frame images on tablets, indexed by layout branch, and a single one on phones.
	 */
	private BitmapDrawable[]		m_deviceImageArray;
	private SVG						m_closeButtonNormalSVG;
	private SVG						m_closeButtonDownSVG;
	/**
	 * Close button bitmaps rendered from the SVGs at the close rectangle's pixel size in
	 * onSizeChanged.
	 */
	private BitmapDrawable			m_closeButtonNormalImage;
	private BitmapDrawable			m_closeButtonDownImage;
	private BitmapDrawable			m_screenshotImage;
	private BitmapDrawable			m_iconImage;
	/**
	 * True when the supplied screenshot is wider than it is tall. It is false when there is no
	 * screenshot, so the default image is laid out as portrait.
	 */
	private boolean					m_bAdIsLandscape;
	/**
	 * Hue, saturation and value of the icon's dominant colour, with value pinned at 0.6. The hue
	 * picks the action button gradient.
	 */
	private float[]					m_iconDominantHSV;
	/**
	 * Resting rotation of the device frame in degrees, set per layout. dispatchDraw adds an
	 * animated tilt offset to it during the slide-in.
	 */
	private float					m_fTargetDeviceZAngle;
	// dynamic layout elements (computed in onSizeChanged())
	private Rect					m_rcDevice;
	private Rect					m_rcCloseButton;
	private Rect					m_rcAdBadge;
	private Rect					m_rcAppIcon;
	private Rect					m_rcAppHeaderText;
	private Rect					m_rcAppDetailsText;
	private Rect					m_rcActionButton;
	// fonts
	private Typeface				m_normalTypeface;
	private Typeface				m_boldItalicCondensedTypeface;
	private Typeface				m_blackTypeface;

	// alignment for sushi view elements (for dynamic placement depending on asset aspect ratios)
	private enum AFSushiElemAlignment {
		/**
		 * Sets how the bitmap-rect helpers place a bitmap when its slot is trimmed to the bitmap's
		 * aspect ratio: keep the left or top edge, centre it, or keep the right or bottom edge.
		 */
		SUSHI_ELEM_LEFT_TOP,
		SUSHI_ELEM_CENTER,
		SUSHI_ELEM_RIGHT_BOTTOM
	}
	
	/**
	 * The context must be an Activity, because it is cast to reach the window, the action bar and
	 * the UI thread. A null icon or screenshot falls back to bundled default images. Everything
	 * that depends on size is deferred to onSizeChanged.
	 */
	@TargetApi(Build.VERSION_CODES.KITKAT)
	public AFSushiView(Context context, Ad ad, Bitmap adIconBitmap, Bitmap adScreenshotBitmap, AFAdSDKPrivateAdDisplayEvents adDisplayEvents)
	{
		super(context);
		
		m_context = context;
		m_adDisplayEvents = adDisplayEvents;
		m_nAdAppId  	  = ad.getApp().getId();
		m_nCampaignId     = ad.getUid();
				
		// Focus is needed so that onKeyUp receives the back key.
		this.setFocusable(true);
		this.setFocusableInTouchMode(true);

		// attempt to hide status bar (and action bar if needed)
		this.requestFocus();
		Window appWindow = ((Activity)m_context).getWindow();		

		// Both branches record and set fullscreen the same way. Only the 4.1+ branch also hides
		// the action bar.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
			// pre-4.1
			m_bStatusBarHidden = ((AFSushiView.HIDE_STATUS_BAR) && (appWindow.getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == 0);
			
			if (AFSushiView.HIDE_STATUS_BAR)
				appWindow.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		else {
			// 4.1+
			m_bStatusBarHidden = ((AFSushiView.HIDE_STATUS_BAR) && (appWindow.getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == 0);

			if (AFSushiView.HIDE_STATUS_BAR)
				appWindow.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

			ActionBar actionBar = ((Activity)m_context).getActionBar();
			
			// An activity without an action bar returns null and is skipped, so m_bActionBarHidden
			// stays false.
			if (actionBar != null) {
				// Records whether the bar was visible before hiding it, so finish re-shows only a
				// bar that was visible.
				m_bActionBarHidden = actionBar.isShowing();
				actionBar.hide();
			}
		}

		// parse ad data
		m_strAdAppName   	  = ad.getApp().getDisplayableTitle();
		m_strAdAppCategory    = ad.getApp().getCategory();
		m_strAdAppDetails     = ad.getApp().getTagline();
		m_strAdAppPrice       = ad.getApp().getPrice();
		m_bIsFreeApp		  = false;
		
		// A null or "0" price is shown as the free-price text from AFUtils and marks the app as
		// free. Any other string is shown as given.
		if ((m_strAdAppPrice == null) || (m_strAdAppPrice.equalsIgnoreCase("0"))) {
			m_strAdAppPrice = AFUtils.getFreePriceText();
			m_bIsFreeApp	= true;
		}
		
		m_strAdAppPackageName = ad.getApp().getPkgName();
		m_userRating = 0;
		
		{
			String strRating = null;
			
			// The numeric average is preferred. A value that fails to parse leaves the rating at
			// 0, which hides the stars.
			strRating = ad.getApp().getAverageUserRating();
			
			// if numerical user rating not available, fall back to textual rating
			if (strRating == null)
				strRating = ad.getApp().getRating();
			
			if (strRating != null) {
				try {
					m_userRating = Double.parseDouble(strRating);
				} catch (Exception e) {	
					// do nothing, rating will remain zero
				}
			}
			
			Log.d(CLASS_TAG, "user rating: " + m_userRating);
		}

		// load up resources
		m_backgroundPaint = new Paint();
	
		// Shared by every bitmap draw and by the divider line. dispatchDraw resets its alpha
		// before most uses.
		m_imagePaint = new Paint();
		m_imagePaint.setColor(0xFFFFFFFF);
		m_imagePaint.setAntiAlias(true);
		m_imagePaint.setFilterBitmap(true);
		
		// generic text paint
		m_appNameTextPaint = new TextPaint();
		m_appNameTextPaint.setColor(0xFFFFFFFF);
		m_appNameTextPaint.setAntiAlias(true);
				
		m_appCategoryTextPaint = new TextPaint();
		m_appCategoryTextPaint.setColor(0xFFCBCBCB);
		m_appCategoryTextPaint.setAntiAlias(true);

		// app details (or price)
		m_appDetailsTextPaint = new TextPaint();
		m_appDetailsTextPaint.setColor(0xFFFFFFFF);
		m_appDetailsTextPaint.setAntiAlias(true);
		
		// action button
		m_actionButtonNormalPaint = new Paint();
		m_actionButtonNormalPaint.setAntiAlias(true);
		
		m_actionButtonPushedPaint = new Paint();
		m_actionButtonPushedPaint.setAntiAlias(true);
		
		m_actionButtonTextPaint = new TextPaint();
		m_actionButtonTextPaint.setColor(0xFFFFFFFF);
		m_actionButtonTextPaint.setAntiAlias(true);

		// Loaded by file name through AFUtils. dispatchDraw skips the whole frame while the
		// background, the badge or the chosen frame image is null.
		m_backgroundImage = AFUtils.loadStaticBitmap(context, "sushi_background.jpg");
		m_adBadgeImage	  = AFUtils.loadStaticBitmap(context, "adbadgedark.png");
		m_starsImage      = AFUtils.loadStaticBitmap(context, "stars.png");

		m_curDeviceImage = null;

		// Tablet frame order matters. Index 0 serves portrait ads, 1 the landscape-tablet
		// landscape-ad layout, and 2 the portrait-tablet landscape-ad layout, as chosen in
		// onSizeChanged.
		if (AFUtils.isTabletDevice(context)) {
			m_deviceImageArray    	  = new BitmapDrawable[3];
			m_deviceImageArray[0] 	  = AFUtils.loadStaticBitmap(context, "tablet_all_adp.png");
			m_deviceImageArray[1] 	  = AFUtils.loadStaticBitmap(context, "tablet_hostl_adl.png");
			m_deviceImageArray[2] 	  = AFUtils.loadStaticBitmap(context, "tablet_hostp_adl.png");
		}
		else {
			m_deviceImageArray    	  = new BitmapDrawable[1];
			m_deviceImageArray[0] 	  = AFUtils.loadStaticBitmap(context, "phone_all.png");
		}
		
		m_closeButtonNormalSVG = AFUtils.loadStaticSVG(context, "cross.svg");
		m_closeButtonDownSVG   = AFUtils.loadStaticSVG(context, "cross_pushed.svg");
		
		m_adBadgeImage		   = AFUtils.loadStaticBitmap(m_context, "adbadgedark.png");
		// Orientation comes from the raw screenshot, so a square screenshot counts as portrait.
		m_bAdIsLandscape       = (adScreenshotBitmap != null) && (adScreenshotBitmap.getWidth() > adScreenshotBitmap.getHeight());
		
		if (adScreenshotBitmap != null)
			Log.d(CLASS_TAG, "Screenshot: " + adScreenshotBitmap.getWidth() + "x" + adScreenshotBitmap.getHeight());
		Log.d(CLASS_TAG, "Landscape ad: " + m_bAdIsLandscape);
				
		// A supplied screenshot passes through AFUtils.fixBitmapEdges before it is wrapped. The
		// bundled default is used as it is.
		if (adScreenshotBitmap != null)
			m_screenshotImage  = new BitmapDrawable(context.getResources(), AFUtils.fixBitmapEdges(adScreenshotBitmap));
		else
			m_screenshotImage  = AFUtils.loadStaticBitmap(context, "default_screenshot.jpeg");
		
		m_screenshotImage.setFilterBitmap(true);
        m_screenshotImage.setAntiAlias(true);
        
		int[] testSetAnimTypes = new int[17];
		
		testSetAnimTypes[0]  = 1;
		testSetAnimTypes[1]  = 2;
		testSetAnimTypes[3]  = 2;
		testSetAnimTypes[4]  = 1;
		testSetAnimTypes[6]  = 1;
		testSetAnimTypes[7]  = 2;
		testSetAnimTypes[9]  = 2;
		testSetAnimTypes[11] = 1;
		testSetAnimTypes[12] = 2;
		testSetAnimTypes[13] = 1;
		testSetAnimTypes[15] = 1;
		testSetAnimTypes[16] = 2;

		// Placeholders only. onSizeChanged recomputes all three once dimensions are known.
		m_bLandscapeDevice = false;
		m_bTabletDevice = false;
		m_nDeviceAnimType = 0;
		
		// load up ad icon and generate dominant backcolor based on it
		BitmapDrawable iconImage;
		
		if (adIconBitmap != null)
			iconImage = new BitmapDrawable(context.getResources(), adIconBitmap);
		else
			iconImage = AFUtils.loadStaticBitmap(context, "default_icon.png");
		
		BitmapDrawable roundMaskImage = AFUtils.loadStaticBitmap(context, "round_mask.png");

		// Icon pixels are multiplied with the round mask bitmap. The result is used both for
		// drawing and for sampling the dominant colour.
		m_iconImage = new BitmapDrawable(m_context.getResources(), AFUtils.multiplyBitmaps(iconImage.getBitmap(), roundMaskImage.getBitmap()));
		
		m_iconDominantHSV = AFUtils.getDominantBitmapColor(m_iconImage.getBitmap());		
		// Pinning value at 0.6 gives every icon colour the same brightness before it tints the
		// background.
		m_iconDominantHSV[2] = 0.6f;
						
		int iconColor = Color.HSVToColor(m_iconDominantHSV);
		
		// LightingColorFilter multiplies each background pixel's RGB by the icon colour, so the
		// stock background image takes on the icon's hue.
		m_backgroundPaint.setColorFilter(new LightingColorFilter(iconColor, 0x00000001));
		
		// load up fonts
        m_normalTypeface               = AFUtils.loadStaticTypeface(context, "affont.ttf");
        m_boldItalicCondensedTypeface  = AFUtils.loadStaticTypeface(context, "affontbolditaliccondensed.ttf");
        m_blackTypeface                = AFUtils.loadStaticTypeface(context, "affontblack.ttf");

        // A font file that fails to load leaves the matching paints on the default typeface.
        if (m_normalTypeface != null) {
        	m_appNameTextPaint.setTypeface(m_normalTypeface);
        	m_appCategoryTextPaint.setTypeface(m_normalTypeface);
        }
        
        if (m_boldItalicCondensedTypeface != null) {
        	m_appDetailsTextPaint.setTypeface(m_boldItalicCondensedTypeface);
        }
        
        if (m_blackTypeface != null) {
        	m_actionButtonTextPaint.setTypeface(m_blackTypeface);
        }
        
        // call ad event listener, notify that ad is about to be displayed
        final AFAdSDKEventsDelegate adEventsDelegate = AFSDKFactory.getAFAdSDK().getEventsDelegate();

        // The pre-display callback fires before the fade-in starts. The displayed callback and the
        // display tracking event fire only when the 500 ms fade ends.
        if (adEventsDelegate != null) {
			adEventsDelegate.onModalAdPreDisplay();
        }
        
        ((DefaultAFAdSDK) AFSDKFactory.getAFAdSDK()).reportSDKEventToJNI(10);
        
        // start fade-in animation
        m_nStartSysTime = SystemClock.uptimeMillis();
        
        // This view-level fade runs alongside dispatchDraw's own 1500 ms staged intro. Both are
        // timed from the same moment.
        AlphaAnimation alphaAnim = new AlphaAnimation(0.0f, 1.0f);
		
		alphaAnim.setDuration(500);
		alphaAnim.setInterpolator(new DecelerateInterpolator());
		// Keeps alpha at 1 once the animation ends instead of snapping back.
		alphaAnim.setFillAfter(true);

		alphaAnim.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationEnd(Animation animation) {
				// call ad event listener, notify that ad is displayed
		        if (adEventsDelegate != null) {
		        	adEventsDelegate.onModalAdDisplayed();
		        }
		        
		        ((DefaultAFAdSDK) AFSDKFactory.getAFAdSDK()).reportSDKEventToJNI(11);

		        // track display event
		    	HashMap<String, String> params = new HashMap<String, String>();
		        // The same three parameters go with every tracking call in this class; only the
		        // event code differs.
		        params.put("target_app_id", Long.toString(m_nAdAppId).toString());
		        params.put("campaign_id", Long.toString(m_nCampaignId).toString());
		        params.put("ad_format", "8");
		        m_adDisplayEvents.trackEvent(100, params);
		    }

			public void onAnimationRepeat(Animation animation) {}
			public void onAnimationStart(Animation animation) {}
		});

		// start the animation
		this.startAnimation(alphaAnim);
	}
	
	/**
	 * Detaches the view and undoes the constructor's window changes. It is reached from the end of
	 * the fade-out. The context must be an Activity. Setting m_bFinished stops any further
	 * drawing.
	 */
	@TargetApi(Build.VERSION_CODES.KITKAT)
	void finish() {
        ViewGroup parent 			 = (ViewGroup)this.getParent();
        final AFAdSDKEventsDelegate adEventsDelegate = AFSDKFactory.getAFAdSDK().getEventsDelegate();
                
       	// A null parent is tolerated, so finish also works on a view that was never attached or
       	// was already removed.
       	if (parent != null)
       		parent.removeView(this);
        
        if (adEventsDelegate != null) {
        	adEventsDelegate.onModalAdDismissed();
        }

        ((DefaultAFAdSDK) AFSDKFactory.getAFAdSDK()).reportSDKEventToJNI(13);
 		          
        m_bFinished = true;
        
        m_adDisplayEvents.onModalAdFinished(m_nAdAppId);

		// show status bar (and action bar if needed)
		Window appWindow = ((Activity)m_context).getWindow();		

		// Clears fullscreen only when the constructor set it, so a host that was already
		// fullscreen stays that way.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
			// pre-4.1
			if ((AFSushiView.HIDE_STATUS_BAR) && m_bStatusBarHidden)
				appWindow.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		else {
			// 4.1+
			if ((AFSushiView.HIDE_STATUS_BAR) && m_bStatusBarHidden)
				appWindow.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

			// The action bar is re-shown only if it was visible before. This exists only on 4.1+,
			// matching the constructor.
			if (m_bActionBarHidden) {
				ActionBar actionBar = ((Activity)m_context).getActionBar();
				actionBar.show();
			}
		}
	}
	
	/**
	 * Runs the dismissal sequence once. It tracks the dismissal, then on the UI thread notifies
	 * the delegate and plays a 250 ms fade-out whose end calls finish. Calls made while m_bClosing
	 * is set do nothing.
	 */
	public void onAdDismissed(boolean bByUser) {
		
		// called when tapping the close button, when the hardware back button is pushed,
		// and after the action button was clicked
		if (!m_bClosing) {
			m_bClosing = true;
			
			// track display event
			HashMap<String, String> params = new HashMap<String, String>();
	        params.put("target_app_id", Long.toString(m_nAdAppId).toString());
	        params.put("campaign_id", Long.toString(m_nCampaignId).toString());
	        params.put("ad_format", "8");
	        
	        // A user dismissal (close button or back key) and the automatic one after an action
	        // click are tracked under two different event codes.
	        if (bByUser)
		        m_adDisplayEvents.trackEvent(102, params);
	        else
		        m_adDisplayEvents.trackEvent(107, params);
    
	        ((Activity)m_context).runOnUiThread(new Runnable() {
					// runOnUiThread runs this at once when already on the UI thread and otherwise
					// posts it, so the animation always starts on the UI thread.
					public void run() {
						final AFAdSDKEventsDelegate adEventsDelegate = AFSDKFactory.getAFAdSDK().getEventsDelegate();
														
						if (adEventsDelegate != null) {
							adEventsDelegate.onModalAdPreDismiss();
						}
						
				        ((DefaultAFAdSDK) AFSDKFactory.getAFAdSDK()).reportSDKEventToJNI(12);
			    		    			
						AlphaAnimation alphaAnim = new AlphaAnimation(1.0f, 0.0f);
						
						alphaAnim.setDuration(250);
						alphaAnim.setInterpolator(new DecelerateInterpolator());
						alphaAnim.setFillAfter(true);
						
						alphaAnim.setAnimationListener(new Animation.AnimationListener() {
							public void onAnimationEnd(Animation animation) {
								// finish runs only after the view has faded fully out.
								finish();
							}
	
							public void onAnimationRepeat(Animation animation) {}
							public void onAnimationStart(Animation animation) {}
						});
						
						AFSushiView.this.startAnimation(alphaAnim);
					}
				});
		}
	}
	
	/**
	 * Treats a tap anywhere outside the close area as a click. It tracks the click, opens the
	 * store page when a package name is known, then dismisses with bByUser false. It is ignored
	 * once closing has begun, so a late tap cannot open the store a second time.
	 */
	void onActionButtonClicked() {
		if (m_bClosing)
			return;
		
		// track display event
		HashMap<String, String> params = new HashMap<String, String>();
        params.put("target_app_id", Long.toString(m_nAdAppId).toString());
        params.put("campaign_id", Long.toString(m_nCampaignId).toString());
        params.put("ad_format", "8");
        // The click is tracked before any store launch or dismissal happens.
        m_adDisplayEvents.trackEvent(101, params);
		
		// open the advertised app in the store
		if ((m_strAdAppPackageName != null) && (m_strAdAppPackageName.length() > 0)) {
			((DefaultAFAdSDK) AFSDKFactory.getAFAdSDK()).trackAppInstall(m_nAdAppId, m_strAdAppPackageName);
	        // A null or empty package name skips both the install tracking and the store launch,
	        // but the ad still closes below.
	        AFUtils.launchAppInStore(m_context, m_nAdAppId, m_strAdAppPackageName, Ad.AFFlatAdType.AFFlatAdTypeSushi);
		}
		
		// trigger the ad SDK's standard ad dismissal code
		onAdDismissed(false);
	}

	/**
	 * Computes the whole layout from the view's visible rectangle. It picks the device frame,
	 * slide-in type and rest angle, maps design-space rectangles for each element, sizes fonts
	 * from the icon height, chooses the button colours and text size, and renders the close button
	 * bitmaps. It runs again on every size change and replaces all rectangles.
	 */
	@Override
	@SuppressLint("NewApi")
	protected void onSizeChanged (int w, int h, int oldw, int oldh)
	{
		Log.d(CLASS_TAG, "size changed (" + w + " x " + h + ")");

		m_bSizeKnown = true;
		
		m_nTotalViewWidth = w;
		m_nTotalViewHeight = h;
		
		Rect rcVisible = new Rect();
			
		// The layout is based on the visible part of the view in global coordinates rather than on
		// w and h.
		this.getGlobalVisibleRect(rcVisible);
		
		m_nViewX      = rcVisible.left;
		m_nViewY      = rcVisible.top;
		m_nViewWidth  = rcVisible.right - rcVisible.left;
		m_nViewHeight = rcVisible.bottom - rcVisible.top - 20;
		
		Log.d(CLASS_TAG, "usable view: top left at (" + m_nViewX + "," + m_nViewY + "), size " + m_nViewWidth + "x" + m_nViewHeight);

		// determine device type now that we know dimensions
		m_bTabletDevice = false;
		
		if (m_context != null)
			m_bTabletDevice = AFUtils.isTabletDevice(m_context);
		
		// A square usable area counts as landscape.
		if (m_nViewWidth >= m_nViewHeight)
			m_bLandscapeDevice = true;
		else
			m_bLandscapeDevice = false;
		
		// Reset here because the landscape-tablet portrait-ad branch adds to this value rather
		// than assigning it.
		m_fTargetDeviceZAngle = 0;
		
        // compute application layout (depends on device and ad type)
        m_rcDevice      = new Rect();
        m_rcCloseButton = new Rect();
        m_rcAdBadge	    = new Rect();
        m_rcAppIcon     = new Rect();
        m_rcAppHeaderText  = new Rect();
        m_rcAppDetailsText  = new Rect();
        m_rcActionButton = new Rect();

        // Design spaces: tablets use 2048x1536 in landscape, or 1536 wide by 2048 tall in
        // portrait, since the portrait helpers take height first. Phones use 1730x1080 in
        // landscape and 1080 wide by 1920 tall in portrait.
        if (m_deviceImageArray != null) {
        	if (m_bTabletDevice) {
        		if (m_bLandscapeDevice) {
		        	m_rcCloseButton = getLandscapeElemRect(new Rect(27, 27, 93, 93), 2048, 1536);
		        	m_rcAdBadge     = getLandscapeBitmapRect(m_adBadgeImage.getBitmap(), new Rect(1825, 48, 1960, 103), 2048, 1536, AFSushiElemAlignment.SUSHI_ELEM_RIGHT_BOTTOM);
		        	
		        	if (!m_bAdIsLandscape) {
		        		Log.d(CLASS_TAG, "landscape tablet, portrait ad");
		        		
		        		m_nDeviceAnimType = 0;
		        		m_fTargetDeviceZAngle += 16.5f;
		        		m_curDeviceImage = m_deviceImageArray[0];
		        		
		        		m_rcDevice              = getLandscapeBitmapRect(m_curDeviceImage.getBitmap(), new Rect(-206, 151, 749, 1710), 2048, 1536, AFSushiElemAlignment.SUSHI_ELEM_RIGHT_BOTTOM);
		        		m_rcAppIcon				= getLandscapeBitmapRect(m_iconImage.getBitmap(), new Rect(798, 133, 1057, 341), 2048, 1536, AFSushiElemAlignment.SUSHI_ELEM_LEFT_TOP);
		        		m_rcActionButton		= getLandscapeElemRect(new Rect(803, 1297, 1914, 1432), 2048, 1536);
		        		m_rcAppHeaderText 		= getLandscapeElemRect(new Rect(803, 405, 1914, 590), 2048, 1536);
		        		m_rcAppDetailsText		= getLandscapeElemRect(new Rect(803, 907, 1914, 1302), 2048, 1536);
		        		
		        		// Font sizes are fractions of the scaled icon height, so text tracks the
		        		// layout. For example, a 208-pixel icon gives a 76-pixel name (208 x 0.368
		        		// = 76.5, truncated).
		        		m_appNameTextPaint.setTextSize((int) (((float) m_rcAppIcon.height()) * 0.368));
		        		m_appCategoryTextPaint.setTextSize((int) (((float) m_rcAppIcon.height()) * 0.184));
		        		m_appDetailsTextPaint.setTextSize((int) (((float) m_rcAppIcon.height()) * 0.177));
		        	}
		        	else {
		        		Log.d(CLASS_TAG, "landscape tablet, landscape ad");
		        	
		        		m_nDeviceAnimType = 1;
		        		m_curDeviceImage = m_deviceImageArray[1];
		        		
		        		m_rcDevice      		    = getLandscapeBitmapRect(m_curDeviceImage.getBitmap(), new Rect(1072, 463, 2419, 1647), 2048, 1536, AFSushiElemAlignment.SUSHI_ELEM_RIGHT_BOTTOM);
		        		m_rcAppIcon				    = getLandscapeBitmapRect(m_iconImage.getBitmap(), new Rect(116, 303, 360, 547), 2048, 1536, AFSushiElemAlignment.SUSHI_ELEM_CENTER);
		        		m_rcActionButton	        = getLandscapeElemRect(new Rect(60, 1292, 799, 1428), 2048, 1536);
		        		m_rcAppHeaderText 	        = getLandscapeElemRect(new Rect(414, 337, 2030, 538), 2048, 1536);
		        		m_rcAppDetailsText	        = getLandscapeElemRect(new Rect(114, 796, 787, 1370), 2048, 1536);

		        	    // Makes the button and both text areas end where the device frame begins.
		        	    m_rcActionButton.right  = m_rcAppHeaderText.right = m_rcAppDetailsText.right = m_rcDevice.left;
		        	
		        		m_appNameTextPaint.setTextSize((int) (((float) m_rcAppIcon.height()) * 0.453));
		        		m_appCategoryTextPaint.setTextSize((int) (((float) m_rcAppIcon.height()) * 0.235));
		        		m_appDetailsTextPaint.setTextSize((int) (((float) m_rcAppIcon.height()) * 0.219));
		        	}
        		}
        		else {
		        	m_rcAdBadge     = getPortraitBitmapRect(m_adBadgeImage.getBitmap(), new Rect(1330, 90, 1465, 145), 2048, 1536, AFSushiElemAlignment.SUSHI_ELEM_RIGHT_BOTTOM);
		        	m_rcCloseButton = getPortraitElemRect(new Rect(27, 27, 93, 93), 2048, 1536);

		        	if (!m_bAdIsLandscape) {
			        	Log.d(CLASS_TAG, "portrait tablet, portrait ad");
			        	
			        	m_nDeviceAnimType = 0;
			        	m_fTargetDeviceZAngle = 17.1f;
			        	m_curDeviceImage = m_deviceImageArray[0];
			        	
	        			m_rcDevice   	   	= getPortraitBitmapRect(m_curDeviceImage.getBitmap(), new Rect(0, 650, 1006, 2148), 2048, 1536, AFSushiElemAlignment.SUSHI_ELEM_RIGHT_BOTTOM);		        		
	        			m_rcAppIcon			= getPortraitBitmapRect(m_iconImage.getBitmap(), new Rect(100, 208, 406, 515), 2048, 1536, AFSushiElemAlignment.SUSHI_ELEM_CENTER);
	        			m_rcActionButton    = getPortraitElemRect(new Rect(525, 1848, 1486, 1983), 2048, 1536);
	        			m_rcAppHeaderText   = getPortraitElemRect(new Rect(459, 268, 1486, 465), 2048, 1536);
	        			m_rcAppDetailsText  = getPortraitElemRect(new Rect(789, 872, 1486, 1115), 2048, 1536);
	        			
		        		m_appNameTextPaint.setTextSize((int) (((float) m_rcAppIcon.height()) * 0.368));
		        		m_appCategoryTextPaint.setTextSize((int) (((float) m_rcAppIcon.height()) * 0.184));
		        		m_appDetailsTextPaint.setTextSize((int) (((float) m_rcAppIcon.height()) * 0.177));
	        		}
	        		else {
			        	Log.d(CLASS_TAG, "portrait tablet, portrait ad");
			        	
			        	m_nDeviceAnimType = 2;
			        	m_curDeviceImage = m_deviceImageArray[2];
			        	
			        	m_rcDevice   	    = getPortraitBitmapRect(m_curDeviceImage.getBitmap(), new Rect(-315, 925, 1861, 2066), 2048, 1536, AFSushiElemAlignment.SUSHI_ELEM_CENTER);		        		
			        	m_rcAppIcon		 	= getPortraitBitmapRect(m_iconImage.getBitmap(), new Rect(99, 198, 406, 506), 2048, 1536, AFSushiElemAlignment.SUSHI_ELEM_CENTER);
			        	m_rcActionButton    = getPortraitElemRect(new Rect(287, 1816, 1249, 1952), 2048, 1536);
			        	m_rcAppHeaderText   = getPortraitElemRect(new Rect(459, 263, 1465, 449), 2048, 1536);
			        	m_rcAppDetailsText  = getPortraitElemRect(new Rect(98, 629, 1465, 920), 2048, 1536);
	        			
		        		m_appNameTextPaint.setTextSize((int) (((float) m_rcAppIcon.height()) * 0.368));
		        		m_appCategoryTextPaint.setTextSize((int) (((float) m_rcAppIcon.height()) * 0.184));
		        		m_appDetailsTextPaint.setTextSize((int) (((float) m_rcAppIcon.height()) * 0.177));
		        	}
        		}
    		}
    		else {
    			// Phones have one frame image for every orientation; only its placement and angle
    			// change.
    			m_curDeviceImage = m_deviceImageArray[0];
    			
    			if (m_bLandscapeDevice) {
    				m_rcAdBadge     = getLandscapeBitmapRect(m_adBadgeImage.getBitmap(), new Rect(1544, 60, 1680, 115), 1730, 1080, AFSushiElemAlignment.SUSHI_ELEM_RIGHT_BOTTOM);
    				m_rcCloseButton = getLandscapeElemRect(new Rect(17, 17, 83, 83), 1730, 1080);
    				
		        	if (!m_bAdIsLandscape) {
		        		Log.d(CLASS_TAG, "landscape device, portrait ad");
		        		
		        		m_nDeviceAnimType = 0;
		        		m_fTargetDeviceZAngle = -18.0f;
		        		
		        		m_rcDevice   	    = getLandscapeBitmapRect(m_curDeviceImage.getBitmap(), new Rect(-76, 75, 662, 1163), 1730, 1080, AFSushiElemAlignment.SUSHI_ELEM_CENTER);
			        	m_rcAppIcon		 	= getLandscapeBitmapRect(m_iconImage.getBitmap(), new Rect(790, 193, 1003, 405), 1730, 1080, AFSushiElemAlignment.SUSHI_ELEM_CENTER);
			        	m_rcActionButton    = getLandscapeElemRect(new Rect(791, 859, 1651, 995), 1730, 1080);
			        	m_rcAppHeaderText   = getLandscapeElemRect(new Rect(1052, 230, 1680, 380), 1730, 1080);
			        	m_rcAppDetailsText  = getLandscapeElemRect(new Rect(791, 542, 1680, 859), 1730, 1080);
			
		        		m_appNameTextPaint.setTextSize((int) (((float) m_rcAppIcon.height()) * 0.401));
		        		m_appCategoryTextPaint.setTextSize((int) (((float) m_rcAppIcon.height()) * 0.182));
		        		m_appDetailsTextPaint.setTextSize((int) (((float) m_rcAppIcon.height()) * 0.196));
		        	}
		        	else {
		        		Log.d(CLASS_TAG, "landscape device, landscape ad");
		        		
		        		m_nDeviceAnimType = 0;
		        		m_fTargetDeviceZAngle = 60.0f;
		        		
		        		m_rcDevice      	   = getLandscapeBitmapRect(m_curDeviceImage.getBitmap(), new Rect(-236, 193, 845, 1180), 1730, 1080, AFSushiElemAlignment.SUSHI_ELEM_RIGHT_BOTTOM);
			        	m_rcAppIcon				    = getLandscapeBitmapRect(m_iconImage.getBitmap(), new Rect(428, 81, 640, 294), 1730, 1080, AFSushiElemAlignment.SUSHI_ELEM_CENTER);
			        	m_rcActionButton	        = getLandscapeElemRect(new Rect(860, 849, 1682, 985), 1730, 1080);
			        	m_rcAppHeaderText 	        = getLandscapeElemRect(new Rect(688, 117, 1544, 278), 1730, 1080);
			        	m_rcAppDetailsText	        = getLandscapeElemRect(new Rect(860, 499, 1680, 849), 1730, 1080);
			        	
		        		m_appNameTextPaint.setTextSize((int) (((float) m_rcAppIcon.height()) * 0.392));
		        		m_appCategoryTextPaint.setTextSize((int) (((float) m_rcAppIcon.height()) * 0.182));
		        		m_appDetailsTextPaint.setTextSize((int) (((float) m_rcAppIcon.height()) * 0.242));
			        }
				}
				else {
	    			m_rcAdBadge = getPortraitBitmapRect(m_adBadgeImage.getBitmap(), new Rect(908, 67, 1043, 122), 1920, 1080, AFSushiElemAlignment.SUSHI_ELEM_RIGHT_BOTTOM);
	    			m_rcCloseButton = getPortraitElemRect(new Rect(14, 14, 81, 81), 1920, 1080);
	    						    	
		        	if (!m_bAdIsLandscape) {
		        		Log.d(CLASS_TAG, "portrait device, portrait ad");
		        		
		        		m_nDeviceAnimType = 0;
		        		m_fTargetDeviceZAngle = 6.0f;
		        		
		    			m_rcDevice   	    	= getLandscapeBitmapRect(m_curDeviceImage.getBitmap(), new Rect(-20, 528, 1000, 1700), 1080, 1920, AFSushiElemAlignment.SUSHI_ELEM_RIGHT_BOTTOM);
		    			m_rcAppIcon		    	= getPortraitBitmapRect(m_iconImage.getBitmap(), new Rect(60, 153, 273, 365), 1920, 1080, AFSushiElemAlignment.SUSHI_ELEM_CENTER);
		    			m_rcActionButton    	= getPortraitElemRect(new Rect(60, 1680, 1021, 1816), 1920, 1080);
		    			m_rcAppHeaderText   	= getPortraitElemRect(new Rect(321, 191, 1043, 330), 1920, 1080);
		    			m_rcAppDetailsText  	= getPortraitElemRect(new Rect(61, 475, 907, 667), 1920, 1080);
    					
		        		m_appNameTextPaint.setTextSize((int) (((float) m_rcAppIcon.height()) * 0.392));
		        		m_appCategoryTextPaint.setTextSize((int) (((float) m_rcAppIcon.height()) * 0.172));
		        		m_appDetailsTextPaint.setTextSize((int) (((float) m_rcAppIcon.height()) * 0.252));

		        		// big hack -- if text is cut off at the top, move the device down
		        		{
							// The details text is measured in upper case, as it is drawn, plus an
							// extra "XXX" line, so one more line of height is cleared. If the
							// frame's top lies above that bottom, the frame is moved down and
							// keeps its height.
							StaticLayout sl = new StaticLayout(m_strAdAppDetails.toUpperCase() + "\nXXX", m_appDetailsTextPaint,
																m_rcAppDetailsText.width(), Layout.Alignment.ALIGN_CENTER, 1.0f, 1.0f, false);
							int nAppDetailsTextHeight = sl.getHeight();
							
							// For example, a details top of 500 and a measured height of 250 give
							// 750, so a frame spanning 700 to 1900 moves to 750 to 1950.
							if (m_rcDevice.top < (m_rcAppDetailsText.top + nAppDetailsTextHeight)) {
								int nNewTop = m_rcAppDetailsText.top + nAppDetailsTextHeight;
								
								m_rcDevice.bottom = m_rcDevice.bottom + (nNewTop - m_rcDevice.top);
								m_rcDevice.top    = nNewTop;
							}							
		        		}
		        	}
		        	else {
		        		Log.d(CLASS_TAG, "portrait device, landscape ad");
		        		
		        		m_nDeviceAnimType = 0;
		        		m_fTargetDeviceZAngle = 48.4f;
		        		
		    			m_rcDevice   	    = getPortraitBitmapRect(m_curDeviceImage.getBitmap(), new Rect(-136, 759, 1000, 1661), 1920, 1080, AFSushiElemAlignment.SUSHI_ELEM_CENTER);
		    			m_rcAppIcon		    = getPortraitBitmapRect(m_iconImage.getBitmap(), new Rect(60, 153, 273, 365), 1920, 1080, AFSushiElemAlignment.SUSHI_ELEM_CENTER);
		    			m_rcActionButton    = getPortraitElemRect(new Rect(60, 1640, 1021, 1776), 1920, 1080);
		    			m_rcAppHeaderText   = getPortraitElemRect(new Rect(321, 191, 1043, 330), 1920, 1080);
		    			m_rcAppDetailsText  = getPortraitElemRect(new Rect(70, 528, 908, 895), 1920, 1080);
    					
		        		m_appNameTextPaint.setTextSize((int) (((float) m_rcAppIcon.height()) * 0.392));
		        		m_appCategoryTextPaint.setTextSize((int) (((float) m_rcAppIcon.height()) * 0.172));
		        		m_appDetailsTextPaint.setTextSize((int) (((float) m_rcAppIcon.height()) * 0.252));
		        	}
				}
	       	}
        }
        
        Log.d(CLASS_TAG, "app icon at " + m_rcAppIcon);
        Log.d(CLASS_TAG, "app header at " + m_rcAppHeaderText);
        Log.d(CLASS_TAG, "app details at " + m_rcAppDetailsText);
        Log.d(CLASS_TAG, "action button at " + m_rcActionButton);
        Log.d(CLASS_TAG, "close button at " + m_rcCloseButton);
        
        // recompute layout, colors and sizes based on actual device screen dimensions
        {
			{
				int cx, cy;

				// The gradients are built around the button's centre because dispatchDraw draws
				// the button after translating the canvas to that centre.
				cx = m_rcActionButton.centerX();
				cy = m_rcActionButton.centerY();
				
				Rect rcButtonTranslated = new Rect(m_rcActionButton.left - cx, m_rcActionButton.top - cy, m_rcActionButton.right - cx, m_rcActionButton.bottom - cy);
				
				// based on dominant color, produce greenish / yellowish / reddish / blueish gradients
				float fHue = m_iconDominantHSV[0] + 90.0f;
				
				// Lifts a negative hue before the modulo, since Java's % keeps the sign of its
				// left operand.
				while (fHue < 0.0f)
					fHue += 360.0f;
				
				fHue = fHue % 360.0f;

				if ((fHue < 45.0f) || (fHue >= 315.0f)) {
					// green
					m_actionButtonNormalPaint.setShader(new LinearGradient(0, rcButtonTranslated.top, 0, rcButtonTranslated.bottom, 0xFF9CE637, 0xFF61B423, Shader.TileMode.MIRROR));
					m_actionButtonPushedPaint.setShader(new LinearGradient(0, rcButtonTranslated.top, 0, rcButtonTranslated.bottom, 0xFF7CC617, 0xFF419403, Shader.TileMode.MIRROR));
					m_actionButtonTextPaint.setColor(0xFF1F4F00);
				}
				else if ((fHue >= 225.0f) && (fHue < 315.0f)) {
					// yellow
					m_actionButtonNormalPaint.setShader(new LinearGradient(0, rcButtonTranslated.top, 0, rcButtonTranslated.bottom, 0xFFFFF038, 0xFFFFC004, Shader.TileMode.MIRROR));
					m_actionButtonPushedPaint.setShader(new LinearGradient(0, rcButtonTranslated.top, 0, rcButtonTranslated.bottom, 0xFFCFC018, 0xFFCFA000, Shader.TileMode.MIRROR));
					m_actionButtonTextPaint.setColor(0xFFAC5000);
				}
				else if ((fHue >= 135.0f) && (fHue < 225.0f)) {
					// red
					m_actionButtonNormalPaint.setShader(new LinearGradient(0, rcButtonTranslated.top, 0, rcButtonTranslated.bottom, 0xFFFD501D, 0xFFE61F3A, Shader.TileMode.MIRROR));
					m_actionButtonPushedPaint.setShader(new LinearGradient(0, rcButtonTranslated.top, 0, rcButtonTranslated.bottom, 0xFFCD3000, 0xFFC6001A, Shader.TileMode.MIRROR));
					m_actionButtonTextPaint.setColor(0xFFFFFFFF);
				}
				else {
					// blue
					m_actionButtonNormalPaint.setShader(new LinearGradient(0, rcButtonTranslated.top, 0, rcButtonTranslated.bottom, 0xFF417DEA, 0xFF4328DD, Shader.TileMode.MIRROR));
					m_actionButtonPushedPaint.setShader(new LinearGradient(0, rcButtonTranslated.top, 0, rcButtonTranslated.bottom, 0xFF215DCA, 0xFF2308CD, Shader.TileMode.MIRROR));
					m_actionButtonTextPaint.setColor(0xFFFFFFFF);
				}
			}

			CharSequence strActionButtonText = AFUtils.getActionButtonText(m_bIsFreeApp);

			// recompute font sizes for action button
			{
				// Starts at the full button height and steps down 0.5 pixels at a time. It stops
				// once AFUtils.getTextHeight, measured at the button width, falls below half the
				// button height in whole pixels. For example, a 136-pixel button needs text under
				// 68.
				int nTypicalActionButtonWidth  = m_rcActionButton.width();
				int nTypicalActionButtonHeight = m_rcActionButton.height();
				float fFontHeight        	   = nTypicalActionButtonHeight;
				float fButtonHeightFraction    = 0.5f; // font must be less than half the height of the button
				
				// compute max possible text size that fits in a typically sized button
				m_actionButtonTextPaint.setTextSize(fFontHeight);
					
				int nTextHeight = 0;
				
				do {
					nTextHeight = AFUtils.getTextHeight(strActionButtonText, m_actionButtonTextPaint, nTypicalActionButtonWidth);
						
					if (nTextHeight >= (int) (nTypicalActionButtonHeight * fButtonHeightFraction)) {
						fFontHeight -= 0.5f;
						m_actionButtonTextPaint.setTextSize(fFontHeight);
					}
				} while (nTextHeight >= (int) (nTypicalActionButtonHeight * fButtonHeightFraction));
			}
					
			// render bitmaps for close button
			Bitmap closeNormalBitmap = Bitmap.createBitmap(m_rcCloseButton.right - m_rcCloseButton.left, m_rcCloseButton.bottom - m_rcCloseButton.top, Bitmap.Config.ARGB_8888);
			Canvas closeNormalCanvas = new Canvas(closeNormalBitmap);

			m_closeButtonNormalSVG.renderToCanvas(closeNormalCanvas);
	        m_closeButtonNormalImage  = new BitmapDrawable(m_context.getResources(), closeNormalBitmap);
	        
			Bitmap closeDownBitmap = Bitmap.createBitmap(m_rcCloseButton.right - m_rcCloseButton.left, m_rcCloseButton.bottom - m_rcCloseButton.top, Bitmap.Config.ARGB_8888);
			Canvas closeDownCanvas = new Canvas(closeDownBitmap);

			m_closeButtonDownSVG.renderToCanvas(closeDownCanvas);
	        m_closeButtonDownImage  = new BitmapDrawable(m_context.getResources(), closeDownBitmap);
			
        	Log.d(CLASS_TAG, "rendered close button");
        }
	}
	
	/** Track touches on the  view */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		// The close hit area is widened on every side by 90/1920 of the usable width. For example,
		// a 1080-wide view gives a 50-pixel margin (97200/1920, truncated).
		int nCloseMargin = (90 * m_nViewWidth) / 1920;

		// On press, the pushed look depends on where the finger went down. Anything outside the
		// widened close area highlights the action button.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (   (x >= (m_rcCloseButton.left - nCloseMargin))
				&& (y >= (m_rcCloseButton.top - nCloseMargin))
				&& (x < (m_rcCloseButton.right + nCloseMargin))
				&& (y < (m_rcCloseButton.bottom + nCloseMargin))) {
				// possible hit on close button
				setCloseButtonState(true);
			}
			else {
				// assume rest of ad is the action button
				setActionButtonState(true);
			}
		}
		
		// Release or cancel always clears both pushed states; only a release acts.
		if ((event.getAction() == MotionEvent.ACTION_UP) || (event.getAction() == MotionEvent.ACTION_CANCEL)) {
			setActionButtonState(false);
			setCloseButtonState(false);

			// The outcome depends only on where the finger is released. A press on the close
			// button that is released elsewhere counts as an ad click.
			if (event.getAction() == MotionEvent.ACTION_UP) {
				// deliver click (everything but the close button counts as a click)
				if (   (x >= (m_rcCloseButton.left - nCloseMargin))
					&& (y >= (m_rcCloseButton.top - nCloseMargin))
					&& (x < (m_rcCloseButton.right + nCloseMargin))
					&& (y < (m_rcCloseButton.bottom + nCloseMargin))) {
					// that was actually a hit on the close button
					Log.d(CLASS_TAG, "Close button tapped");
					onAdDismissed(true);
				}
				else {
					// deliver click
					Log.d(CLASS_TAG, "sushi view tapped");
					onActionButtonClicked();
				}
			}
		}

		// Always returns true, which keeps the rest of the gesture coming to this view after
		// ACTION_DOWN.
		return true;
	}
	
	/**
	 * Updates the pushed flag on the UI thread and redraws. dispatchDraw picks the pushed or
	 * normal button paint from this flag.
	 */
	private void setActionButtonState(final boolean bPushed) {
		((Activity)m_context).runOnUiThread(new Runnable() {
			public void run() {
				m_bActionButtonPushed = bPushed;
				AFSushiView.this.invalidate();
			}
		});
	}
	
	/**
	 * Same as setActionButtonState, but it switches the close button between its normal and pushed
	 * bitmaps.
	 */
	private void setCloseButtonState(final boolean bPushed) {
		((Activity)m_context).runOnUiThread(new Runnable() {
			public void run() {
				m_bCloseButtonPushed = bPushed;
				AFSushiView.this.invalidate();
			}
		});
	}

	/** Method invoked when the hardware back button is tapped */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Back dismisses the ad as a user action only after the 1500 ms intro; earlier presses are
		// swallowed. Back is consumed in both cases, and other keys go to View's own handling.
		boolean bResult = true;
		
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				if (m_bStartupAnimsPlayed) {
					onAdDismissed(true);
				}
				
				break;
	
			default:
				bResult = super.onKeyUp(keyCode, event);
				break;
		}
		
		return bResult;
	}
	
	/**
	 * Draws the whole ad each frame in this order: background, divider, screenshot inside the
	 * rotated frame, badge, icon, header, details, stars, action button, close button. It draws
	 * nothing until the layout and all images exist, and nothing after finish.
	 */
	@Override
	@SuppressLint("DrawAllocation")
	protected void dispatchDraw(Canvas canvas) {
		if (    (!m_bSizeKnown)
			||  (m_backgroundImage == null)
			||  (m_adBadgeImage == null)
			||  (m_closeButtonNormalImage == null)     
			||  (m_closeButtonDownImage == null)
			||  (m_curDeviceImage == null)
			||  (m_iconImage == null)
			||  (m_screenshotImage == null)
			||  m_bFinished)
			return;
		
		// These defaults are the settled state, used once the intro has finished.
		float fBackgroundAlpha = 1.0f;
		float fDeviceAlpha     = 1.0f;
		float fCloseButtonAlpha = 1.0f;
		float fIconAlpha = 1.0f;
		float fAdBadgeAlpha = 1.0f;
		float fActionButtonAlpha = 1.0f;
		float fActionButtonScale = 1.0f;
		float fDeviceZAngleOffset = 0.0f;
		int nDeviceXOffset = 0;
		int nDeviceYOffset = 0;
		
		// Intro timeline in milliseconds from construction: the background fades in over 0 to 125;
		// icon, badge and close button over 125 to 250. The frame slides in over 300 to 750 and
		// fades in over 500 to 550. The action button fades in and pulses over 800 to 1300.
		if (!m_bStartupAnimsPlayed) {
			long nCurSysTime = SystemClock.uptimeMillis();
			long nTimeElapsed = nCurSysTime - m_nStartSysTime;
			
			// Clamping to 1500 and setting the flag makes this the last animated frame, and it
			// draws the final state.
			if (nTimeElapsed >= 1500) {
				nTimeElapsed = 1500;
				m_bStartupAnimsPlayed = true;
			}
			
			if (nTimeElapsed < 125) {
				// fade in background, everything else hidden
				fBackgroundAlpha = nTimeElapsed / 125.0f;
				fDeviceAlpha     = 0;
				fCloseButtonAlpha = 0;
				fIconAlpha = 0;
				fAdBadgeAlpha = 0;
				fActionButtonAlpha = 0;
			}
			else {
				// background fully there
				fBackgroundAlpha = 1.0f;
				
				if (nTimeElapsed < 250) {
					// fade in icon, ad badge, etc
					fCloseButtonAlpha    = (nTimeElapsed - 125) / 125.0f;
					fActionButtonAlpha   = fCloseButtonAlpha;
					fIconAlpha           = fCloseButtonAlpha;
					fAdBadgeAlpha		 = fCloseButtonAlpha;
				}
				else {
					fCloseButtonAlpha = 1.0f;
					fIconAlpha        = 1.0f;
					fAdBadgeAlpha	  = 1.0f;
				}
				
				if (nTimeElapsed < 500) {
					// device still hidden
					fDeviceAlpha = 0;
				}
				else if (nTimeElapsed < 550) {
					// fade in device on top of background
					fDeviceAlpha = (nTimeElapsed - 500.0f) / 50.0f;
				}
				else {
					fDeviceAlpha = 1.0f;
				}
				
				// compute off-screen start position of device
				int nFinalDeviceX;
				int nFinalDeviceY;
				float fTargetDeviceZAngleOffset;
				
				// Start points: type 1 begins half a frame width past the right edge, type 0 a
				// full frame width past the left edge, and any other type half a frame height
				// below the bottom. Each has its own start tilt.
				if (m_nDeviceAnimType == 1) {
					nFinalDeviceX = m_nViewX + m_nViewWidth + (m_rcDevice.width() / 2);
					nFinalDeviceY = m_rcDevice.top;
					fTargetDeviceZAngleOffset = 15.0f;
				}
				else if (m_nDeviceAnimType == 0) {
					nFinalDeviceX = m_nViewX - m_rcDevice.width();
					nFinalDeviceY = m_rcDevice.top;
					fTargetDeviceZAngleOffset = -15.0f;
				}
				else {
					nFinalDeviceX = m_rcDevice.left;
					nFinalDeviceY = m_nViewY + m_nViewHeight + (m_rcDevice.height() / 2);
					fTargetDeviceZAngleOffset = 15.0f;
				}
				 								
				// Before 300 ms the frame is shifted to its start x. For the bottom slide the x
				// offset is zero, so the frame sits at its final place, but it stays invisible
				// until 500 ms.
				if (nTimeElapsed < 300) {
					// device waits off-screen
					nDeviceXOffset = nFinalDeviceX - m_rcDevice.left;
					nDeviceYOffset = 0;
					fDeviceZAngleOffset = fTargetDeviceZAngleOffset;
				}
				else if (nTimeElapsed < 750) {
					// slide-in animation
					float fDeviceSlideFactor = (nTimeElapsed - 300.0f) / 450.0f;
					
					if (fDeviceSlideFactor > 1)
						fDeviceSlideFactor = 1;
					
					fDeviceZAngleOffset = fTargetDeviceZAngleOffset * (1 - fDeviceSlideFactor);
					
					fDeviceSlideFactor = AFUtils.applyEaseOut(fDeviceSlideFactor);
					
					nDeviceXOffset = (int) ((float) (nFinalDeviceX - m_rcDevice.left) * (1 - fDeviceSlideFactor));
					nDeviceYOffset = (int) ((float) (nFinalDeviceY - m_rcDevice.top) * (1 - fDeviceSlideFactor));								
				}
				else {
					// device has reached its final position
					nDeviceXOffset = 0;
					nDeviceYOffset = 0;
				}
				
				if (nTimeElapsed < 800) {
					fActionButtonAlpha = 0;
				}
				else if (nTimeElapsed < 1300) {
					fActionButtonAlpha = (nTimeElapsed - 800) / 500.0f;
				}
				else {
					fActionButtonAlpha = 1.0f;
				}
				
				// do action button highlight pulse
				if (nTimeElapsed < 800) {
					fActionButtonScale = 1.0f;
				}
				else if (nTimeElapsed < 1300) {
					// The pulse uses the absolute sine over a 500 ms window, which rises and falls
					// twice, with an amplitude that decays from 0.625 to 0. For example, at 925 ms
					// the sine is 1 and the amplitude is 375/800, so the scale is about 1.469.
					fActionButtonScale = 1.0f + (Math.abs((float) Math.sin((nTimeElapsed - 800.0) * 2.0 * Math.PI / 500.0))) * ((1300 - nTimeElapsed) / 800.0f);
				}
				else {
					fActionButtonScale = 1.0f;
				}
			}
		}
		
		// draw background
		m_backgroundPaint.setAlpha((int) (255.0f * fBackgroundAlpha));

		// The background is scaled to fill the view, cropping the bitmap's bottom in landscape or
		// its right side in portrait. For example, a 1920x1080 view over a 2048-wide bitmap uses
		// its top 1152 rows, capped at the bitmap height.
		if (m_bLandscapeDevice) {
			// fit to screen width, crop bottom if needed
			Bitmap bm = m_backgroundImage.getBitmap();
			int nBgHeight = (m_nTotalViewHeight * bm.getWidth()) / m_nTotalViewWidth;
			
			if (nBgHeight > bm.getHeight())
				nBgHeight = bm.getHeight();
			
			canvas.drawBitmap(bm, new Rect(0, 0, bm.getWidth(), nBgHeight), new Rect(0,0, m_nTotalViewWidth, m_nTotalViewHeight), m_backgroundPaint);
		}
		else {
			Bitmap bm = m_backgroundImage.getBitmap();
			int nBgWidth = (m_nTotalViewWidth * bm.getHeight()) / m_nTotalViewHeight;
			
			if (nBgWidth > bm.getWidth())
				nBgWidth = bm.getWidth();
			
			canvas.drawBitmap(bm, new Rect(0, 0, nBgWidth, bm.getHeight()), new Rect(0, 0, m_nTotalViewWidth, m_nTotalViewHeight), m_backgroundPaint);
		}

		// Drawn on phones only, once the icon begins to show. The line is a rounded bar two stroke
		// widths thick, halfway between the icon's bottom and the details' top.
		if ((!m_bTabletDevice) && (fIconAlpha > 0)) {
        	int nCurDividerLineLeft;
        	int nCurDividerLineRight;
        	int nCurDividerLineY;
        	
    		if (m_bLandscapeDevice) {
    			// horizontal divider line sits halfway between the app icon and the app details text
    			// and extends to the right edge of the view
    			
    			if (!m_bAdIsLandscape) {
    				// Starts 50/1730 of the usable width to the left of the icon.
    				nCurDividerLineLeft = m_rcAppIcon.left - (50 * m_nViewWidth / 1730);
    				nCurDividerLineRight = m_nViewX + m_nViewWidth;
    				nCurDividerLineY = m_rcAppIcon.bottom + ((m_rcAppDetailsText.top - m_rcAppIcon.bottom) / 2);
    			}
    			else {
    				nCurDividerLineLeft = m_rcAppHeaderText.left;
    				nCurDividerLineRight = m_nViewX + m_nViewWidth;
    				nCurDividerLineY = m_rcAppIcon.bottom + ((m_rcAppDetailsText.top - m_rcAppIcon.bottom) / 2);
    			}
    		}
    		else {
    			// horizontal divider line sits halfway between the app icon and the app details text
    			// and starts at the left edge of the view
    			if (!m_bAdIsLandscape) {
    				nCurDividerLineLeft = 0;
    				nCurDividerLineRight = m_rcAppDetailsText.right;
    				nCurDividerLineY = m_rcAppIcon.bottom + ((m_rcAppDetailsText.top - m_rcAppIcon.bottom) / 2);
    			}
    			else {
    				nCurDividerLineLeft = 0;
    				nCurDividerLineRight = m_rcAdBadge.left;
    				nCurDividerLineY = m_rcAppIcon.bottom + ((m_rcAppDetailsText.top - m_rcAppIcon.bottom) / 2);
    			}
    		}
			
    		float fStrokeWidth = 1.0f;
    		
    		canvas.drawRoundRect(new RectF(nCurDividerLineLeft - fStrokeWidth, nCurDividerLineY - fStrokeWidth, nCurDividerLineRight + fStrokeWidth, nCurDividerLineY + fStrokeWidth),
    							 fStrokeWidth, fStrokeWidth, m_imagePaint);
		}

        // screen corners inside the device images
        float[] dstPhoneLandscape = new float[8];
        	
        // Each array lists four x,y corners in the frame bitmap's pixel space, matched in order to
        // the screenshot's top-left, top-right, bottom-right and bottom-left below. The arrays are
        // rebuilt every frame because the scaling loop overwrites them in place. dstPhonePortrait
        // holds the dstPhoneLandscape points shifted by one corner, which turns a portrait
        // screenshot a quarter turn onto the same screen.
        dstPhoneLandscape[0] = 537;
        dstPhoneLandscape[1] = 821;
        dstPhoneLandscape[2] = 875;
        dstPhoneLandscape[3] = 63;
        dstPhoneLandscape[4] = 1307;
        dstPhoneLandscape[5] = 217;
        dstPhoneLandscape[6] = 963;
        dstPhoneLandscape[7] = 1007;
        	
        float[] dstPhonePortrait = new float[8];
        	
        dstPhonePortrait[0] = 875;
        dstPhonePortrait[1] = 63;
        dstPhonePortrait[2] = 1307;
        dstPhonePortrait[3] = 217;
        dstPhonePortrait[4] = 963;
        dstPhonePortrait[5] = 1007;
        dstPhonePortrait[6] = 537;
        dstPhonePortrait[7] = 821;
        	
        float[] dstTabletPortraitAd = new float[8];
        	
        dstTabletPortraitAd[0] = 79;
        dstTabletPortraitAd[1] = 270;
        dstTabletPortraitAd[2] = 495;
        dstTabletPortraitAd[3] = 97;
        dstTabletPortraitAd[4] = 843;
        dstTabletPortraitAd[5] = 759;
        dstTabletPortraitAd[6] = 424;
        dstTabletPortraitAd[7] = 958;
  
        float[] dstLandscapeTabletLandscapeAd = new float[8];

        dstLandscapeTabletLandscapeAd[0] = 122;
        dstLandscapeTabletLandscapeAd[1] = 383;
        dstLandscapeTabletLandscapeAd[2] = 779;
        dstLandscapeTabletLandscapeAd[3] = 62;
        dstLandscapeTabletLandscapeAd[4] = 1055;
        dstLandscapeTabletLandscapeAd[5] = 479;
        dstLandscapeTabletLandscapeAd[6] = 413;
        dstLandscapeTabletLandscapeAd[7] = 851;

        float[] dstPortraitTabletLandscapeAd = new float[8];
                
        dstPortraitTabletLandscapeAd[0] = 367;
        dstPortraitTabletLandscapeAd[1] = 49;
        dstPortraitTabletLandscapeAd[2] = 1124;
        dstPortraitTabletLandscapeAd[3] = 46;
        dstPortraitTabletLandscapeAd[4] = 1124;
        dstPortraitTabletLandscapeAd[5] = 509;
        dstPortraitTabletLandscapeAd[6] = 367;
        dstPortraitTabletLandscapeAd[7] = 520;
        
        int cx, cy;
        
        cx = m_rcDevice.centerX();
		cy = m_rcDevice.centerY();
		
		// Outer save: the frame and screenshot are drawn around the frame's centre, shifted by the
		// slide offset and rotated by the rest angle plus the animated tilt.
		canvas.save();
		canvas.translate(cx + nDeviceXOffset, cy + nDeviceYOffset);
		canvas.rotate(m_fTargetDeviceZAngle + fDeviceZAngleOffset);

		Rect rcDeviceTranslated  = new Rect(m_rcDevice.left - cx, m_rcDevice.top - cy, m_rcDevice.right - cx, m_rcDevice.bottom - cy);
		Matrix mat = new Matrix();
		float[] dst = null;

        // The corner set follows the same branches as the frame choice in onSizeChanged.
        if (m_bTabletDevice) {
        	if (m_bAdIsLandscape) {
        		if (m_bLandscapeDevice)
        			dst = dstLandscapeTabletLandscapeAd;
        		else
        			dst = dstPortraitTabletLandscapeAd;
        	}
        	else {
        		dst = dstTabletPortraitAd;
        	}
        }
        else {
        	if (m_bAdIsLandscape)
        		dst = dstPhoneLandscape;
        	else
        		dst = dstPhonePortrait;
        }
		
    	// The frame bitmap's pixel size is the space the corner tables are written in.
    	int nDeviceDstWidth  = m_rcDevice.width();
    	int nDeviceDstHeight = m_rcDevice.height();
        
    	int nDeviceSrcWidth = m_curDeviceImage.getBitmap().getWidth();
    	int nDeviceSrcHeight = m_curDeviceImage.getBitmap().getHeight();
    	
        // The source quad is the whole screenshot bitmap, with corners clockwise from the
        // top-left.
        float[] testSrc    = new float[8];

        testSrc[0] = 0;
        testSrc[1] = 0;
        testSrc[2] = m_screenshotImage.getBitmap().getWidth();
        testSrc[3] = 0;
        testSrc[4] = m_screenshotImage.getBitmap().getWidth();
        testSrc[5] = m_screenshotImage.getBitmap().getHeight();
        testSrc[6] = 0;
        testSrc[7] = m_screenshotImage.getBitmap().getHeight();
		 
        // scale screen corners from device image space to the translated device rectangle
        for (int i = 0; i < 8; i += 2) {
        	// Maps corners from frame bitmap pixels to the drawn frame size. For example, x 875 in
        	// a frame drawn at half its bitmap width becomes 437 after truncation, then shifts by
        	// the centred rectangle's left edge.
        	dst[i]     = rcDeviceTranslated.left + (int) ((dst[i] * nDeviceDstWidth / nDeviceSrcWidth));
        	dst[i + 1] = rcDeviceTranslated.top + (int) ((dst[i + 1] * nDeviceDstHeight / nDeviceSrcHeight));
        }

        // Four point pairs give a perspective transform that sends the screenshot's rectangle onto
        // the tilted screen quad.
        mat.setPolyToPoly(testSrc, 0, dst, 0, 4);

        // draw screenshot
        canvas.save();
        // The screenshot is drawn first so the frame image drawn next covers its edges. Both share
        // the frame's alpha.
        canvas.concat(mat);
        m_imagePaint.setAlpha((int) (255.0f * fDeviceAlpha));
        canvas.drawBitmap(m_screenshotImage.getBitmap(), null, new RectF(0, 0, m_screenshotImage.getBitmap().getWidth(), m_screenshotImage.getBitmap().getHeight()), m_imagePaint);
        canvas.restore();

        // draw device
        m_imagePaint.setAlpha((int) (255.0f * fDeviceAlpha));
        canvas.drawBitmap(m_curDeviceImage.getBitmap(), null, rcDeviceTranslated, m_imagePaint);
        // Pops the frame transform; everything after this is drawn in plain view coordinates.
        canvas.restore();
        
        // draw ad badge
        m_imagePaint.setAlpha((int) (255.0f * fAdBadgeAlpha));
        canvas.drawBitmap(m_adBadgeImage.getBitmap(), null, m_rcAdBadge, m_imagePaint);

        // draw app icon
        m_imagePaint.setAlpha((int) (255.0f * fIconAlpha));
        canvas.drawBitmap(m_iconImage.getBitmap(), null, m_rcAppIcon, m_imagePaint);

        // draw app header text
        StaticLayout sl  = new StaticLayout(m_strAdAppName, m_appNameTextPaint, m_rcAppHeaderText.width(), Layout.Alignment.ALIGN_NORMAL, 1.0f, 1.0f, false);
        StaticLayout sl2 = new StaticLayout(m_strAdAppCategory, m_appCategoryTextPaint, m_rcAppHeaderText.width(), Layout.Alignment.ALIGN_NORMAL, 1.0f, 1.0f, false);
        
        // Both header layouts wrap at the header width. Their heights drive the vertical placement
        // below.
        int nAppNameHeight     = sl.getHeight();
        int nAppCategoryHeight = sl2.getHeight();

        int nAppHeaderY;
        
    	// A landscape tablet with a portrait ad puts the title 15/1024 of the usable height below
    	// the icon. Other layouts centre name plus category against the icon; for example, a
    	// 212-pixel icon with 80 and 40 pixels of text starts 46 pixels below the icon's top.
    	if (m_bTabletDevice && m_bLandscapeDevice && !m_bAdIsLandscape)
        	nAppHeaderY = m_rcAppIcon.bottom + ((15 * m_nViewHeight) / 1024);
        else
        	nAppHeaderY = m_rcAppIcon.top + ((m_rcAppIcon.bottom - m_rcAppIcon.top - nAppNameHeight - nAppCategoryHeight) / 2);
        
        canvas.save();
		canvas.translate(m_rcAppHeaderText.left, nAppHeaderY);
		sl.draw(canvas);
		canvas.restore();
        
		canvas.save();
		// The category sits directly under the measured name height.
		canvas.translate(m_rcAppHeaderText.left, nAppHeaderY + nAppNameHeight);
		sl2.draw(canvas);
		canvas.restore();
		
		// draw app details description
		sl  = new StaticLayout(m_strAdAppDetails.toUpperCase(), m_appDetailsTextPaint, m_rcAppDetailsText.width(), Layout.Alignment.ALIGN_NORMAL, 1.0f, 1.0f, false);

		// The details height places the stars just below the text.
		int nAppDetailsHeight  = sl.getHeight();
		
		canvas.save();
		canvas.translate(m_rcAppDetailsText.left, m_rcAppDetailsText.top);
		sl.draw(canvas);
		canvas.restore();
		
		// draw user rating if available and ad is rated 4.x or 5.x only
		if ((m_userRating >= 4) && (m_starsImage != null)) {
			int nRatingY           = m_rcAppDetailsText.top + nAppDetailsHeight;
			int nStarsSrcWidth     = m_starsImage.getBitmap().getWidth();
			int nStarsSrcHeight    = m_starsImage.getBitmap().getHeight();
			
			// compute stars render dimension using same size as app details text
			int nStarsDstHeight  = new StaticLayout("X", m_appDetailsTextPaint, m_rcAppDetailsText.width(), Layout.Alignment.ALIGN_NORMAL, 1.0f, 1.0f, false).getHeight();
			int nStarsDstWidth;
			
			// One line of details text sets the star height, with a floor of 1. The bar is then
			// moved down by 20% of that height and shrunk by 20%; for example, 40 gives an 8-pixel
			// drop and a 32-pixel bar.
			if (nStarsDstHeight < 1)
				nStarsDstHeight = 1;

			nRatingY = (int) (nRatingY + ((double) (nStarsDstHeight) * 0.2));
			nStarsDstHeight =  (int) (nStarsDstHeight - ((double) (nStarsDstHeight) * 0.2));
			nStarsDstWidth = (nStarsSrcWidth * nStarsDstHeight) / nStarsSrcHeight;
			
			// compute the fraction of the star bar to draw
		    double fRatingFraction = ( Math.floor( ( m_userRating + 0.1 ) * 2 ) / 10 ) + 0.0125; // +0.1 before truncation and +0.0125 for slight safety margin
		    
		    // The fraction of the five-star strip to show: the rating plus 0.1 is rounded down to
		    // half stars. For example, 4.3 gives floor(8.8)=8, so 0.8125 (four stars), and 4.45
		    // gives floor(9.1)=9, so 0.9125 (four and a half).
		    if (fRatingFraction < 0)
		    	fRatingFraction = 0;
		    
		    if (fRatingFraction > 1)
		    	fRatingFraction = 1;
		    	
		    // draw both the fully opaque and transparent parts of the star bar (transparent part is likely under the opaque part)
			if (((int) Math.floor((m_userRating + 0.1) * 2)) % 2 != 0)
			{
			    // With an odd half-star count, a second strip one half star longer is drawn first
			    // at half alpha. For example, 4.5 gives floor(10.2)=10, so 1.0125, which is
			    // clamped to the full strip.
			    double fUpperRatingFraction = ( Math.floor( (m_userRating + 0.1) * 2 + 1) / 10 ) + 0.0125; // add one more half star for this bar

			    if (fUpperRatingFraction < 0)
					fUpperRatingFraction = 0;
				
				if (fUpperRatingFraction > 1)
					fUpperRatingFraction = 1;
				
				// The stars fade in with the icon's alpha.
				m_imagePaint.setAlpha((int) (255.0f * fIconAlpha * 0.5f));
				canvas.drawBitmap(m_starsImage.getBitmap(), new Rect(0, 0, (int) (nStarsSrcWidth * fUpperRatingFraction), nStarsSrcHeight),
								  new Rect(m_rcAppDetailsText.left, nRatingY, m_rcAppDetailsText.left + (int) (nStarsDstWidth * fUpperRatingFraction), nRatingY + nStarsDstHeight),
								  m_imagePaint);
			}

			m_imagePaint.setAlpha((int) (255.0f * fIconAlpha));
			canvas.drawBitmap(m_starsImage.getBitmap(), new Rect(0, 0, (int) (nStarsSrcWidth * fRatingFraction), nStarsSrcHeight),
							  new Rect(m_rcAppDetailsText.left, nRatingY, m_rcAppDetailsText.left + (int) (nStarsDstWidth * fRatingFraction), nRatingY + nStarsDstHeight),
							  m_imagePaint);
		}
		
        // draw action button
        cx = m_rcActionButton.centerX();
		cy = m_rcActionButton.centerY();
		
		canvas.save();
		canvas.translate(cx, cy);
		canvas.scale(fActionButtonScale, fActionButtonScale);
		
		Rect rcButtonTranslated = new Rect(m_rcActionButton.left - cx, m_rcActionButton.top - cy, m_rcActionButton.right - cx, m_rcActionButton.bottom - cy);
		// The corner radius is 2% of the button width. The pulse scale applies around the button's
		// centre, so the button grows in place.
		int nCornerSize = (int) ((rcButtonTranslated.right - rcButtonTranslated.left) * 0.02f);
		
		// The pushed state comes from the last touch. The two paints carry the gradients built in
		// onSizeChanged.
		if (m_bActionButtonPushed) {
			m_actionButtonPushedPaint.setAlpha((int) (255.0f * fActionButtonAlpha));
			canvas.drawRoundRect(new RectF(rcButtonTranslated), nCornerSize, nCornerSize, m_actionButtonPushedPaint);
		}
		else {
			m_actionButtonNormalPaint.setAlpha((int) (255.0f * fActionButtonAlpha));
			canvas.drawRoundRect(new RectF(rcButtonTranslated), nCornerSize, nCornerSize, m_actionButtonNormalPaint);
		}
	
		// The button text shares the button's intro alpha.
		m_actionButtonTextPaint.setAlpha((int) (255.0f * fActionButtonAlpha));
		sl = new StaticLayout(AFUtils.getActionButtonText(m_bIsFreeApp), m_actionButtonTextPaint, m_rcActionButton.width(), Layout.Alignment.ALIGN_CENTER, 1.0f, 1.0f, false);
		
		canvas.save();
		// The text layout spans the button width and is centred vertically in the unscaled button
		// rectangle.
		canvas.translate(rcButtonTranslated.left, rcButtonTranslated.top + ((rcButtonTranslated.height() - sl.getHeight()) / 2));
		sl.draw(canvas);
		canvas.restore();
		
		canvas.restore();

		// draw close button
		if (m_bCloseButtonPushed) {
			m_imagePaint.setAlpha((int) (255.0f * fCloseButtonAlpha));
			canvas.drawBitmap(m_closeButtonDownImage.getBitmap(), null, m_rcCloseButton, m_imagePaint);
		}
		else {
			m_imagePaint.setAlpha((int) (255.0f * fCloseButtonAlpha));
			canvas.drawBitmap(m_closeButtonNormalImage.getBitmap(), null, m_rcCloseButton, m_imagePaint);
		}

		// keep redrawing until the startup animation finishes
		if (!m_bStartupAnimsPlayed) {
			((Activity)m_context).runOnUiThread(new Runnable() {
				// Keeps requesting frames until the intro flag is set. After that, redraws come
				// from the pressed-state setters or from the system.
				public void run() {
					invalidate();
				}
			});
		}
	}
	
	/**
	 * Scales a design-space rectangle of nSourceWidth by nSourceHeight into the usable area,
	 * offset by its top-left. Width and height scale separately, so the aspect ratio is not kept.
	 * For example, (27,27,93,93) in 2048x1536 on a 1024x768 area at the origin gives
	 * (13,13,46,46).
	 */
	private Rect getLandscapeElemRect(Rect source, int nSourceWidth, int nSourceHeight)
	{
		Rect	dest = new Rect();
		
		dest.left   = m_nViewX + ((source.left * m_nViewWidth) / nSourceWidth);
		dest.top    = m_nViewY + ((source.top * m_nViewHeight) / nSourceHeight);
		dest.right  = dest.left + (((source.right - source.left) * m_nViewWidth) / nSourceWidth);
		dest.bottom = dest.top + (((source.bottom - source.top) * m_nViewHeight) / nSourceHeight);
		
		return dest;
	}
	
	/**
	 * Same mapping, but it takes the height first and scales the right and bottom edges directly
	 * rather than adding a scaled size. Its rounding may therefore differ by a pixel from
	 * getLandscapeElemRect.
	 */
	private Rect getPortraitElemRect(Rect source, int nSourceHeight, int nSourceWidth)
	{
		Rect	dest = new Rect();
		
		dest.left   = m_nViewX + ((source.left * m_nViewWidth) / nSourceWidth);
		dest.top    = m_nViewY + ((source.top * m_nViewHeight) / nSourceHeight);
		dest.right  = m_nViewX + ((source.right * m_nViewWidth) / nSourceWidth);
		dest.bottom = m_nViewY + ((source.bottom * m_nViewHeight) / nSourceHeight);
		
		return dest;
	}
	
	/**
	 * Fits a bitmap to its scaled slot. A slot taller than wide keeps its height and gets the
	 * width the bitmap's aspect ratio implies; otherwise it keeps its width and gets the matching
	 * height. Alignment decides which edges move. For example, a 250x300 slot for a 100x200 bitmap
	 * needs width 150, so with a delta of 100 centring moves each side in by 50. A negative delta
	 * widens the slot instead.
	 */
	private Rect getLandscapeBitmapRect(Bitmap bm, Rect source, int nSourceWidth, int nSourceHeight, AFSushiElemAlignment align)
	{
		// respects aspect ratio of bitmap
		Rect	dest = new Rect();
		int		bmWidth = bm.getWidth();
		int		bmHeight = bm.getHeight();
		int		delta;
		
		dest.left   = m_nViewX + ((source.left * m_nViewWidth) / nSourceWidth);
		dest.top    = m_nViewY + ((source.top * m_nViewHeight) / nSourceHeight);
		dest.right  = m_nViewX + ((source.right * m_nViewWidth) / nSourceWidth);
		dest.bottom = m_nViewY + ((source.bottom * m_nViewHeight) / nSourceHeight);
		
		if (dest.height() > dest.width()) {
			// make sure dest width only conforms to bitmap aspect ratio
			int nCorrectDestWidth = (dest.height() * bmWidth) / bmHeight;
			
			delta = dest.width() - nCorrectDestWidth;
			
			if (align == AFSushiElemAlignment.SUSHI_ELEM_CENTER) {
				dest.left  += delta / 2;
				// Splitting delta into delta/2 and the rest keeps an odd delta exact; for example,
				// 7 moves the left edge by 3 and the right edge by 4.
				dest.right -= delta - (delta / 2);
			}
			else if (align == AFSushiElemAlignment.SUSHI_ELEM_RIGHT_BOTTOM) {
				dest.left += delta;
			}
			else {
				dest.right -= delta;
			}
		}
		else {
			// make sure dest height only conforms to bitmap aspect ratio
			int nCorrectDestHeight = (dest.width() * bmHeight) / bmWidth;
			
			delta = dest.height() - nCorrectDestHeight;
			
			if (align == AFSushiElemAlignment.SUSHI_ELEM_CENTER) {
				dest.top    += delta / 2;
				dest.bottom -= delta - (delta / 2);
			}
			else if (align == AFSushiElemAlignment.SUSHI_ELEM_RIGHT_BOTTOM)
				dest.top += delta;
			else
				dest.bottom -= delta;
		}
		
		return dest;
	}
	
	/**
	 * Same fitting as getLandscapeBitmapRect, with the design height passed before the width.
	 */
	private Rect getPortraitBitmapRect(Bitmap bm, Rect source, int nSourceHeight, int nSourceWidth, AFSushiElemAlignment align)
	{
		// respects aspect ratio of bitmap
		Rect	dest = new Rect();
		int		bmWidth = bm.getWidth();
		int		bmHeight = bm.getHeight();
		int		delta;
		
		dest.left   = m_nViewX + ((source.left * m_nViewWidth) / nSourceWidth);
		dest.top    = m_nViewY + ((source.top * m_nViewHeight) / nSourceHeight);
		dest.right  = m_nViewX + ((source.right * m_nViewWidth) / nSourceWidth);
		dest.bottom = m_nViewY + ((source.bottom * m_nViewHeight) / nSourceHeight);
	
		if (dest.height() > dest.width()) {
			// make sure dest width only conforms to bitmap aspect ratio
			int nCorrectDestWidth = (dest.height() * bmWidth) / bmHeight;
			
			delta = dest.width() - nCorrectDestWidth;
			
			if (align == AFSushiElemAlignment.SUSHI_ELEM_CENTER) {
				dest.left  += delta / 2;
				dest.right -= delta - (delta / 2);
			}
			else if (align == AFSushiElemAlignment.SUSHI_ELEM_RIGHT_BOTTOM) {
				dest.left += delta;
			}
			else {
				dest.right -= delta;
			}
		}
		else {
			// make sure dest height only conforms to bitmap aspect ratio
			int nCorrectDestHeight = (dest.width() * bmHeight) / bmWidth;
			
			delta = dest.height() - nCorrectDestHeight;
			
			if (align == AFSushiElemAlignment.SUSHI_ELEM_CENTER) {
				dest.top    += delta / 2;
				dest.bottom -= delta - (delta / 2);
			}
			else if (align == AFSushiElemAlignment.SUSHI_ELEM_RIGHT_BOTTOM)
				dest.top += delta;
			else
				dest.bottom -= delta;
		}
			
		return dest;
	}	
}
