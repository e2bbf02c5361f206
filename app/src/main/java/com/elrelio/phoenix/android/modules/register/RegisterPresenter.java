/*
 * Drives a multi-step sign-up flow. It checks what each screen collects, gathers it into one
 * RegisterBean plus an experience or education bean, and asks the router to move between screens.
 * The steps run in order: credentials with a server email check, then name, birthday and city,
 * then an optional phone number with an SMS code, then the user's situation, after which a sign-up
 * request starts a chain of callbacks. That chain goes from sign-up, which yields a token, to
 * authentication with that token, to local account creation, and then routes the user home or to a
 * first-login screen before loading user properties into analytics. Every callback shares one view
 * reference that is null once the view detaches, so most of them check it before use.
 */
package com.elrelio.phoenix.android.modules.register;

import android.location.Address;
import android.location.Geocoder;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.TextWatcher;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.gms.location.places.Place;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.elrelio.phoenix.android.ElrelioApplication;
import com.elrelio.phoenix.android.domain.bean.AuthenticateResponseBean;
import com.elrelio.phoenix.android.domain.bean.CompanyBean;
import com.elrelio.phoenix.android.domain.bean.CompanySectorBean;
import com.elrelio.phoenix.android.domain.bean.DepartmentBean;
import com.elrelio.phoenix.android.domain.bean.EducationBean;
import com.elrelio.phoenix.android.domain.bean.ExperienceBean;
import com.elrelio.phoenix.android.domain.bean.JobSuggestionsBean;
import com.elrelio.phoenix.android.domain.bean.ListBean;
import com.elrelio.phoenix.android.domain.bean.OccupationBean;
import com.elrelio.phoenix.android.domain.bean.RegisterBean;
import com.elrelio.phoenix.android.domain.bean.SchoolBean;
import com.elrelio.phoenix.android.domain.bean.SignupBean;
import com.elrelio.phoenix.android.domain.bean.UserPropertiesBean;
import com.elrelio.phoenix.android.domain.exception.NetworkException;
import com.elrelio.phoenix.android.domain.usecase.AuthenticateUseCase;
import com.elrelio.phoenix.android.domain.usecase.GetUserPropertiesUseCase;
import com.elrelio.phoenix.android.domain.usecase.InternetResourceObserver;
import com.elrelio.phoenix.android.domain.usecase.ValidatePhoneNumberUseCase;
import com.elrelio.phoenix.android.domain.usecase.account.CreateAccountUseCase;
import com.elrelio.phoenix.android.domain.usecase.autocomplete.GetCompaniesSuggestionUseCase;
import com.elrelio.phoenix.android.domain.usecase.autocomplete.GetSchoolsSuggestionUseCase;
import com.elrelio.phoenix.android.domain.usecase.onboarding.CheckHasOnboardingBeenDisplayedUseCase;
import com.elrelio.phoenix.android.domain.usecase.profile.GetPositionsSuggestionsUseCase;
import com.elrelio.phoenix.android.domain.usecase.register.CheckEmailNotTakenUseCase;
import com.elrelio.phoenix.android.domain.usecase.register.CodeValidationUseCase;
import com.elrelio.phoenix.android.domain.usecase.register.SignupUseCase;
import com.elrelio.phoenix.android.modules.core.BaseContract;
import com.elrelio.phoenix.android.modules.core.BasePresenter;
import com.elrelio.phoenix.android.utils.DateUtils;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.StringUtils;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsEventManager;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;
import com.elrelio.phoenix.android.utils.analytics.userProperties.AppsFlyerUserProperty;
import com.elrelio.phoenix.android.utils.analytics.userProperties.FirebaseUserProperty;
import com.elrelio.phoenix.android.utils.analytics.userProperties.KruxUserProperty;

import icepick.State;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.ResourceObserver;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterPresenter
        extends BasePresenter
        implements RegisterContract.Presenter {

    /**
     * Tag passed to every logger call in this class.
     */
    public static final String TAG = "RegisterPresenter";

    /**
     * These use cases are called in one of two ways. The network steps use executeInternet with an
     * inner subscriber and get their results asynchronously. The suggestion lookups use
     * executeSync and return their lists straight to the caller.
     */
    public final CheckEmailNotTakenUseCase mCheckEmailNotTakenUseCase;
    public final SignupUseCase mSignupUseCase;
    public final CreateAccountUseCase mCreateAccountUseCase;
    public final AuthenticateUseCase mAuthenticateUseCase;
    public final GetUserPropertiesUseCase mGetUserPropertiesUseCase;
    public final GetSchoolsSuggestionUseCase mGetSchoolsUseCase;
    public final GetCompaniesSuggestionUseCase mGetCompaniesUseCase;
    public final ValidatePhoneNumberUseCase mValidatePhoneNumberUseCase;
    public final CodeValidationUseCase mCodeValidationUseCase;
    public final GetPositionsSuggestionsUseCase mGetPositionsSuggestionsUseCase;
    /**
     * Performs every screen change; each call passes the current view, which may be null.
     */
    public final RegisterContract.Router mRouter;
    /**
     * Set by subscribe and cleared by unsubscribe. Asynchronous callbacks can still fire after the
     * view detaches, which is why most of them check for null.
     */
    @Nullable
    public RegisterContract.View mView;
    public final AnalyticsManager mAnalyticsManager;
    public final Logger               mLogger;
    public final Geocoder             mGeocoder;
    /**
     * Shared phone-number parser and formatter, used to map between numeric calling codes and
     * region codes.
     */
    public final PhoneNumberUtil      mPhoneUtil;
    /**
     * Label of the chosen department, kept for display; its id goes into mRegisterBean through
     * saveDepartment.
     */
    @Nullable
    @State
    public       String               mDepartment;

    /**
     * Text of the place picked as the user's city, set only when reverse geocoding finds an
     * address.
     */
    @Nullable
    @State
    public String mAddress;
    @Nullable
    public String mLoginToken;
    /**
     * Language of the device locale, captured when a valid phone number is entered and sent with
     * each SMS request.
     */
    @Nullable
    @State
    public String mLanguage;
    /**
     * Gathers everything the screens collect: email and password, names, birthday timestamp,
     * country and city, department, phone, then an experience or education. It is the body sent by
     * the sign-up call.
     */
    @Nullable
    @State
    public RegisterBean mRegisterBean;

    @State
    public boolean      mCredentialsValid; // boolean for virifying if the credentials are valid or not
    /**
     * Company being entered on the working-at screens; its uuid is filled only when the typed name
     * matches a suggestion.
     */
    @State
    public CompanyBean mCompany;
    /**
     * Job details for the working and entrepreneur paths; register gives it mCompany before
     * sign-up.
     */
    @State
    public ExperienceBean mExperience;
    /**
     * School for the student path. It is named as the user types, located through
     * getPlaceInfosStudent, and can be replaced whole by updateSchool.
     */
    @Nullable
    @State
    public SchoolBean mSchool;
    /**
     * Text of the place picked for the school, set only when reverse geocoding succeeds.
     */
    @Nullable
    @State
    public String mSchoolAddress;
    /**
     * Education for the student path; registerStudent gives it mSchool before sign-up.
     */
    @State
    public EducationBean mEducation;
    // true while the password is checked as the user types it
    @State
    public boolean mRealTime;
    /**
     * Read from the email check's response. When true, verifyUserInfo skips the phone-number and
     * code screens and goes straight to the situation screen.
     */
    @State
    public boolean mBypass;

    /**
     * True when the onboarding check finds no stored key. It stays false until that asynchronous
     * check delivers a value, so an account created before then goes to the home screen.
     */
    public boolean mDisplayOnboarding;

    /**
     * Latest company suggestions. Each getCompaniesSuggestion call replaces them, and setCompany
     * searches them for a matching uuid.
     */
    public final ArrayList<CompanyBean> mCompanyList;

    /**
     * Stores the collaborators and creates empty beans, so every setter can write before any state
     * is restored. The experience starts with zero month and year, and the company with a null
     * uuid and an empty name. The onboarding check starts here, and its result arrives later in
     * mDisplayOnboarding.
     */
    public RegisterPresenter(CheckEmailNotTakenUseCase checkEmailNotTakenUseCase,
                             SignupUseCase signupUseCase,
                             CreateAccountUseCase createAccountUseCase,
                             AuthenticateUseCase authenticateUseCase,
                             GetUserPropertiesUseCase getUserPropertiesUseCase,
                             CheckHasOnboardingBeenDisplayedUseCase checkHasOnboardingBeenDisplayedUseCase,
                             GetSchoolsSuggestionUseCase getSchoolsUseCase,
                             GetCompaniesSuggestionUseCase getCompaniesUseCase,
                             ValidatePhoneNumberUseCase validatePhoneNumberUseCase,
                             CodeValidationUseCase codeValidationUseCase,
                             GetPositionsSuggestionsUseCase getPositionsSuggestionsUseCase,
                             RegisterContract.Router router,
                             AnalyticsManager analyticsManager,
                             Logger logger,
                             Geocoder geocoder) {
        mCheckEmailNotTakenUseCase = checkEmailNotTakenUseCase;
        mSignupUseCase = signupUseCase;
        mCreateAccountUseCase = createAccountUseCase;
        mAuthenticateUseCase = authenticateUseCase;
        mGetUserPropertiesUseCase = getUserPropertiesUseCase;
        mGetSchoolsUseCase = getSchoolsUseCase;
        mGetCompaniesUseCase = getCompaniesUseCase;
        mValidatePhoneNumberUseCase = validatePhoneNumberUseCase;
        mCodeValidationUseCase = codeValidationUseCase;
        mGetPositionsSuggestionsUseCase = getPositionsSuggestionsUseCase;
        mRouter = router;
        mAnalyticsManager = analyticsManager;
        mLogger = logger;
        mGeocoder = geocoder;
        mPhoneUtil = PhoneNumberUtil.getInstance();

        mRegisterBean = new RegisterBean();
        mSchool = new SchoolBean();
        mCompanyList = new ArrayList<>();
        mCompany = new CompanyBean(null, "");
        mExperience = new ExperienceBean(0, 0, "", null);
        mEducation = new EducationBean();

        checkHasOnboardingBeenDisplayedUseCase.execute(new CheckHasOnboardingBeenDisplayedSubscriber());
    }

    /**
     * The view must implement RegisterContract.View; any other type fails the cast with a
     * ClassCastException.
     */
    @Override
    public void subscribe(@NonNull BaseContract.View view) {
        mView = (RegisterContract.View) view;
    }

    /**
     * Clears the view only when the one detaching is the one attached. A newer view that
     * subscribed before the old one left is therefore kept.
     */
    @Override
    public void unsubscribe(@Nullable BaseContract.View view) {
        if (mView.equals(view)) {
            mView = null;
        }
    }

    /**
     * Records the screen as current first, then sends the sign-up screen event with the screen's
     * name and an empty second value.
     */
    @Override
    public void onViewAppeared(@NonNull CurrentScreen currentScreen) {
        mAnalyticsManager.setCurrentScreen(currentScreen);
        mAnalyticsManager.trackEvent(AnalyticsEventManager.setSignUpScreen(currentScreen.getScreenName(), ""));
    }

    /**
     * First step of the flow: shows the email and password screen.
     */
    @Override
    public void addRegisterFragment() {
        mRouter.addRegisterUserInfoMailPassword(mView);
    }

    /**
     * Stores the credentials first, so they are kept even when invalid. It then sets the flag to
     * true and lets checkEmail and checkPassword clear it. Only if both pass does it track the
     * click and ask the server whether the email is free; CheckEmailSubscriber carries the flow on
     * from there. With no view attached, neither check runs and the flag stays true.
     */
    @Override
    public void checkCredentials(@Nullable String email, @Nullable String password) {
        mRegisterBean.setEmail(email);
        mRegisterBean.setPassword(password);
        mCredentialsValid = true;
        checkEmail(email);
        checkPassword(password);
        if (mCredentialsValid) {
            mAnalyticsManager.trackEvent(AnalyticsEventManager.clickRegisterIdEvent());
            mCheckEmailNotTakenUseCase.executeInternet(new CheckEmailSubscriber(), email);
        }
    }

    @Override
    public void goToActivitySectorList(Fragment fragment) {
        mRouter.goToActivitySectorList(fragment, mView);
    }

    /**
     * Finishing step for the job-seeking path. It sends only the base data, with no experience or
     * education attached.
     */
    @Override
    public void registerSector() {
        mAnalyticsManager.trackEvent(AnalyticsEventManager.clickRegisterFinishRegistrationEvent("en recherche emploi"));
        // The parsed phone number is replaced by its national digits before sending; for example
        // +33 6 12 34 56 78 becomes "612345678". The calling code is not kept in the bean.
        // Afterwards getPhoneNumber returns null and getCurrentCountryCode returns -1.
        if (mRegisterBean.getPhoneNumber() != null) {
            mRegisterBean.setNumber(String.valueOf(mRegisterBean.getPhoneNumber().getNationalNumber()));
        }
        mRegisterBean.setPhoneNumber(null);
        mSignupUseCase.executeInternet(new SignUpSubscriber(), mRegisterBean);
    }

    /**
     * Splits the department: the id goes to the request bean, the label stays here for
     * getDepartment.
     */
    @Override
    public void saveDepartment(DepartmentBean department) {
        mRegisterBean.setDepartmentId(department.getId());
        mDepartment = department.getLabel();
    }

    /**
     * Only clears mCredentialsValid and never sets it, so callers must reset it first. An empty
     * string shows the empty message and skips the format check.
     */
    @Override
    public void checkEmail(String email) {
        if (mView != null) {
            //check email not empty
            if (email.isEmpty()) {
                mView.showEmailEmpty();
                mCredentialsValid = false;
            } else if (!StringUtils.isEmailValid(email)) {
                mView.showEmailNotValid();
                mCredentialsValid = false;
            }
        }
    }

    /**
     * Marks this as a submit-time check and clears earlier requirement messages before reporting
     * an empty or invalid password. mPasswordValidator is handed to StringUtils so the
     * per-requirement callbacks can reach the view.
     */
    @Override
    public void checkPassword(String password) {
        mRealTime = false;
        if (mView != null) {
            mView.resetPasswordRequirementError();
            if (password.isEmpty()) {
                mView.showPasswordEmpty();
                mCredentialsValid = false;
            } else if (!StringUtils.isPasswordValid(password, mPasswordValidator)) {
                mCredentialsValid = false;
                mView.showPasswordNotValid();
            }
        }
    }

    /**
     * Typing-time variant. It resets the view's requirement messages and recomputes
     * mCredentialsValid from scratch, but shows no empty or invalid message; any feedback comes
     * through mPasswordValidator. Unlike checkPassword, it updates the flag even with no view
     * attached.
     */
    @Override
    public void checkPasswordRealTime(String password) {
        mRealTime = true;
        if (mView != null) {
            mView.resetPasswordRequirementError();
        }
        mCredentialsValid = true;
        if (password.isEmpty()) {
            mCredentialsValid = false;
        } else if (!StringUtils.isPasswordValid(password, mPasswordValidator)) {
            mCredentialsValid = false;
        }
    }


    @Override
    public void goToWelcome() {
        mRouter.goToWelcome(mView);
    }

    /**
     * Reports each field's problem on its own, so several errors can show at once. It moves on
     * only when all four fields are filled, the stored birthday is of legal age, and both names
     * pass StringUtils.isNameValid with at least two characters. For example, first name "A"
     * passes the empty check but shows firstNameError and blocks the move. The view is used
     * without a null check here, so it must be attached.
     */
    @Override
    public void verifyUserInfo(String firstName, String lastName, String birth, String address) {
        if (firstName.isEmpty()) {
            mView.firstNameEmpty();
        } else if (!StringUtils.isNameValid(firstName)) {
            mView.firstNameError();
        } else if (firstName.length() < 2) {
            mView.firstNameError();
        }
        if (lastName.isEmpty()) {
            mView.lastNameEmpty();
        } else if (!StringUtils.isNameValid(lastName)) {
            mView.lastNameError();
        } else if (lastName.length() < 2) {
            mView.lastNameError();
        }
        if (birth.isEmpty()) {
            mView.birthdayEmpty();
        }
        if (address.isEmpty()) {
            mView.cityEmpty();
        }

        // The birth and address strings are only tested for emptiness. The values actually used
        // come from setBirthday and getPlaceInfos.
        if (!firstName.isEmpty() && !lastName.isEmpty() && !birth.isEmpty() && !address.isEmpty()) {
            // The legal-age check reads the timestamp stored by setBirthday, not the birth string;
            // -1 (setBirthday rejected the date or was never called) is no birthday.
            if (mRegisterBean.getBirthday() != -1L && DateUtils.isLegal(mRegisterBean.getBirthday())) {
                // If the names fail here, no further message is shown, since the per-field checks
                // above have already reported them.
                if (StringUtils.isNameValid(firstName) &&
                        StringUtils.isNameValid(lastName) &&
                        firstName.length() > 1 &&
                        lastName.length() > 1) {
                    mAnalyticsManager.trackEvent(AnalyticsEventManager.clickRegisterInfosEvent());
                    mRegisterBean.setFirstName(firstName);
                    mRegisterBean.setLastName(lastName);
                    // When mBypass is set, the bean keeps the phone number stored by
                    // CheckEmailSubscriber, so the finishing steps still find one.
                    if (mBypass) {
                        mRouter.goToSituation(mView);
                    } else {
                        mRouter.goToPhoneNumber(mView);
                    }
                }
            } else {
                mView.birthdayNotLegal();
            }
        }
    }


    /**
     * Opens the location picker only with a view attached. Any exception from the router is logged
     * and shown as a generic error instead of propagating.
     */
    @Override
    public void getLocation(Fragment fragment) {
        if (mView != null) {
            try {
                mRouter.goToLocationGetter(fragment, mView);
            } catch (Exception e) {
                mLogger.error(TAG, "Error getting location", new Exception("Error getting location", e));
                mView.showGenericError();
            }
        }
    }

    /**
     * Reverse-geocodes the picked place's coordinates, asking for at most one result, and copies
     * its country code and locality into the bean. mAddress takes the place's own address text for
     * display. When the geocoder finds nothing or throws IOException, nothing is stored and the
     * geocoder error is shown.
     */
    @Override
    public void getPlaceInfos(Place place) {
        try {
            List<Address> addresses = mGeocoder.getFromLocation(
                    place.getLatLng().latitude,
                    place.getLatLng().longitude,
                    1);
            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                mRegisterBean.setCountryCode(address.getCountryCode());
                mRegisterBean.setCity(address.getLocality());
                mAddress = place.getAddress().toString();
            } else {
                mLogger.error(TAG, "Geocoder returned null or empty list of addresses for " + place.getAddress(),
                        new Exception("Geocoder returned null or empty list of addresses for " + place.getAddress()));
                mView.showGeocoderError();
            }
        } catch (IOException e) {
            mLogger.error(TAG, "Error getting place info", new Exception("Error getting place info", e));
            mView.showGeocoderError();
        }
    }

    /**
     * Stores the date as a timestamp only when DateUtils.isLegal accepts it. On rejection, any
     * birthday stored earlier stays in the bean, and verifyUserInfo judges that one.
     */
    @Override
    public void setBirthday(int y, int m, int d) {
        if (DateUtils.isLegal(y, m, d)) {
            mRegisterBean.setBirthday(DateUtils.getTimeStampFromDate(y, m, d));
        } else {
            mView.birthdayNotLegal();
        }

    }

    /**
     * Each situation choice records an analytics event with a fixed label and opens the matching
     * screen. The finishing calls reuse the same labels.
     */
    @Override
    public void goToWorkingAt() {
        mAnalyticsManager.trackEvent(AnalyticsEventManager.clickRegisterStatusEvent("en poste"));
        mRouter.goToWorkingAt(mView);
    }

    @Override
    public void goToLookingFor() {
        mAnalyticsManager.trackEvent(AnalyticsEventManager.clickRegisterStatusEvent("en recherche emploi"));
        mRouter.goToLookingFor(mView);
    }

    @Override
    public void goToStudent() {
        mAnalyticsManager.trackEvent(AnalyticsEventManager.clickRegisterStatusEvent("etudiant"));
        mRouter.goToStudent(mView);
    }

    @Override
    public void goToEntrepreneur() {
        mAnalyticsManager.trackEvent(AnalyticsEventManager.clickRegisterStatusEvent("entrepreneur / independant"));
        mRouter.goToEntrepreneur(mView);

    }

    /**
     * Parses the picked value with Integer.valueOf, so a non-numeric string throws
     * NumberFormatException; the other start-date setters behave the same way.
     */
    @Override
    public void updateStartMonthFormation(String month) {
        mEducation.setBeginMonth(Integer.valueOf(month));
    }

    @Override
    public void updateStartYearFormation(String year) {
        mEducation.setBeginYear(Integer.valueOf(year));
    }

    /**
     * Also takes the query as the school's name, so free text is kept even when no suggestion is
     * picked. The lookup runs synchronously on the caller's thread, and its list is returned as
     * is.
     */
    @Override
    public ArrayList<SchoolBean> getSchoolSuggestion(String query) {
        mSchool.setName(query);
        ListBean<SchoolBean> listBean = mGetSchoolsUseCase.executeSync(query);
        return listBean.getList();
    }

    /**
     * Same lookup as getPlaceInfos, but it fills the school's country and city and mSchoolAddress.
     * Failures show the generic error, and only when a view is attached.
     */
    @Override
    public void getPlaceInfosStudent(Place place) {
        try {
            List<Address> addresses = mGeocoder.getFromLocation(
                    place.getLatLng().latitude,
                    place.getLatLng().longitude,
                    1);
            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                mSchool.setCountry(address.getCountryCode());
                mSchool.setCity(address.getLocality());
                mSchoolAddress = place.getAddress().toString();
            } else {
                mLogger.error(TAG, "Error getting place info", new Exception("Error getting place info"));
                if (mView != null) {
                    mView.showGenericError();
                }
            }
        } catch (IOException e) {
            mLogger.error(TAG, "Error getting place info", new Exception("Error getting place info", e));
            if (mView != null) {
                mView.showGenericError();
            }
        }
    }

    /**
     * Overwrites only the school's name; any country and city set earlier stay on the bean.
     */
    @Override
    public void setFormation(String formation) {
        mSchool.setName(formation);
    }

    /**
     * Finishing step for the student path. It converts the phone number as registerSector does,
     * attaches the current school to the education and the education to the bean, then signs up.
     * The school attached is whatever mSchool holds at this moment, including a replacement from
     * updateSchool.
     */
    @Override
    public void registerStudent() {
        mAnalyticsManager.trackEvent(AnalyticsEventManager.clickRegisterFinishRegistrationEvent("etudiant"));
        if (mRegisterBean.getPhoneNumber() != null) {
            mRegisterBean.setNumber(String.valueOf(mRegisterBean.getPhoneNumber().getNationalNumber()));
        }
        mRegisterBean.setPhoneNumber(null);
        mEducation.setSchool(mSchool);
        mRegisterBean.setEducationBean(mEducation);

        mSignupUseCase.executeInternet(new SignUpSubscriber(), mRegisterBean);
    }

    /**
     * Same parsing rule as the education setters, but the value goes to the experience.
     */
    @Override
    public void updateStartMonth(String result) {
        mExperience.setBeginMonth(Integer.valueOf(result));
    }

    @Override
    public void updateStartYear(String result) {
        mExperience.setBeginYear(Integer.valueOf(result));
    }

    @Override
    public void setFunction(String function) {
        mExperience.setTitle(function);
    }

    /**
     * Names the company, then looks for an equal entry among the latest suggestions, using
     * CompanyBean's equals through contains and indexOf. A match lends its uuid. Otherwise the
     * uuid is set to null, so a uuid from an earlier pick is not kept with a new name.
     */
    @Override
    public void setCompany(String company) {
        mCompany.setName(company);
        String uuid = null;
        if (mCompanyList != null && mCompanyList.contains(mCompany)) {
            uuid = mCompanyList.get(mCompanyList.indexOf(mCompany)).getUuid();
        }
        mCompany.setUuid(uuid);
    }

    /**
     * Runs synchronously and replaces the cached list before returning it, so setCompany always
     * matches against the latest query's results.
     */
    @Override
    public ArrayList<CompanyBean> getCompaniesSuggestion(String query) {
        ListBean<CompanyBean> listBean = mGetCompaniesUseCase.executeSync(query);
        mCompanyList.clear();
        mCompanyList.addAll(listBean.getList());

        return listBean.getList();
    }

    /**
     * registerWorkingAt and registerEntrepreneur share register and differ only in the analytics
     * label.
     */
    @Override
    public void registerWorkingAt() {
        mAnalyticsManager.trackEvent(AnalyticsEventManager.clickRegisterFinishRegistrationEvent("en poste"));
        register();
    }

    @Override
    public void registerEntrepreneur() {
        mAnalyticsManager.trackEvent(AnalyticsEventManager.clickRegisterFinishRegistrationEvent("entrepreneur / independant"));
        register();
    }

    /**
     * Converts the phone number the same way as the other finishing steps. It then attaches the
     * company to the experience and the experience to the bean, and starts the sign-up chain
     * through SignUpSubscriber.
     */
    private void register() {
        if (mRegisterBean.getPhoneNumber() != null) {
            mRegisterBean.setNumber(String.valueOf(mRegisterBean.getPhoneNumber().getNationalNumber()));
        }
        mRegisterBean.setPhoneNumber(null);
        mExperience.setCompany(mCompany);
        mRegisterBean.setExperienceBean(mExperience);
        mSignupUseCase.executeInternet(new SignUpSubscriber(), mRegisterBean);
    }

    @Override
    public void showMoreScreen() {
        mRouter.showMoreScreen(mView);
    }

    @Override
    public void showCountrySelector(Fragment fragment) {
        mRouter.showCountrySelector(fragment, mView);
    }

    /**
     * Maps the numeric calling code to a region code, such as 33 to "FR", so the watcher formats
     * digits in that region's style as they are typed.
     */
    @NonNull
    @Override
    public TextWatcher getOnTypePhoneFormatter(int countryCode) {
        return new PhoneNumberFormattingTextWatcher(mPhoneUtil.getRegionCodeForCountryCode(countryCode));
    }

    /**
     * Reverse of the mapping above, taken from the locale's country: a locale with country "FR"
     * gives "+33".
     */
    @Override
    public String getCountryCode(@NonNull Locale countryLocal) {
        return "+" + mPhoneUtil.getCountryCodeForRegion(countryLocal.getCountry());
    }

    /**
     * Error codes passed to onPhoneError are 0 for an empty field, 1 for a number that cannot be
     * parsed or is not valid for the chosen region, and 2 when the server reports the number as
     * taken. A valid number is stored together with the locale's language before the SMS request,
     * because launchValidation reads both.
     */
    @Override
    public void validate(@NonNull String phoneNumber, int selectedCountry, @NonNull Locale currentCountryLocal) {
        if (phoneNumber.isEmpty()) {
            mView.onPhoneError(0);
        } else {
            try {
                // The number is read in the selected calling code's region, so a local form
                // without the + prefix still parses.
                Phonenumber.PhoneNumber phoneNumberObject = mPhoneUtil.parse(phoneNumber, mPhoneUtil.getRegionCodeForCountryCode(selectedCountry));
                if (mPhoneUtil.isValidNumber(phoneNumberObject)) {
                    mRegisterBean.setPhoneNumber(phoneNumberObject);
                    mLanguage = currentCountryLocal.getLanguage();
                    launchValidation();
                } else {
                    mView.onPhoneError(1);
                }
            } catch (NumberParseException e) {
                mView.onPhoneError(1);
            }
        }
    }

    /**
     * Needs a phone number already stored by validate or by the email check, since it reads the
     * national digits and region from it. A code of exactly four digits is sent. An empty or null
     * code shows the empty message, and anything else, such as "12a4" or "123", shows the
     * invalid-code message without a request.
     */
    @Override
    public void sendValidationCode(String code) {
        String phoneNumber = String.valueOf(mRegisterBean.getPhoneNumber().getNationalNumber());
        String country = mPhoneUtil.getRegionCodeForCountryCode(mRegisterBean.getPhoneNumber().getCountryCode());

        if (isInputValid(code)) {
            // Locale.ROOT makes the region's lowercasing independent of the device language; the
            // SMS requests send the region unchanged.
            CodeValidationUseCase.Params params = new CodeValidationUseCase.Params(code, phoneNumber, country.toLowerCase(Locale.ROOT));
            mCodeValidationUseCase.executeInternet(new ValidateCodeSubscriber(), params);
        } else if (code == null || code.length() == 0) {
            mView.showValidationCodeEmptyInput();
        } else {
            mView.showInvalidCode();
        }
    }

    /**
     * Repeats launchValidation's SMS request with the same number, region and stored language. Its
     * subscriber only reports errors and does not change screen.
     */
    @Override
    public void resendSMS() {
        String phoneNumber = String.valueOf(mRegisterBean.getPhoneNumber().getNationalNumber());
        String country = mPhoneUtil.getRegionCodeForCountryCode(mRegisterBean.getPhoneNumber().getCountryCode());
        ValidatePhoneNumberUseCase.Params params = new ValidatePhoneNumberUseCase.Params(phoneNumber, country, mLanguage);
        mValidatePhoneNumberUseCase.executeInternet(new ResendCodeSubscriber(), params);
    }

    /**
     * Back navigation only; none of the collected data is cleared.
     */
    @Override
    public void backToMailPassword() {
        mRouter.backToMailPassword(mView);
    }

    @Override
    public void backToFullName() {
        mRouter.backToFullName(mView);
    }

    @Override
    public void backToSituation() {
        mRouter.backToSituation(mView);
    }

    @Override
    public void backToPhoneNumber() {
        mRouter.backToPhoneNumber(mView);
    }

    /**
     * These getters let screens refill their fields from the collected state, for instance after
     * going back.
     */
    @Override
    public String getUserEmail() {
        return mRegisterBean.getEmail();
    }

    @Override
    public String getUserPassword() {
        return mRegisterBean.getPassword();
    }

    @Override
    public String getFirstName() {
        return mRegisterBean.getFirstName();
    }

    @Override
    public String getLastName() {
        return mRegisterBean.getLastName();
    }

    @Override
    public long getBirthday() {
        return mRegisterBean.getBirthday();
    }

    @Nullable
    @Override
    public String getAddress() {
        return mAddress;
    }

    /**
     * -1 means no phone number is stored yet, or a finishing step has already cleared it.
     */
    @Override
    public int getCurrentCountryCode() {
        if (mRegisterBean.getPhoneNumber() == null) {
            return -1;
        }
        return mRegisterBean.getPhoneNumber().getCountryCode();
    }

    /**
     * Formats the stored number in its region's national style; returns null when nothing is
     * stored.
     */
    @Override
    public String getPhoneNumber() {
        if (mRegisterBean.getPhoneNumber() != null) {
            return mPhoneUtil.format(mRegisterBean.getPhoneNumber(), PhoneNumberUtil.PhoneNumberFormat.NATIONAL);
        } else {
            return null;
        }
    }

    /**
     * Synchronous lookup whose list is returned unchanged.
     */
    @Override
    public ArrayList<JobSuggestionsBean> getPositionsSuggestion(String query) {
        ListBean<JobSuggestionsBean> listBean = mGetPositionsSuggestionsUseCase.executeSync(query);
        return listBean.getList();
    }

    /**
     * Stores the name without validation, unlike verifyUserInfo.
     */
    @Override
    public void setFirstName(String firstName) {
        mRegisterBean.setFirstName(firstName);
    }

    @Override
    public void setLastName(String lastName) {
        mRegisterBean.setLastName(lastName);
    }

    @Override
    public String getFunction() {
        return mExperience.getTitle();
    }

    @Override
    public String getCompany() {
        return mCompany.getName();
    }

    @Override
    public String getDepartment() {
        return mDepartment;
    }

    @Override
    public int getExperienceStartMonth() {
        return mExperience.getBeginMonth();
    }

    @Override
    public int getExperienceStartYear() {
        return mExperience.getBeginYear();
    }

    @Override
    public int getEducationStartMonth() {
        return mEducation.getBeginMonth();
    }

    @Override
    public int getEducationStartYear() {
        return mEducation.getBeginYear();
    }

    /**
     * Replaces the whole school object. A country and city set earlier by getPlaceInfosStudent are
     * kept only if the new bean carries them.
     */
    @Override
    public void updateSchool(SchoolBean school) {
        mSchool = school;
    }

    @Override
    public String getFormation() {
        return mSchool.getName();
    }

    @Override
    public String getSchoolAddress() {
        return mSchoolAddress;
    }

    /**
     * Invite user to select Occupation
     *
     * @param fragment Fragment from which we are navigating
     */
    @Override
    public void setOccupationType(Fragment fragment) {
        mRouter.goToOccupationTypeSelection(fragment, mView);
    }

    /**
     * Invite user to select Sector
     *
     * @param fragment Fragment from which we are navigating
     */
    @Override
    public void setSector(Fragment fragment) {
        mRouter.goToSectorSelection(fragment, mView);
    }

    /**
     * This overload receives the picked occupation and stores it on the experience, unlike the
     * navigation method of the same name.
     */
    @Override
    public void setOccupationType(OccupationBean occupationBean) {
        mExperience.setOccupation(occupationBean);
    }

    /**
     * This overload receives the picked sector and stores it on the experience.
     */
    @Override
    public void setSector(CompanySectorBean sectorBean) {
        mExperience.setSector(sectorBean);
    }

    /**
     * Both labels come from the experience bean and reflect the last occupation and sector picked.
     */
    @Override
    public String getExperienceOccupation() {
        return mExperience.getOccupationLabel();
    }

    @Override
    public String getExperienceSector() {
        return mExperience.getSectorLabel();
    }

    /**
     * True only for a string that StringUtils.isNumberValid accepts and that has exactly four
     * characters; for example "0421" passes and "421" fails on length.
     */
    private boolean isInputValid(String code) {
        return StringUtils.isNumberValid(code) && code.length() == 4;
    }

    /**
     * Asks the server to text a code to the stored number; ValidatePhoneNumberSubscriber opens the
     * verification screen on completion. The phone number and mLanguage must be set first, as
     * validate does.
     */
    public void launchValidation() {
        String phoneNumber = String.valueOf(mRegisterBean.getPhoneNumber().getNationalNumber());
        String country = mPhoneUtil.getRegionCodeForCountryCode(mRegisterBean.getPhoneNumber().getCountryCode());
        ValidatePhoneNumberUseCase.Params params = new ValidatePhoneNumberUseCase.Params(phoneNumber, country, mLanguage);
        mValidatePhoneNumberUseCase.executeInternet(new ValidatePhoneNumberSubscriber(), params);
    }

    /**
     * Here password valiidtion rules are explicited for the user: you can display it or hide it
     * according to what you want
     */
    public StringUtils.PasswordValidator mPasswordValidator = new StringUtils.PasswordValidator() {
        // Each callback forwards one met requirement to the view and does nothing while no view is
        // attached.
        @Override
        public void onMinimumMajCharMet() {
            if (mView != null) {
                mView.showMinimumMajCharMet();
            }
        }

        @Override
        public void onMinimumMinCharMet() {
            if (mView != null) {
                mView.showMinimumMinCharMet();
            }
        }

        @Override
        public void onMinimumDigitMet() {
            if (mView != null) {
                mView.showMinimumDigitMet();
            }
        }

        @Override
        public void onMinimumCharactersMet() {
            if (mView != null) {
                mView.showMinimumCharactersMet();
            }
        }
    };

    /**
     * First link of the sign-up chain. The returned token is kept for account creation and passed
     * straight to authentication. Each failure kind maps to its own view message; request errors
     * and timeouts both show the generic one.
     */
    public class SignUpSubscriber extends InternetResourceObserver<SignupBean> {

        @Override
        public void onNext(SignupBean signupBean) {
            mLoginToken = signupBean.getToken(); // store the token when you receive user token
            mAuthenticateUseCase.executeInternet(new AuthenticateSubscriber(), mLoginToken);
        }

        @Override
        public void onError(Throwable e) {
            mLogger.error(TAG, "error signing up", new Exception("error signing up", e));
            if (mView != null) {
                mView.showGenericError();
            }
        }

        @Override
        public void onNoConnectionError() {
            if (mView != null) {
                mView.showNoConnectionError();
            }
        }

        @Override
        public void onServerError(Throwable e) {
            mLogger.error(TAG, "error signing up", new Exception("error signing up", e));
            if (mView != null) {
                mView.showServerError();
            }
        }

        @Override
        public void onNotExistingError() {
            if (mView != null) {
                mView.showNotExistingError();
            }
        }

        @Override
        public void onRequestError(Throwable e) {
            mLogger.error(TAG, "error signing up", new Exception("error signing up", e));
            if (mView != null) {
                mView.showGenericError();
            }
        }

        @Override
        public void onTimeoutError() {
            if (mView != null) {
                mView.showGenericError();
            }
        }

        /**
         * Nothing to do here; the chain moves on from onNext.
         */
        @Override
        public void onComplete() {
        }
    }

    /**
     * Second link of the chain. A response with a non-empty token starts local account creation,
     * combining the email and password from the bean, the user data from the response, and both
     * tokens. A missing or empty token counts as a failure and shows the generic error.
     */
    public class AuthenticateSubscriber extends InternetResourceObserver<AuthenticateResponseBean> {

        @Override
        public void onError(Throwable e) {
            mLogger.error(TAG, "error authenticating", new Exception("error authenticating", e));
            if (mView != null) {
                mView.showGenericError();
            }
        }


        @Override
        public void onNext(AuthenticateResponseBean authenticateResponseBean) {

            if (authenticateResponseBean.getToken() != null && !authenticateResponseBean.getToken().isEmpty()) {
                mLogger.info("USER_EMAIL", mRegisterBean.getEmail());
                CreateAccountUseCase.Params params = new CreateAccountUseCase.Params(mRegisterBean.getEmail(),
                        mRegisterBean.getPassword(),
                        authenticateResponseBean.getUser().getFirstName(),
                        authenticateResponseBean.getUser().getLastName(),
                        authenticateResponseBean.getUser().getAvatarUrl(),
                        mLoginToken,
                        authenticateResponseBean.getToken(),
                        authenticateResponseBean.getUser().getUuid(),
                        authenticateResponseBean.getUser().isPremium());
                // Uses execute rather than executeInternet, which is why CreateAccountSubscriber
                // is a plain ResourceObserver. The contact count and profile-completion values are
                // then stored through static setters on the application class.
                mCreateAccountUseCase.execute(new CreateAccountSubscriber(), params);
                ElrelioApplication.setContactsCount(authenticateResponseBean.getUser().getContactsCount());
                ElrelioApplication.setProfileCompletePossibilities(authenticateResponseBean.getProfileCompletePossibilities());
            } else {
                mLogger.error(TAG, "error authenticating, no token", new Throwable("error authenticating, no token"));
                if (mView != null) {
                    mView.showGenericError();
                }
            }

        }

        @Override
        public void onNoConnectionError() {
            if (mView != null) {
                mView.showNoConnectionError();
            }
        }

        @Override
        public void onServerError(Throwable e) {
            mLogger.error(TAG, "error authenticating", new Exception("error authenticating", e));
            if (mView != null) {
                mView.showServerError();
            }
        }

        @Override
        public void onNotExistingError() {
            if (mView != null) {
                mView.showNotExistingError();
            }
        }

        @Override
        public void onRequestError(Throwable e) {
            mLogger.error(TAG, "error authenticating", new Exception("error authenticating", e));
            if (mView != null) {
                mView.showGenericError();
            }
        }

        @Override
        public void onTimeoutError() {
            if (mView != null) {
                mView.showGenericError();
            }
        }

        @Override
        public void onComplete() {
        }
    }

    /**
     * Errors are logged and shown to the user; the user is routed on only when creation completes.
     */
    public class CreateAccountSubscriber extends ResourceObserver<Boolean> {
        @Override
        public void onError(@NonNull Throwable e) {
            mLogger.error(TAG, "Error create account", new Exception("Error create account", e));
            if (mView != null) {
                mView.showGenericError();
            }
        }

        /**
         * The Boolean result is ignored; only completion drives the next step.
         */
        @Override
        public void onNext(@NonNull Boolean successful) {
        }

        /**
         * Chooses the next screen from mDisplayOnboarding, then requests user properties. Those
         * properties only feed analytics, and any failure there is logged without a message to the
         * user.
         */
        @Override
        public void onComplete() {
            if (mDisplayOnboarding) {
                mRouter.goToFirstLoggedIn(mView);
            } else {
                mRouter.goToHome(mView);
            }
            mGetUserPropertiesUseCase.executeInternet(new GetUserPropertiesSubscriber(), null);
        }
    }

    /**
     * Handles the server email check started by checkCredentials. A conflict status means the
     * address is taken and a bad-request status means it is rejected. Other statuses and
     * non-network errors are logged and shown as generic errors, and a not-existing response is
     * shown as an invalid email.
     */
    public class CheckEmailSubscriber extends InternetResourceObserver<String> {
        @Override
        public void onError(@NonNull Throwable e) {
            if (e instanceof NetworkException) {
                if (mView != null) {
                    switch (((NetworkException) e).getCode()) {
                        case HttpURLConnection.HTTP_CONFLICT:
                            mView.showEmailAlreadyExist();
                            break;
                        case HttpURLConnection.HTTP_BAD_REQUEST:
                            mView.showEmailNotValid();
                            break;
                        default:
                            mLogger.error(TAG, "Error checking mail", new Exception("Error checking mail", e));
                            mView.showGenericError();
                            break;
                    }
                }
            } else {
                mLogger.error(TAG, "Error checking mail", new Exception("Error checking mail", e));
                if (mView != null) {
                    mView.showGenericError();
                }
            }
        }

        @Override
        public void onServerError(@NonNull Throwable e) {
            mLogger.error(TAG, "Error checking mail", new Exception("Error checking mail", e));
            if (mView != null) {
                mView.showServerError();
            }
        }

        @Override
        public void onRequestError(@NonNull Throwable e) {
            mLogger.error(TAG, "Error checking mail", new Exception("Error checking mail", e));
            if (mView != null) {
                mView.showGenericError();
            }
        }

        @Override
        public void onTimeoutError() {
            if (mView != null) {
                mView.showGenericError();
            }
        }

        @Override
        public void onNoConnectionError() {
            if (mView != null) {
                mView.showNoConnectionError();
            }
        }

        @Override
        public void onNotExistingError() {
            if (mView != null) {
                mView.showEmailNotValid();
            }
        }

        /**
         * A non-empty body must be JSON with a boolean "bypass". A missing key or another shape
         * throws JSONException and shows the generic error without moving on. An empty body means
         * no bypass. Either way, the full-name screen follows on success.
         */
        @Override
        public void onNext(@NonNull String response) {

            try {
                if (response.length() > 0) {
                    JSONObject object = new JSONObject(response);
                    mBypass = object.getBoolean("bypass");
                    PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
                    // Whenever the body is non-empty, even with bypass false, a fixed number
                    // parsed for the France region is stored as the phone number. validate
                    // overwrites it if the phone screen is shown later.
                    mRegisterBean.setPhoneNumber(phoneUtil.parse("600000000", Locale.FRANCE.getCountry()));
                } else {
                    mBypass = false;
                }
                if (mView != null) {
                    mRouter.goToFullName(mView);
                }
            } catch (JSONException | NumberParseException e) {
                mLogger.error(TAG, "Error checking mail", new Exception("Error checking mail", e));
                if (mView != null) {
                    mView.showGenericError();
                }
            }

        }

        @Override
        public void onComplete() {
        }
    }

    /**
     * Subscriber class that handle success or error verification
     * To continue the process we need to take action from the returned error
     */
    public class ValidatePhoneNumberSubscriber extends InternetResourceObserver<Void> {
        @Override
        public void onNext(@NonNull Void aVoid) {
            // never used
        }

        /**
         * Only a bad-request status with a JSON body is read. A validation.phone value of
         * "not_available" gives error code 2 and "invalid" gives 1; any other value, or an empty
         * body, shows nothing. A body without that path throws JSONException and shows the generic
         * error.
         */
        @Override
        public void onError(@NonNull Throwable e) {
            if (e instanceof NetworkException) {
                if (((NetworkException) e).getCode() == HttpURLConnection.HTTP_BAD_REQUEST) {
                    try {
                        String body = ((NetworkException) e).getBody();
                        if (body != null && body.length() > 0) {
                            JSONObject object = new JSONObject(body);
                            String value = object.getJSONObject("validation").getString("phone");
                            if (value.equals("not_available")) {
                                if (mView != null) {
                                    mView.onPhoneError(2);
                                }
                            } else if (value.equals("invalid")) {
                                if (mView != null) {
                                    mView.onPhoneError(1);
                                }
                            }
                        }
                    } catch (JSONException jsonException) {
                        mLogger.error(TAG, "Error parsing json", new Exception("Error parsing json", jsonException));
                        if (mView != null) {
                            mView.showGenericError();
                        }
                    }
                } else {
                    mLogger.error(TAG, "Unknown validating phone number", new Exception("Unknown validating phone number", e));
                    if (mView != null) {
                        mView.showGenericError();
                    }
                }
            } else {
                mLogger.error(TAG, "Unknown validating phone number", new Exception("Unknown validating phone number", e));
                if (mView != null) {
                    mView.showGenericError();
                }
            }
        }

        @Override
        public void onServerError(@NonNull Throwable e) {
            mLogger.error(TAG, "Unknown validating phone number", new Exception("Unknown validating phone number", e));
            if (mView != null) {
                mView.showServerError();
            }
        }

        @Override
        public void onRequestError(@NonNull Throwable e) {
            mLogger.error(TAG, "Unknown validating phone number", new Exception("Unknown validating phone number", e));
            if (mView != null) {
                mView.showGenericError();
            }
        }

        @Override
        public void onTimeoutError() {
            if (mView != null) {
                mView.showGenericError();
            }
        }

        @Override
        public void onNoConnectionError() {
            if (mView != null) {
                mView.showNoConnectionError();
            }
        }

        @Override
        public void onNotExistingError() {
            if (mView != null) {
                mView.showNotExistingError();
            }
        }

        /**
         * Success arrives as completion because the stream carries no value. The event is tracked
         * even when no view is attached, but the screen changes only with one.
         */
        @Override
        public void onComplete() {
            mAnalyticsManager.trackEvent(AnalyticsEventManager.clickRegisterReceiveSmsEvent());
            if (mView != null) {
                mRouter.goToVerification(mView);
            }
        }
    }

    /**
     * Copies each of the three optional property maps into the analytics manager, one user
     * property per entry, each wrapped in the type that matches its map; a missing map is skipped.
     * Errors are only logged, since navigation has already happened by the time this runs.
     */
    public class GetUserPropertiesSubscriber extends InternetResourceObserver<UserPropertiesBean> {

        @Override
        public void onNext(UserPropertiesBean userPropertiesBean) {
            if (userPropertiesBean.getAppsFlyerProperties() != null) {
                for (Map.Entry<String, String> entry : userPropertiesBean.getAppsFlyerProperties().entrySet()) {
                    AppsFlyerUserProperty userProperty = new AppsFlyerUserProperty(entry.getKey(), entry.getValue());
                    mAnalyticsManager.updateUserProperty(userProperty);
                }
            }

            if (userPropertiesBean.getFirebaseProperties() != null) {
                for (Map.Entry<String, String> entry : userPropertiesBean.getFirebaseProperties().entrySet()) {
                    FirebaseUserProperty userProperty = new FirebaseUserProperty(entry.getKey(), entry.getValue());
                    mAnalyticsManager.updateUserProperty(userProperty);
                }
            }

            if (userPropertiesBean.getKruxProperties() != null) {
                for (Map.Entry<String, String> entry : userPropertiesBean.getKruxProperties().entrySet()) {
                    KruxUserProperty userProperty = new KruxUserProperty(entry.getKey(), entry.getValue());
                    mAnalyticsManager.updateUserProperty(userProperty);
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            mLogger.error(TAG, "error on getting UserProperties", new Exception("error on getting UserProperties", e));

        }

        @Override
        public void onServerError(@NonNull Throwable e) {
            mLogger.error(TAG, "error on getting UserProperties", new Exception("error on getting UserProperties", e));

        }

        /**
         * A not-existing response is only logged at debug level; no-connection and timeout errors
         * are ignored entirely.
         */
        @Override
        public void onNotExistingError() {
            mLogger.debug(TAG, "error on getting UserProperties");

        }

        @Override
        public void onRequestError(@NonNull Throwable e) {
            mLogger.error(TAG, "error on getting UserProperties", new Exception("error on getting UserProperties", e));
        }

        @Override
        public void onComplete() {

        }

        @Override
        public void onNoConnectionError() {

        }

        @Override
        public void onTimeoutError() {

        }
    }

    /**
     * Subscriber class that handle success or error verification
     * To continue the process we need to take action from the returned error
     */
    public class ValidateCodeSubscriber extends InternetResourceObserver<Void> {
        @Override
        public void onNext(@NonNull Void aVoid) {
            // never used
        }

        /**
         * A bad-request body with a "validation" object shows the invalid-code message only when
         * its code value is "format". Without that object, the invalid-code message always shows.
         * An empty body shows nothing, and unparsable JSON shows the generic error.
         */
        @Override
        public void onError(@NonNull Throwable e) {
            if (e instanceof NetworkException) {
                if (((NetworkException) e).getCode() == HttpURLConnection.HTTP_BAD_REQUEST) {
                    try {
                        final String body = ((NetworkException) e).getBody();
                        if (body != null && body.length() > 0) {
                            final JSONObject object = new JSONObject(body);
                            if (object.has("validation")) {
                                final JSONObject validationObject = object.getJSONObject("validation");
                                final String value = validationObject.getString("code");
                                if (value.equals("format")) {
                                    if (mView != null) {
                                        mView.showInvalidCode();
                                    }
                                }
                            } else {
                                if (mView != null) {
                                    mView.showInvalidCode();
                                }
                            }
                        }
                    } catch (JSONException jsonException) {
                        mLogger.error(TAG, "Error parsing json", new Exception("Error parsing json", jsonException));
                        if (mView != null) {
                            mView.showGenericError();
                        }
                    }
                } else {
                    mLogger.error(TAG, "Error validating code", new Exception("Error validating code", e));
                    if (mView != null) {
                        mView.showGenericError();
                    }
                }
            } else {
                mLogger.error(TAG, "Error validating code", new Exception("Error validating code", e));
                if (mView != null) {
                    mView.showGenericError();
                }
            }
        }

        @Override
        public void onServerError(@NonNull Throwable e) {
            mLogger.error(TAG, "Error parsing json", new Exception("Error parsing json", e));
            if (mView != null) {
                mView.showServerError();
            }
        }

        @Override
        public void onRequestError(@NonNull Throwable e) {
            mLogger.error(TAG, "Error parsing json", new Exception("Error parsing json", e));
            if (mView != null) {
                mView.showGenericError();
            }
        }

        @Override
        public void onTimeoutError() {
            if (mView != null) {
                mView.showGenericError();
            }
        }

        @Override
        public void onNoConnectionError() {
            if (mView != null) {
                mView.showNoConnectionError();
            }
        }

        /**
         * A not-existing response is treated as a wrong code.
         */
        @Override
        public void onNotExistingError() {
            if (mView != null) {
                mView.showInvalidCode();
            }
        }

        /**
         * Code accepted: tracks the validation and routes to the situation screen with the current
         * view.
         */
        @Override
        public void onComplete() {
            mAnalyticsManager.trackEvent(AnalyticsEventManager.clickRegisterSmsValidationEvent());
            mRouter.goToUserSituation(mView);
        }
    }

    /**
     * Reports failures of resendSMS; success changes nothing on screen.
     */
    public class ResendCodeSubscriber extends InternetResourceObserver<Void> {
        @Override
        public void onNext(@NonNull Void aVoid) {
            // never used
        }

        @Override
        public void onError(@NonNull Throwable e) {
            if (mView != null) {
                mView.showGenericError();
            }
            mLogger.error(TAG, "Error validating phone number", new Exception("Error validating phone number", e));
        }

        @Override
        public void onNoConnectionError() {
            if (mView != null) {
                mView.showNoConnectionError();
            }
        }

        @Override
        public void onServerError(@NonNull Throwable e) {
            mLogger.error(TAG, "Error validating phone number", new Exception("Error validating phone number", e));
            if (mView != null) {
                mView.showServerError();
            }
        }

        @Override
        public void onNotExistingError() {
            if (mView != null) {
                mView.showNotExistingError();
            }
        }

        @Override
        public void onRequestError(@NonNull Throwable e) {
            mLogger.error(TAG, "Error validating phone number", new Exception("Error validating phone number", e));
            if (mView != null) {
                mView.showGenericError();
            }
        }

        @Override
        public void onTimeoutError() {
            if (mView != null) {
                mView.showGenericError();
            }
        }

        @Override
        public void onComplete() {
            // Do nothing
        }
    }

    /**
     * Receives whether the onboarding key is stored; a stored key means onboarding was already
     * shown, so it is not shown again. An error leaves mDisplayOnboarding false, so the user goes
     * to the home screen.
     */
    public class CheckHasOnboardingBeenDisplayedSubscriber extends ResourceObserver<Boolean> {

        @Override
        public void onNext(Boolean containsKey) {
            mDisplayOnboarding = !containsKey;
        }

        @Override
        public void onError(Throwable e) {
            mLogger.error(TAG, "Error checking for first launch", new Exception("Error checking for first launch", e));
        }

        @Override
        public void onComplete() {
            // Do nothing
        }
    }
}
