/*
 * Onboarding screen that collects the user's city and personal phone number, shows their profile
 * picture, and sends those fields to the server. onActivityCreated fills the fields from
 * SettingsManager and attaches the focus listeners, text listeners and the places autocomplete
 * adapter. After that, every text change writes both fields back to settings, and every focus
 * change re-validates the phone number. The geolocation button reverse-geocodes the current
 * position on a background thread and hands the result to setCity on the UI thread. saveScreen
 * disables the fields and queues a PutUserRequest. Its weakly held listeners store the sent
 * values, log events and call finishLoading, which uses managerButtons and so expects
 * setManagerButtons to have been called.
 */
package com.elrelio.android.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.maps.model.LatLng;
import com.squareup.otto.Subscribe;
import com.elrelio.android.R;
import com.elrelio.android.util.CommonOnBoarding;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.adapter.PlacesAutoCompleteAdapter;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.bean.request.social.SocialUser;
import com.elrelio.core.bean.request.user.UserUpdatedBean;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.data.ModifyPictureManager;
import com.elrelio.core.data.SettingsManager;
import com.elrelio.core.event.ProfileUpdatedEvent;
import com.elrelio.core.image.ImageManager;
import com.elrelio.core.network.base.ElrelioErrorListener;
import com.elrelio.core.network.base.VolleyManager;
import com.elrelio.core.network.user.PutUserRequest;
import com.elrelio.core.ui.fragment.BaseLocationFragment;
import com.elrelio.core.util.FontLoader;
import com.elrelio.core.util.common.StringUtils;
import com.elrelio.core.util.common.Utils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EFragment(resName = "add_city_phone_sign_up_fragment")
public class AddCityPhoneNumberSignupFragment extends BaseLocationFragment implements CommonOnBoarding,LocationListener,View.OnFocusChangeListener,TextWatcher {
    @ViewById
    TextView title;
    @ViewById
    ImageView userPicture;
    @ViewById
    ImageView blurPicture;
    @ViewById
    TextView name;
    /**
     * The phone number is saved to settings on every keystroke, but it is only validated when
     * focus changes or when allFieldsAreValid is called.
     */
    @ViewById
    EditText phoneNumber;
    @ViewById
    TextView phoneNumberErrorMsg;
    @ViewById
    TextView textAddPicture;
    @ViewById
    ImageView geolocalisation;
    /**
     * The city field offers suggestions from autoCompleteAdapter, and setCity detaches that
     * adapter while writing text programmatically.
     */
    @ViewById
    AutoCompleteTextView city;

    /**
     *  Manages the display of the workflow buttons
     */
    protected OnBoardingFragment.ManagerButtons managerButtons;
    /**
     * Set to the host activity in onActivityCreated; geocoding, the text listeners and both
     * request listeners read it, so they assume that method has already run.
     */
    protected Context context;

    protected PlacesAutoCompleteAdapter autoCompleteAdapter;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();

        final UserBean me = ContentManager.getInstance(context).getLocalMe();
        name.setText(me.getName());
        title.setTypeface(FontLoader.getInstance(context).getOpenSansRegular());

        // A locally stored city takes precedence; the social profile city is only a fallback when
        // nothing is stored yet.
        String cityMeLocal = SettingsManager.getInstance(context).getMeCity();
        if(StringUtils.isNotEmpty(cityMeLocal)) {
            city.setText(cityMeLocal);
        } else {
            SocialUser socialUser = SettingsManager.getInstance(context).getMeSocialProfile();
            if(socialUser != null && StringUtils.isNotEmpty(socialUser.getCity())) {
                String cityName = socialUser.getCity();
                // Keeps only the part before the first comma, so "Paris, France" becomes "Paris".
                if (cityName.contains(",")) {
                    String[] array = cityName.split(",");
                    cityName = array[0];
                }
                city.setText(cityName);
            }
        }

        final String phone = SettingsManager.getInstance(context).getMePhoneNumber();
        if(!TextUtils.isEmpty(phone)) {
            phoneNumber.setText(phone);
        }

        // Listeners are attached only after the prefill, so the setText calls above do not trigger
        // onTextChanged or write the same values back to settings.
        city.setOnFocusChangeListener(this);
        phoneNumber.setOnFocusChangeListener(this);

        city.addTextChangedListener(this);
        phoneNumber.addTextChangedListener(this);

        // managerButtons may still be null if setManagerButtons has not been called yet, in which
        // case the workflow buttons are left unchanged here.
        if (managerButtons != null) {
            updateWorkflowButton();
        }

        applyUserPicture(SettingsManager.getInstance(context).getMePictureLarge());

        // The adapter is attached after the prefilled text is set, so that text does not start a
        // suggestion lookup.
        autoCompleteAdapter = new PlacesAutoCompleteAdapter(context, R.layout.list_item_default_signle_choice);
        city.setAdapter(autoCompleteAdapter);

        // getPageName can be overridden, so the page event is only logged when the default page
        // name is in use.
        if(TextUtils.equals(getPageName(), "onboard_personal_informations")) {
            EventLoggerElrelio.onPageEvent(context, "onboard_personal_informations");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Hands the result to ModifyPictureManager together with getRequestCode, so it can
        // recognise the request it started in userPicture.
        ModifyPictureManager.managerActivityResult(getActivity(), getRequestCode(), requestCode, resultCode, data, false);
    }

    @Subscribe
    public void onPictureUploadedEvent(final ProfileUpdatedEvent pEvent) {
        // Rereads the large picture from settings after a profile update event; an empty value is
        // ignored and the current picture stays on screen.
        final String fileticket = SettingsManager.getInstance(context).getMePictureLarge();

        if(StringUtils.isNotEmpty(fileticket)) {
            applyUserPicture(fileticket);
        }
    }

    @Click
    void userPicture(){
        // Uses the same request code that onActivityResult passes on, so the two must stay in
        // step.
        ModifyPictureManager.createPopin(getActivity(), getRequestCode(), true);
    }

    /**
     *
     * @return the default value for the request code of ModifyPictureManager, can be changed if needed
     */
    public int getRequestCode(){
        // Subclasses can return another value if 1 collides with another request code in the host
        // activity.
        return 1;
    }

    /**
     * Set the user's picture
     * @param fileTicket the url of the picture
     */
    private void applyUserPicture(final String fileTicket){
        // The picture is only shown when the ticket is non-empty and the has-picture flag is set;
        // otherwise the placeholder returns and the blurred background is cleared.
        if(!TextUtils.isEmpty(fileTicket) && SettingsManager.getInstance(context).getMeHasPicture()){
            textAddPicture.setVisibility(View.GONE);
            // This temporary UserBean only carries the picture for the rounded-image loader; it is
            // not stored anywhere.
            final UserBean me = new UserBean();
            me.setPictureLarge(fileTicket);
            ImageManager.getInstance(context).loadRoundedBorderWhite(me, userPicture);
            ImageManager.getInstance(context).loadBlurWithoutPlaceHolderWithoutCache(fileTicket, blurPicture);

            // log
            EventLoggerElrelio.onActionEvent(context, "signup_picture_added", "onboard_profile_picture");
        }else{
            ImageManager.getInstance(context).loadImageResource(R.drawable.img_empty_circle, userPicture);
            textAddPicture.setVisibility(View.VISIBLE);
            blurPicture.setImageBitmap(null);
        }
    }

    /**
     * @return the page name
     */
    protected String getPageName() {
        return "onboard_personal_informations";
    }

    @Click
    void geolocalisation(){
        geolocaliseMe();
    }

    /**
     * Find the city via geolocalisation
     */
    @Background
    void geolocaliseMe(){
        // Runs on a background thread because Geocoder lookups block. If there is no current
        // position or the lookup throws, city stays null and setCity shows the failure toast.
        final LatLng coord = getCurrentLatLng();
        String city = null;
        if(coord != null) {
            final Geocoder gcd = new Geocoder(context, Locale.getDefault());
            List<Address> addresses = null;
            try {
                // Asks for at most one address and uses its locality; a null locality also ends in
                // the toast.
                addresses = gcd.getFromLocation(coord.latitude, coord.longitude, 1);
                if (addresses.size() > 0){
                    city = addresses.get(0).getLocality();
                }
            } catch (Exception e) {
                //noop
            }
        }
        // Views may only be touched on the UI thread, so the result always goes through setCity,
        // which is @UiThread.
        setCity(city);
    }

    @UiThread
    void setCity(final String sCity){
        if(!TextUtils.isEmpty(sCity)) {
            // Detaching the adapter keeps the programmatic text from opening the suggestion
            // dropdown; it is reattached right after.
            city.setAdapter(null);
            city.setText(sCity);
            city.setAdapter(autoCompleteAdapter);
        }else{
            Toast.makeText(context, context.getResources().getString(R.string.jobs_offer_geolocalization_impossible), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        //noop
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The same watcher is attached to both fields, so a change in either one stores both;
        // these stored values are what onActivityCreated prefills next time.
        SettingsManager.getInstance(context).setMeCity(city.getText().toString());
        SettingsManager.getInstance(context).setMePhoneNumber(phoneNumber.getText().toString());
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trims a picked suggestion such as "Lyon, France" down to "Lyon". The setText call
        // re-enters this watcher, but the second pass finds no comma, so the recursion stops.
        String cityValue = city.getText().toString();
        if(cityValue.contains(",")){
            String[]array = cityValue.split(",", -1);
            city.setText(array[0]);
        }
    }

    /**
     * Check if the phone number is valid
     * @return whether the phone number is valid
     */
    private boolean validatePhoneNumber(){
        boolean isValid = false;
        // An empty phone number counts as valid, so the field is optional; only non-empty text
        // goes through StringUtils.isPhoneNumber.
        if(phoneNumber.getText().length() != 0){
            isValid = StringUtils.isPhoneNumber(phoneNumber.getText().toString());
        }else{
            phoneNumber.setBackgroundResource(R.drawable.edit_text_style_holo_light);
            isValid = true;
        }

        if (isValid) {
            phoneNumber.setBackgroundResource(R.drawable.edit_text_style_holo_light_onboarding);
            phoneNumberErrorMsg.setVisibility(View.INVISIBLE);
        } else {
            phoneNumber.setBackgroundResource(R.drawable.textfield_error_onboarding);
            phoneNumberErrorMsg.setVisibility(View.VISIBLE);
        }

        // Changing the background can replace the view's padding with the drawable's own, so a 2dp
        // padding is reapplied after every validation.
        int padding = Utils.convertDpToPx(context, 2);
        phoneNumber.setPadding(padding, padding, padding, padding);

        return isValid;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // When the phone field gains focus the soft keyboard is forced open; validation below
        // still runs for both fields on both focus gain and loss.
        if(hasFocus) {
            if (v.getId() == phoneNumber.getId()) {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
            }
        }

        validatePhoneNumber();
    }

    /**
     * Update btns at the bottom of the screen
     */
    private void updateWorkflowButton(){
        managerButtons.setSkipButtonToNext();
        managerButtons.displayPreviousButton(true);
        managerButtons.displayNextButton(true);
    }

    @Override
    public boolean allFieldsAreValid(){
        // Only the phone number decides whether the screen can advance; an empty city is accepted.
        return validatePhoneNumber();
    }

    @Override
    public boolean needDecrementBackStackIndex() {
        return true;
    }

    @Override
    public boolean needLoader() {
        return true;
    }

    @Override
    public void setManagerButtons(OnBoardingFragment.ManagerButtons managerButtons) {
        this.managerButtons = managerButtons;
    }

    /**
     * Sends personal informations to the server
     */
    @Override
    public void saveScreen(){
        // getCommonParams is protected, so subclasses can change which fields are sent before
        // saveProfile runs.
        final Map<String,String> params = getCommonParams();
        saveProfile(params);
    }

    /**
     * Get the common params needed for saving the screen
     * @return a map of params
     */
    protected Map<String, String> getCommonParams(){
        Map<String,String> params = new HashMap<>();
        // Phone and city are always sent, even when empty. Latitude and longitude are sent only
        // when a position is known, and the success handler reports that as the geolocation flag.
        params.put("phone_perso",phoneNumber.getText().toString());
        params.put("city",city.getText().toString());

        final LatLng coord = getCurrentLatLng();
        if(coord != null){
            params.put("latitude",String.valueOf(coord.latitude));
            params.put("longitude",String.valueOf(coord.longitude));
        }

        return params;
    }

    /**
     * Save the user's profile
     * @param params the values to update
     */
    private void saveProfile( Map<String,String> params){
        // The fields stay disabled until finishLoading runs on success or on one of the handled
        // errors; the general and no-more-data callbacks never re-enable them.
        city.setEnabled(false);
        phoneNumber.setEnabled(false);
        // Both listeners keep this params map, so on success settings receive exactly the values
        // that were sent, not whatever the fields hold later.
        final UserRequestListener listener = new UserRequestListener(this, params);
        final UserRequestListenerError errorListener = new UserRequestListenerError(this);
        PutUserRequest request = new PutUserRequest(getActivity(),listener,errorListener,params);
        // The request runs asynchronously; Volley delivers its response and error callbacks on the
        // main thread.
        VolleyManager.getRequestQueue(getActivity()).add(request);
    }

    /**
     * Static, holding the fragment only through a WeakReference, so a pending request does not
     * keep the fragment alive; if the fragment has been collected, the response is ignored.
     */
    private static class UserRequestListener implements Response.Listener<UserUpdatedBean> {
        private WeakReference<AddCityPhoneNumberSignupFragment> mFragmentWeakReference;
        private Map<String,String> mParams;

        private UserRequestListener(AddCityPhoneNumberSignupFragment fragment, Map<String,String> params) {
            mFragmentWeakReference = new WeakReference<>(fragment);
            mParams = params;
        }

        @Override
        public void onResponse(UserUpdatedBean response) {
            AddCityPhoneNumberSignupFragment fragment = mFragmentWeakReference.get();
            if(fragment != null) {
                // The flow is told to move on first; settings updates and event logging follow.
                fragment.managerButtons.validateChangeFragment();
                if(mParams.containsKey("city")){
                    SettingsManager.getInstance(fragment.context).setMeCity(mParams.get("city"));
                }
                if(mParams.containsKey("phone_perso")){
                    SettingsManager.getInstance(fragment.context).setMePhoneNumber(mParams.get("phone_perso"));
                }

                // log
                if(!TextUtils.isEmpty(fragment.city.getText().toString())) {
                    Bundle flurryParams = new Bundle();
                    // "true" only when latitude was part of the request, meaning a position was
                    // known at save time.
                    flurryParams.putString("geolocation", mParams.containsKey("latitude") ? "true" : "false");
                    EventLoggerElrelio.onActionEvent(fragment.context, "edited_onboard_location", fragment.getPageName(), flurryParams);
                }

                // log
                if(!TextUtils.isEmpty(fragment.phoneNumber.getText().toString())) {
                    EventLoggerElrelio.onActionEvent(fragment.context, "added_phone_signup", fragment.getPageName());
                }
                fragment.finishLoading();
            }
        }
    }

    /**
     * Uses the same weak-reference pattern as UserRequestListener, so errors that arrive after the
     * fragment has been collected are dropped.
     */
    private static class UserRequestListenerError implements ElrelioErrorListener {
        private WeakReference<AddCityPhoneNumberSignupFragment> mFragmentWeakReference;

        public UserRequestListenerError(AddCityPhoneNumberSignupFragment fragment) {
            mFragmentWeakReference = new WeakReference<>(fragment);
        }

        /**
         * Shows the message through managerButtons with an action that forces the Next button
         * again, then re-enables the fields through finishLoading.
         */
        private void showErrorMessage(final int resError){
            final AddCityPhoneNumberSignupFragment fragment = mFragmentWeakReference.get();
            if(fragment != null) {
                String msgError = fragment.context.getString(resError);
                final AddCityPhoneNumberSignupFragment self = fragment;
                fragment.managerButtons.showErrorMessage(msgError, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        self.managerButtons.forceClickNext();
                    }
                });
                fragment.finishLoading();
            }
        }


        @Override
        public void onGeneralError() {

        }

        @Override
        public void onNoConnectionError() {
            showErrorMessage(R.string.error_no_connection);
        }

        @Override
        public void onAPIError() {
            // API, unauthorized and no-data errors all show the same server-connection message.
            showErrorMessage(R.string.error_connection_server);
        }

        @Override
        public void onUnauthorizedError() {
            showErrorMessage(R.string.error_connection_server);
        }

        @Override
        public void onNoDataError() {
            showErrorMessage(R.string.error_connection_server);
        }

        @Override
        public void onNoMoreData() {

        }
    }

    /**
     * Reverses the disabling done in saveProfile and stops the loader; managerButtons must be set
     * by this point.
     */
    private void finishLoading(){
        city.setEnabled(true);
        phoneNumber.setEnabled(true);
        managerButtons.stopLoader();
    }

}
