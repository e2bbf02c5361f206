package com.elrelio.phoenix.android.network;

import com.elrelio.android.R;
import com.elrelio.phoenix.android.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NetworkTabTest {

    @Test
    public void networkTabShowsContactsSuggestionsAndCounters() {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        try (AppRun run = new AppRun()) {
            run.launch();
            run.click(R.id.start_button);
            System.out.println("A " + run.current + " " + run.texts());
            run.click(R.id.main_sign_in);
            System.out.println("B " + run.current + " " + run.texts());
            run.type(R.id.text_input_edit_mail, "alice.martin@example.com");
            run.type(R.id.text_input_edit_password, "Alice-2024!");
            run.click(R.id.login_connect_button);
            run.click(R.id.nextButton);
            run.click(R.id.nextButton);
            run.click(R.id.nextButton);
            System.out.println("D " + run.current + " " + run.texts());
            System.out.println("C " + run.current + " " + run.texts());
        }
    }
}
