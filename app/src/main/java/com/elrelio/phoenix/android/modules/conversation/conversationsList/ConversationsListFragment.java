/*
 * Hosts the conversation list and serves as the View for the presenter. onCreateView injects the
 * presenter, binds views, subscribes, wires the adapter, an endless scroll listener and a swipe
 * helper that draws a gradient and an icon behind the row, then starts the first load. The
 * presenter answers through the callbacks below, which update the adapter, the pull-to-refresh
 * spinner and the choice between list, placeholder and error view. mIsLoading is set before each
 * fetch and cleared by the received and error callbacks, so one page is requested at a time.
 * Selection mode detaches the swipe helper and shows the action menu.
 */
package com.elrelio.phoenix.android.modules.conversation.conversationsList;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.modules.home.HomeFragment;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;
import com.elrelio.phoenix.android.utils.itemTouchHelper.SimpleItemTouchHelperCallback;
import com.elrelio.phoenix.android.widget.ElrelioErrorView;
import com.elrelio.phoenix.android.widget.ElrelioSnackbar;

import dagger.android.support.AndroidSupportInjection;

import java.util.HashSet;

import javax.inject.Inject;

public class ConversationsListFragment extends HomeFragment implements ConversationsListContract.View {

    /**
     * Snackbar duration in milliseconds for errors on later loads.
     */
    private static final int DEFAULT_SNACKBAR_DURATION = 2000;
    /**
     * Milliseconds to wait after a refresh before leaving selection mode.
     */
    private static final int CLEAR_MENU_DELAY = 300;

    @Inject
    public ConversationsListContract.Presenter mPresenter;

    @BindView(R.id.recyclerview)
    public RecyclerView mRecyclerview;
    @BindView(R.id.loading)
    public Group mLoading;
    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.main_layout)
    public View mMainLayout;
    @BindView(R.id.menu)
    public View mMenu;
    @BindView(R.id.menu_separator)
    public View mMenuSeparator;
    @BindView(R.id.place_holder_empty_conversation)
    public View mPlaceholder;
    @BindView(R.id.error_connection)
    public ElrelioErrorView mConnectionError;

    /**
     * True from a fetch request until notifyConversationsReceived or an error callback; the scroll
     * listener checks it to avoid requesting the same page twice.
     */
    public boolean mIsLoading = false;
    public ConversationsListAdapter mAdapter;
    public ItemTouchHelper mItemTouchHelper;
    public Drawable deleteIcon;
    public Paint clearPaint;
    public CurrentScreen mCurrentScreen;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Must run before any use of mPresenter, which is only set by injection.
        AndroidSupportInjection.inject(this);
        final View view = inflater.inflate(R.layout.fragment_conversations_list, container, false);
        // The unbinder is kept in the inherited mUnbinder field.
        mUnbinder = ButterKnife.bind(this, view);
        mPresenter.subscribe(this);
        mRefreshLayout.setOnRefreshListener(this::refresh);

        //Init recyclerview
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        mRecyclerview.setLayoutManager(linearLayoutManager);
        final DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(),
                DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getActivity().getDrawable(R.drawable.rv_divider));
        mRecyclerview.addItemDecoration(itemDecoration);
        // The adapter shares the presenter, and mMainLayout anchors its undo snackbar.
        mAdapter = new ConversationsListAdapter(getContext(), mPresenter, mMainLayout);
        mRecyclerview.setAdapter(mAdapter);
        mRecyclerview.setHasFixedSize(true);
        mRefreshLayout.setColorSchemeResources(R.color.saiyen_god);

        mRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int visibleItemCount = linearLayoutManager.getChildCount();
                int totalItemCount = linearLayoutManager.getItemCount();
                int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();

                // Fetches more only when no request is in flight and the presenter has not reached
                // the end.
                if (!mIsLoading && !mPresenter.isTheEnd()) {
                    // Triggers when the last item is in view: with 5 rows visible from position 15
                    // of 20, 5 + 15 = 20 meets the total. The second check skips the case where
                    // nothing is laid out and the position is -1.
                    if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount && firstVisibleItemPosition >= 0) {
                        mIsLoading = true;
                        mPresenter.fetchConversations(false);
                    }
                }
            }
        });

        //Init delete swipe item --
        deleteIcon = ContextCompat.getDrawable(getContext(), R.drawable.ic_hide_conversation);
        clearPaint = new Paint();
        // CLEAR makes every rectangle drawn with this paint transparent, which erases earlier
        // swipe drawings.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(mAdapter,
                new HashSet<Class>(), false, true) {

            public Drawable background;

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                //avoid to swipe if loading
                if (mPresenter.isLoading()) {
                    // Returning 0 disables both swipe and drag while a load is running.
                    return 0;
                }

                // Rows swipe only toward the start edge, so dX is zero or negative in onChildDraw.
                int swipeFlags = ItemTouchHelper.START;
                final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags);
            }

            @Override
            public void onChildDraw(final Canvas c, final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder,
                                    final float dX, final float dY, final int actionState, final boolean isCurrentlyActive) {
                View itemView = viewHolder.itemView;
                int itemHeight = itemView.getBottom() - itemView.getTop();
                // A swipe counts as cancelled once the row is back at offset 0 and no finger is
                // down.
                boolean isCanceled = dX == 0f && !isCurrentlyActive;

                if (isCanceled) {
                    // Erases the strip behind the row before the normal drawing of the returning
                    // row.
                    clearCanvas(c, itemView.getRight() + dX, itemView.getTop(), itemView.getRight(), itemView.getBottom());
                    super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
                }

                //draw gradient + trash can
                background = ContextCompat.getDrawable(getContext(), R.drawable.gradient_hide_conversation);
                // Covers only the area the row has uncovered: with a right edge of 1080 and dX of
                // -300 the gradient spans 780 to 1080.
                background.setBounds(itemView.getRight() + (int) dX, itemView.getTop(), itemView.getRight(), itemView.getBottom());
                background.draw(c);

                int deleteIconTop = itemView.getTop() + (itemHeight - deleteIcon.getIntrinsicHeight()) / 2; // calcul pour centrer l'icone verticalement
                // Using the vertical gap as the right margin puts the icon equally far from the
                // right edge as from top and bottom: a 200 px row with a 48 px icon gives a margin
                // of 76.
                int deleteIconMargin = (itemHeight - deleteIcon.getIntrinsicHeight()) / 2;
                int deleteIconLeft = itemView.getRight() - deleteIconMargin - deleteIcon.getIntrinsicWidth(); // position X du debut de l'imag
                int deleteIconRight = itemView.getRight() - deleteIconMargin;
                int deleteIconBottom = deleteIconTop + deleteIcon.getIntrinsicHeight();

                // The icon shows only while the finger is on the row; during the settle animation
                // only the gradient is drawn.
                if (isCurrentlyActive) {
                    deleteIcon.setBounds(deleteIconLeft, deleteIconTop, deleteIconRight, deleteIconBottom);
                    deleteIcon.draw(c);
                }

                // Lets the base callback draw the row itself at its swiped offset, on top of the
                // background.
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }

            private void clearCanvas(Canvas c, float left, float top, float right, float bottom) {
                c.drawRect(left, top, right, bottom, clearPaint);
            }
        };
        mItemTouchHelper = new ItemTouchHelper(callback);
        // Swiping is active from the start; showSelectionMode detaches this helper and
        // hideSelectionMode attaches it again.
        mItemTouchHelper.attachToRecyclerView(mRecyclerview);

        //Fetch conversations
        mIsLoading = true;
        mPresenter.fetchConversations(true);

        //retry button
        mConnectionError.setOnClickListener(v -> launchRefresh());
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the presenter from calling back into views that are being destroyed.
        mPresenter.unsubscribe(this);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // The presenter restores its own state from the same bundle it writes in
        // onSaveInstanceState.
        mPresenter.onRestore(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@NonNull final Bundle outState) {
        super.onSaveInstanceState(outState);
        mPresenter.onSave(outState);
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Created here, so onResume and setUserVisibleHint check for null in case they run first.
        mCurrentScreen = new CurrentScreen(getActivity(), getString(R.string.analytics_conversation_list), null);
    }

    @Override
    public void notifyConversationsListChanged() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void notifyConversationsReceived() {
        // Clearing the flag lets the scroll listener request the next page.
        mIsLoading = false;
        mRefreshLayout.setRefreshing(false);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showGenericError(boolean isFirstLoading) {
        mIsLoading = false;
        mRefreshLayout.setRefreshing(false);
        if (isFirstLoading) {
            // A failed first load replaces the screen with the connection error view; later
            // failures keep the list and show a snackbar.
            showNetworkErrorFallback();
        } else {
            ElrelioSnackbar.make(mMainLayout, R.string.generic_error_message,
                    DEFAULT_SNACKBAR_DURATION).show();
        }
    }

    @Override
    public void showNoConnectionError(boolean isFirstLoading) {
        mIsLoading = false;
        mRefreshLayout.setRefreshing(false);
        if (isFirstLoading) {
            showNetworkErrorFallback();
        } else {
            ElrelioSnackbar.make(mMainLayout, R.string.no_connection_error_message,
                    DEFAULT_SNACKBAR_DURATION).show();
        }
    }

    @Override
    public void showServerError(boolean isFirstLoading) {
        mIsLoading = false;
        mRefreshLayout.setRefreshing(false);
        if (isFirstLoading) {
            showNetworkErrorFallback();
        } else {
            ElrelioSnackbar.make(mMainLayout, R.string.server_error_message,
                    DEFAULT_SNACKBAR_DURATION).show();
        }
    }

    @Override
    public void showNotExistingError(boolean isFirstLoading) {
        mIsLoading = false;
        mRefreshLayout.setRefreshing(false);

        if (isFirstLoading) {
            showNetworkErrorFallback();
        } else {
            ElrelioSnackbar.make(mMainLayout, R.string.not_existing_error_message,
                    DEFAULT_SNACKBAR_DURATION).show();
        }
    }

    @Override
    public void updateMessage(int conversationPosition) {
        mAdapter.notifyItemChanged(conversationPosition);
    }

    /**
     * Also disables pull to refresh; showConversations enables it again.
     */
    private void showNetworkErrorFallback() {
        mLoading.setVisibility(View.GONE);
        mRefreshLayout.setEnabled(false);
        mRecyclerview.setVisibility(View.GONE);
        mPlaceholder.setVisibility(View.GONE);
        mConnectionError.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSelectionMode() {
        // Detaching the helper disables swipe during selection; the full refresh makes the adapter
        // show each row's toggle.
        mItemTouchHelper.attachToRecyclerView(null);
        mAdapter.notifyDataSetChanged();
        mMenu.setVisibility(View.VISIBLE);
        mMenuSeparator.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSelectionMode() {
        mItemTouchHelper.attachToRecyclerView(mRecyclerview);
        mAdapter.notifyDataSetChanged();
        mMenu.setVisibility(View.GONE);
        mMenuSeparator.setVisibility(View.GONE);
    }

    @Override
    public void notifyConversationRemoved(int conversationPosition) {
        mAdapter.notifyItemRemoved(conversationPosition);
    }

    @Override
    public void hideConversations() {
        mRecyclerview.setVisibility(View.GONE);
    }

    @Override
    public void showPlaceholder() {
        mLoading.setVisibility(View.GONE);
        mPlaceholder.setVisibility(View.VISIBLE);
        mConnectionError.setVisibility(View.GONE);
    }

    @Override
    public void hidePlaceholder() {
        mPlaceholder.setVisibility(View.GONE);
    }

    @Override
    public void showConversations() {
        mRefreshLayout.setEnabled(true);
        mLoading.setVisibility(View.GONE);
        mRecyclerview.setVisibility(View.VISIBLE);
        mConnectionError.setVisibility(View.GONE);
    }

    @Override
    public void notifyConversationRead(int conversationPosition) {
        mAdapter.notifyItemChanged(conversationPosition);
    }

    @Override
    public void notifyConversationRestored(int conversationPosition) {
        mAdapter.notifyItemInserted(conversationPosition);
    }

    @Override
    public void scrollToPosition() {
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerview.getLayoutManager();
        // Acts only when the first visible row is already position 0, so a user scrolled further
        // down is not moved.
        if (linearLayoutManager != null && linearLayoutManager.findFirstVisibleItemPosition() == 0) {
            linearLayoutManager.scrollToPosition(0);
        }
    }

    /*
    ***********************************************************************************************
                                        BUTTONS MENU
    ***********************************************************************************************
    */

    @OnClick(R.id.read_button)
    public void onReadClicked() {
        mPresenter.readConversations();
    }

    @OnClick(R.id.unread_button)
    public void onUnreadClicked() {
        mPresenter.unreadConversations();
    }

    @OnClick(R.id.delete_button)
    public void onDeleteClicked() {
        mPresenter.leaveConversations();
    }

    @OnClick(R.id.send_message)
    public void onSendMessage() {
        mPresenter.navigateToChatSearch();
    }

    @Override
    public boolean onBackPressed() {
        // Leaving selection mode takes precedence; the method returns false in that case and true
        // otherwise.
        if (mPresenter.isSelectionMode()) {
            mPresenter.setSelectionMode(false);
            return false;
        }

        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen is reported only when the fragment is both resumed and visible; this check
        // and the one in setUserVisibleHint cover either order of events.
        if ((this).getUserVisibleHint() && mCurrentScreen != null) {
            mPresenter.onViewAppeared(mCurrentScreen);
        }
    }

    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (this.isResumed() && isVisibleToUser && mCurrentScreen != null) {
            mPresenter.onViewAppeared(mCurrentScreen);
        }
    }

    private void launchRefresh() {
        // Unlike refresh, this path hides the list and error view and shows the full loading
        // indicator.
        mRecyclerview.setVisibility(View.GONE);
        mLoading.setVisibility(View.VISIBLE);
        mConnectionError.setVisibility(View.GONE);
        mIsLoading = true;
        mPresenter.fetchConversations(true);
    }

    @Override
    public void refresh() {
        mIsLoading = true;
        mPresenter.fetchConversations(true);
        // Selection mode is cleared after CLEAR_MENU_DELAY milliseconds rather than at once.
        mRefreshLayout.postDelayed(() -> mPresenter.setSelectionMode(false), CLEAR_MENU_DELAY);
    }
}
