/*
 * Hooks a view holder implements to react when a drag or swipe starts and ends.
 */
package com.elrelio.phoenix.android.utils.itemTouchHelper;

public interface ItemTouchHelperViewHolder {

    void onItemSelected();

    void onItemClear();

}
