/*
 * Carries a click listener type declared in ElrelioMenuDrawer rather than data, so whoever reads
 * it gets a callback object instead of values.
 */
package com.elrelio.android.event;

import com.elrelio.android.ui.view.ElrelioMenuDrawer;

public class NavigationDrawerMenuClickEvent {

    /**
     * Stored as given; this holder never invokes the listener itself.
     */
    private ElrelioMenuDrawer.OnMenuDrawerClickListener menuDrawerClickListener;

    public NavigationDrawerMenuClickEvent(ElrelioMenuDrawer.OnMenuDrawerClickListener menuDrawerClickListener) {
        this.menuDrawerClickListener = menuDrawerClickListener;
    }

    public ElrelioMenuDrawer.OnMenuDrawerClickListener getMenuDrawerClickListener() {
        return menuDrawerClickListener;
    }

    public void setMenuDrawerClickListener(ElrelioMenuDrawer.OnMenuDrawerClickListener menuDrawerClickListener) {
        this.menuDrawerClickListener = menuDrawerClickListener;
    }
}
