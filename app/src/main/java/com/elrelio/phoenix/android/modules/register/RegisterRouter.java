/*
 * Runs navigation for the registration flow. The presenter calls these methods with its view, and
 * each method does one of three things: it swaps the fragment in the host activity's R.id.content
 * container, it starts a picker activity for a result, or it leaves registration by starting
 * another activity and finishing the current one. Forward and backward fragment swaps go through
 * changeFragment, which picks slide animations from a direction constant. The mail and password
 * screen and the more screen build their transactions inline instead. Pickers are launched through
 * the passed fragment, so that fragment's onActivityResult receives the matching request code.
 * Every method reaches the host activity through getActivity(view) from BaseRouter.
 */
package com.elrelio.phoenix.android.modules.register;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.ui.PlaceAutocomplete;
import com.elrelio.android.R;
import com.elrelio.phoenix.android.modules.core.BaseRouter;
import com.elrelio.phoenix.android.modules.experience.occupationTypeSelection.OccupationTypeSelectionActivity;
import com.elrelio.phoenix.android.modules.experience.sectorSelection.SectorSelectionActivity;
import com.elrelio.phoenix.android.modules.home.HomeActivity;
import com.elrelio.phoenix.android.modules.onboarding.firstLoggedIn.FirstLoggedInActivity;
import com.elrelio.phoenix.android.modules.register.activityArea.ActivityDepartmentActivity;
import com.elrelio.phoenix.android.modules.register.activityArea.ActivityDepartmentContract;
import com.elrelio.phoenix.android.modules.register.countrySelector.CountrySelectorActivity;
import com.elrelio.phoenix.android.modules.register.fragments.MoreFragment;
import com.elrelio.phoenix.android.modules.register.fragments.RegisterUserInfoFullNameFragment;
import com.elrelio.phoenix.android.modules.register.fragments.RegisterUserInfoMailPasswordFragment;
import com.elrelio.phoenix.android.modules.register.fragments.RegisterUserSituationFragment;
import com.elrelio.phoenix.android.modules.register.fragments.RegisterUserSituationLookingForFragment;
import com.elrelio.phoenix.android.modules.register.fragments.RegisterUserSituationStudentFragment;
import com.elrelio.phoenix.android.modules.register.fragments.RegisterUserSituationWorkingAtFragment;
import com.elrelio.phoenix.android.modules.register.fragments.RegisterUserValidationPhoneNumberFragment;
import com.elrelio.phoenix.android.modules.register.fragments.RegisterUserVerificationCodeNumberFragment;
import com.elrelio.phoenix.android.modules.welcome.WelcomeActivity;

/**
 * Declares no fields of its own, and each method builds a new fragment or intent on every call, so
 * repeated calls do not share screen objects.
 */
public class RegisterRouter
        extends BaseRouter
        implements RegisterContract.Router {

    /**
     * Direction flags for changeFragment. FORWARD uses the app's slide_in_right and slide_out_left
     * as the enter and exit animations, and BACKWARD uses the platform's slide_in_left and
     * slide_out_right. Any other int gets no custom animation at all.
     */
    public static final int BACKWARD = 0;
    public static final int FORWARD = 1;


    /**
     * Shows the mail and password step with no animation, replacing whatever R.id.content holds.
     * Unlike changeFragment, this does not catch an IllegalStateException from commit, so the
     * exception reaches the caller.
     */
    @Override
    public void addRegisterUserInfoMailPassword(final RegisterContract.View view) {
        final RegisterUserInfoMailPasswordFragment registerUserInfoMailPasswordFragment = new RegisterUserInfoMailPasswordFragment();

        final FragmentTransaction fragmentTransaction = getActivity(view).getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content, registerUserInfoMailPasswordFragment);
        fragmentTransaction.commit();
    }

    /**
     * Each forward step creates a fresh fragment instance and replaces the current one without
     * adding a back-stack entry. Nothing is carried over from an earlier visit to the same step.
     */
    @Override
    public void goToFullName(final RegisterContract.View view) {
        final RegisterUserInfoFullNameFragment registerUserInfoFullNameFragment = new RegisterUserInfoFullNameFragment();

        changeFragment(view, registerUserInfoFullNameFragment, FORWARD);
    }

    /**
     * Starting the next activity and then finishing this one removes the register activity from
     * the task, so pressing back on the welcome screen does not reopen registration.
     */
    @Override
    public void goToWelcome(final RegisterContract.View view) {
        final Intent intent = new Intent(getActivity(view), WelcomeActivity.class);
        getActivity(view).startActivity(intent);
        getActivity(view).finish();
    }

    @Override
    public void goToPhoneNumber(final RegisterContract.View view) {
        final RegisterUserValidationPhoneNumberFragment registerUserValidationPhoneNumberFragment = new RegisterUserValidationPhoneNumberFragment();
        changeFragment(view,registerUserValidationPhoneNumberFragment, FORWARD);
    }

    /**
     * Does the same thing as goToUserSituation: both move forward to a new
     * RegisterUserSituationFragment.
     */
    @Override
    public void goToSituation(final RegisterContract.View view) {
        final RegisterUserSituationFragment registerUserSituationFragment = new RegisterUserSituationFragment();
        changeFragment(view,registerUserSituationFragment, FORWARD);
    }

    /**
     * Opens the Play Services place autocomplete in overlay mode, with a filter that limits
     * predictions to cities.
     */
    @Override
    public void goToLocationGetter(Fragment parentFragment, final RegisterContract.View view) throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
        final AutocompleteFilter.Builder filterBuilder = new AutocompleteFilter.Builder();
        filterBuilder.setTypeFilter(AutocompleteFilter.TYPE_FILTER_CITIES);
        final AutocompleteFilter autocompleteFilter = filterBuilder.build();

        PlaceAutocomplete.IntentBuilder builder = new PlaceAutocomplete.IntentBuilder(PlaceAutocomplete.MODE_OVERLAY);
        builder.setFilter(autocompleteFilter);
        // The intent is built against the host activity, but the launch below goes through the
        // fragment so that the fragment receives the result.
        final Intent intent = builder.build(getActivity(view));
        // Started from the fragment, so the result is delivered to parentFragment.onActivityResult
        // with PLACE_AUTOCOMPLETE_REQUEST_CODE, and it must check for that code. Both Play
        // Services exceptions from build are passed on to the caller.
        parentFragment.startActivityForResult(intent, RegisterContract.PLACE_AUTOCOMPLETE_REQUEST_CODE);
    }

    /**
     * The working-at fragment learns which situation was chosen from its "eventLabel" argument.
     * goToEntrepreneur uses the same fragment class, and in this router the two paths differ only
     * by that string.
     */
    @Override
    public void goToWorkingAt(final RegisterContract.View view) {
        final Bundle bundle = new Bundle();
        bundle.putString("eventLabel", "en poste");
        final RegisterUserSituationWorkingAtFragment registerUserSituationWorkingAtFragment = new RegisterUserSituationWorkingAtFragment();
        registerUserSituationWorkingAtFragment.setArguments(bundle);
        changeFragment(view, registerUserSituationWorkingAtFragment, FORWARD);
    }

    @Override
    public void goToLookingFor(final RegisterContract.View view) {
        final RegisterUserSituationLookingForFragment registerUserSituationLookingForFragment = new RegisterUserSituationLookingForFragment();
        changeFragment(view, registerUserSituationLookingForFragment, FORWARD);
    }

    @Override
    public void goToStudent(final RegisterContract.View view) {
        final RegisterUserSituationStudentFragment registerUserSituationStudentFragment = new RegisterUserSituationStudentFragment();
        changeFragment(view, registerUserSituationStudentFragment, FORWARD);

    }

    /**
     * Same as goToWorkingAt, with only the "eventLabel" value changed.
     */
    @Override
    public void goToEntrepreneur(final RegisterContract.View view) {
        final Bundle bundle = new Bundle();
        bundle.putString("eventLabel","entrepreneur / independant");
        final RegisterUserSituationWorkingAtFragment registerUserSituationWorkingAtFragment = new RegisterUserSituationWorkingAtFragment();
        registerUserSituationWorkingAtFragment.setArguments(bundle);
        changeFragment(view, registerUserSituationWorkingAtFragment, FORWARD);
    }

    /**
     * Opens the department list for a result. The outcome reaches parentFragment.onActivityResult
     * under ACTIVITY_DEPARTMENT_REQUEST_CODE (101), so that fragment must check for that code.
     */
    @Override
    public void goToActivitySectorList(Fragment parentFragment, final RegisterContract.View view) {
        final Intent intent = new Intent(getActivity(view), ActivityDepartmentActivity.class);
        parentFragment.startActivityForResult(intent, ActivityDepartmentContract.ACTIVITY_DEPARTMENT_REQUEST_CODE);
    }


    /**
     * Leaves registration for the home screen. Finishing the register activity keeps back from
     * returning to it.
     */
    @Override
    public void goToHome(final RegisterContract.View view) {
        final Intent intent = new Intent(getActivity(view), HomeActivity.class);
        getActivity(view).startActivity(intent);
        getActivity(view).finish();
    }

    @Override
    public void goToVerification(final RegisterContract.View view) {
        final RegisterUserVerificationCodeNumberFragment registerUserVerificationCodeNumberFragment = new RegisterUserVerificationCodeNumberFragment();
        changeFragment(view,registerUserVerificationCodeNumberFragment, FORWARD);
    }


    /**
     * Duplicate of goToSituation; either name produces the same forward transition.
     */
    @Override
    public void goToUserSituation(final RegisterContract.View view) {
        final RegisterUserSituationFragment registerUserSituationFragment = new RegisterUserSituationFragment();
        changeFragment(view, registerUserSituationFragment, FORWARD);
    }

    /**
     * The backTo methods mirror the forward ones but pass BACKWARD, so the new screen enters from
     * the left. No back stack is kept, so going back creates a new fragment instead of popping the
     * earlier one.
     */
    @Override
    public void backToMailPassword(final RegisterContract.View view) {
        final RegisterUserInfoMailPasswordFragment registerUserInfoMailPasswordFragment = new RegisterUserInfoMailPasswordFragment();
        changeFragment(view,registerUserInfoMailPasswordFragment, BACKWARD);
    }

    @Override
    public void backToFullName(final RegisterContract.View view) {
        final RegisterUserInfoFullNameFragment registerUserInfoFullNameFragment = new RegisterUserInfoFullNameFragment();
        changeFragment(view,registerUserInfoFullNameFragment, BACKWARD);
    }

    @Override
    public void backToSituation(final RegisterContract.View view) {
        final RegisterUserSituationFragment registerUserSituationFragment = new RegisterUserSituationFragment();
        changeFragment(view,registerUserSituationFragment, BACKWARD);
    }

    @Override
    public void backToPhoneNumber(final RegisterContract.View view) {
        final RegisterUserValidationPhoneNumberFragment registerUserValidationPhoneNumberFragment = new RegisterUserValidationPhoneNumberFragment();
        changeFragment(view,registerUserValidationPhoneNumberFragment, BACKWARD);
    }

    /**
     * Replaces the content fragment with the one given. For example, FORWARD sets
     * enter=slide_in_right, exit=slide_out_left, popEnter=slide_in_left and
     * popExit=slide_out_right. BACKWARD swaps the two pairs, so the old screen leaves to the right
     * and the new one comes in from the left.
     */
    private void changeFragment(final RegisterContract.View view,final Fragment fragment,final int direction) {
        final FragmentTransaction fragmentTransaction = getActivity(view).getSupportFragmentManager().beginTransaction();

        if (direction == FORWARD) {
            fragmentTransaction.setCustomAnimations(
                    com.elrelio.phoenix.android.R.anim.slide_in_right,
                    com.elrelio.phoenix.android.R.anim.slide_out_left,
                    android.R.anim.slide_in_left,
                    android.R.anim.slide_out_right
            );
        } else if (direction == BACKWARD) {
            fragmentTransaction.setCustomAnimations(
                    android.R.anim.slide_in_left,
                    android.R.anim.slide_out_right,
                    com.elrelio.phoenix.android.R.anim.slide_in_right,
                    com.elrelio.phoenix.android.R.anim.slide_out_left
            );
        }

        // commit throws IllegalStateException when called after the activity has saved its state.
        // That exception is caught and dropped here, so in that case the call changes nothing and
        // the caller is not told.
        try {
            fragmentTransaction.replace(R.id.content,fragment);
            fragmentTransaction.commit();
        }catch (IllegalStateException ignored){

        }
    }

    /**
     * Uses the same animations as a FORWARD changeFragment, but without its try/catch, so an
     * IllegalStateException from commit propagates to the caller.
     */
    @Override
    public void showMoreScreen(final RegisterContract.View view) {
        final MoreFragment moreFragment = new MoreFragment();
        final FragmentTransaction fragmentTransaction = getActivity(view).getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(
                com.elrelio.phoenix.android.R.anim.slide_in_right,
                com.elrelio.phoenix.android.R.anim.slide_out_left,
                android.R.anim.slide_in_left,
                android.R.anim.slide_out_right
        );
        fragmentTransaction.replace(R.id.content, moreFragment);
        fragmentTransaction.commit();
    }

    @Override
    public void showCountrySelector(final Fragment parentFragment, final RegisterContract.View view) {
        final Intent intent = new Intent(getActivity(view), CountrySelectorActivity.class);
        // Started from the fragment, so the result comes back to that fragment with
        // COUNTRY_REQUEST_CODE.
        parentFragment.startActivityForResult(intent, RegisterContract.COUNTRY_REQUEST_CODE);
    }

    /**
     * Leaves registration for the first-logged-in screen, finishing the register activity the same
     * way goToHome and goToWelcome do.
     */
    @Override
    public void goToFirstLoggedIn(final RegisterContract.View view) {
        final Intent intent = new Intent(getActivity(view), FirstLoggedInActivity.class);
        getActivity(view).startActivity(intent);
        getActivity(view).finish();
    }

    @Override
    public void goToOccupationTypeSelection(final Fragment parentFragment, final RegisterContract.View view) {
        final Intent intent = new Intent(getActivity(view), OccupationTypeSelectionActivity.class);
        // The result comes back to the calling fragment with OCCUPATION_REQUEST_CODE.
        parentFragment.startActivityForResult(
                intent, RegisterContract.OCCUPATION_REQUEST_CODE
        );
    }

    @Override
    public void goToSectorSelection(final Fragment parentFragment, final RegisterContract.View view) {
        final Intent intent = new Intent(getActivity(view), SectorSelectionActivity.class);
        // The result comes back to the calling fragment with SECTOR_REQUEST_CODE.
        parentFragment.startActivityForResult(
                intent, RegisterContract.SECTOR_REQUEST_CODE
        );
    }
}
