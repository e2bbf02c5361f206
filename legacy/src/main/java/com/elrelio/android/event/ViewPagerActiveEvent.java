package com.elrelio.android.event;

/**
 * Event telling whether a slider's view pager is being dragged (inactive) or at rest (active), so
 * that the screen around it can turn its pull-to-refresh off while the pager moves.
 */
public class ViewPagerActiveEvent {

    private boolean isActive;

    public ViewPagerActiveEvent(boolean isActive) {
        this.isActive = isActive;
    }

    public boolean isActive() {
        return isActive;
    }

}
