/*
 * Shows pending DCRs as rows with a name, headline, common contact count and avatar, plus accept
 * and reject buttons. It keeps no list of its own: item count and row data are both read from the
 * presenter's getDcrs on each call. The presenter must therefore change that list before the view
 * sends the matching notify call. Clicks on the profile area, accept and reject go to the
 * presenter with that row's user.
 */
package com.elrelio.phoenix.android.modules.dcr.dcrWaiting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.domain.bean.UserBean;
import com.elrelio.phoenix.android.utils.StringUtils;

public class DcrWaitingAdapter extends RecyclerView.Adapter<DcrWaitingAdapter.DcrViewHolder> {

    public final DcrWaitingContract.Presenter mPresenter;
    public final Context mContext;

    public DcrWaitingAdapter(final Context context,
                             final DcrWaitingContract.Presenter presenter) {
        mContext = context;
        mPresenter = presenter;
    }

    @NonNull
    @Override
    public DcrViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                            int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_network_suggestions_dcr, parent, false);
        return new DcrViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DcrViewHolder holder,
                                 int position) {
        // position indexes straight into the presenter's list, so it must agree with the counts
        // the adapter was last notified of.
        final UserBean dcr = mPresenter.getDcrs().get(position);
        // Shown as last name, a space, then first name; lastName "A" and firstName "B" give "A B".
        final String names = dcr.getLastName().concat(" ").concat(dcr.getFirstName());
        // Listeners are reset on every bind and capture this row's user, so a recycled holder
        // never acts on the user it showed before.
        holder.mProfileZone.setOnClickListener(v -> mPresenter.onProfileClicked(dcr.getUuid()));
        holder.mName.setText(names);

        if (StringUtils.isBlank(dcr.getHeadline())) {
            holder.mFunction.setVisibility(View.GONE);
        } else {
            // VISIBLE is set explicitly because a recycled holder may still be GONE from an
            // earlier row that had no headline.
            holder.mFunction.setVisibility(View.VISIBLE);
            holder.mFunction.setText(dcr.getHeadline());
        }

        if (dcr.getCommonContacts() > 0) {
            // The count is passed twice: once to pick the plural form and once as the format
            // argument, so 3 selects the plural entry and fills in 3. Zero uses a separate string
            // instead.
            holder.mContacts.setText(mContext.getResources().getQuantityString(
                    R.plurals.network_suggestions_common_contacts_number_label, dcr.getCommonContacts(),
                    dcr.getCommonContacts()));
        } else {
            holder.mContacts.setText(mContext.getResources()
                    .getString(R.string.network_suggestions_zero_common_contacts_label));
        }

        holder.mProfilePicture.setImageURI(dcr.getAvatarUrl());
        holder.mAccept.setOnClickListener(v -> mPresenter.acceptDcr(dcr));
        holder.mReject.setOnClickListener(v -> mPresenter.rejectDcr(dcr));
    }

    @Override
    public int getItemCount() {
        return mPresenter.getDcrs().size();
    }

    public class DcrViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.profile_picture)
        public SimpleDraweeView mProfilePicture;
        @BindView(R.id.name)
        public TextView mName;
        @BindView(R.id.function)
        public TextView mFunction;
        @BindView(R.id.common_contacts)
        public TextView mContacts;
        @BindView(R.id.profile_zone)
        public ViewGroup mProfileZone;

        @BindView(R.id.accept)
        public ImageView mAccept;
        @BindView(R.id.reject)
        public ImageView mReject;

        private DcrViewHolder(@NonNull final View itemView) {
            super(itemView);
            // Fills the @BindView fields from this row's view.
            ButterKnife.bind(this, itemView);
        }
    }
}
