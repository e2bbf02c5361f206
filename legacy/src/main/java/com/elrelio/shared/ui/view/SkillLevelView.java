package com.elrelio.shared.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Skill level view.
 * 
 */
public class SkillLevelView extends View {
	
	/**
	 * Level color.
	 */
	private static final int[] colors = {0xFFCAD7E0, 0xFFBECEDB, 0xFFADC6DA, 0xFF86A6BD};
	
	/**
	 * Level blank color.
	 */
	private static final int blankColor = 0xFFEDF2F6;
	
	/**
	 * Level.
	 */
	private int level = 0;
	
	/**
	 * The paint.
	 */
	private Paint paint;
	
	/**
	 * Simple constructor to use when creating a view from code.
	 * 
	 * @param context
	 *            The Context the view is running in, through which it can
	 *            access the current theme, resources, etc.
	 */
	public SkillLevelView(Context context) {
		super(context);
		paint = new Paint();
	}
	
	/**
	 * Simple constructor to use when creating a view from code.
	 * 
	 * @param context
	 *            The Context the view is running in, through which it can
	 *            access the current theme, resources, etc.
	 */
	public SkillLevelView(Context context, int level) {
		// The view starts at the given level.
		super(context);
		paint = new Paint();
		this.level = level;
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
	public SkillLevelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint = new Paint();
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
	public SkillLevelView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		paint = new Paint();
	}
	
	/* (non-Javadoc)
	 * @see android.view.View#onDraw(android.graphics.Canvas)
	 */
	@Override
	public void onDraw(Canvas canvas) {
		// Each block's width leaves a 1 px gap between neighbours, e.g. width 103 with 4 colors
		// gives (103 - 3) / 4 = 25 px per block.
		int blockSize	= (getWidth() - (colors.length - 1)) / colors.length; //block width
		int tmpLevel	= level;
		// A level of 0 or below draws nothing at all, not even blank blocks.
		if (tmpLevel > 0) {//protect against invalide values
			// Level is 1-based, so level 2 fills indices 0 and 1; a level above colors.length
			// fills every block.
			tmpLevel--;//array start with 0!
			for (int i = 0; i < colors.length; i++) {
				if( i <= tmpLevel){
					paint.setColor(colors[i]);
				}else{
					paint.setColor(blankColor);
				}
				// Block i starts at blockSize * i + i, which adds one pixel of gap for each block
				// before it.
				canvas.drawRect(blockSize * i + i, 0, blockSize * i + i + blockSize, getHeight(), paint);
			}
		}
	}
	
	/**
	 * Set the level of this view.
	 * 
	 * @param l
	 * 		the new level
	 */
	public void setLevel(int l) {
		// Sets only the field and does not call invalidate, so the caller must trigger a redraw to
		// see the new level.
		level = l;
	}

}
