/*
 * Shows a conversation's messages as list rows, reading every message, ownership check and picture
 * from the presenter instead of keeping its own list. There are three row kinds: the user's own
 * messages, the other participant's messages, and a single placeholder row when there are no
 * messages. getItemCount, getItemViewType and onBindViewHolder each read the presenter's message
 * list again, so that list should change only together with an adapter notification, or the three
 * can disagree. Binding the first row also marks the conversation read.
 */
package com.elrelio.phoenix.android.modules.conversation.conversationDetail;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.domain.bean.MessageBean;

import java.util.Locale;

public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types returned by getItemViewType and checked in onCreateViewHolder. Any value other
     * than the empty and me types is inflated as an other-participant row.
     */
    public static final int TYPE_ME_POSTED = 0;
    public static final int TYPE_OTHER_POSTED = 1;
    public static final int TYPE_EMPTY = 2;

    /**
     * The presenter owns the message data and this adapter keeps no copy, so every lookup goes
     * through it.
     */
    public final ConversationDetailContract.Presenter mPresenter;
    /**
     * Used for string resources and for the locale when formatting dates.
     */
    public final Context mContext;

    public MessageAdapter(Context context, ConversationDetailContract.Presenter presenter) {
        mContext = context;
        mPresenter = presenter;
    }

    public class MeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.message_date) public TextView mMessageDate;
        @BindView(R.id.user_message) public TextView mMessage;

        public MeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class OtherViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.user_image) public SimpleDraweeView mUserImage;
        @BindView(R.id.message_date) public TextView mMessageDate;
        @BindView(R.id.user_message) public TextView mMessage;

        public OtherViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class EmptyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.message) public TextView mMessage;

        public EmptyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view;
        RecyclerView.ViewHolder viewHolder;

        // The empty type is checked first. The final else handles TYPE_OTHER_POSTED and any
        // unknown type in the same way.
        if (viewType == TYPE_EMPTY) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_conversation_empty, viewGroup, false);
            viewHolder = new EmptyViewHolder(view);
        } else if (viewType == TYPE_ME_POSTED) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_user_me_message, viewGroup, false);
            viewHolder = new MeViewHolder(view);
        } else {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_user_other_message, viewGroup, false);
            viewHolder = new OtherViewHolder(view);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // With no messages, the only row is the placeholder, so the else branch casts the holder
        // to EmptyViewHolder. That cast relies on getItemViewType returning TYPE_EMPTY for the
        // same empty list.
        if (mPresenter.getMessages().size() > 0) {

            // Binding position 0 marks the conversation read once. The isConversationRead check
            // stops the call from repeating each time that row is rebound.
            if (position == 0 && !mPresenter.isConversationRead()) {
                mPresenter.setConversationRead();
            }

            // The configuration locale drives both the date text and the format call, so dates
            // follow the device language.
            Locale locale = mContext.getResources().getConfiguration().locale;
            String messageDate;
            if (holder instanceof MeViewHolder) {

                MessageBean message = mPresenter.getMessages().get(position);
                ((MeViewHolder) holder).mMessage.setText(message.getMessage());
                // The date text takes one of three forms: a fixed unknown-date label when the date
                // is null, the time alone for a message from today, and otherwise the date, two
                // spaces, then the time. For example, yesterday's message shows its date and time,
                // while one sent this morning shows only the time.
                if (message.getDate() == null) {
                    messageDate = mContext.getString(R.string.conversation_message_unknown_date);
                } else if (DateUtils.isToday(message.getDate())) {
                    messageDate = com.elrelio.phoenix.android.utils.DateUtils.getHours(mContext, message.getDate());
                } else {
                    messageDate = String.format(locale, "%s  %s", com.elrelio.phoenix.android.utils.DateUtils.getDate(message.getDate(), locale), com.elrelio.phoenix.android.utils.DateUtils.getHours(mContext, message.getDate()));
                }

                // The sending and error statuses each append a second line under the date. Any
                // other status shows the date alone.
                if (message.getStatus() == MessageBean.SENDING) {
                    messageDate = messageDate + "\n" + mContext.getString(R.string.conversation_message_sending);
                } else if (message.getStatus() == MessageBean.ERROR) {
                    messageDate = messageDate + "\n" + mContext.getString(R.string.conversation_message_error);
                }

                ((MeViewHolder) holder).mMessageDate.setText(messageDate);

            } else if (holder instanceof OtherViewHolder) {

                // The avatar is made visible and loaded on every bind, before the hide check,
                // because a recycled holder may still be invisible from an earlier row.
                MessageBean message = mPresenter.getMessages().get(position);
                ((OtherViewHolder) holder).mMessage.setText(message.getMessage());
                ((OtherViewHolder) holder).mUserImage.setVisibility(View.VISIBLE);
                ((OtherViewHolder) holder).mUserImage.setImageURI(mPresenter.getUserPictureFromPosition(position));

                // Hide the avatar when the previous message also comes from the other participant
                if (!(mPresenter.isPostedByUser(position - 1) || position == 0)) {
                    ((OtherViewHolder) holder).mUserImage.setVisibility(View.INVISIBLE);
                }

                // Uses the same date and status formatting as the user's own messages. A change in
                // one branch must be repeated in the other to keep both row kinds consistent.
                if (message.getDate() == null) {
                    messageDate = mContext.getString(R.string.conversation_message_unknown_date);
                } else if (DateUtils.isToday(message.getDate())) {
                    messageDate = com.elrelio.phoenix.android.utils.DateUtils.getHours(mContext, message.getDate());
                } else {
                    messageDate = String.format(locale, "%s  %s", com.elrelio.phoenix.android.utils.DateUtils.getDate(message.getDate(), locale), com.elrelio.phoenix.android.utils.DateUtils.getHours(mContext, message.getDate()));
                }

                if (message.getStatus() == MessageBean.SENDING) {
                    messageDate = messageDate + "\n" + mContext.getString(R.string.conversation_message_sending);
                } else if (message.getStatus() == MessageBean.ERROR) {
                    messageDate = messageDate + "\n" + mContext.getString(R.string.conversation_message_error);
                }

                ((OtherViewHolder) holder).mMessageDate.setText(messageDate);
            }
        } else {
            ((EmptyViewHolder) holder).mMessage.setText(mContext.getString(R.string.conversation_empty_label, mPresenter.getTitle()));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The presenter decides ownership for each position. A message posted by the user gets the
        // me layout, and any other message gets the other layout.
        if (mPresenter.getMessages().size() > 0) {
            if (mPresenter.isPostedByUser(position)) {
                return TYPE_ME_POSTED;
            }
            return TYPE_OTHER_POSTED;
        }
        return TYPE_EMPTY;
    }

    @Override
    public int getItemCount() {
        // For example, three messages give a count of 3. Zero messages still give 1, so the
        // placeholder row can show the conversation title.
        if (mPresenter.getMessages().size() > 0) {
            return mPresenter.getMessages().size();
        }
        return 1;
    }
}
