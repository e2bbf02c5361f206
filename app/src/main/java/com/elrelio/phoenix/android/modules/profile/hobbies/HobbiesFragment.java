/*
 * Profile page that lists a member's hobbies through HobbiesAdapter and switches to a fallback
 * layout when there are none. The layout is inflated and bound in onCreateView, and the adapter is
 * built in onActivityCreated. updatePage then refreshes the adapter and shows the list or the
 * fallback for the own or the other member's profile. onPageAppeared reports the page to the
 * presenter when an analytics screen was created.
 */
package com.elrelio.phoenix.android.modules.profile.hobbies;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.modules.profile.ProfileFragment;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;

public class HobbiesFragment extends ProfileFragment {
    @BindView(R.id.hobbies_rv) public RecyclerView mRecyclerView;
    @BindView(R.id.gradient_top) public View mGradient;
    @BindView(R.id.separator_layout) public View mSeparator;
    @BindView(R.id.fallback_group) public Group mGroup;
    @BindView(R.id.hobby_fallback_img) public ImageView mFallbackPicture;
    @BindView(R.id.hobby_fallback_header) public TextView mFallbackHeader;

    /**
     * The fallback's add button, shown only on the viewer's own empty profile, starts the same
     * presenter flow as the adapter's add row.
     */
    @OnClick(R.id.hobby_fallback_add_hobby)
    public void addHobby() {
        mPresenter.addHobby(this);
    }

    public HobbiesAdapter mHobbiesAdapter;
    public CurrentScreen mCurrentScreen;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_hobbies, container, false);

        // Stored in the inherited unbinder so the view references can be released later.
        mUnbinder = ButterKnife.bind(this, view);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        // Without an activity no screen is created, and onPageAppeared then reports nothing.
        if (getActivity() != null) {
            mCurrentScreen = new CurrentScreen(getActivity(), getString(R.string.analytics_hobbies_list), null);
        }

        return view;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // updatePage dereferences this adapter, so it must not run before this point.
        mHobbiesAdapter = new HobbiesAdapter(this, getContext(), mPresenter);
        mRecyclerView.setAdapter(mHobbiesAdapter);
    }

    @Override
    public void onPageAppeared() {
        if (mCurrentScreen != null) mPresenter.onSubscreenAppeared(mCurrentScreen);
    }

    @Override
    public void updatePage() {
        // Each update call rebuilds the list. When the first test fails, the else-if calls update
        // a second time. A zero count on the own profile shows the fallback group with its add
        // button.
        if (mHobbiesAdapter.update() == 0 && mPresenter.isMe()) {
            mGroup.setVisibility(View.VISIBLE);
            mGradient.setVisibility(View.GONE);
            mFallbackPicture.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            mSeparator.setVisibility(View.GONE);
        }
        else if (mHobbiesAdapter.update() == 0 && !mPresenter.isMe()) {
            mGroup.setVisibility(View.GONE);
            mFallbackPicture.setVisibility(View.VISIBLE);
            mFallbackHeader.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            mFallbackHeader.setText(getString(R.string.hobby_fallback_header_label_other, mPresenter.getMemberName()));
            mGradient.setVisibility(View.GONE);
            mSeparator.setVisibility(View.GONE);
        }
        else {
            mGroup.setVisibility(View.GONE);
            mFallbackPicture.setVisibility(View.GONE);
            mFallbackHeader.setVisibility(View.GONE);
            mGradient.setVisibility(View.VISIBLE);
            mSeparator.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }
}
