/*
 * Binds the views of the create/edit education layout to the activity's fields and wires its
 * clickable views to activity methods, then undoes both in unbind. The constructor looks up each
 * view by id under a source view; Butter Knife's required lookups throw if an id is missing or the
 * view has the wrong type. Views that get click listeners are also kept in this object's own
 * fields, so unbind can detach their listeners after clearing the activity fields. unbind may
 * succeed only once per binding.
 */
package com.elrelio.phoenix.android.modules.education.createEditEducation;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.widget.TextInputAutoCompleteTextView;
import com.elrelio.phoenix.android.widget.ElrelioErrorView;

public class CreateEditEducationActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which makes this field the marker that bindings were cleared.
     */
    public CreateEditEducationActivity target;

    /**
     * Clickable views are held here only so unbind can remove their listeners; the back button has
     * no activity field, so editEducationBackView is its only reference.
     */
    public View editEducationCityView;
    public View editEducationStartView;
    public View editEducationEndView;
    public View deleteEducationView;
    public View editEducationAddView;
    public View editEducationBackView;

    public CreateEditEducationActivity_ViewBinding(CreateEditEducationActivity target) {
        // Searches the whole window through the decor view, so the activity's content view must
        // already be set or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    public CreateEditEducationActivity_ViewBinding(final CreateEditEducationActivity target, View source) {
        this.target = target;

        View view;

        // The quoted description is used only in the exception message, naming the field that
        // could not be bound.
        target.mEditSchoolDiploma = Utils.findRequiredViewAsType(source, R.id.edit_education_diploma, "field 'mEditSchoolDiploma'", AppCompatEditText.class);
        target.mEditEducationSchool = Utils.findRequiredViewAsType(source, R.id.edit_education_school, "field 'mEditEducationSchool'", TextInputAutoCompleteTextView.class);
        target.mEditEducationSchoolError = Utils.findRequiredViewAsType(source, R.id.edit_education_school_error, "field 'mEditEducationSchoolError'", TextView.class);

        // One view serves as both field and click target, so it is found once and then cast, and
        // the description names both uses.
        view = Utils.findRequiredView(source, R.id.edit_education_city, "field 'mEditEducationSchoolCity' and method 'onLocationClicked'");
        target.mEditEducationSchoolCity = Utils.castView(view, R.id.edit_education_city, "field 'mEditEducationSchoolCity'", AppCompatEditText.class);
        editEducationCityView = view;
        // DebouncingOnClickListener ignores clicks that arrive before the previous debounced click
        // is released, so a quick double tap runs onLocationClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLocationClicked();
            }
        });

        target.mEditEducationCityError = Utils.findRequiredViewAsType(source, R.id.edit_education_city_error, "field 'mEditEducationCityError'", TextView.class);
        target.mEditEducationSpeciality = Utils.findRequiredViewAsType(source, R.id.edit_education_speciality, "field 'mEditEducationSpeciality'", TextInputAutoCompleteTextView.class);
        target.mEditEducationDescription = Utils.findRequiredViewAsType(source, R.id.edit_education_description, "field 'mEditEducationDescription'", AppCompatEditText.class);
        target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'mRootView'", ConstraintLayout.class);


        // Start and end date fields open pickers through the activity on click rather than taking
        // typed input.
        view = Utils.findRequiredView(source, R.id.edit_education_start_school, "field 'mEditEducationStart' and method 'setStartDateSchool'");
        target.mEditEducationStart = Utils.castView(view, R.id.edit_education_start_school, "field 'mEditEducationStart'", AppCompatEditText.class);
        editEducationStartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setStartDateSchool();
            }
        });

        view = Utils.findRequiredView(source, R.id.edit_education_end_school, "field 'mEditEducationEnd' and method 'setEndDateSchool'");
        target.mEditEducationEnd = Utils.castView(view, R.id.edit_education_end_school, "field 'mEditEducationEnd'", AppCompatEditText.class);
        editEducationEndView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setEndDateSchool();
            }
        });

        target.mStillIn = Utils.findRequiredViewAsType(source, R.id.edit_education_still_in, "field 'mStillIn'", CheckBox.class);
        target.mLinearLayoutEndDatePosition = Utils.findRequiredViewAsType(source, R.id.ll_end_date_school, "field 'mLinearLayoutEndDatePosition'", LinearLayout.class);
        target.mStartDateEmtpyError = Utils.findRequiredViewAsType(source, R.id.date_start_empty_error, "field 'mStartDateEmtpyError'", TextView.class);
        target.mEndDateEmtpyError = Utils.findRequiredViewAsType(source, R.id.date_end_empty_error, "field 'mEndDateEmtpyError'", TextView.class);

        view = Utils.findRequiredView(source, R.id.delete_education, "field 'mDeleteEducation' and method 'deleteEducation'");
        target.mDeleteEducation = Utils.castView(view, R.id.delete_education, "field 'mDeleteEducation'", TextView.class);
        deleteEducationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.deleteEducation();
            }
        });

        // The save button is the only handler that passes the clicked view through to the activity
        // method.
        view = Utils.findRequiredView(source, R.id.edit_education_add, "field 'mAddEditEducation' and method 'goToEducationListWithSaveInformations'");
        target.mAddEditEducation = Utils.castView(view, R.id.edit_education_add, "field 'mAddEditEducation'", TextView.class);
        editEducationAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goToEducationListWithSaveInformations(p0);
            }
        });

        target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
        target.mErrorFallback = Utils.findRequiredViewAsType(source, R.id.elrelio_error, "field 'mErrorFallback'", ElrelioErrorView.class);
        target.mLayoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'mLayoutContent'", ConstraintLayout.class);
        target.mLoader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'mLoader'", LottieAnimationView.class);

        // Bound for its click only; no activity field receives this view.
        view = Utils.findRequiredView(source, R.id.edit_education_back, "method 'goToEducationListWithoutSave'");
        editEducationBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goToEducationListWithoutSave();
            }
        });
    }

    @Override
    public void unbind() {
        CreateEditEducationActivity target = this.target;
        // A second unbind throws instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the field resets, so even a partial teardown leaves the guard
        // tripped for later calls.
        this.target = null;

        // Nulling every bound field releases the view hierarchy from the activity; the activity
        // must not touch these fields after unbind.
        target.mEditSchoolDiploma = null;
        target.mEditEducationSchool = null;
        target.mEditEducationSchoolError = null;
        target.mEditEducationSchoolCity = null;
        target.mEditEducationCityError = null;
        target.mEditEducationSpeciality = null;
        target.mEditEducationDescription = null;
        target.mRootView = null;
        target.mEditEducationStart = null;
        target.mEditEducationEnd = null;
        target.mStillIn = null;
        target.mLinearLayoutEndDatePosition = null;
        target.mStartDateEmtpyError = null;
        target.mEndDateEmtpyError = null;
        target.mDeleteEducation = null;
        target.mAddEditEducation = null;
        target.mSwipeRefresh = null;
        target.mErrorFallback = null;
        target.mLayoutContent = null;
        target.mLoader = null;

        // Each listener captures the activity, so it is detached before the view reference is
        // dropped.
        editEducationCityView.setOnClickListener(null);
        editEducationCityView = null;
        editEducationStartView.setOnClickListener(null);
        editEducationStartView = null;
        editEducationEndView.setOnClickListener(null);
        editEducationEndView = null;
        deleteEducationView.setOnClickListener(null);
        deleteEducationView = null;
        editEducationAddView.setOnClickListener(null);
        editEducationAddView = null;
        editEducationBackView.setOnClickListener(null);
        editEducationBackView = null;
    }
}
