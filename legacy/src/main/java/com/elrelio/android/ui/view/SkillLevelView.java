/*
 * Draws a skill level as a row of four blocks, filling the first level blocks from the color table
 * and the rest with the blank color.
 */
package com.elrelio.android.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class SkillLevelView extends View {

    private static final int[] colors = {0xFFCAD7E0, 0xFFBECEDB, 0xFFADC6DA, 0xFF86A6BD};
    private static final int blankColor = 0xFFEDF2F6;

    private int level = 0;

    private Paint paint = new Paint();

    public SkillLevelView(final Context context) {
        super(context);
    }

    public SkillLevelView(final Context context, final int layoutId) {
        super(context);
    }

    public SkillLevelView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    public SkillLevelView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(final Canvas canvas) {
        // Four blocks with 1-pixel gaps: a width of 103 gives (103-3)/4 = 25, so the blocks cover
        // 0-25, 26-51, 52-77 and 78-103.
        final int blockSize = ((getWidth() - (colors.length - 1)) / colors.length);

        int tmpLevel = level;

        // A level of 0 or below draws nothing; level 2 fills blocks 0 and 1, and any level above 4
        // fills all four.
        if (tmpLevel > 0) {
            tmpLevel--;
            for (int i = 0; i < colors.length; i++) {
                if (i <= tmpLevel) {
                    paint.setColor(colors[i]);
                } else {
                    paint.setColor(blankColor);
                }
                canvas.drawRect(i * blockSize +i, 0, i * blockSize + i + blockSize, getHeight(), paint);
            }
        }
    }

    /**
     * Only stores the value, which is drawn on the next draw pass.
     */
    public void setLevel(final int level) {
        this.level = level;
    }
}
