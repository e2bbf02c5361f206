/*
 * Lets the user edit the profile's names, headline, location, summary, tag line, birthday, gender
 * and last-name visibility, and forwards every edit to the injected presenter, which holds the
 * working values. On creation it subscribes and asks the presenter for the profile.
 * onProfileInfoRetrieve fills the widgets and only afterwards attaches change listeners, and
 * onAllTagLinesRetrieve fills the two spinners. The loader, content and error view are toggled
 * between the loading, success and error paths, and a tap on the error view repeats the fetch.
 * Saving is gated on a name length check, and leaving with modifications asks for confirmation
 * first.
 */
package com.elrelio.phoenix.android.modules.mainInformation;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlaceAutocomplete;
import com.google.android.material.textfield.TextInputLayout;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.domain.bean.MyInfoBean;
import com.elrelio.phoenix.android.domain.bean.TagLineBean;
import com.elrelio.phoenix.android.modules.core.BaseActivity;
import com.elrelio.phoenix.android.utils.ViewUtils;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;
import com.elrelio.phoenix.android.widget.ElrelioErrorView;

import dagger.android.AndroidInjection;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Screen for editing the user's main profile information
 */
public class MainInformationActivity extends BaseActivity implements MainInformationContract.View {

    /**
     * Matched in onActivityResult to recognise the place autocomplete result; every other request
     * code goes to the superclass.
     */
    private static final int REQUEST_CODE_AUTOCOMPLETE = 102;

    @Inject
    public MainInformationContract.Presenter mPresenter;

    @BindView(R.id.activity_main_information_loader)
    public LottieAnimationView mLoader;

    @BindView(R.id.error_fallback)
    public ElrelioErrorView mErrorFallback;

    @BindView(R.id.main_information_profil_picture)
    public SimpleDraweeView mProfilePicture;

    @BindView(R.id.main_information_first_name)
    public AppCompatEditText mFirstName;

    @BindView(R.id.main_information_first_name_layout)
    public TextInputLayout mFirstNameLayout;

    @BindView(R.id.main_information_last_name)
    public AppCompatEditText mLastName;

    @BindView(R.id.main_information_last_name_layout)
    public TextInputLayout mLastNameLayout;

    @BindView(R.id.main_information_last_name_public)
    public CheckBox mHideLastName;

    @BindView(R.id.main_information_function)
    public AppCompatEditText mFunction;

    @BindView(R.id.main_information_location)
    public AppCompatEditText mCurrentLocation;

    @BindView(R.id.main_information_summary)
    public AppCompatEditText mSummary;

    @BindView(R.id.main_information_tagline)
    public Spinner mTagSpinner;

    @BindView(R.id.main_information_birthday)
    public AppCompatEditText mBirthday;

    @BindView(R.id.main_information_sex)
    public Spinner mSexSpinner;

    @BindView(R.id.main_information_premium_tagline)
    public EditText mPremiumTagline;

    @BindView(R.id.main_information_root_layout)
    public ConstraintLayout mRootView;

    @BindView(R.id.loading_container)
    public ConstraintLayout mContentLayout;

    /**
     * Analytics screen descriptor built in onCreate and handed to the presenter on every onResume.
     */
    public CurrentScreen mCurrentScreen;

    /**
     * Receives the date picked in the dialog; it stays null until setupListener runs after the
     * profile has loaded.
     */
    public DatePickerDialog.OnDateSetListener mBirthDayListener;

    /**
     * Birthday parts as received from the profile. They only seed the presenter and the initial
     * birthday text; picking a date updates mCalendar instead.
     */
    public int mDay;

    public int mMonth;

    public int mYear;

    /**
     * Starts at the current date and changes only through initCalendar, so the picker opens on
     * today until a date has been picked, then on the last pick.
     */
    public Calendar mCalendar = Calendar.getInstance();

    /**
     * Backs the tag spinner's adapter. onAllTagLinesRetrieve appends to it, so entries accumulate
     * across calls.
     */
    public List<TagLineBean> mTagLinesList;

    /**
     * Set to true just before the spinner listeners are attached, so that the first selection
     * callback, caused by the selection made from the profile, is swallowed instead of being
     * reported to the presenter as an edit.
     */
    public boolean mIsTagLineFirstCall;

    /**
     * The same first-callback guard, for the gender spinner.
     */
    public boolean mIsSexFirstCall;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_information);
        // Views must be bound before the visibility calls and click listener below touch them, and
        // injection must supply mPresenter before subscribe is called.
        ButterKnife.bind(this);
        AndroidInjection.inject(this);
        mCurrentScreen = new CurrentScreen(this, getString(R.string.analytics_edit_main_information), null);
        // Subscribing before the fetch gives the presenter a view to deliver onProfileInfoRetrieve
        // or an error to.
        mPresenter.subscribe(this);
        mPresenter.getProfilInformation();
        mPresenter.setGeocoder(new Geocoder(this, Locale.FRANCE));

        ViewUtils.setupUI(mRootView, this);

        mTagLinesList = new ArrayList<>();

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Content stays hidden until the profile arrives.
        mContentLayout.setVisibility(View.GONE);
        // Retry path: the loader is shown again, the error and content are hidden, and the profile
        // is requested again.
        mErrorFallback.setOnClickListener(v -> {
            mLoader.playAnimation();
            mLoader.setVisibility(View.VISIBLE);
            mErrorFallback.setVisibility(View.GONE);
            mContentLayout.setVisibility(View.GONE);
            mPresenter.getProfilInformation();
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reports the screen on every resume, not just the first.
        mPresenter.onViewAppeared(mCurrentScreen);
    }


    /**
     * Opens a date picker seeded from mCalendar. The chosen date goes to mBirthDayListener, which
     * rewrites mCalendar and the birthday field.
     */
    public void setStartDateEnterprise() {

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, mBirthDayListener,
                mCalendar.get(Calendar.YEAR),
                mCalendar.get(Calendar.MONTH),
                mCalendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }


    private void initCalendar(final int year, final int month, final int day) {

        // The month is 0-based, as DatePickerDialog delivers it, so March arrives as 2.
        mCalendar.set(Calendar.YEAR, year);
        mCalendar.set(Calendar.MONTH, month);
        mCalendar.set(Calendar.DAY_OF_MONTH, day);
    }


    private void updateBirthday() {
        // With a picked date of 5 March 1990 (month 2), the field shows "05/03/1990" and the
        // presenter receives "05", "03" and "1990". These are zero-padded, unlike the values sent
        // by retrieveBirthdayInfo.
        final String myFormat = "dd" + "/" + "MM" + "/" + "yyyy";
        final SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.FRANCE);
        mBirthday.setText(sdf.format(mCalendar.getTime()));
        final SimpleDateFormat dayDateFormat = new SimpleDateFormat("dd", Locale.FRANCE);
        final SimpleDateFormat monthDateFormat = new SimpleDateFormat("MM", Locale.FRANCE);
        final SimpleDateFormat yearDateFormat = new SimpleDateFormat("yyyy", Locale.FRANCE);

        mPresenter.updateBirthdayDay(dayDateFormat.format(mCalendar.getTime()));
        mPresenter.updateBirthdayMonth(monthDateFormat.format(mCalendar.getTime()));
        mPresenter.updateBirthdayYear(yearDateFormat.format(mCalendar.getTime()));

    }


    /**
     * Runs the same confirmation flow as onBackPressed for callers other than the back key.
     */
    public void exitWithoutChange() {
        if (!mPresenter.hasBeenModified()) {
            super.onBackPressed();
        } else {
            final AlertDialog.Builder alert = new AlertDialog.Builder(this);
            alert.setTitle(R.string.main_information_ignore_popup_title);
            alert.setMessage(R.string.main_information_ignore_popup_message);
            alert.setNegativeButton(R.string.main_information_ignore_popup_no_button, null);
            // The positive button calls super.onBackPressed, not this class's override, so
            // confirming leaves without showing the dialog again. The negative button has a null
            // listener and only dismisses.
            alert.setPositiveButton(R.string.main_information_ignore_popup_yes_button, (dialogInterface, i) ->
                    super.onBackPressed());
            alert.show();
        }

    }


    @Override
    public void onBackPressed() {
        // When the presenter reports no modification, the screen is left without asking.
        if (!mPresenter.hasBeenModified()) {
            super.onBackPressed();
        } else {
            final AlertDialog.Builder alert = new AlertDialog.Builder(this);
            alert.setTitle(R.string.main_information_ignore_popup_title);
            alert.setMessage(R.string.main_information_ignore_popup_message);
            alert.setNegativeButton(R.string.main_information_ignore_popup_no_button, null);
            // Calls the superclass so that confirming does not re-enter this override and reopen
            // the dialog.
            alert.setPositiveButton(R.string.main_information_ignore_popup_yes_button, (dialogInterface, i) ->
                    super.onBackPressed());
            alert.show();
        }
    }


    public void saveAndExit() {
        // checkError returns true when a name is too short; the save is then skipped and the field
        // errors show the reason.
        if (!checkError()) {
            mPresenter.saveAndExit();
        }

    }

    @Override
    public void onProfileInfoRetrieve(@NonNull final MyInfoBean myInfoBean) {
        // The loader is replaced by the content.
        mContentLayout.setVisibility(View.VISIBLE);
        mLoader.pauseAnimation();
        mLoader.setVisibility(View.GONE);
        mErrorFallback.setVisibility(View.GONE);
        // Birthday parts must be read before setInformation, which builds the birthday text from
        // mDay, mMonth and mYear. setupListener runs last, so the setChecked call during filling
        // does not reach the presenter.
        retrieveBirthdayInfo(myInfoBean);
        setInformation(myInfoBean);
        updateLocation(myInfoBean);
        setupListener();
    }

    private void updateLocation(final MyInfoBean myInfoBean) {
        // Only non-null values are forwarded; a null city or country code is simply not passed on.
        if (myInfoBean.getLocation().getCity() != null) {
            mPresenter.setCity(myInfoBean.getLocation().getCity());
        }

        if (myInfoBean.getLocation().getCountryCode() != null) {
            mPresenter.setCountryCode(myInfoBean.getLocation().getCountryCode());
        }
    }

    private void retrieveBirthdayInfo(final MyInfoBean myInfoBean) {
        mDay = myInfoBean.getBirthday().getDay();
        mMonth = myInfoBean.getBirthday().getMonth();
        mYear = myInfoBean.getBirthday().getYear();

        // Seeds the presenter with the stored birthday as unpadded strings, so day 5 becomes "5".
        mPresenter.updateBirthdayDay(String.valueOf(mDay));
        mPresenter.updateBirthdayMonth(String.valueOf(mMonth));
        mPresenter.updateBirthdayYear(String.valueOf(mYear));
    }


    private void setInformation(final MyInfoBean myInfoBean) {

        final String location;

        // With a non-empty city the text becomes, for example, "Lyon, France"; otherwise it is the
        // country alone.
        if (myInfoBean.getLocation().getCity() != null && !myInfoBean.getLocation().getCity().isEmpty()) {
            location = myInfoBean.getLocation().getCity() + ", " + myInfoBean.getLocation().getCountry();
        } else {
            location = myInfoBean.getLocation().getCountry();
        }

        mProfilePicture.setImageURI(Uri.parse(myInfoBean.getAvatarUrl()));
        mFirstName.setText(myInfoBean.getFirstName());
        // Puts the cursor at the end of the first name.
        mFirstName.setSelection(myInfoBean.getFirstName().length());
        mLastName.setText(myInfoBean.getFullLastName());
        mFunction.setText(myInfoBean.getHeadLine());
        mCurrentLocation.setText(location);
        mSummary.setText(myInfoBean.getSummary());


        // A tag line id of 10 reveals the free-text tag line field; any other id leaves its
        // visibility as the layout set it.
        if (myInfoBean.getTagLineId() == 10) {
            mPremiumTagline.setVisibility(View.VISIBLE);
        }

        // The checkbox means "hidden", so it is checked exactly when the profile is not public.
        if (myInfoBean.getIsPublic()) {
            mHideLastName.setChecked(false);
        } else {
            mHideLastName.setChecked(true);
        }

        if (myInfoBean.getTagLine() != null) {
            mPremiumTagline.setText(myInfoBean.getTagLine());
        }

        // The text is unpadded, for example "5/3/1990". When the year is 0, the field gets the
        // literal "0 0" instead.
        if (mYear != 0) {
            final String birthday = mDay + "/" + mMonth + "/" + mYear;
            mBirthday.setText(birthday);
        } else {
            mBirthday.setText("0 0");
        }


        // The watchers are added after every setText above, so the initial fill is not pushed back
        // to the presenter as edits.
        mFirstName.addTextChangedListener(new MainInformationTextWatcher(mFirstName));
        mLastName.addTextChangedListener(new MainInformationTextWatcher(mLastName));
        mFunction.addTextChangedListener(new MainInformationTextWatcher(mFunction));
        mSummary.addTextChangedListener(new MainInformationTextWatcher(mSummary));
        mPremiumTagline.addTextChangedListener(new MainInformationTextWatcher(mPremiumTagline));


    }


    private void initAllSpinnerList(MyInfoBean myInfoBean) {

        final List<String> sexList = new ArrayList<>();
        // This order fixes the gender index sent to updateSex: 0 is male and 1 is female.
        sexList.add(getResources().getString(R.string.main_information_male));
        sexList.add(getResources().getString(R.string.main_information_female));
        final TagLineBean myTagLine = new TagLineBean(myInfoBean.getTagLineId(), myInfoBean.getTagLine());

        ArrayAdapter<TagLineBean> tagAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, mTagLinesList);
        mTagSpinner.setAdapter(tagAdapter);
        // The profile's tag line is preselected only when the list holds a bean equal to it under
        // TagLineBean's equality; otherwise the spinner keeps its default position.
        if (mTagLinesList.contains(myTagLine)) {
            mTagSpinner.setSelection(tagAdapter.getPosition(myTagLine));

        }

        ArrayAdapter<String> sexAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, sexList);
        mSexSpinner.setAdapter(sexAdapter);

        // Only the exact value "MALE" selects index 0; any other value selects index 1.
        if (myInfoBean.getGender().equals("MALE")) {
            mSexSpinner.setSelection(0);
        } else {
            mSexSpinner.setSelection(1);
        }

        //Check if item has been selected
        mIsTagLineFirstCall = true;
        mIsSexFirstCall = true;
        // One listener class serves both spinners and dispatches on the spinner's id.
        mTagSpinner.setOnItemSelectedListener(new MainInformationSpinnerSelectedItem());
        mSexSpinner.setOnItemSelectedListener(new MainInformationSpinnerSelectedItem());
    }


    private void setupListener() {
        mBirthDayListener = (datePicker, year, month, dayOfMonth) -> {
            // The picked date is stored in mCalendar first, because updateBirthday formats from
            // mCalendar.
            initCalendar(year, month, dayOfMonth);
            updateBirthday();
        };

        // Inverts the check state: checked (hidden) sends setLastNamePublic(false).
        mHideLastName.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mPresenter.setLastNamePublic(false);
            } else {
                mPresenter.setLastNamePublic(true);
            }
        });
    }


    private boolean checkError() {
        // Both names need at least two characters. For example, the first name "A" with the last
        // name "Durand" sets the first-name error, clears the last-name error and returns true.
        // When both pass, the method returns false without touching either error text.
        if (mFirstName.getText().length() < 2 || mLastName.getText().length() < 2) {
            if (mFirstName.getText().length() < 2) {
                mFirstNameLayout.setError("Saisissez un pr\u00e9nom");
            } else {
                mFirstNameLayout.setError(null);
            }
            if (mLastName.getText().length() < 2) {
                mLastNameLayout.setError("Saisissez un nom");
            } else {
                mLastNameLayout.setError(null);
            }
            return true;
        }
        return false;
    }


    @Override
    public void onAllTagLinesRetrieve(@NonNull final List<TagLineBean> tagLines, MyInfoBean myInfoBean) {
        // The tag lines are appended before the spinners are built. The profile passed along
        // supplies the current tag line and gender.
        mTagLinesList.addAll(tagLines);
        initAllSpinnerList(myInfoBean);
    }



    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The presenter writes its own state into the same bundle, and onRestoreInstanceState
        // hands that bundle back to it.
        mPresenter.onSave(outState);
    }


    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mPresenter.onRestore(savedInstanceState);
    }


    public void onLocationClicked() {
        mPresenter.getLocation();
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_AUTOCOMPLETE) {
            if (resultCode == RESULT_OK) {
                Place place = PlaceAutocomplete.getPlace(this, data);
                // On success the field shows the place's address at once, and the presenter
                // receives the Place to extract its details.
                mCurrentLocation.setText(place.getAddress());
                mPresenter.getPlaceInfos(place);
            } else if (resultCode == PlaceAutocomplete.RESULT_ERROR) {
                // On an autocomplete error only the status is fetched; a cancelled result changes
                // nothing.
                PlaceAutocomplete.getStatus(this, data);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    public void showGenericError() {
        showError(ElrelioErrorView.GENERIC);
    }


    @Override
    public void showNoConnectionError() {
        showError(ElrelioErrorView.NO_CONNECTION);
    }


    @Override
    public void showServerError() {
        showError(ElrelioErrorView.SERVER);
    }

    @Override
    public void showNotExistingError() {
        showError(ElrelioErrorView.NOT_EXISTING);
    }


    /**
     * Hides the loader and the content and shows the error view with the given type; tapping it
     * triggers the retry set up in onCreate.
     */
    public void showError(final int errorType) {
        mLoader.pauseAnimation();
        mLoader.setVisibility(View.GONE);
        mContentLayout.setVisibility(View.GONE);
        mErrorFallback.setVisibility(View.VISIBLE);
        mErrorFallback.setError(errorType);
    }


    /**
     * Forwards the full text of its single field to the matching presenter setter after each
     * change. The field is identified by its id, and an id outside the five cases does nothing.
     */
    public class MainInformationTextWatcher implements TextWatcher {

        public MainInformationTextWatcher(final View view) {
            mView = view;
        }

        public View mView;


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {

            switch (mView.getId()) {
                case R.id.main_information_first_name:
                    mPresenter.setFirstName(editable.toString());
                    break;
                case R.id.main_information_last_name:
                    mPresenter.setLastName(editable.toString());
                    break;
                case R.id.main_information_function:
                    mPresenter.setFunction(editable.toString());
                    break;
                case R.id.main_information_summary:
                    mPresenter.setPresentation(editable.toString());
                    break;
                case R.id.main_information_premium_tagline:
                    mPresenter.setTagLine(editable.toString());
                    break;
            }
        }


    }


    public class MainInformationSpinnerSelectedItem implements AdapterView.OnItemSelectedListener {

        private MainInformationSpinnerSelectedItem() {
        }

        @Override
        public void onItemSelected(final AdapterView<?> adapterView, View view, int position, long id) {

            switch (adapterView.getId()) {
                case R.id.main_information_tagline:
                    if (mIsTagLineFirstCall) {
                        mIsTagLineFirstCall = false;
                    } else {

                        // Position 6 in the tag list reveals the free-text field and any other
                        // position hides it. Either way the selected bean is sent to the
                        // presenter.
                        if (position == 6) {
                            mPremiumTagline.setVisibility(View.VISIBLE);
                        } else {
                            mPremiumTagline.setVisibility(View.GONE);
                        }
                        mPresenter.updateTagLineId((TagLineBean) mTagSpinner.getSelectedItem());
                    }
                    break;
                case R.id.main_information_sex:
                    if (mIsSexFirstCall) {
                        mIsSexFirstCall = false;
                    } else {
                        // Gender is sent as the spinner position, 0 for male and 1 for female,
                        // following the sexList order.
                        mPresenter.updateSex(mSexSpinner.getSelectedItemPosition());
                    }
                    break;
            }


        }


        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    }


}
