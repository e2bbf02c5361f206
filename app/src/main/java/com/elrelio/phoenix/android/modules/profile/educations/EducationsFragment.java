/*
 * Shows a profile's education list or a fallback when there is none. onCreateView inflates and
 * binds the layout and sets up a vertical RecyclerView; onActivityCreated creates the
 * EducationsAdapter with the presenter inherited from ProfileFragment. updatePage asks the adapter
 * to rebuild and switches between list and fallback views on the returned education count and on
 * whether the profile is the user's own. onPageAppeared reports the screen to the presenter for
 * analytics.
 */
package com.elrelio.phoenix.android.modules.profile.educations;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.modules.profile.ProfileFragment;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;

public class EducationsFragment extends ProfileFragment {

    @BindView(R.id.education_rv)
    public RecyclerView mRecyclerView;
    @BindView(R.id.gradient_top)
    public View mGradient;
    @BindView(R.id.separator_layout)
    public View mSeparator;
    @BindView(R.id.fallback_group)
    public Group mGroup;
    @BindView(R.id.education_fallback_img)
    public ImageView mFallbackPicture;
    @BindView(R.id.education_fallback_header)
    public TextView mFallbackHeader;

    /**
     * Created in onActivityCreated, so updatePage dereferences it and must not run before that
     * callback.
     */
    public EducationsAdapter mEducationsAdapter;
    /**
     * Stays null when no activity is attached during onCreateView, and onPageAppeared then reports
     * nothing.
     */
    public CurrentScreen mCurrentScreen;

    public EducationsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_profile_educations, container, false);
        // The returned Unbinder is kept in mUnbinder, a field of ProfileFragment.
        mUnbinder = ButterKnife.bind(this, view);

        mRecyclerView.setHasFixedSize(true);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL,
                false);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        if (getActivity() != null) {
            mCurrentScreen = new CurrentScreen(
                    getActivity(),
                    getString(R.string.analytics_education_list), null
            );
        }

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Built here rather than in onCreateView, and it reads its context from this fragment
        // through getContext.
        mEducationsAdapter = new EducationsAdapter(this, mPresenter);
        mRecyclerView.setAdapter(mEducationsAdapter);
    }

    @Override
    public void onPageAppeared() {
        if (mCurrentScreen != null) {
            mPresenter.onSubscreenAppeared(mCurrentScreen);
        }
    }

    @Override
    public void updatePage() {
        // A zero count covers both a null and an empty education list. For the user's own profile
        // the fallback group stays visible, while the list, gradient and separator are hidden.
        if (mEducationsAdapter.update() == 0 && mPresenter.isMe()) {
            mFallbackPicture.setVisibility(View.VISIBLE);
            mFallbackHeader.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            mGroup.setVisibility(View.VISIBLE);
            mGradient.setVisibility(View.GONE);
            mSeparator.setVisibility(View.GONE);
        }  else  if (mEducationsAdapter.update() == 0 && !mPresenter.isMe()) {
            mGroup.setVisibility(View.GONE);
            mFallbackPicture.setVisibility(View.VISIBLE);
            mFallbackHeader.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            mFallbackHeader.setText(getString(R.string.education_fallback_header_label_other, mPresenter.getMemberName()));
            mGradient.setVisibility(View.GONE);
            mSeparator.setVisibility(View.GONE);
        } else {
            mGroup.setVisibility(View.GONE);
            mFallbackPicture.setVisibility(View.GONE);
            mFallbackHeader.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            mGradient.setVisibility(View.VISIBLE);
            mSeparator.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reached from the fallback's add view through the click listener set in
     * EducationsFragment_ViewBinding.
     */
    @OnClick(R.id.education_fallback_add_education)
    public void addEducation() {
        mPresenter.addEducation(this);
    }

}
