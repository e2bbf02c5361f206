/*
 * Holds the notifications in one list and binds each row from it. The list changes through
 * addNotifications, which appends a page, and clear, which empties it. getLastDate reads the date
 * of the final row, which the activity uses as the start of the next page request. Each row's
 * click handler checks the target type when tapped and calls the matching presenter method, so the
 * adapter itself does no navigation.
 */
package com.elrelio.phoenix.android.modules.notification;

import android.graphics.Typeface;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.domain.bean.NotificationBean;
import com.elrelio.phoenix.android.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The notification rows: picture, text (unread ones in bold) and how long ago. A tap opens the
 * member's profile for a "member" target, the news for a "news" target, and otherwise says that
 * this kind of notification can't be opened yet.
 */
public class NotificationCenterAdapter extends RecyclerView.Adapter<NotificationCenterAdapter.NotificationViewHolder> {

    /**
     * Matched with equals against the target type, so spelling and case must match exactly; a null
     * type falls through to the in-progress message.
     */
    public static final String TARGET_MEMBER = "member";
    public static final String TARGET_NEWS = "news";

    public final NotificationCenterContract.Presenter mPresenter;
    public final List<NotificationBean> mNotifications = new ArrayList<>();

    public NotificationCenterAdapter(final NotificationCenterContract.Presenter presenter) {
        mPresenter = presenter;
    }

    public void addNotifications(final List<NotificationBean> notifications) {
        final int start = mNotifications.size();
        mNotifications.addAll(notifications);
        // Only the new range is announced, so rows already on screen are not rebound. For example,
        // 20 rows plus 10 new ones inserts positions 20 to 29.
        notifyItemRangeInserted(start, notifications.size());
    }

    public void clear() {
        mNotifications.clear();
        notifyDataSetChanged();
    }

    /**
     * The date of the last notification shown, which the next page starts before; 0 when empty.
     */
    public long getLastDate() {
        if (mNotifications.isEmpty()) {
            return 0L;
        }
        final Long date = mNotifications.get(mNotifications.size() - 1).getDate();
        // A last row with no date also yields 0, the value used for the first page.
        return date != null ? date : 0L;
    }

    @NonNull
    @Override
    public NotificationViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification, parent, false);
        return new NotificationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final NotificationViewHolder holder, final int position) {
        final NotificationBean notification = mNotifications.get(position);
        holder.mText.setText(notification.getText());
        // Boolean.TRUE.equals treats a null read flag as unread, so such a row shows in bold.
        holder.mText.setTypeface(null, Boolean.TRUE.equals(notification.getRead()) ? Typeface.NORMAL : Typeface.BOLD);
        // Both branches set the text because holders are reused; without the else, a row could
        // keep an older row's date.
        if (notification.getDate() != null) {
            // Shown relative to now at minute resolution; a date 90 seconds ago reads as one
            // minute ago.
            holder.mDate.setText(DateUtils.getRelativeTimeSpanString(notification.getDate(),
                    System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS));
        } else {
            holder.mDate.setText(null);
        }
        if (!StringUtils.isBlank(notification.getImageUrl())) {
            holder.mPicture.setImageURI(notification.getImageUrl());
        } else {
            // Clearing the image for a blank URL likewise keeps a reused holder from showing
            // another row's picture.
            holder.mPicture.setImageURI((String) null);
        }
        // The listener captures this row's notification, so it is set again on every bind to
        // follow the row the holder now shows.
        holder.itemView.setOnClickListener(v -> {
            final String type = notification.getTargetType();
            if (TARGET_MEMBER.equals(type)) {
                mPresenter.seeProfile(notification.getTargetId());
            } else if (TARGET_NEWS.equals(type)) {
                mPresenter.seeNews(notification.getTargetId());
            } else {
                mPresenter.showNotificationInProgress();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mNotifications.size();
    }

    public static class NotificationViewHolder extends RecyclerView.ViewHolder {

        public final SimpleDraweeView mPicture;
        public final TextView mText;
        public final TextView mDate;

        public NotificationViewHolder(final View itemView) {
            super(itemView);
            mPicture = itemView.findViewById(R.id.notification_picture);
            mText = itemView.findViewById(R.id.notification_text);
            mDate = itemView.findViewById(R.id.notification_date);
        }
    }
}
