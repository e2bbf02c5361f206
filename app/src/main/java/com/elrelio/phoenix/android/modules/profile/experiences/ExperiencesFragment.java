/*
 * Shows a member's experiences in a vertical list inside a profile page, or a fallback screen when
 * there are none. onCreateView binds the views and prepares the analytics screen.
 * onActivityCreated then attaches an ExperiencesAdapter built on the shared presenter. updatePage
 * asks the adapter to rebuild and switches view visibility based on the returned count and on
 * whether the profile is the viewer's own.
 */
package com.elrelio.phoenix.android.modules.profile.experiences;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.modules.profile.ProfileFragment;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;

/**
 * Experiences fragment
 */
public class ExperiencesFragment extends ProfileFragment {

    @BindView(R.id.rv)
    public RecyclerView mRecyclerView;
    @BindView(R.id.logo_loading)
    public SimpleDraweeView mLogoLoading;
    @BindView(R.id.text_layout_loading)
    public LinearLayout mLayoutLoading;
    @BindView(R.id.gradient_top)
    public View mGradient;
    @BindView(R.id.separator_layout)
    public View mSeparator;
    @BindView(R.id.fallback_group)
    public Group mGroup;
    @BindView(R.id.experience_fallback_img)
    public ImageView mFallbackPicture;
    @BindView(R.id.experience_fallback_header)
    public TextView mFallbackHeader;

    public ExperiencesAdapter mAdapter;
    public CurrentScreen mCurrentScreen;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_experiences, container, false);

        // The returned unbinder is kept in the inherited field so the bindings can be released.
        mUnbinder = ButterKnife.bind(this, view);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        // Without an activity no analytics screen is created, and onPageAppeared then reports
        // nothing.
        if (getActivity() != null) {
            mCurrentScreen = new CurrentScreen(getActivity(), getString(R.string.analytics_experience_list), null);
        }

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter needs the presenter and this fragment for its click callbacks, so it is
        // created here, after the view exists; updatePage assumes it has been set.
        mAdapter = new ExperiencesAdapter(this, mPresenter);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onPageAppeared() {
        if (null != mCurrentScreen) {
            mPresenter.onSubscreenAppeared(mCurrentScreen);
        }
    }

    @Override
    public void updatePage() {
        // An empty list on the viewer's own profile shows the fallback group and picture. An empty
        // list on another member's profile shows the picture and a header naming that member.
        // Otherwise the list, the loading views, the gradient and the separator are shown.
        // Whenever the first test fails, the else-if calls update again, which rebuilds the list a
        // second time before its count is read.
        if (mAdapter.update() == 0 && mPresenter.isMe()) {
            mGroup.setVisibility(View.VISIBLE);
            mLogoLoading.setVisibility(View.GONE);
            mLayoutLoading.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
            mFallbackPicture.setVisibility(View.VISIBLE);
            mGradient.setVisibility(View.GONE);
            mSeparator.setVisibility(View.GONE);
        }else if (mAdapter.update() == 0 && !mPresenter.isMe()){
            mGroup.setVisibility(View.GONE);
            mLogoLoading.setVisibility(View.GONE);
            mLayoutLoading.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
            mFallbackPicture.setVisibility(View.VISIBLE);
            mFallbackHeader.setVisibility(View.VISIBLE);
            mFallbackHeader.setText(getString(R.string.experience_fallback_header_label_other, mPresenter.getMemberName()));
            mGradient.setVisibility(View.GONE);
            mSeparator.setVisibility(View.GONE);
        } else {
            mGroup.setVisibility(View.GONE);
            mFallbackPicture.setVisibility(View.GONE);
            mFallbackHeader.setVisibility(View.GONE);
            mLogoLoading.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.VISIBLE);
            mLayoutLoading.setVisibility(View.VISIBLE);
            mGradient.setVisibility(View.VISIBLE);
            mSeparator.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The fallback screen's add control sends the same add request as the list's button, passing
     * this fragment.
     */
    @OnClick(R.id.experience_fallback_add_experience)
    public void addExperience() {
        mPresenter.addExperience(this);
    }
}
