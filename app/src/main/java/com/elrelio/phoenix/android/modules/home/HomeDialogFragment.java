package com.elrelio.phoenix.android.modules.home;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.modules.core.BaseDialogFragment;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

/**
 * The popup that tells the member a newer version of the app is out: update opens the store,
 * later closes it until the next waiting period.
 */
public class HomeDialogFragment extends BaseDialogFragment {

    @Inject
    public HomeContract.Presenter mPresenter;

    @Override
    @Nullable
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        // The presenter is the home screen's one, shared through HomeActivity's fragment injector.
        AndroidSupportInjection.inject(this);
        final View view = inflater.inflate(R.layout.dialog_home_update, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @OnClick(R.id.home_update_button)
    public void onUpdateClicked() {
        mPresenter.navigateToStore();
        dismiss();
    }

    @OnClick(R.id.home_update_later_button)
    public void onLaterClicked() {
        dismiss();
    }
}
