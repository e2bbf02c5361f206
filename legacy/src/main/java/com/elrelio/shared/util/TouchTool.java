/*
 * Turns a touch offset into a scroll Y: the start Y plus the offset divided by a rate, so larger
 * rates scroll more slowly.
 */
package com.elrelio.shared.util;

public class TouchTool {

    public static float RATE_FAST = 1.5f;
    public static float RATE_DEFAULT = 2.5f;
    public static float RATE_SLOW = 4f;

    private float rate = RATE_DEFAULT;

    private int startY;

    public TouchTool(int startY){
        this.startY=startY;
    }


    /**
     * Returns this so the call can be chained after the constructor.
     */
    public TouchTool setRate(float rate) {
        this.rate = rate;
        return this;
    }

    /**
     * For example, startY 100 and y 50 at rate 2.5 give 100 + 20 = 120; the int cast truncates any
     * fraction.
     */
    public int getScrollY(float y){
        final int yy =  ((int)(startY + (y/rate)));
        return yy;
    }
}
