package com.elrelio.android.login;

import android.view.View;

import com.elrelio.android.LegacyRun;
import com.elrelio.android.R;
import com.elrelio.android.ui.phone.HomeActivity;

/** From the program's start, signs a seeded member in as a user would; ends on the dashboard. */
public final class SignIn {

    private SignIn() {
    }

    public static LegacyRun alice(LegacyRun run) {
        run.launch();
        // A phone shows the landing screen first; a tablet goes straight to the sign-in form.
        if (!(run.current instanceof com.elrelio.android.ui.phone.LoginActivity)) {
            run.click(R.id.landing_login_button);
        }
        run.type(R.id.login_email_editText, "alice.martin@example.com");
        run.type(R.id.login_password_editText, "Alice-2024!");
        run.click(R.id.login_button);
        run.await(View.class, v -> run.current instanceof HomeActivity);
        return run;
    }
}
