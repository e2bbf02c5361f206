/*
 * A DrawerLayout that can slide a drawer part way open and then close it again as a short bounce.
 * open reads the base class's private left ViewDragHelper by reflection and asks it to slide the
 * drawer. bounce chains open and closeDrawer through delayed handlers and clears the stored
 * showMenuBounce setting.
 */
package com.elrelio.core.ui.view;

import android.content.Context;
import android.os.Handler;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.elrelio.core.data.SettingsManager;

import java.lang.reflect.Field;

public class BounceDrawerLayout extends DrawerLayout {

    public BounceDrawerLayout(Context context) {
        super(context);
    }

    public BounceDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BounceDrawerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    

    /**
     * Slides so that slideOffset of the layout width is showing. For example, a 300 px drawer in a
     * 1000 px layout at 0.25 gets a target left edge of -300 + 250 = -50. If the field lookup
     * fails, the drawer does not move.
     */
    public void open(View drawerView, float slideOffset) {
        try {

            Field f = this.getClass().getSuperclass().getDeclaredField("mLeftDragger");
            f.setAccessible(true);
            ViewDragHelper draggerObj = (ViewDragHelper) f
                    .get(this);
            draggerObj.smoothSlideViewTo(drawerView, -drawerView.getWidth() + (int) (this.getWidth() * slideOffset), drawerView.getTop());
            
            // The drag helper advances the slide only as the layout redraws, so this starts the
            // redraw cycle.
            this.invalidate();

        } catch (NoSuchFieldException e) {
        } catch (IllegalAccessException e) {
        }
    }

    /**
     * new Handler binds to the calling thread's looper, so call this from the UI thread. It opens
     * to a quarter width after 800 ms and closes 1000 ms after that.
     */
    public void bounce(final View drawerView) {
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {

                open(drawerView, 0.25f);
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        closeDrawer(drawerView);
                    }
                }, 1000);
            }
        }, 800);
        
        // Runs immediately, before either delayed step has happened.
        SettingsManager.getInstance(getContext()).setShowMenuBounce(false);
        
    }

    
    
    /**
     * Any throwable from the base implementation is printed, and the touch is then treated as not
     * intercepted.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        boolean v = false;
        try {
            v = super.onInterceptTouchEvent(ev);
        } catch (Throwable t) {
            t.printStackTrace();
        }

        return v;
    }
}
