/*
 * Feeds a RecyclerView with a mixed list of objects whose Java class picks the row: an Integer
 * marker becomes the add-experience button, each ExperienceBean an experience row, and a String
 * marker a bottom shadow. update pulls experiences from the presenter, rebuilds the list as
 * button, experiences, shadow, and then notifies the view. getItemViewType maps each item to a
 * type, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it, sending
 * clicks back to the presenter together with the hosting fragment.
 */
package com.elrelio.phoenix.android.modules.profile.experiences;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.domain.bean.ExperienceBean;
import com.elrelio.phoenix.android.modules.profile.ProfileContract;
import com.elrelio.phoenix.android.modules.profile.ProfileFragment;
import com.elrelio.phoenix.android.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * Experiences adapter
 */
public class ExperiencesAdapter extends RecyclerView.Adapter {

    /**
     * The marker's class, String, makes getItemViewType report the shadow row; its value is not
     * read.
     */
    public static final String ADD_SHADOW_UNDER_PAGE_LAYOUT = "1";
    public final static int TYPE_EXPERIENCE = 100;
    public static final int TYPE_ADD_BUTTON = 101;
    public static final int TYPE_ADD_SHADOW = 102;
    /**
     * This Integer marker is placed first in the list, and its class selects the button row.
     */
    public static final Integer ADD_EXPERIENCE_BUTTON = 0;

    public final Context mContext;
    public final ProfileContract.Presenter mPresenter;
    public final ProfileFragment mFragment;
    /**
     * Holds the markers and the ExperienceBean items side by side, so reads must check the type
     * before casting.
     */
    public final ArrayList<Object> mItems;

    /**
     * Constructor.
     */
    public ExperiencesAdapter(ProfileFragment fragment, ProfileContract.Presenter presenter) {
        mContext = fragment.getContext();
        mFragment = fragment;
        mPresenter = presenter;
        mItems = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View view;
        switch (viewType) {
            case TYPE_ADD_BUTTON:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_profile_add_button_tmp, parent, false);
                viewHolder = new ButtonViewHolder(view);
                break;
            //Shadow displayed at the bottom of the list
            case TYPE_ADD_SHADOW:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_profile_shadow_bottom, parent, false);
                viewHolder = new ShadowViewHolder(view);
                break;
            case TYPE_EXPERIENCE:
            // Unknown types, including the 0 that getItemViewType returns for items of no known
            // class, fall through to the experience layout.
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_profile_experiences, parent, false);
                viewHolder = new ExperienceViewHolder(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Shadow rows and any other type are left as inflated, with nothing bound.
        switch (getItemViewType(position)) {
            case TYPE_EXPERIENCE:
                // The cast holds because getItemViewType returns TYPE_EXPERIENCE only for an
                // ExperienceBean. The button marker sits at position 0, so the click listener set
                // below passes position - 1: the row at adapter position 3 reports experience
                // index 2.
                ExperienceBean experienceBean = (ExperienceBean) mItems.get(position);
                ExperienceViewHolder currentHolder = (ExperienceViewHolder) holder;
                currentHolder.mTitle.setText(experienceBean.getTitle());
                currentHolder.mCompany.setText(experienceBean.getCompany().getName());
                currentHolder.mLogo.setImageURI(experienceBean.getCompany().getLogoUrl());

                // A missing end year or month is replaced with 0 and written back into the bean
                // itself, so the getters passed to formatPeriod below return 0 rather than null.
                if (experienceBean.getEndYear() == null) {
                    experienceBean.setEndYear(0);
                }
                if (experienceBean.getEndMonth() == null) {
                    experienceBean.setEndMonth(0);
                }
                // A begin year of 0 hides the dates line entirely.
                if (experienceBean.getBeginYear() != 0) {
                    currentHolder.mDates.setVisibility(View.VISIBLE);
                    currentHolder.mDates.setText(DateUtils.formatPeriod(mContext,
                            experienceBean.getBeginMonth(),
                            experienceBean.getBeginYear(),
                            experienceBean.getEndMonth(),
                            experienceBean.getEndYear()));
                } else {
                    currentHolder.mDates.setVisibility(View.GONE);
                }

                //click listener
                currentHolder.mMainLayout.setOnClickListener(v -> mPresenter.goToExperience(mFragment,
                        experienceBean.getUuid(),
                        experienceBean.getCompany().getUuid(),
                        position - 1));

                // The company's overall rating is shown only when it is above zero; otherwise the
                // bar is removed from the layout.
                if (experienceBean.getCompany().getOverallRating() > 0) {
                    currentHolder.mRatingBar.setVisibility(View.VISIBLE);
                    currentHolder.mRatingBar.setRating(experienceBean.getCompany().getOverallRating());
                } else {
                    currentHolder.mRatingBar.setVisibility(View.GONE);
                }
                break;
            case TYPE_ADD_BUTTON:
                // On the viewer's own profile the button gets the add label, a click that asks the
                // presenter to add an experience, and a visible icon. On another member's profile
                // it gets a different label and no icon, and this branch attaches no listener.
                if (mPresenter.isMe()) {
                    ButtonViewHolder buttonViewHolder = (ButtonViewHolder) holder;
                    buttonViewHolder.mTitle.setText(mContext.getResources().getString(R.string.profile_experiences_add_new_experience_button));
                    buttonViewHolder.mButton.setOnClickListener(v-> mPresenter.addExperience(mFragment));
                    buttonViewHolder.mImage.setVisibility(View.VISIBLE);
                } else {
                    ButtonViewHolder buttonViewHolder = (ButtonViewHolder) holder;
                    buttonViewHolder.mTitle.setText(mContext.getResources()
                            .getString(R.string.profile_experiences_add_new_experience_button_other_people));
                    buttonViewHolder.mImage.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The checks run in the order ExperienceBean, Integer, String; anything else falls back to
        // the base adapter's type, which is 0.
        if (mItems.get(position) instanceof ExperienceBean) {
            return TYPE_EXPERIENCE;
        } else if (mItems.get(position) instanceof Integer) {
            return TYPE_ADD_BUTTON;
        } else if (mItems.get(position) instanceof String) {
            return TYPE_ADD_SHADOW;
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * Update the list
     *
     * @return the number of experiences shown
     */
    public int update() {
        // Until the presenter reports the resume data as ready, nothing changes and 0 is returned,
        // which leaves the current items on screen.
        if (mPresenter.isResumeReady()) {
            List<ExperienceBean> experiences = mPresenter.getExperiences();
            mItems.clear();
            if (experiences != null) {
                // For example, three experiences give five items: the button at 0, the experiences
                // at 1 to 3, and the shadow at 4. update then returns 3.
                mItems.add(ADD_EXPERIENCE_BUTTON);
                mItems.addAll(experiences);
                mItems.add(ADD_SHADOW_UNDER_PAGE_LAYOUT);
                notifyDataSetChanged();
                return experiences.size();
            }
            // A null experience list leaves the adapter empty and still notifies, so the view
            // clears its rows; the method then returns 0.
            notifyDataSetChanged();
        }
        return 0;
    }

    /**
     * ExperienceViewHolder
     */
    public class ExperienceViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        public TextView mTitle;
        @BindView(R.id.logo)
        public SimpleDraweeView mLogo;
        @BindView(R.id.companyName)
        public TextView mCompany;
        @BindView(R.id.dates)
        public TextView mDates;
        @BindView(R.id.main)
        public ConstraintLayout mMainLayout;
        @BindView(R.id.profile_experience_rating)
        public MaterialRatingBar mRatingBar;

        /**
         * ButterKnife.bind fills the annotated fields from itemView, so they are usable as soon as
         * the constructor returns.
         */
        private ExperienceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * ButtonViewHolder
     */
    public class ButtonViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.add_button)
        public RelativeLayout mButton;
        @BindView(R.id.add_button_title)
        public TextView mTitle;
        @BindView(R.id.add_icon)
        public ImageView mImage;

        private ButtonViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * ShadowViewHolder
     */
    public class ShadowViewHolder extends RecyclerView.ViewHolder {

        /**
         * Nothing is bound here, because the shadow layout only needs to be displayed.
         */
        private ShadowViewHolder(View itemView) {
            super(itemView);
        }
    }
}
