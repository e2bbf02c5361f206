/*
 * Shows the presenter's matching profiles as rows, each with a name, an optional headline, a
 * location line, an avatar and at most one contact action. The adapter keeps no list of its own:
 * each bind reads the profile at its position from the presenter, and the item count also comes
 * from the presenter, so the adapter must be notified after the presenter's list changes. Taps on
 * a row or its action button go back to the presenter with the profile or its uuid.
 */
package com.elrelio.phoenix.android.modules.search.multisearch.profiles;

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
import com.elrelio.phoenix.android.modules.search.multisearch.MultiSearchContract;
import com.elrelio.phoenix.android.utils.LocationUtils;

public class ProfilesSearchAdapter extends RecyclerView.Adapter<ProfilesSearchAdapter.ProfileHolder> {

    /**
     * Single source of the profile list and receiver of every click in a row.
     */
    public final MultiSearchContract.Presenter mPresenter;

    public ProfilesSearchAdapter(MultiSearchContract.Presenter pPresenter) {
        mPresenter = pPresenter;
    }

    @NonNull
    @Override
    public ProfileHolder onCreateViewHolder(@NonNull ViewGroup pParent, int i) {
        // Inflated without attaching, because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(pParent.getContext()).inflate(R.layout.item_search_profile, pParent, false);
        return new ProfileHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ProfileHolder pHolder, int pPosition) {
        // The position must lie within the presenter's list; the user is final so the click
        // listeners below can capture it.
        final UserBean user = mPresenter.getProfiles().get(pPosition);

        String name = user.getFirstName() + " " + user.getLastName();
        pHolder.mName.setText(name);

        // Both visibility states are set because a recycled holder keeps whatever the last bound
        // profile left.
        if(user.getHeadline() != null && !user.getHeadline().isEmpty()) {
            pHolder.mHeadline.setVisibility(View.VISIBLE);
            pHolder.mHeadline.setText(user.getHeadline());
        } else {
            pHolder.mHeadline.setVisibility(View.GONE);
        }

        // Builds "place, country" from the city, or the county when the city is empty, and adds
        // the comma only when a place was found. For example, city "" and county "Kent" give
        // "Kent, " plus the display name for the country code, while both empty give only the
        // country name. City and county are expected to be non-null.
        String location = user.getLocation().getCity();
        if (location.isEmpty()) {
            location = user.getLocation().getCounty();
        }
        if (!location.isEmpty()) {
            location += ", ";
        }
        location += LocationUtils.getDisplayCountryFromIsoCode(user.getLocation().getCountry());
        pHolder.mLocation.setText(location);
        pHolder.mProfilePicture.setImageURI(user.getAvatarUrl());

        pHolder.mProfileZone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.goToProfile(user.getUuid());
            }
        });

        // Checks states in order: a contact gets a message button, an askable user an add-contact
        // button, a waiting user the waiting text, an acceptable user an accept button, and anyone
        // else nothing. Each branch sets both the button and the waiting view so a recycled row
        // never shows both.
        if (user.isInMyContact()){
            pHolder.mAction.setVisibility(View.VISIBLE);
            pHolder.mWaiting.setVisibility(View.GONE);
            pHolder.mAction.setImageResource(R.drawable.ic_message);
            pHolder.mAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPresenter.sendMessage(user);
                }
            });
        } else {
            if (user.canBeAskedAsContact()) {
                pHolder.mAction.setVisibility(View.VISIBLE);
                pHolder.mWaiting.setVisibility(View.GONE);
                pHolder.mAction.setImageResource(R.drawable.ic_add_contact);
                pHolder.mAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mPresenter.addContact(user.getUuid());
                    }
                });
            } else {
                if (user.isWaitingForAnswer()){
                    pHolder.mAction.setVisibility(View.GONE);
                    pHolder.mWaiting.setVisibility(View.VISIBLE);
                } else {
                    if (user.canBeAccepted()){
                        pHolder.mAction.setVisibility(View.VISIBLE);
                        pHolder.mWaiting.setVisibility(View.GONE);
                        pHolder.mAction.setImageResource(R.drawable.ic_check);
                        pHolder.mAction.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mPresenter.acceptContact(user.getUuid());
                            }
                        });
                    } else {
                        pHolder.mAction.setVisibility(View.GONE);
                        pHolder.mWaiting.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A count of -1 from the presenter yields an empty list whatever getProfiles holds.
        if (mPresenter.getProfilesAvailable() == -1) return 0;
        return mPresenter.getProfiles().size();
    }

    /**
     * Holds the row's views, which ButterKnife.bind fills in during construction.
     */
    public class ProfileHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.action)
        public ImageView mAction;
        @BindView(R.id.profile_picture)
        public SimpleDraweeView mProfilePicture;
        @BindView(R.id.name)
        public TextView mName;
        @BindView(R.id.headline)
        public TextView mHeadline;
        @BindView(R.id.location)
        public TextView mLocation;
        @BindView(R.id.profile_zone)
        public View mProfileZone;
        @BindView(R.id.waiting)
        public TextView mWaiting;

        public ProfileHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
