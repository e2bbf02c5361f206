package com.elrelio.android.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.elrelio.android.R;
import com.elrelio.android.service.AddressbookService;
import com.elrelio.android.util.CommonOnBoarding;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.data.ModifyPictureManager;
import com.elrelio.core.data.SettingsManager;
import com.elrelio.core.event.OnActivityResultEvent;
import com.elrelio.core.event.ProfileUpdatedEvent;
import com.elrelio.core.image.ImageManager;
import com.elrelio.core.util.BusProvider;
import com.elrelio.core.util.FontLoader;
import com.elrelio.core.util.common.StringUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * Onboarding step that lets a newly signed-up member add a profile picture. The skip/next button
 * follows whether a picture is set, and the step never blocks progress because allFieldsAreValid
 * always returns true.
 */
@EFragment(resName = "add_picture_sign_up_fragment")
public class AddPictureSignupFragment extends Fragment implements CommonOnBoarding{

    /**
     * Passed both when opening the picture popin and when handling its result, so the two values
     * must stay equal.
     */
    private static final int REQUEST_CODE_ADD_PICTURE_ONBOARDING = 2;
    @ViewById TextView title;
    @ViewById TextView name;
    @ViewById TextView email;
    @ViewById ImageView blurPicture;
    @ViewById ImageView userPicture;
    @ViewById TextView textAddPicture;

    protected Context context;
    protected OnBoardingFragment.ManagerButtons managerButtons;

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        context = getActivity();
        // Starts the address book service on the application context, so it does not depend on the
        // lifecycle of this activity.
        context.getApplicationContext().startService(new Intent(context, AddressbookService.class));

        // managerButtons must already be set through setManagerButtons before this runs. Otherwise
        // this call and applyUserPicture fail on null.
        updateWorklowButton();

        final String userPicture = SettingsManager.getInstance(context).getMePictureLarge();
        applyUserPicture(userPicture);

        // Falls back to an empty origin when the fragment was created without arguments.
        String originContext = "";
        if(getArguments() != null){
            originContext = getArguments().getString("extra_context");
        }
        EventLoggerElrelio.onPageEvent(context, "onboard_profile_picture", originContext);

    }

    @AfterViews
    void init(){
        final UserBean me = ContentManager.getInstance(context).getLocalMe();
        name.setText(me.getName());
        email.setText(me.getMail1());
        title.setTypeface(FontLoader.getInstance(context).getOpenSansRegular());
    }

    @Override
    public void onResume() {
        super.onResume();
        BusProvider.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        // The bus throws IllegalArgumentException if the fragment was never registered, for
        // example when it is destroyed before onResume ever ran.
        try {
            BusProvider.getInstance().unregister(this);
        } catch (final IllegalArgumentException e) {
            // silent catch
        }
        super.onDestroy();
    }

    /**
     * Activity results reach this fragment through the bus and are sent on to onActivityResult.
     * This only works while the fragment is registered, which happens from onResume.
     */
    @Subscribe
    public void onActivityResultEvent(final OnActivityResultEvent event){
        onActivityResult(event.getRequestCode(), event.getResultCode(), event.getData());
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        ModifyPictureManager.managerActivityResult(getActivity(), REQUEST_CODE_ADD_PICTURE_ONBOARDING, requestCode, resultCode, data, false);
    }

    @Subscribe
    public void onPictureUploadedEvent(final ProfileUpdatedEvent event){
        final String userPicture = SettingsManager.getInstance(context).getMePictureLarge();

        // Keeps the current picture when the updated profile has no large picture URL.
        if(StringUtils.isNotEmpty(userPicture)){
            applyUserPicture(userPicture);
        }
    }

    @Click
    void userPicture(){
        ModifyPictureManager.createPopin(getActivity(), REQUEST_CODE_ADD_PICTURE_ONBOARDING, true);
    }

    private void applyUserPicture(final String userPicture){
        // A picture is shown only when the URL is non-empty and the settings also report that the
        // member has a picture. Otherwise the empty circle placeholder is shown and the blur
        // background is cleared.
        if(!TextUtils.isEmpty(userPicture) && SettingsManager.getInstance(context).getMeHasPicture()){
            textAddPicture.setVisibility(View.GONE);

            final UserBean me = new UserBean();
            me.setPictureLarge(userPicture);

            ImageManager.getInstance(context).loadRoundedNoBorderSkipCache(userPicture, this.userPicture);
            ImageManager.getInstance(context).loadBlurWithoutPlaceHolderWithoutCache(userPicture, blurPicture);

            EventLoggerElrelio.onActionEvent(context, "signup_picture_added", "onboard_profile_picture");

            // Once a picture exists, the skip button becomes next.
            managerButtons.setSkipButtonToNext();
        } else {
            ImageManager.getInstance(context).loadImageResource(R.drawable.img_empty_circle, this.userPicture);
            textAddPicture.setVisibility(View.VISIBLE);
            this.blurPicture.setImageBitmap(null);

            managerButtons.setNextButtonToSkip();
        }
    }

    @Override
    public void setManagerButtons(final OnBoardingFragment.ManagerButtons managerButtons) {
        this.managerButtons = managerButtons;
    }

    @Override
    public boolean allFieldsAreValid() {
        return true;
    }

    private void updateWorklowButton(){
        managerButtons.displayPreviousButton(false);
        managerButtons.displayNextButton(true);
        if(SettingsManager.getInstance(context).getMeHasPicture()){
            managerButtons.setSkipButtonToNext();
        } else {
            managerButtons.setNextButtonToSkip();
        }
    }

    @Override
    public boolean needDecrementBackStackIndex() {
        return true;
    }

    @Override
    public boolean needLoader() {
        return false;
    }

    @Override
    public void saveScreen() {
        managerButtons.validateChangeFragment();;
    }
}
