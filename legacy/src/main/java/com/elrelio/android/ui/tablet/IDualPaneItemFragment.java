/*
 * Lets a pane fragment be handed the listener that receives its item selections.
 */
package com.elrelio.android.ui.tablet;

public interface IDualPaneItemFragment {

	public void setOnDualPaneItemSelectedListener(OnDualPaneItemSelectedListener onDualPaneItemSelectedListener);

}
