/*
 * Shows the presenter's list of sent requests as rows, one UserBean per position. The adapter
 * keeps no copy of the data: getItemCount and onBindViewHolder read mPresenter.getDcrs() on every
 * call. The presenter's list must therefore change before the fragment sends the matching notify
 * call. Taps on a row's profile area or its cancel button go back to the presenter with that
 * user's UUID.
 */
package com.elrelio.phoenix.android.modules.dcr.dcrSent;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.domain.bean.UserBean;
import com.elrelio.phoenix.android.utils.StringUtils;

public class DcrSentAdapter extends RecyclerView.Adapter<DcrSentAdapter.DcrRequestViewHolder>
{
    public final Context mContext;
    public final DcrSentContract.Presenter mPresenter;

    public DcrSentAdapter(final Context context, final DcrSentContract.Presenter presenter) {
        mContext = context;
        mPresenter = presenter;
    }

    @Override
    public DcrRequestViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_network_dcr_request, parent, false);
        return new DcrRequestViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final DcrRequestViewHolder holder, final int position) {
        // Position indexes straight into the presenter's current list, so it must be below that
        // list's size at bind time.
        final UserBean userBean = mPresenter.getDcrs().get(position);

        // Listeners are set again on every bind because holders are recycled; each lambda captures
        // this row's userBean, so a reused holder never reports an earlier user's UUID.
        holder.mProfileZone.setOnClickListener(view -> mPresenter.onProfileClicked(userBean.getUuid()));
        holder.mCancel.setOnClickListener(view -> mPresenter.onDcrRequestCancel(userBean.getUuid()));
        holder.mName.setText(userBean.getFullName());

        // Both branches set visibility explicitly, since a recycled holder may still be GONE from
        // an earlier user with a blank headline.
        if (StringUtils.isBlank(userBean.getHeadline())) {
            holder.mFunction.setVisibility(View.GONE);
        } else {
            holder.mFunction.setVisibility(View.VISIBLE);
            holder.mFunction.setText(userBean.getHeadline());
        }

        // With 3 common contacts, the plural resource is picked for quantity 3 and also receives 3
        // as its format argument; 0 or less uses a separate fixed string instead.
        if (userBean.getCommonContacts() > 0) {
            holder.mContacts.setText(
                    mContext.getResources().getQuantityString(
                            R.plurals.network_suggestions_common_contacts_number_label,
                            userBean.getCommonContacts(),
                            userBean.getCommonContacts()) );
        } else {
            holder.mContacts.setText(
                    mContext.getResources().getString(R.string.network_suggestions_zero_common_contacts_label));
        }

        holder.mProfilePicture.setImageURI(userBean.getAvatarUrl());
    }

    @Override
    public int getItemCount() {
        // Count comes from the same list that onBindViewHolder reads, so the two stay in step.
        return mPresenter.getDcrs().size();
    }

    public class DcrRequestViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.profile_picture) public SimpleDraweeView mProfilePicture;
        @BindView(R.id.name)            public TextView         mName;
        @BindView(R.id.function)        public TextView         mFunction;
        @BindView(R.id.common_contacts) public TextView         mContacts;
        @BindView(R.id.profile_zone)    public ConstraintLayout mProfileZone;
        @BindView(R.id.cancel)          public TextView         mCancel;

        private DcrRequestViewHolder(final View itemView) {
            super(itemView);
            // Fills the @BindView fields above by way of
            // DcrSentAdapter$DcrRequestViewHolder_ViewBinding; they are null until this call.
            ButterKnife.bind(this, itemView);
        }
    }
}
