/*
 * Onboarding screen that lists the new user's experiences in a RecyclerView through
 * SignupExperienceAdapter. mExperiences mixes String markers ("Header", "SchoolFooter",
 * "XPFooter") with CareerBean and EducationBean entries parsed from JSON kept in SettingsManager.
 * Edits arrive on the bus as SignupProfileEditEvent, change mExperiences in place, and then
 * refresh the adapter. setManagerButtons must be called before onActivityCreated, or the adapter
 * receives null buttons.
 */
package com.elrelio.android.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;
import com.squareup.otto.Subscribe;
import com.elrelio.android.adapter.SignupExperienceAdapter;
import com.elrelio.android.event.ProfileSignupEvent;
import com.elrelio.android.util.CommonOnBoarding;
import com.elrelio.core.bean.CareerBean;
import com.elrelio.core.bean.EducationBean;
import com.elrelio.core.data.SettingsManager;
import com.elrelio.core.event.SignupProfileEditEvent;
import com.elrelio.core.util.BusProvider;
import com.elrelio.core.util.common.StringUtils;

import java.util.ArrayList;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

@EFragment(resName = "profile_sign_up_fragment")
public class ProfileSignupFragment extends Fragment implements CommonOnBoarding {

    @ViewById(resName = "recycler_view")
    RecyclerView mRecyclerView;

    /**
     * Saved and restored with the fragment's state. The order is header, optional career, optional
     * education, then the two footer markers, which stay last.
     */
    @InstanceState
    ArrayList<Object> mExperiences = new ArrayList<>();

    private SignupExperienceAdapter mAdapter;
    private OnBoardingFragment.ManagerButtons mManagerButtons;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Context context = getActivity();

        // The list is built only on first creation, because a restored list already holds these
        // entries and adding them again would duplicate them.
        if (null == savedInstanceState) {
            /// headerView
            mExperiences.add("Header");
            Gson gson = new Gson();

            // CareerBean
            final String meCompanyInformations = SettingsManager.getInstance(context)
                    .getMeCompanyInformations();
            // A missing or empty value skips the entry. Malformed JSON makes Gson throw.
            if (StringUtils.isNotEmpty(meCompanyInformations)) {
                final CareerBean careerBean = gson.fromJson(meCompanyInformations,
                        CareerBean.class);
                mExperiences.add(careerBean);
            }

            // EducationBean
            final String meSchoolInformations = SettingsManager.getInstance(context)
                    .getMeSchoolInformations();
            if (StringUtils.isNotEmpty(meSchoolInformations)) {
                final EducationBean educationBean = gson.fromJson(meSchoolInformations,
                        EducationBean.class);
                mExperiences.add(educationBean);
            }

            // footer views
            mExperiences.add("SchoolFooter");
            // With both beans present the list is [Header, career, education, SchoolFooter,
            // XPFooter], so its size is 5.
            mExperiences.add("XPFooter");
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The adapter gets the same list object, so the in-place edits below are what it displays.
        mAdapter = new SignupExperienceAdapter(mExperiences, context, mManagerButtons);
        mRecyclerView.setAdapter(mAdapter);
    }

    ///// EVENTS
    @Subscribe
    public void onSignupProfileEditEvent(final SignupProfileEditEvent signupProfileEditEvent) {
        if (signupProfileEditEvent.getEducationBean() != null) {

            // Suppression edution d'une bean
            if (signupProfileEditEvent.isDeleteMode()) {
                // Delete mode is handled only for education entries. Career events have no delete
                // branch.
                mExperiences.remove(signupProfileEditEvent.getRangToUpdate());
            } //ajout d'une nouvelle edution bean
            else if (signupProfileEditEvent.isAddingMode()) {
                // Inserting at size - 2 keeps the two footers last. For example, with size 5 the
                // new entry goes to index 3, just before "SchoolFooter".
                mExperiences.add(mExperiences.size() - 2, signupProfileEditEvent.getEducationBean());
            } // maj d'une edution bean
            else {
                // The position from the event must index an existing entry, or set throws.
                mExperiences.set(signupProfileEditEvent.getRangToUpdate(),
                        signupProfileEditEvent.getEducationBean());
            }

        } else if (signupProfileEditEvent.getCareerBean() != null) {

            if (signupProfileEditEvent.isAddingMode()) {
                mExperiences.add(mExperiences.size() - 2, signupProfileEditEvent.getCareerBean());
            } else {
                mExperiences.set(signupProfileEditEvent.getRangToUpdate(),
                        signupProfileEditEvent.getCareerBean());
            }
        }

        // The whole list is redrawn, because the change's position is not reported to the adapter.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        try {
            // Swallows Otto's exception when the fragment was never registered.
            BusProvider.getInstance().unregister(this);
        } catch (IllegalArgumentException e) { /* pass  */ }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // Registers on every resume and is removed only in onDestroy, so edit events still arrive
        // while the fragment is paused.
        BusProvider.getInstance().register(this);
        super.onResume();
    }

    @Override
    public void setManagerButtons(OnBoardingFragment.ManagerButtons managerButtons) {
        mManagerButtons = managerButtons;
    }

    @Override
    public void saveScreen() {
        // Saving only posts a ProfileSignupEvent; this fragment does not persist mExperiences
        // itself.
        BusProvider.getInstance().post(new ProfileSignupEvent());
    }

    @Override
    public boolean allFieldsAreValid() {
        // Nothing here needs validation, so the screen is always valid.
        return true;
    }

    @Override
    public boolean needDecrementBackStackIndex() {
        return false;
    }

    @Override
    public boolean needLoader() {
        return false;
    }
}
