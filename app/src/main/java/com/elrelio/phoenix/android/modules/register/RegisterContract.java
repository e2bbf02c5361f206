/*
 * Declares the register flow's presenter, view and router contracts, plus constants they share.
 * The Presenter gathers the user's entries step by step: country and phone, credentials, names and
 * birthday, situation, and work or school details. The View only reports results and errors back
 * to the screen. The Router moves between the flow's screens, and each of its methods receives the
 * current View.
 */
package com.elrelio.phoenix.android.modules.register;

import android.text.TextWatcher;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.Place;
import com.elrelio.phoenix.android.domain.bean.CompanyBean;
import com.elrelio.phoenix.android.domain.bean.CompanySectorBean;
import com.elrelio.phoenix.android.domain.bean.DepartmentBean;
import com.elrelio.phoenix.android.domain.bean.JobSuggestionsBean;
import com.elrelio.phoenix.android.domain.bean.OccupationBean;
import com.elrelio.phoenix.android.domain.bean.SchoolBean;
import com.elrelio.phoenix.android.modules.core.BaseContract;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Locale;

public interface RegisterContract {

	/**
	 * Request codes tag screens opened for a result, so the returned data can be told apart. They
	 * must stay distinct from each other.
	 */
	int COUNTRY_REQUEST_CODE = 100;
	int SECTOR_REQUEST_CODE = 1507;
	int OCCUPATION_REQUEST_CODE = 2911;
	int PLACE_AUTOCOMPLETE_REQUEST_CODE = 102;
	String ERROR_FORMAT = "format";
	String EXTRA_COUNTRY_CODE = "country_code";

	String NOT_AVAILABLE = "not_available";
	String INVALID = "invalid";

	int ERROR_EMPTY_PHONE_NUMBER = 0;
	int ERROR_INVALID_PHONE_NUMBER = 1;
	int ERROR_ALREADY_USED_PHONE_NUMBER = 2;

	interface Presenter extends BaseContract.Presenter {
		// Country code methods
		int getCurrentCountryCode();
		/**
		 * Gives the country code as a String derived from the locale, while getCurrentCountryCode
		 * above returns an int.
		 */
		String getCountryCode(final Locale locale);
		/**
		 * Returns a watcher to attach to a phone input, built for the given numeric country code.
		 */
		TextWatcher getOnTypePhoneFormatter(int countryCode);

		// UserInfo methods
		void setFirstName(final String firstName);
		void setLastName(final String lastName);
		void setFormation(final String formation);
		void setFunction(final String function);
		void setCompany(final String company);
		void updateStartMonth(final String month);
		void updateStartYear(final String year);
		void updateStartMonthFormation(final String month);
		void updateStartYearFormation(final String year);
		void saveDepartment(DepartmentBean departmentBean);
		void setOccupationType(final OccupationBean occupationBean);
		void setSector(final CompanySectorBean companySector);
		void updateSchool(final SchoolBean schoolBean);
		void showMoreScreen();

		// Phone number validation methods
		void validate(String phoneNumber, int countryCode, Locale locale);
		void sendValidationCode(String code);
		void resendSMS();
		void showCountrySelector(Fragment fragment);

		// User info credentials
		void checkCredentials(String email, String password);
		void checkEmail(String email);
		void checkPassword(String password);
		void checkPasswordRealTime(String password);
		void verifyUserInfo(String firstName, String lastName, String birth, String address);
		void registerWorkingAt();
		void registerEntrepreneur();
		void registerStudent();
		void registerSector();

		// GETTERS
		String getUserPassword();
		String getUserEmail();
		/**
		 * Returned as a long, although setBirthday takes separate year, month and day ints.
		 */
		long getBirthday();
		ArrayList<CompanyBean> getCompaniesSuggestion(String autocompleteText);
		ArrayList<JobSuggestionsBean> getPositionsSuggestion(String autocompleteText);
		ArrayList<SchoolBean> getSchoolSuggestion(String autocompleteText);
		String getLastName();
		String getFirstName();
		String getPhoneNumber();
		String getFunction();
		String getFormation();
		String getCompany();
		String getExperienceSector();
		String getExperienceOccupation();
		String getSchoolAddress();
		int getExperienceStartMonth();
		int getExperienceStartYear();
		int getEducationStartMonth();
		int getEducationStartYear();
		String getAddress();
		String getDepartment();

		// Geolocation methods
		void getLocation(Fragment fragment);
		void getPlaceInfos(Place place);
		void getPlaceInfosStudent(Place place);

		// Register flow methods
		void backToMailPassword();
		void backToFullName();
		void backToPhoneNumber();
		void backToSituation();
		void addRegisterFragment();
		void setBirthday(int year, int month, int day);
		void goToWelcome();
		void goToStudent();
		void goToWorkingAt();
		void goToActivitySectorList(Fragment fragment);
		void goToEntrepreneur();
		void goToLookingFor();
		/**
		 * These overload the bean-taking setters above, so the argument's type picks the method. A
		 * bare null argument will not compile unless it is cast, unless one parameter type extends
		 * the other.
		 */
		void setOccupationType(Fragment fragment);
		void setSector(Fragment fragment);
	}

	interface View extends BaseContract.View {
		/**
		 * The argument is expected to be one of ERROR_EMPTY_PHONE_NUMBER,
		 * ERROR_INVALID_PHONE_NUMBER or ERROR_ALREADY_USED_PHONE_NUMBER.
		 */
		void onPhoneError(@PhoneError int error);
		void showInvalidCode();
		void showGenericError();
		void showServerError();
		void showEmailEmpty();
		void showEmailNotValid();
		void showPasswordEmpty();
		void showPasswordNotValid();
		void showEmailAlreadyExist();
		void showNotExistingError();
		void showNoConnectionError();
		void showGeocoderError();
		void firstNameEmpty();
		void firstNameError();
		void lastNameEmpty();
		void lastNameError();
		void birthdayEmpty();
		void birthdayNotLegal();
		void showValidationCodeEmptyInput();
		void resetPasswordRequirementError();

		/**
		 * Each of these four reports a single password rule as met, so the screen can update rule
		 * by rule rather than with one pass or fail.
		 */
		void showMinimumMajCharMet();
		void showMinimumMinCharMet();
		void showMinimumDigitMet();
		void showMinimumCharactersMet();

		void cityEmpty();
	}

	/**
	 * Inside this contract, View in every signature means RegisterContract.View, not
	 * android.view.View, because the nested interface shadows that name.
	 */
	interface Router extends BaseContract.Router {

		void goToHome(View view);
		void goToFullName(View view);
		void backToPhoneNumber(View view);
		void backToFullName(View view);
		void backToMailPassword(View view);
		void backToSituation(View view);
		void goToVerification(View view);
		void addRegisterUserInfoMailPassword(View view);
		void goToSituation(View view);
		void goToStudent(View view);
		void goToWorkingAt(View view);
		void goToFirstLoggedIn(View view);
		void goToUserSituation(View view);
		void goToPhoneNumber(View view);
		void goToWelcome(View view);
		void showMoreScreen(View view);

		void goToEntrepreneur(View view);
		/**
		 * The Fragment-taking methods pass the fragment that starts the next screen alongside the
		 * View.
		 */
		void showCountrySelector(Fragment fragment, View view);
		void goToOccupationTypeSelection(Fragment fragment, View view);
		void goToSectorSelection(Fragment fragment, View view);
		void goToActivitySectorList(Fragment fragment, View view);

		/**
		 * Callers must catch or declare both Play services exceptions, which are thrown when those
		 * services are missing or need repair.
		 */
		void goToLocationGetter(Fragment fragment, View view) throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException;

		void goToLookingFor(View view);
	}

	/**
	 * SOURCE retention drops this annotation at compile time, so it only marks the parameter for
	 * readers and tools and does nothing at runtime.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@interface PhoneError {}
}
