/*
 * Callback for passing a changed detail bean in a dual-pane layout.
 */
package com.elrelio.shared.ui.tablet;

import com.elrelio.shared.bean.BaseBean;

public interface OnDualPaneDetailChangedListener {
    public abstract void OnDualPaneDetailChanged(BaseBean bean);
}
