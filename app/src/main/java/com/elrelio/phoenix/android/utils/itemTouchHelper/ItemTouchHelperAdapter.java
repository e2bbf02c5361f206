/*
 * Contract through which drags move items and swipes dismiss them.
 */
package com.elrelio.phoenix.android.utils.itemTouchHelper;

public interface ItemTouchHelperAdapter {

    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);

}
