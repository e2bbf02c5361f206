/*
 * Registration step where the user picks one of four situations. Each button forwards to the
 * matching presenter navigation method and carries no data. Injection runs before binding so the
 * presenter is set before any click can reach it. onResume reports this screen to the presenter.
 */
package com.elrelio.phoenix.android.modules.register.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.modules.register.RegisterContract;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

public class RegisterUserSituationFragment extends RegisterFragment {

    @BindView(R.id.is_job_seeking_description)
    public TextView mDescription;
    @Inject
    public RegisterContract.Presenter mPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AndroidSupportInjection.inject(this);
        View view = inflater.inflate(R.layout.fragment_register_user_situation, container, false);
        // The returned unbinder is kept in mUnbinder, the same field the other register fragments
        // use.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Each situation button calls exactly one presenter method; this fragment holds no state of
     * its own.
     */
    @OnClick(R.id.register_user_situation_work_at_button)
    public void goToWorkingAt() {
        this.mPresenter.goToWorkingAt();
    }

    @OnClick(R.id.register_user_situation_find_job_button)
    public void goToLookingFor() {
        this.mPresenter.goToLookingFor();
    }

    @OnClick(R.id.register_user_situation_student_button)
    public void goToStudent() {
        this.mPresenter.goToStudent();
    }

    @OnClick(R.id.register_user_situation_entrepreneur_button)
    public void goToEntrepreneur() {
        this.mPresenter.goToEntrepreneur();
    }

    /**
     * Left empty because this step has no Next button to re-enable.
     */
    @Override
    public void enableNextButton() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped while detached, since CurrentScreen is built from the activity and a string
        // resource.
        if (getActivity() != null) {
            CurrentScreen currentScreen = new CurrentScreen(getActivity(), getString(R.string.analytics_register_situation), null);
            mPresenter.onViewAppeared(currentScreen);
        }
    }
}
