package com.elrelio.phoenix.android.options;

import com.elrelio.phoenix.android.AppRun;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.modules.myAccount.MyAccountActivity;
import com.elrelio.phoenix.android.modules.options.optionsContainer.OptionsContainerActivity;
import com.elrelio.phoenix.android.modules.profile.ProfileActivity;

/** The way to the settings: signed in, home, one's own profile, its option button. */
final class Settings {

    private Settings() {
    }

    static AppRun open(String email, String password) {
        AppRun run = new AppRun().signInToHome(email, password);
        run.click(R.id.home_profil_picture).awaitScreen(ProfileActivity.class);
        return run.click(R.id.profile_option).awaitScreen(OptionsContainerActivity.class);
    }

    /** The settings' my account screen. */
    static AppRun openMyAccount(String email, String password) {
        return open(email, password).clickText("My account").awaitScreen(MyAccountActivity.class);
    }
}
