/*
 * Shows one switch per notification setting, reading the list from a shared presenter and sending
 * toggles back to it. While mIsLoading is true, the adapter shows a fixed number of disabled
 * placeholder rows and never reads the presenter's list. setIsLoading(false) switches it to one
 * row per list entry. Each bound row takes its label, checked state and text color from its bean,
 * and flipping the switch reports the new state and the row's position to the presenter.
 */
package com.elrelio.phoenix.android.modules.options.notificationSettings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.domain.bean.NotificationSettingsBean;

public class NotificationSettingsAdapter extends RecyclerView.Adapter<NotificationSettingsAdapter.NotificationHolder> {

    public final NotificationSettingsContract.Presenter mPresenter;

    public boolean mIsLoading;

    public NotificationSettingsAdapter(final NotificationSettingsContract.Presenter presenter) {
        super();
        mPresenter = presenter;
        // Starts in loading mode, so the first layout shows placeholders before any fetch
        // completes.
        mIsLoading = true;
    }

    @Override
    public NotificationHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.notification_settings, parent, false);

        return new NotificationHolder(v);
    }

    @Override
    public void onBindViewHolder(final NotificationHolder holder, final int position) {
        if (mIsLoading) {
            holder.mSwitchButton.setEnabled(false);
        } else {
            // The old listener is removed first; otherwise setChecked on a recycled row would fire
            // the listener of the row it last showed and send a spurious enableNotification for
            // that position.
            holder.mSwitchButton.setOnCheckedChangeListener(null);
            holder.mSwitchButton.setEnabled(true);
            final NotificationSettingsBean notificationSettingsBean =
                    mPresenter.getNotificationSettingsListBean().getList().get(position);
            holder.mSwitchButton.setText(notificationSettingsBean.getLabel());
            holder.mSwitchButton.setChecked(notificationSettingsBean.isEnabled());

            // Unchecked rows use the wolverine color and checked rows use the vision color, the
            // same mapping the listener applies on a toggle.
            if (!notificationSettingsBean.isEnabled()) {
                holder.mSwitchButton.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.wolverine));
            } else {
                holder.mSwitchButton.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.vision));
            }

            holder.mSwitchButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
                buttonView.setTextColor(ContextCompat.getColor(buttonView.getContext(),
                        isChecked ? R.color.vision : R.color.wolverine));
                mPresenter.enableNotification(isChecked, position);
            });
        }
    }

    @Override
    public int getItemCount() {
        // Placeholder rows shown while loading
        return mIsLoading ? 4
                : mPresenter.getNotificationSettingsListBean().getList().size();
    }

    /**
     * A full data-set change is needed because the item count jumps, for example from 4
     * placeholders to 6 entries once a six-item list has loaded.
     */
    public void setIsLoading(final boolean isLoading) {
        mIsLoading = isLoading;
        notifyDataSetChanged();
    }

    public class NotificationHolder extends RecyclerView.ViewHolder {
        public SwitchCompat mSwitchButton;

        public NotificationHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
