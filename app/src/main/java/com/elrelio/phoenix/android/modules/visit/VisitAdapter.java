/*
 * Shows a list of profile visits, pulling every visit and the premium flag from the presenter on
 * each call instead of keeping its own copy. getItemViewType sends recruiter visitors to a compact
 * anonymous row and everyone else to a full row. onCreateViewHolder inflates the layout for that
 * type, and onBindViewHolder fills it. Taps on a full row go back to the presenter to open the
 * profile, add the contact or send a message.
 */
package com.elrelio.phoenix.android.modules.visit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.domain.bean.UserBean;
import com.elrelio.phoenix.android.domain.bean.VisitBean;
import com.elrelio.phoenix.android.utils.AnonymAvatarUtils;
import com.elrelio.phoenix.android.utils.DurationUtils;
import com.elrelio.phoenix.android.utils.StringUtils;

public class VisitAdapter extends RecyclerView.Adapter {

    /**
     * Row cap for non-premium users: with 10 visits only 3 rows show, with 2 visits both show.
     */
    public static final int NON_PREMIUM_VISIT_SIZE = 3;
    public static final int TYPE_VISIT = 0;
    public static final int TYPE_ANONYME = 1;

    public final Context mContext;
    public final VisitContract.Presenter mPresenter;

    public VisitAdapter(Context context, VisitContract.Presenter presenter) {
        mContext = context;
        mPresenter = presenter;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type other than TYPE_VISIT gets the anonymous layout.
        if (viewType == TYPE_VISIT) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_visit_list, parent, false);
            return new VisitViewHolder(view);
        } else {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_visit_anonym_list, parent, false);
            return new AnonymViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(final @NonNull RecyclerView.ViewHolder holder, final int position) {
        // The position indexes the presenter's list directly; getItemCount never returns more than
        // that list's size, so the index stays in range.
        final VisitBean visitBean = mPresenter.getVisits().get(position);
        // The type is recomputed from the same visit that chose the layout, so each cast below
        // matches the holder built for this position.
        int viewType = getItemViewType(position);

        switch (viewType) {
            case TYPE_VISIT:
                final VisitViewHolder visitViewHolder = (VisitViewHolder)holder;

                // Name, picture and headline all open the same profile; each lambda captures this
                // visit, and rebinding a recycled holder replaces the listener.
                visitViewHolder.mName.setOnClickListener(view -> mPresenter.onProfileClicked(visitBean.getUserBean().getUuid()));

                visitViewHolder.mProfilePicture.setOnClickListener(view -> mPresenter.onProfileClicked(visitBean.getUserBean().getUuid()));

                visitViewHolder.mFunction.setOnClickListener(view -> mPresenter.onProfileClicked(visitBean.getUserBean().getUuid()));

                ((VisitViewHolder) holder).mName.setText(visitBean.getUserBean().getLastName().concat(" ").concat(visitBean.getUserBean().getFirstName()));

                // Both branches set visibility because holders are reused: a headline hidden for
                // one visitor would otherwise stay hidden for the next.
                if (StringUtils.isBlank(visitBean.getUserBean().getHeadline())) {
                    ((VisitViewHolder) holder).mFunction.setVisibility(View.GONE);
                } else {
                    ((VisitViewHolder) holder).mFunction.setVisibility(View.VISIBLE);
                    ((VisitViewHolder) holder).mFunction.setText(visitBean.getUserBean().getHeadline());
                }

                // A count of 3 yields the plural string formatted with 3; zero or less falls back
                // to the fixed no-common-contacts label.
                if (visitBean.getUserBean().getCommonContacts() > 0) {
                    ((VisitViewHolder) holder).mCommonContacts.setText(mContext.getResources().getQuantityString(R.plurals.network_suggestions_common_contacts_number_label, visitBean.getUserBean().getCommonContacts(), visitBean.getUserBean().getCommonContacts()));
                } else {
                    ((VisitViewHolder) holder).mCommonContacts.setText(mContext.getResources().getString(R.string.network_suggestions_zero_common_contacts_label));
                }

                ((VisitViewHolder)holder).mProfilePicture.setImageURI(visitBean.getUserBean().getAvatarUrl());

                ((VisitViewHolder)holder).mTimePast.setText(DurationUtils.convertTimeStampToDay(mContext, visitBean.getVisitDate()));

                // Decides which contact action this row offers.
                displayMessageOrAddContact((VisitViewHolder)holder, visitBean.getUserBean());
                break;

            case TYPE_ANONYME:
                AnonymViewHolder anonymViewHolder = (AnonymViewHolder)holder;

                // Anonymous rows get an avatar and background chosen from the visitor's uuid and
                // the visit time only: no name, headline or click listener is set.
                anonymViewHolder.mProfilePicture.setImageResource(AnonymAvatarUtils.getRandomAvatarResource(visitBean.getUserBean().getUuid()));
                anonymViewHolder.mProfilePicture.setBackgroundResource(AnonymAvatarUtils.getRandomBackgroundResource(visitBean.getUserBean().getUuid()));

                anonymViewHolder.mTimePast.setText(DurationUtils.convertTimeStampToDay(mContext, visitBean.getVisitDate()));
                break;
            default:
                break;
        }
    }

    /**
     * Shows exactly one of the two action icons. Known contacts get the message button; everyone
     * else gets the add button. Tapping add asks the presenter to add the contact and hides the
     * button at once, without waiting for any result.
     */
    private void displayMessageOrAddContact(VisitViewHolder vh, UserBean userBean) {
        if (userBean.isInMyContact()) {
            vh.mContact.setVisibility(View.GONE);
            vh.mMessageContact.setVisibility(View.VISIBLE);
            vh.mMessageContact.setOnClickListener(view -> mPresenter.sendMessageToUser(userBean));
        } else {
            vh.mContact.setVisibility(View.VISIBLE);
            vh.mContact.setOnClickListener(view -> {
                mPresenter.addContact(userBean.getUuid());
                vh.mContact.setVisibility(View.GONE);
            });
            vh.mMessageContact.setVisibility(View.GONE);
        }
    }

    /**
     * Recruiter visitors are shown anonymously; every other visitor gets the full row.
     */
    @Override
    public int getItemViewType(int position) {
        final VisitBean visitBean = mPresenter.getVisits().get(position);

        if (visitBean.getUserBean().isRecruiter()) {
            return TYPE_ANONYME;
        } else {
            return TYPE_VISIT;
        }
    }

    @Override
    public int getItemCount() {
        // Premium users see every loaded visit; the list is not capped.
        if (mPresenter.isUserPremium()) {
            return mPresenter.getVisits().size();
        } else {
            // Non-premium users only see a limited number of visits
            return Math.min(mPresenter.getVisits().size(), NON_PREMIUM_VISIT_SIZE);

        }
    }

    /**
     * Holder for the compact row; ButterKnife.bind fills its two views in the constructor, and the
     * private constructor means only the adapter creates it.
     */
    public class AnonymViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.profile_picture)
        public SimpleDraweeView mProfilePicture;

        @BindView(R.id.time_past)
        public TextView mTimePast;

        private AnonymViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the full row; all nine views are assigned by ButterKnife.bind in the constructor
     * before the adapter binds any data.
     */
    public class VisitViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.profile_picture)
        public SimpleDraweeView mProfilePicture;

        @BindView(R.id.name)
        public TextView mName;

        @BindView(R.id.function)
        public TextView mFunction;

        @BindView(R.id.common_contacts)
        public TextView mCommonContacts;

        @BindView(R.id.profile_zone)
        public ConstraintLayout mProfileZone;

        @BindView(R.id.visit_add_contact)
        public ImageView mContact;

        @BindView(R.id.ic_contacts)
        public ImageView mContactIcon;

        @BindView(R.id.visit_message_contact)
        public ImageView mMessageContact;

        @BindView(R.id.time_past)
        public TextView mTimePast;

        private VisitViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
