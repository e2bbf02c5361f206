/*
 * Shows received contact requests in a short list, reading them from the presenter on every count,
 * type and bind call instead of keeping its own copy. While the loading flag is set it shows two
 * loading rows. Once the flag is cleared it shows one placeholder row for an empty list, or up to
 * two request rows. Each bound row forwards profile taps, accept and reject to the presenter with
 * the user's uuid.
 */
package com.elrelio.phoenix.android.modules.network.suggestions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.domain.bean.UserBean;
import com.elrelio.phoenix.android.utils.StringUtils;

/**
 * DCr adapter
 */
public class DcrAdapter extends ContactsAdapter {

    public final Context mContext;
    public final SuggestionsContract.Presenter mPresenter;

    public DcrAdapter(final Context context, final SuggestionsContract.Presenter presenter) {
        super();
        mContext = context;
        mPresenter = presenter;
        // Starts in the loading state so the first layout shows loading rows before any request
        // list has arrived.
        mLoading = true;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int type) {
        final View view;
        switch (type) {
            case ContactsAdapter.TYPE_DCR:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_network_suggestions_dcr, parent, false);
                return new ContactsAdapter.DcrViewHolder(view);
            case ContactsAdapter.TYPE_PLACEHOLDER:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_network_suggestions_dcr_empty, parent, false);
                return new DcrAdapter.EmptyDcrViewHolder(view);
            // Reached for TYPE_LOADING, the only other type getItemViewType returns.
            default:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_network_suggestions_dcr_loading, parent, false);
                return new ContactsAdapter.DcrViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final int type = getItemViewType(position);
        // Placeholder and loading rows are left as inflated; only request rows are filled with
        // data.
        if (type == ContactsAdapter.TYPE_DCR) {
            final UserBean userBean = mPresenter.getDcrs().get(position);
            final ContactsAdapter.DcrViewHolder dcrViewHolder = (ContactsAdapter.DcrViewHolder) holder;
            // Listeners are reset on every bind, so a recycled holder acts for the user now shown
            // and not the one it held before.
            dcrViewHolder.mProfileZone.setOnClickListener(view -> mPresenter.onProfileClicked(userBean.getUuid()));
            dcrViewHolder.mAccept.setOnClickListener(view -> mPresenter.onDcrAccepted(userBean.getUuid()));
            dcrViewHolder.mReject.setOnClickListener(view -> mPresenter.onDcrRejected(userBean.getUuid()));
            final String name = userBean.getFirstName() + " " + userBean.getLastName();
            dcrViewHolder.mName.setText(name);
            if (!StringUtils.isBlank(userBean.getHeadline())) {
                dcrViewHolder.mFunction.setText(userBean.getHeadline());
                dcrViewHolder.mFunction.setVisibility(View.VISIBLE);
            } else {
                dcrViewHolder.mFunction.setVisibility(View.GONE);
            }
            // A count of 3 picks the plural form with 3 filled in; zero uses a separate fixed
            // string.
            if (userBean.getCommonContacts() > 0) {
                dcrViewHolder.mContacts.setText(mContext.getResources().getQuantityString(R.plurals.network_suggestions_common_contacts_number_label,
                        userBean.getCommonContacts(),
                        userBean.getCommonContacts()));
            } else {
                dcrViewHolder.mContacts.setText(mContext.getResources().getString(R.string.network_suggestions_zero_common_contacts_label));
            }
            dcrViewHolder.mProfilePicture.setImageURI(userBean.getAvatarUrl());
        }
    }

    @Override
    public int getItemCount() {
        // Row counts: loading gives 2, no requests gives 1 placeholder, and otherwise the list
        // size capped at 2. So 5 requests give 2 rows and 1 request gives 1 row.
        if (mLoading) {
            return 2;
        }
        if (mPresenter.getDcrs().isEmpty()) {
            return 1;
        }

        if (mPresenter.getDcrs().size() > 2) {
            return 2;
        }

        return mPresenter.getDcrs().size();
    }

    @Override
    public int getItemViewType(final int position) {
        // Every row gets the same type, chosen by state, so position is ignored. This must agree
        // with the branches in getItemCount.
        if (mLoading) {
            return ContactsAdapter.TYPE_LOADING;
        }
        if (mPresenter.getDcrs().isEmpty()) {
            return ContactsAdapter.TYPE_PLACEHOLDER;
        }
        return ContactsAdapter.TYPE_DCR;
    }

    public class EmptyDcrViewHolder extends RecyclerView.ViewHolder {
        private EmptyDcrViewHolder(final View view) {
            super(view);
        }
    }
}
