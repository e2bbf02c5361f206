package com.elrelio.shared.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.elrelio.shared.R;

/**
 * Compact variant of SkillActionButton that shows only the icon, with no text label; the confirm
 * states swap the icon and background drawables.
 */
public class SkillActionSmallButton extends SkillActionButton {
	
	/**
	 * Simple constructor to use when creating a view from code.
	 * 
	 * @param context
	 *            The Context the view is running in, through which it can
	 *            access the current theme, resources, etc.
	 */
	public SkillActionSmallButton(Context context) {
		super(context);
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
	public SkillActionSmallButton(Context context, AttributeSet attrs) {
		super(context, attrs);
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
	public SkillActionSmallButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	/**
	 * Initiate the view.
	 * 
	 * @param context
	 * 			the context
	 */
	@Override
	protected void initView(Context context) {
		super.initView(context);
		// Hides the label after the parent has set it up, so the small variant shows only the
		// icon.
		textView.setVisibility(View.GONE);
	}
	
	@Override
	protected void setStateToConfirm() {
		// Leaves the loading state: the spinner is hidden before the confirm icon is shown in its
		// place.
		progressBar.setVisibility(View.GONE);
		imageView.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_btn_skill_confirm));
		imageView.setVisibility(View.VISIBLE);
		// Restores the default background, so a button coming back from a success or failure state
		// looks clickable again.
		initStatus();
		setClickable(true);
	}

	@Override
	protected void setStateDoneConfirm() {
		progressBar.setVisibility(View.GONE);
		// Success is final: the done icon and success background are shown, and the button stays
		// unclickable.
		imageView.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_btn_action_done));
		imageView.setVisibility(View.VISIBLE);
		v.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.btn_bgk_failure_success));
		setClickable(false);
	}

	@Override
	protected void setStateFailedConfirm() {
		// A failed confirm returns to the initial confirm state, so the user can try again.
		setStateToConfirm();
	}
	
	@Override
	public void initStatus() {
		// Applies the background drawable held by the parent class.
		v.setBackgroundDrawable(bkgButton);
	}

}
