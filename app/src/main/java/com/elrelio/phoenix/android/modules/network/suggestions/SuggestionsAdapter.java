/*
 * Lists suggested contacts from the presenter, showing four loading rows while the inherited flag
 * is set and one row per suggestion afterwards. Binding sends profile taps, add actions and remove
 * actions to the presenter with the user's uuid. The list is never copied, so counts follow
 * whatever the presenter's list holds.
 */
package com.elrelio.phoenix.android.modules.network.suggestions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.domain.bean.UserBean;
import com.elrelio.phoenix.android.utils.StringUtils;

/**
 * Adapter for a rv
 */
public class SuggestionsAdapter extends ContactsAdapter<ContactsAdapter.DcrViewHolder> {

    public final Context mContext;
    public final SuggestionsContract.Presenter mPresenter;

    public SuggestionsAdapter(final Context context, final SuggestionsContract.Presenter presenter) {
        super();
        mContext = context;
        mPresenter = presenter;
        mLoading = true;
    }

    @Override
    public ContactsAdapter.DcrViewHolder onCreateViewHolder(final ViewGroup parent, final int type) {
        // The layout is chosen by the current loading flag and not by the type argument; both
        // carry the same information, since getItemViewType derives the type from that flag.
        final View view = mLoading ? LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_network_suggestions_dcr_loading, parent, false) : LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_network_suggestions_dcr, parent, false);
        return new ContactsAdapter.DcrViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ContactsAdapter.DcrViewHolder holder, final int position) {
        final int type = getItemViewType(position);
        if (type == ContactsAdapter.TYPE_SUGGESTED_CONTACT) {
            final UserBean userBean = mPresenter.getSuggestions().get(position);
            holder.mProfileZone.setOnClickListener(view -> mPresenter.onProfileClicked(userBean.getUuid()));
            // The accept button of the shared row layout gets an add-contact icon here, because
            // the same holder also serves contact requests.
            holder.mAccept.setImageResource(R.drawable.ic_add_contact);
            // Both buttons pass the user's uuid to the presenter, not the row position.
            holder.mAccept.setOnClickListener(view -> mPresenter.askSuggestedContact(userBean.getUuid()));
            holder.mReject.setOnClickListener(view -> mPresenter.removeSuggestedContact(userBean.getUuid()));
            final String name = userBean.getFirstName() + " " + userBean.getLastName();
            holder.mName.setText(name);
            if (!StringUtils.isBlank(userBean.getHeadline())) {
                holder.mFunction.setText(userBean.getHeadline());
                holder.mFunction.setVisibility(View.VISIBLE);
            } else {
                holder.mFunction.setVisibility(View.GONE);
            }
            if (userBean.getCommonContacts() > 0) {
                holder.mContacts.setText(mContext.getResources().getQuantityString(R.plurals.network_suggestions_common_contacts_number_label,
                        userBean.getCommonContacts(),
                        userBean.getCommonContacts()));
            } else {
                holder.mContacts.setText(mContext.getResources().getString(R.string.network_suggestions_zero_common_contacts_label));
            }
            holder.mProfilePicture.setImageURI(userBean.getAvatarUrl());
        }
    }

    @Override
    public int getItemCount() {
        // While loading, four rows show whatever the loading layout draws. Afterwards the count is
        // the presenter's list size, which may be zero.
        return mLoading ? 4 : mPresenter.getSuggestions().size();
    }

    @Override
    public int getItemViewType(final int position) {
        return mLoading ? ContactsAdapter.TYPE_LOADING : ContactsAdapter.TYPE_SUGGESTED_CONTACT;
    }
}
