/*
 * Lets a dual-pane list fragment receive the listener that it reports item selections to.
 */
package com.elrelio.shared.ui.tablet;

public interface IDualPaneItemFragment {
    public void setOnDualPaneItemSelectedListener(OnDualPaneItemSelectedListener listener);
}
