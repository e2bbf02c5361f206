/*
 * Fills the conversation rows of a RecyclerView from the presenter's conversation list and turns
 * taps, long presses and swipes into presenter calls. Selection state and selection mode live in
 * the presenter; the adapter reads them on each bind and after each toggle, so a row's checkbox
 * always reflects the presenter. A swipe hands the position to the presenter as a pending leave
 * and offers an undo snackbar that either confirms or cancels it.
 */
package com.elrelio.phoenix.android.modules.conversation.conversationsList;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.snackbar.Snackbar;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.domain.bean.ConversationBean;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.itemTouchHelper.ItemTouchHelperAdapter;
import com.elrelio.phoenix.android.widget.ElrelioSnackbar;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import uk.co.chrisjenx.calligraphy.CalligraphyUtils;

public class ConversationsListAdapter extends RecyclerView.Adapter<ConversationsListAdapter.ConversationViewHolder> implements ItemTouchHelperAdapter {

    public static final String TAG = ConversationsListAdapter.class.getSimpleName();

    /**
     * Shared with the fragment; it is the single source of the list, the loading flag and the
     * selection state.
     */
    public final ConversationsListContract.Presenter mPresenter;
    public final Context mContext;
    /**
     * Anchor view for the undo snackbar shown after a swipe.
     */
    public final View mSnackbarLayout;
    public Logger mLogger;
    /**
     * Its size is the item count while the presenter is loading; the constructor creates it empty.
     */
    public List<Object> mLoadingItems;

    public ConversationsListAdapter(final Context context, final ConversationsListContract.Presenter presenter,
                                    final View snackLayout) {
        mPresenter = presenter;
        mContext = context;
        mSnackbarLayout = snackLayout;
        mLogger = new Logger();
        initLoadingScreen();
    }

    private void initLoadingScreen() {
        mLoadingItems = new ArrayList<>();
    }

    @NonNull
    @Override
    public ConversationViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_conversation, parent, false);
        return new ConversationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ConversationViewHolder holder, final int position) {
        // While loading, the row is left unbound, since positions then refer to mLoadingItems
        // rather than the conversation list.
        if (!mPresenter.isLoading()) {
            final Locale locale = mContext.getResources().getConfiguration().locale;
            // The adapter position indexes the presenter's list directly, so the list and the
            // notify calls must stay in step.
            final ConversationBean conversationBean = mPresenter.getConversations().get(position);

            if (conversationBean != null) {

                // Listeners are set on every bind because holders are recycled; each lambda
                // captures the bean of the current position.
                holder.mToggle.setChecked(mPresenter.isConversationSelected(conversationBean.getId()));
                holder.mToggle.setOnClickListener(view -> {
                    conversationSelected(conversationBean);
                    // Re-reads the presenter state after toggling so the button shows the stored
                    // selection rather than its own flipped state.
                    holder.mToggle.setChecked(mPresenter.isConversationSelected(conversationBean.getId()));
                });

                // Visibility is decided per bind, which is why entering or leaving selection mode
                // needs a full notifyDataSetChanged.
                if (mPresenter.isSelectionMode()) {
                    holder.mToggle.setVisibility(View.VISIBLE);
                } else {
                    holder.mToggle.setVisibility(View.GONE);
                }

                holder.itemView.setOnClickListener(view -> {

                    // In selection mode a tap toggles the row; otherwise it opens the
                    // conversation, passing its read flag along.
                    if (mPresenter.isSelectionMode()) {
                        conversationSelected(conversationBean);
                        holder.mToggle.setChecked(mPresenter.isConversationSelected(conversationBean.getId()));

                    } else {
                        mPresenter.goToConversation(conversationBean.getId(), conversationBean.isRead());
                    }
                });

                holder.itemView.setOnLongClickListener(view -> {

                    // A long press on an unselected list first switches selection mode on, then
                    // both branches toggle the row the same way.
                    if (!mPresenter.isSelectionMode()) {
                        mPresenter.setSelectionMode(true);
                        conversationSelected(conversationBean);
                        holder.mToggle.setChecked(mPresenter.isConversationSelected(conversationBean.getId()));

                    } else {
                        conversationSelected(conversationBean);
                        holder.mToggle.setChecked(mPresenter.isConversationSelected(conversationBean.getId()));
                    }
                    // Returning true consumes the long press, so the plain click listener does not
                    // also fire.
                    return true;
                });

                //conversation image
                holder.mUserImage.setImageURI(conversationBean.getParticipantAvatarUrl(0));

                //conversation date
                if (DateUtils.isToday(conversationBean.getDate())) {
                    // Today's conversations show a time, yesterday's a fixed string, older ones a
                    // date formatted for the device locale.
                    holder.mConversationDate.setText(com.elrelio.phoenix.android.utils.DateUtils.getHours(mContext,
                            conversationBean.getDate().longValue()));
                } else if (com.elrelio.phoenix.android.utils.DateUtils.isYesterday(conversationBean.getDate())) {
                    holder.mConversationDate.setText(R.string.conversations_list_yesterday_date);
                } else {
                    holder.mConversationDate.setText(com.elrelio.phoenix.android.utils.DateUtils.getDate(
                            conversationBean.getDate().longValue(), locale));
                }

                //font depends on whether the conversation is read
                if (conversationBean.isRead()) {
                    CalligraphyUtils.applyFontToTextView(mContext, holder.mConversationTitle, "fonts/SourceSansPro-Regular.ttf");
                    CalligraphyUtils.applyFontToTextView(mContext, holder.mLastMessage, "fonts/SourceSansPro-Regular.ttf");
                } else {
                    CalligraphyUtils.applyFontToTextView(mContext, holder.mConversationTitle, "fonts/SourceSansPro-SemiBold.ttf");
                    CalligraphyUtils.applyFontToTextView(mContext, holder.mLastMessage, "fonts/SourceSansPro-SemiBold.ttf");
                }
                holder.mConversationTitle.setText(conversationBean.getTitle());
                holder.mLastMessage.setText(conversationBean.getMessage());

            } else {
                // A null bean leaves the row showing whatever it held before; only a log entry is
                // written.
                mLogger.error(TAG, "Error to get conversationBean", new Throwable("Error to get conversationBean"));
            }
        }
    }

    /**
     * Toggles one conversation in the presenter. Unselecting the last selected one (count goes
     * from 1 to 0) also leaves selection mode and redraws every row so the toggles are hidden.
     */
    private void conversationSelected(final ConversationBean conversationBean) {
        if (mPresenter.isConversationSelected(conversationBean.getId())) {
            mPresenter.setConversationUnselected(conversationBean.getId());

            if (mPresenter.selectedConversationCount() == 0) {
                mPresenter.setSelectionMode(false);
                this.notifyDataSetChanged();
            }

        } else {
            mPresenter.setConversationSelected(conversationBean.getId());
        }
    }

    @Override
    public int getItemCount() {
        // Switches the row source with the presenter's loading flag, matching the check in
        // onBindViewHolder.
        if (!mPresenter.isLoading()) {
            return mPresenter.getConversations().size();
        } else {
            return mLoadingItems.size();
        }
    }

    @Override
    public void onItemDismiss(final int position) {
        if (!mPresenter.isLoading()) {
            // The row is removed from the presenter first, then notifyItemRemoved animates it out
            // of the list.
            mPresenter.leaveConversation(position);
            this.notifyItemRemoved(position);
            final Snackbar snackbar = ElrelioSnackbar.make(mSnackbarLayout, R.string.conversations_list_conversation_deleted,
                    ElrelioSnackbar.LENGTH_LONG);
            snackbar.addCallback(new Snackbar.Callback() {
                @Override
                public void onDismissed(final Snackbar snackbar, final int event) {
                    // Runs once the snackbar closes, committing the leave for the position
                    // captured at swipe time.
                    mPresenter.confirmLeaveConversation(position);
                }
            });
            snackbar.setAction(R.string.button_cancel, view -> {
                // Undo asks the presenter to put the conversation back and reinserts the row at
                // the same position.
                mPresenter.cancelLeaveConversation(position);
                notifyItemInserted(position);
            });
            snackbar.show();
        }
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Refuses every move, so rows are never reordered through this adapter.
        return false;
    }

    public class ConversationViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.toggle_selection)
        public ToggleButton mToggle;
        @BindView(R.id.user_image)
        public SimpleDraweeView mUserImage;
        @BindView(R.id.conversation_date)
        public TextView mConversationDate;
        @BindView(R.id.conversation_title)
        public TextView mConversationTitle;
        @BindView(R.id.last_message)
        public TextView mLastMessage;

        public ConversationViewHolder(@NonNull final View itemView) {
            super(itemView);
            // Fills the @BindView fields from the inflated row; the holder is unusable before this
            // call.
            ButterKnife.bind(this, itemView);
        }
    }
}
