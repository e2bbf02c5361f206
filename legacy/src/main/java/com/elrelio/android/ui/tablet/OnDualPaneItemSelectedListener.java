/*
 * Callback giving the host the bean picked in a list pane.
 */
package com.elrelio.android.ui.tablet;

import com.elrelio.core.bean.BaseBean;

public interface OnDualPaneItemSelectedListener {
	public void onDualPaneItemSelected(BaseBean baseBean,
			boolean displayAtReverseOrder);
}
