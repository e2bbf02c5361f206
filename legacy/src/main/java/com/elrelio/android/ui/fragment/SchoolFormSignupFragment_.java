/*
 * Adds view binding, argument injection and saved-state handling to SchoolFormSignupFragment
 * through AndroidAnnotations. onCreate installs this class's own notifier, registers the fragment
 * as its listener, copies arguments into fields, then restores saved fields, all before the
 * parent's onCreate runs. After the parent's view is created, onViewCreated fires that notifier,
 * which calls onViewChanged to look up each widget in contentView_ and attach click and touch
 * handlers. FragmentBuilder_ writes arguments under the same keys that injectFragmentArguments_
 * reads, so a fragment built through builder() gets its education bean, rank and popin mode on
 * creation.
 */
package com.elrelio.android.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.elrelio.android.R;
import com.elrelio.core.bean.EducationBean;
import com.elrelio.core.event.ItemSelectedListViewPopinEvent;

import java.util.ArrayList;
import java.util.Calendar;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SchoolFormSignupFragment_
    extends SchoolFormSignupFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * These three argument keys equal the literals in injectFragmentArguments_ and
     * FragmentBuilder_. They differ from the saved-state keys, such as "mEducationBean".
     */
    public final static String M_EDUCATION_BEAN_ARG = "education_bean";
    public final static String M_POPIN_ADD_MODE_ARG = "popin_add_mode";
    public final static String M_RANG_TO_UPDATE_ARG = "rang_to_update";
    /**
     * Root view returned by onCreateView. It stays null before the view exists and after
     * onDestroyView, and internalFindViewById relies on that.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped so that registerOnViewChangedListener in init_ lands on
        // this fragment's own notifier. The previous one is put back afterwards so that
        // registrations made elsewhere are not collected here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // This runs before super.onCreate, so the argument and restored fields are already set
        // when the parent's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // Lookups made while no view exists give null rather than throwing. onViewChanged then
        // skips listener setup for every widget it cannot find.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // If the parent supplies no view, the school form layout is inflated here. Passing false
        // keeps it detached, because the fragment manager attaches it to the container.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.school_form_sign_up_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // This is cleared before the parent tears down the view, so later lookups return null
        // instead of stale widgets.
        contentView_ = null;
        super.onDestroyView();
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // Restoring runs after argument injection, so saved values win. For example, if
        // rang_to_update is 3 in the arguments and mRangToUpdate is 5 in the saved bundle, the
        // field ends at 5.
        restoreSavedInstanceState_(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This is only fired after the parent's onViewCreated, so widget fields are bound once
        // contentView_ is set. The notifier then calls onViewChanged.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each widget is fetched by id and cast to its expected type. A missing id leaves the
        // field null.
        schoolError = ((TextView) hasViews.internalFindViewById(R.id.schoolError));
        currentExperience = ((CheckBox) hasViews.internalFindViewById(R.id.currentExperience));
        deleteSchool = ((Button) hasViews.internalFindViewById(R.id.deleteSchool));
        endDate = ((EditText) hasViews.internalFindViewById(R.id.endDate));
        title = ((TextView) hasViews.internalFindViewById(R.id.title));
        searchschoolProgressBar = ((ProgressBar) hasViews.internalFindViewById(R.id.searchschoolProgressBar));
        startDate = ((EditText) hasViews.internalFindViewById(R.id.startDate));
        userPicture = ((ImageView) hasViews.internalFindViewById(R.id.userPicture));
        schoolName = ((AutoCompleteTextView) hasViews.internalFindViewById(R.id.schoolName));
        city = ((AutoCompleteTextView) hasViews.internalFindViewById(R.id.city));
        country = ((Spinner) hasViews.internalFindViewById(R.id.country));
        internshipSwitch = ((SwitchCompat) hasViews.internalFindViewById(R.id.internshipSwitch));
        speciality = ((EditText) hasViews.internalFindViewById(R.id.speciality));
        {
            if (endDate!= null) {
                endDate.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        SchoolFormSignupFragment_.this.endDate();
                    }

                }
                );
            }
            if (deleteSchool!= null) {
                deleteSchool.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        SchoolFormSignupFragment_.this.clickOnDeleteSchool();
                    }

                }
                );
            }
            if (startDate!= null) {
                startDate.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        SchoolFormSignupFragment_.this.startDate();
                    }

                }
                );
            }
            if (currentExperience!= null) {
                currentExperience.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        SchoolFormSignupFragment_.this.clickCurrentExperience();
                    }

                }
                );
            }
            // The touch handler returns true, so it consumes every touch. The
            // AutoCompleteTextView's own touch handling does not run, and touchSchoolName alone
            // decides what a touch does.
            if (schoolName!= null) {
                schoolName.setOnTouchListener(new View.OnTouchListener() {

                    @Override
                    public boolean onTouch(View view, MotionEvent event) {
                        SchoolFormSignupFragment_.this.touchSchoolName();
                        return true;
                    }

                }
                );
            }
        }
    }

    /**
     * Each key is read only if present, so a missing argument leaves the field's current value.
     * With no arguments at all, nothing is set.
     */
    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey("education_bean")) {
                mEducationBean = ((EducationBean) args_.getParcelable("education_bean"));
            }
            if (args_.containsKey("rang_to_update")) {
                mRangToUpdate = args_.getInt("rang_to_update");
            }
            if (args_.containsKey("popin_add_mode")) {
                // The popin mode is stored as a Serializable Boolean, so it can stay null, unlike
                // the int rank.
                mPopinAddMode = ((Boolean) args_.getSerializable("popin_add_mode"));
            }
        }
    }

    @Override
    @Subscribe
    public void onItemSelectedOnWorkPopin(ItemSelectedListViewPopinEvent event) {
        super.onItemSelectedOnWorkPopin(event);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle_) {
        // Every field saved here is read back under the same key in restoreSavedInstanceState_. A
        // key added on one side must be added on the other.
        super.onSaveInstanceState(bundle_);
        bundle_.putBoolean("progressDialogVisible", progressDialogVisible);
        bundle_.putSerializable("endDateCalendar", endDateCalendar);
        bundle_.putParcelable("mEducationBean", mEducationBean);
        bundle_.putString("startDateValue", startDateValue);
        bundle_.putSerializable("startDateCalendar", startDateCalendar);
        bundle_.putBoolean("modeCreatingSchool", modeCreatingSchool);
        bundle_.putString("selectedSchoolId", selectedSchoolId);
        bundle_.putBoolean("updatingStartDate", updatingStartDate);
        bundle_.putInt("mRangToUpdate", mRangToUpdate);
        bundle_.putString("endDateValue", endDateValue);
        bundle_.putSerializable("mPopinAddMode", mPopinAddMode);
        bundle_.putSerializable("mSocialEducations", mSocialEducations);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        if (savedInstanceState!= null) {
            progressDialogVisible = savedInstanceState.getBoolean("progressDialogVisible");
            endDateCalendar = ((Calendar) savedInstanceState.getSerializable("endDateCalendar"));
            mEducationBean = ((EducationBean) savedInstanceState.getParcelable("mEducationBean"));
            startDateValue = savedInstanceState.getString("startDateValue");
            startDateCalendar = ((Calendar) savedInstanceState.getSerializable("startDateCalendar"));
            modeCreatingSchool = savedInstanceState.getBoolean("modeCreatingSchool");
            selectedSchoolId = savedInstanceState.getString("selectedSchoolId");
            updatingStartDate = savedInstanceState.getBoolean("updatingStartDate");
            // getInt gives 0 and getString gives null when a key is absent. getSerializable and
            // getParcelable also give null, which would overwrite injected arguments.
            mRangToUpdate = savedInstanceState.getInt("mRangToUpdate");
            endDateValue = savedInstanceState.getString("endDateValue");
            mPopinAddMode = ((Boolean) savedInstanceState.getSerializable("mPopinAddMode"));
            mSocialEducations = ((ArrayList) savedInstanceState.getSerializable("mSocialEducations"));
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, SchoolFormSignupFragment>
    {


        @Override
        public SchoolFormSignupFragment build() {
            // This always creates the subclass, so the binding and injection above apply to built
            // fragments. The args bundle from FragmentBuilder becomes its arguments.
            SchoolFormSignupFragment_ fragment_ = new SchoolFormSignupFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Each setter returns the builder for chaining and writes under the key
         * injectFragmentArguments_ reads.
         */
        public FragmentBuilder_ mEducationBean(EducationBean mEducationBean) {
            args.putParcelable("education_bean", mEducationBean);
            return this;
        }

        public FragmentBuilder_ mRangToUpdate(int mRangToUpdate) {
            args.putInt("rang_to_update", mRangToUpdate);
            return this;
        }

        public FragmentBuilder_ mPopinAddMode(Boolean mPopinAddMode) {
            args.putSerializable("popin_add_mode", mPopinAddMode);
            return this;
        }

    }

}
