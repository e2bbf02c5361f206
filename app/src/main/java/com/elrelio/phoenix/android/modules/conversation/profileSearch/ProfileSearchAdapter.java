/*
 * Renders UserBean rows for the profile search screen and forwards a tap on a row to the
 * presenter's startConversation. The activity replaces the contents with showContacts or empties
 * them with clear; both refresh the whole list. All rows share one layout and one holder type.
 */
package com.elrelio.phoenix.android.modules.conversation.profileSearch;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.domain.bean.UserBean;
import com.elrelio.phoenix.android.utils.LocationUtils;
import com.elrelio.phoenix.android.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ProfileSearchAdapter extends RecyclerView.Adapter<ProfileSearchAdapter.ContactViewHolder> {

    public static final int TYPE_SEARCH_CONTACT = 0;

    public final ProfileSearchContract.Presenter mPresenter;
    /**
     * Declared as Object elements, but onBindViewHolder casts every entry back to UserBean. Only
     * showContacts adds entries, and it adds UserBeans only.
     */
    public final ArrayList<Object> mContacts;

    public ProfileSearchAdapter(final ProfileSearchContract.Presenter presenter) {
        mPresenter = presenter;
        mContacts = new ArrayList<>();
    }

    @Override
    public ProfileSearchAdapter.ContactViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_conversation_search_contact, parent, false);
        return new ProfileSearchAdapter.ContactViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ProfileSearchAdapter.ContactViewHolder holder, final int position) {
        // The cast depends on the list holding UserBean entries only.
        final UserBean user = (UserBean) mContacts.get(position);

        // Stays empty when the user has no location, so the location line shows blank.
        String locationInline = "";

        if (user != null) {
            // With a non-empty city, the text is the capitalized city, then ", ", then the country
            // name that LocationUtils gives for the ISO code. For example, city "lyon" with code
            // "FR" yields the capitalized city followed by that country name.
            if (user.getLocation() != null && user.getLocation().getCity() != null && !user.getLocation().getCity().isEmpty()) {
                locationInline = StringUtils.capitalize(user.getLocation().getCity()).concat(", ").concat(LocationUtils.getDisplayCountryFromIsoCode(user.getLocation().getCountryCode()));
            } else if(user.getLocation() != null) {
                locationInline = LocationUtils.getDisplayCountryFromIsoCode(user.getLocation().getCountryCode());
            }

            holder.mName.setText(user.getFullName());
            holder.mProfilePicture.setImageURI(user.getAvatarUrl());
            holder.mFunction.setText(user.getHeadline());
            holder.mLocation.setText(locationInline);
        }

        // Set on every bind because holders are recycled; the lambda captures the user of the
        // row's current position.
        holder.mMainView.setOnClickListener(v -> mPresenter.startConversation(user));

        // Hide the headline view when the headline is empty
        if(user != null && (user.getHeadline() == null || user.getHeadline().isEmpty())){
            holder.mFunction.setVisibility(View.GONE);
        } else {
            holder.mFunction.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mContacts.size();
    }

    public void clear() {
        // Notifies a full data change, so every visible row is rebound, or removed when the list
        // is empty.
        mContacts.clear();
        notifyDataSetChanged();
    }

    public void showContacts(@NonNull final List<UserBean> contacts) {
        // The old entries are cleared before the new list is added, so the adapter only ever shows
        // the latest result set.
        mContacts.clear();
        mContacts.addAll(contacts);
        notifyDataSetChanged();
    }

    /**
     * An inner class, so each holder keeps a reference to its adapter.
     */
    public class ContactViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.profile_picture)
        public SimpleDraweeView mProfilePicture;

        @BindView(R.id.name)
        public TextView mName;

        @BindView(R.id.function)
        public TextView mFunction;

        @BindView(R.id.location)
        public TextView mLocation;

        @BindView(R.id.profile_zone)
        public View mMainView;

        private ContactViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from this row's item view.
            ButterKnife.bind(this, itemView);
        }

    }
}
