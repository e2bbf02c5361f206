/*
 * Shows a static screen of extra phone-number information in the registration flow. It inflates
 * its layout, binds it with ButterKnife, and once the activity exists shows the registration
 * header with the matching title. It must be hosted by a RegisterActivity, since the header call
 * casts the activity to it.
 */
package com.elrelio.phoenix.android.modules.register.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.modules.core.BaseFragment;
import com.elrelio.phoenix.android.modules.register.RegisterActivity;

public class MoreFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View layout = inflater.inflate(R.layout.fragment_register_user_validation_number_more, container, false);
        mUnbinder = ButterKnife.bind(this, layout);
        return layout;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((RegisterActivity) getActivity()).setHeader(View.VISIBLE, R.string.signup_phone_number_more_link);
    }
}
