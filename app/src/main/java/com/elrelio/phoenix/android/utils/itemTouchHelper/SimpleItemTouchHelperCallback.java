/*
 * Sets up RecyclerView drag-and-drop and swipe behaviour for an ItemTouchHelper. Allowed
 * directions depend on the layout manager: grid and flexbox layouts get four-way drags and no
 * swipe, and any other layout gets vertical drags plus horizontal swipes. View holders whose class
 * is in the fixed set cannot be dragged, swiped or dropped onto. Moves and swipes go to the
 * adapter as adapter positions, and a swiped item fades as it travels. Start and end of an
 * interaction are forwarded to holders that implement ItemTouchHelperViewHolder.
 */
package com.elrelio.phoenix.android.utils.itemTouchHelper;

import android.graphics.Canvas;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.Set;

public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {

    public static final float ALPHA_FULL = 1.0f;

    public final ItemTouchHelperAdapter mAdapter;
    /**
     * Matched against each holder's exact runtime class through getClass, so a subclass of a
     * listed class is not treated as fixed.
     */
    public final Set<Class> mFixedElements;
    public final boolean mDragEnabled;
    public final boolean mSwipeEnabled;

    public SimpleItemTouchHelperCallback(
        final ItemTouchHelperAdapter adapter,
        final Set<Class> fixedElements,
        final boolean dragEnabled,
        final boolean swipeEnabled) {
        mAdapter = adapter;
        mFixedElements = fixedElements;
        mDragEnabled = dragEnabled;
        mSwipeEnabled = swipeEnabled;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return mDragEnabled;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return mSwipeEnabled;
    }

    @Override
    public boolean canDropOver(final RecyclerView recyclerView, final RecyclerView.ViewHolder current, final RecyclerView.ViewHolder target) {
        // Refusing fixed holders as drop targets keeps dragged items from taking their positions.
        return !mFixedElements.contains(target.getClass());
    }

    @Override
    public int getMovementFlags(final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder) {
        // A zero flag set means the helper starts neither a drag nor a swipe for this holder.
        if (mFixedElements.contains(viewHolder.getClass())) {
            /* This element isn't draggable and can't be swiped to the side */
            return 0;
        } else if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            // Grid cells sit in two dimensions, so dragging needs all four directions; the swipe
            // flags are 0, which turns swiping off.
            return makeMovementFlags(
                (ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) , 0);
        } else if (recyclerView.getLayoutManager() instanceof FlexboxLayoutManager) {
            return makeMovementFlags(
                (ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) , 0);
        } else {
            // START and END follow the layout direction, so swipes behave the same in
            // right-to-left locales.
            return makeMovementFlags(
                (ItemTouchHelper.UP | ItemTouchHelper.DOWN), (ItemTouchHelper.START | ItemTouchHelper.END));
        }
    }

    @Override
    public boolean onMove(final RecyclerView recyclerView, final RecyclerView.ViewHolder source, final RecyclerView.ViewHolder target) {
        if (mFixedElements.contains(target.getClass())) {
            /* This element shouldn't be moved */
            return false;
        } else {
            mAdapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
            // True is returned whatever onItemMove reports, so the helper treats the move as done
            // and keeps dragging from the new position.
            return true;
        }
    }

    @Override
    public void onSwiped(final RecyclerView.ViewHolder viewHolder, final int direction) {
        mAdapter.onItemDismiss(viewHolder.getAdapterPosition());
    }

    @Override
    public void onChildDraw(final Canvas c,
                            final RecyclerView recyclerView,
                            final RecyclerView.ViewHolder viewHolder,
                            final float dX,
                            final float dY,
                            final int actionState,
                            final boolean isCurrentlyActive) {

        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // The fade depends on distance only, not direction. Example: a 400px-wide item swiped
            // by dX = -100 gets alpha 1 - 100/400 = 0.75, and it reaches 0 at a full width.
            final float alpha = ALPHA_FULL - Math.abs(dX) / (float)((viewHolder.itemView)).getWidth();
            viewHolder.itemView.setAlpha(alpha);
            // The super call that would apply the offset is skipped in this branch, so the
            // translation is set here.
            viewHolder.itemView.setTranslationX(dX);
        } else {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    @Override
    public void onSelectedChanged(@Nullable final RecyclerView.ViewHolder viewHolder, final int actionState) {
        // The idle state marks the end of an interaction, which clearView handles.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            if (viewHolder instanceof ItemTouchHelperViewHolder) {
                final ItemTouchHelperViewHolder itemViewHolder = (ItemTouchHelperViewHolder) viewHolder;
                itemViewHolder.onItemSelected();
            }
        }

        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);

        // Undoes the swipe fade so a recycled or returned holder does not keep a partial alpha.
        viewHolder.itemView.setAlpha(ALPHA_FULL);

        if (viewHolder instanceof ItemTouchHelperViewHolder) {
            final ItemTouchHelperViewHolder itemViewHolder = (ItemTouchHelperViewHolder) viewHolder;
            itemViewHolder.onItemClear();
        }
    }
}
