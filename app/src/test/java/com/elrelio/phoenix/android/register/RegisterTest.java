package com.elrelio.phoenix.android.register;

import static org.junit.Assert.assertEquals;

import com.elrelio.phoenix.android.AppRun;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.modules.register.RegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Signing up from the welcome screen. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    @Test
    public void anEmptyEmailIsRefusedByTheFirstStep() {
        try (AppRun run = new AppRun().launch().click(R.id.start_button).click(R.id.main_sign_up)) {
            assertEquals(RegisterActivity.class, run.current.getClass());
            run.type(R.id.text_input_edit_password, "Secret-2025")
                    .click(R.id.register_user_mail_button_next);
            run.text("Email is required");
            assertEquals(RegisterActivity.class, run.current.getClass());
        }
    }
}
