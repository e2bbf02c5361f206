/*
 * Lets a user who is looking for work pick a department. Tapping the field opens the presenter's
 * activity sector list, and the chosen DepartmentBean comes back through onActivityResult. There
 * its label fills the field and the presenter saves it. The continue button registers the sector
 * only once the field has text; otherwise it shows the error label. On resume the screen reports
 * itself to the presenter for analytics.
 */
package com.elrelio.phoenix.android.modules.register.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.domain.bean.DepartmentBean;
import com.elrelio.phoenix.android.modules.register.RegisterContract;
import com.elrelio.phoenix.android.modules.register.activityArea.ActivityDepartmentContract;
import com.elrelio.phoenix.android.utils.StringUtils;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

public class RegisterUserSituationLookingForFragment extends RegisterFragment {

  @BindView(R.id.register_working_at_function_input)
  public AppCompatEditText mDepartment;

  @BindView(R.id.register_working_at_function_error)
  public TextView mError;

  @BindView(R.id.main_layout)
  public View mMainLayout;

  @Inject
  public RegisterContract.Presenter mPresenter;

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Injection Dagger
    AndroidSupportInjection.inject(this);

    // Inflated without attaching, since the fragment manager adds the returned view to container
    // itself.
    final View rootView = inflater
        .inflate(R.layout.fragment_register_user_situation_looking_for, container, false);
    // Binding must come before the presenter read below, because mDepartment is null until then.
    mUnbinder = ButterKnife.bind(this, rootView);

    // Prefills the field with the department the presenter already holds; a blank value leaves the
    // field as laid out.
    if (!StringUtils.isBlank(mPresenter.getDepartment())) {
      mDepartment.setText(mPresenter.getDepartment());
    }

    return rootView;
  }

  @OnClick(R.id.register_working_at_function_input)
  public void onSectorClicked() {
    mPresenter.goToActivitySectorList(this);
  }

  @OnClick(R.id.register_user_situation_working_at_button_next)
  public void onContinueClicked() {
    // Only empty text blocks the step; the check does not trim, so text made only of spaces
    // passes.
    if (mDepartment.getText().toString().isEmpty()) {
      mError.setVisibility(View.VISIBLE);
    } else {
      mError.setVisibility(View.GONE);
      mPresenter.registerSector();
    }
  }

  @Override
  public void enableNextButton() {

  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // department chosen in the activity sector list
    if (requestCode == ActivityDepartmentContract.ACTIVITY_DEPARTMENT_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
      final DepartmentBean department = data.getParcelableExtra(
          "extra_activity_department");
      // The label is shown and the bean itself goes to the presenter, so the field text and the
      // saved department come from the same pick.
      mDepartment.setText(department.getLabel());
      mPresenter.saveDepartment(department);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // getActivity() is null once the fragment is detached; in that case nothing is reported.
    if (getActivity() != null) {
      final CurrentScreen currentScreen = new CurrentScreen(getActivity(),
          getString(R.string.analytics_register_no_job), null);
      mPresenter.onViewAppeared(currentScreen);
    }
  }
}
