/*
 * Callback for an item chosen in a dual-pane list, with a refresh flag.
 */
package com.elrelio.shared.ui.tablet;

import com.elrelio.shared.bean.BaseBean;

public interface OnDualPaneItemSelectedListener {
    public void onDualPaneItemSelected(BaseBean item, boolean refresh);
}
