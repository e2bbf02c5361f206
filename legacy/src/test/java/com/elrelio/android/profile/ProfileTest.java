package com.elrelio.android.profile;

import android.app.Activity;
import android.view.View;

import com.elrelio.android.LegacyRun;
import com.elrelio.android.R;
import com.elrelio.android.login.SignIn;
import com.elrelio.android.ui.phone.ProfileEditIntroductionActivity;
import com.elrelio.android.util.LaunchScreens;
import com.elrelio.core.data.ContentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** One's profile, edited and shown changed; another member's profile through the slider. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Test
    public void ownProfileEditedAndShownChanged() {
        try (LegacyRun run = new LegacyRun()) {
            SignIn.alice(run);
            Activity home = run.current;
            LaunchScreens.profile(home, ContentManager.getInstance(home).getLocalMe(), "dashboard");
            run.settle();
            run.text("Ten years of building mobile products");
            run.click(R.id.edit_button);
            run.click(R.id.introduction_textView);
            run.await(View.class, v -> run.current instanceof ProfileEditIntroductionActivity);
            run.type(R.id.body_editText, "Product lead for field teams, now also mentoring.");
            ((View) run.await(View.class, v -> v.getId() == R.id.save_textView).getParent()).performClick();
            run.settle();
            // The profile, loaded again from the server, shows the new introduction.
            LaunchScreens.profile(home, ContentManager.getInstance(home).getLocalMe(), "dashboard");
            run.settle();
            run.text("Product lead for field teams, now also mentoring.");
        }
    }

    static void dump(View v) {
        if (v.isShown() && v.getId() > 0 && v.isClickable()) {
            try { System.out.println("   id " + v.getResources().getResourceEntryName(v.getId()) + " " + v.getClass().getSimpleName() + " " + (v instanceof android.widget.TextView ? ((android.widget.TextView) v).getText() : "")); } catch (Exception e) { }
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i));
        }
    }
}
