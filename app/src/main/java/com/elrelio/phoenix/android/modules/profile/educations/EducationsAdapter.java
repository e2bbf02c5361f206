/*
 * Turns the presenter's education list into RecyclerView rows for a profile page. update()
 * rebuilds a mixed list: an Integer marker for the add button, each EducationBean, then a String
 * marker for a bottom shadow. getItemViewType maps each entry by its runtime class,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it. Education rows
 * show title, school and period and open that education through the presenter on click. The add
 * row offers adding only when the presenter reports the profile as the user's own.
 */
package com.elrelio.phoenix.android.modules.profile.educations;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.domain.bean.EducationBean;
import com.elrelio.phoenix.android.modules.profile.ProfileContract;
import com.elrelio.phoenix.android.modules.profile.ProfileFragment;
import com.elrelio.phoenix.android.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class EducationsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /*
        CONSTANTS
     */
    public static final Integer TYPE_EDUCATION = 0;
    /**
     * Also used as the list entry itself: update() adds this Integer, and getItemViewType
     * recognises any Integer entry as the add-button row.
     */
    public static final Integer TYPE_BUTTON_ADD_FORMATION = 1;
    public static final Integer TYPE_ADD_SHADOW = 2;
    /**
     * Only its String type matters; getItemViewType treats any String entry as the shadow row.
     */
    public static final String ADD_SHADOW_UNDER_PAGE_LAYOUT = "1";

    /*
        ATTRIBUTES
     */
    public final ProfileFragment mFragment;
    public final ProfileContract.Presenter mPresenter;
    public final Context mContext;
    /**
     * Holds EducationBean, Integer and String entries; any other class gets view type -1.
     */
    public List<Object> mList;

    public EducationsAdapter(ProfileFragment fragment, ProfileContract.Presenter presenter) {
        mFragment = fragment;
        mPresenter = presenter;
        mContext = fragment.getContext();
        mList = new ArrayList<>();
    }

    /**
     * viewType is compared against the Integer constants by unboxing. Any value other than 0 or 2,
     * including the -1 from getItemViewType, falls into the last branch and yields an add-button
     * holder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_EDUCATION) {
            final View view = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.item_profile_education, parent, false);
            return new EducationViewHolder(view);
        } else if (viewType == TYPE_ADD_SHADOW){
            final View view = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.item_profile_shadow_bottom, parent, false);
            return new ShadowViewHolder(view);
        } else {
            final View view = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.item_profile_add_button_tmp, parent, false);
            return new AddEducationViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof EducationViewHolder) {
            // The cast is valid because only EducationBean entries produce TYPE_EDUCATION and so
            // EducationViewHolder.
            final EducationBean education = (EducationBean) mList.get(position);

            StringBuilder stringBuilder = new StringBuilder();
            // The delimiter stays empty until a diploma is written, so a lone specialty gets no
            // leading comma. Diploma "Master" and specialty "Physics" give "Master, Physics"; only
            // specialty "Physics" gives "Physics"; neither gives "".
            String delimiter = "";

            // Diploma, specialty
            if (education.getDiploma() != null && !education.getDiploma().isEmpty()) {
                stringBuilder
                        .append(delimiter)
                        .append(education.getDiploma());
                delimiter = ", ";
            }
            if (education.getSpecialty() != null && !education.getSpecialty().isEmpty()) {
                stringBuilder
                        .append(delimiter)
                        .append(education.getSpecialty());
            }

            final EducationViewHolder educationHolder = (EducationViewHolder) holder;
            educationHolder.mTitle.setText(stringBuilder.toString());
            educationHolder.mSchool.setText(education.getSchoolName());
            educationHolder.mPeriod.setText(DateUtils.formatPeriod(
                    mContext,
                    education.getBeginMonth(),
                    education.getBeginYear(),
                    education.getEndMonth(),
                    education.getEndYear()
            ));

            // The listener captures this bean, and rebinding a recycled holder replaces it, so
            // each click opens the education currently shown.
            educationHolder.itemView.setOnClickListener(v -> mPresenter.goToEducation(mFragment, education.getId()));
        } else if (holder instanceof AddEducationViewHolder) {
            // For someone else's profile no click listener is set on mAdd here and the icon is
            // hidden; the title switches to the wording for other people.
            if (mPresenter.isMe()) {
                AddEducationViewHolder addFormationHolder = (AddEducationViewHolder) holder;
                addFormationHolder.mTitle.setText(R.string.profile_formations_add_new_formation_button);
                addFormationHolder.mAdd.setOnClickListener(view -> mPresenter.addEducation(mFragment));
                addFormationHolder.mImage.setVisibility(View.VISIBLE);
            } else {
                AddEducationViewHolder addFormationHolder = (AddEducationViewHolder) holder;
                addFormationHolder.mTitle.setText(R.string.profile_formations_add_new_formation_button_other_people);
                addFormationHolder.mImage.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The order of the checks does not matter since the three entry classes are disjoint.
        if(mList.get(position) instanceof EducationBean) {
            return TYPE_EDUCATION;
        } else if(mList.get(position) instanceof Integer) {
            return TYPE_BUTTON_ADD_FORMATION;
        } else if(mList.get(position) instanceof String) {
            return TYPE_ADD_SHADOW;
        }else {
            return -1;
        }
    }

    /**
     * Rebuilds mList from the presenter and refreshes the whole list, returning only the number of
     * educations. With 3 educations mList becomes [1, e1, e2, e3, "1"] and 3 is returned. An empty
     * list still adds the button and shadow rows and returns 0, while null leaves mList empty and
     * also returns 0.
     */
    public int update() {
        final List<EducationBean> educations = mPresenter.getEducations();
        int educationsSize = 0 ;
        mList.clear();
        if (educations != null) {
            // The add row is placed first so it sits above the educations, and the shadow string
            // last so it closes the page.
            mList.add(TYPE_BUTTON_ADD_FORMATION);
            mList.addAll(educations);
            mList.add(ADD_SHADOW_UNDER_PAGE_LAYOUT);
            educationsSize = educations.size();

        }
        this.notifyDataSetChanged();
        return educationsSize;
    }

    public class ShadowViewHolder extends RecyclerView.ViewHolder {

        private ShadowViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class EducationViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.education_title)
        public TextView mTitle;

        @BindView(R.id.education_school)
        public TextView mSchool;

        @BindView(R.id.education_period)
        public TextView mPeriod;

        public EducationViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    public class AddEducationViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.add_button)
        public RelativeLayout mAdd;

        @BindView(R.id.add_button_title)
        public TextView mTitle;

        @BindView(R.id.add_icon)
        public ImageView mImage;

        public AddEducationViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

}
