package com.elrelio.shared.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.elrelio.shared.R;
import com.elrelio.shared.data.SettingsManager;

/**
 * Tooltip view.
 * 
 */
public class ToolTipView extends RelativeLayout {

	/**
	 * The context.
	 */
	private Context context;
	
	/**
	 * Translate animation for animating the tooltip in.
	 */
	private TranslateAnimation translateAnimation;
	
	/**
	 * Alpha animation for making the tooltip disappear.
	 */
	private AlphaAnimation alphaAnimation;
	
    /**
	 * Simple constructor to use when creating a view from code.
	 * 
	 * @param context
	 *            The Context the view is running in, through which it can
	 *            access the current theme, resources, etc.
	 */
	public ToolTipView(Context context) {
		super(context);
		initView(context, R.layout.item_mini_tutorial);
	}
	
	/**
     * Constructor that loads a different layout.
     *
     * @param context to load the view with
     * @param layoutResId the layout resource to inflate and use for this
     *            view instead of the default ToolTipView layout
     */
    public ToolTipView(Context context, int layoutResId) {
        super(context);
        initView(context, layoutResId);
    }
    
	/**
	 * Constructor that is called when inflating a view from XML. This is called
	 * when a view is being constructed from an XML file, supplying attributes
	 * that were specified in the XML file. This version uses a default style of
	 * 0, so the only attribute values applied are those in the Context's Theme
	 * and the given AttributeSet.
	 * 
	 * <p>
	 * The method onFinishInflate() will be called after all children have been
	 * added.
	 * 
	 * @param context
	 *            The Context the view is running in, through which it can
	 *            access the current theme, resources, etc.
	 * @param attrs
	 *            The attributes of the XML tag that is inflating the view.
	 * 
	 * @see #View(Context, AttributeSet, int)
	 */
	public ToolTipView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context, R.layout.item_mini_tutorial);
	}
	
	/**
	 * Perform inflation from XML and apply a class-specific base style. This
	 * constructor of View allows subclasses to use their own base style when
	 * they are inflating. For example, a Button class's constructor would call
	 * this version of the super class constructor and supply
	 * <code>R.attr.buttonStyle</code> for <var>defStyle</var>; this allows the
	 * theme's button style to modify all of the base view attributes (in
	 * particular its background) as well as the Button class's attributes.
	 * 
	 * @param context
	 *            The Context the view is running in, through which it can
	 *            access the current theme, resources, etc.
	 * @param attrs
	 *            The attributes of the XML tag that is inflating the view.
	 * @param defStyle
	 *            The default style to apply to this view. If 0, no style will
	 *            be applied (beyond what is included in the theme). This may
	 *            either be an attribute resource, whose value will be retrieved
	 *            from the current theme, or an explicit style resource.
	 * 
	 * @see #View(Context, AttributeSet)
	 */
	public ToolTipView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context, R.layout.item_mini_tutorial);
	}
	
	/**
	 * Initiate the view.
	 * 
	 * @param context
	 * 			the context
	 * @param layoutResId
	 * 			the layout for this view
	 */
	private void initView(final Context context, int layoutResId) {
		this.context = context;
		inflate(context, layoutResId, this);
        // Slides in horizontally from one full width to the left of its own position, with no
        // vertical movement.
        translateAnimation = new TranslateAnimation(
        		Animation.RELATIVE_TO_SELF, -1.0f,
        		Animation.RELATIVE_TO_SELF, 0.0f,  
        		Animation.RELATIVE_TO_PARENT, 0.0f,             
        		Animation.RELATIVE_TO_PARENT, 0.0f);
        
        // The slide-in lasts 1000 ms and slows down near the end; the fade-out lasts 500 ms.
        translateAnimation.setDuration(1000);
        translateAnimation.setInterpolator(new DecelerateInterpolator());  
        alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(500);
	}
	
	/**
     * Show the tooltip
     */
    public void show() {
    	// Shows only when both settings allow it; otherwise the visibility is left unchanged.
    	if(SettingsManager.getInstance(context).isShowToolTip() && SettingsManager.getInstance(context).isEnableToolTip()) {
    		setVisibility(View.VISIBLE);
    		startAnimation(translateAnimation);

    	}
        
    }

    /**
     * Hide the tooltip
     */
    public void hide() {
    	if(getVisibility() == View.VISIBLE) {
			// Visibility becomes GONE right after the fade starts.
			startAnimation(alphaAnimation);
			setVisibility(View.GONE);
			// Once hidden, the tooltip is marked as not to be shown again, so later show calls do
			// nothing.
			SettingsManager.getInstance(context).setShowToolTip(false);
    	}
    }

    /**
     * Can hide on touch
     */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Any touch on the tooltip hides it; the event is still passed on to the default handling.
		hide();
		return super.onTouchEvent(event);
	}
}
