/*
 * Callback that passes a changed bean on to the detail-pane listener.
 */
package com.elrelio.android.ui.tablet;

import com.elrelio.core.bean.BaseBean;

public interface OnDualPaneDetailChangedListener {
	public void OnDualPaneDetailChanged(BaseBean baseBean);
}
