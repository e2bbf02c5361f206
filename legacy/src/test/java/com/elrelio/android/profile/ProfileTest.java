package com.elrelio.android.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.elrelio.android.LegacyRun;
import com.elrelio.android.R;
import com.elrelio.android.ui.phone.PYMKProfileSliderActivity;
import com.elrelio.android.ui.phone.ProfileEditIntroductionActivity;
import com.elrelio.android.ui.phone.company.CompanyPageActivity;
import com.elrelio.android.ui.view.ProfileItemView;
import com.elrelio.android.util.LaunchScreens;
import com.elrelio.core.data.ContentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** One's profile, edited and shown changed, and scrolled on a phone; another member's profile through the slider. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Test
    public void ownProfileEditedAndShownChanged() {
        try (LegacyRun run = new LegacyRun()) {
            run.launch().signIn("alice.martin@example.com", "Alice-2024!");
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

    /** On a phone (Robolectric's 320x470 screen) the header shows her location, the rest comes by scrolling. */
    @Test
    public void ownProfileShowsItsCareerAndSkillsByScrolling() {
        try (LegacyRun run = new LegacyRun()) {
            run.launch().signIn("alice.martin@example.com", "Alice-2024!");
            OwnProfile.show(run, run.current);
            assertTrue(LegacyRun.onScreen(run.text("Lyon - France")));
            // An experience's company opens its page.
            View company = run.scrollTo(TextView.class, v -> v.getId() == R.id.subtitle_textView && v.getText().toString().equals("Brightwave Bank"));
            // Beside it a point in the experience's colour, as tall as wide (not a band across the screen).
            View experience = company;
            while (experience.findViewById(R.id.point) == null) experience = (View) experience.getParent();
            View point = experience.findViewById(R.id.point);
            assertEquals(point.getHeight(), point.getWidth());
            while (!company.hasOnClickListeners()) company = (View) company.getParent();
            company.performClick();
            run.settle();
            assertTrue(run.current instanceof CompanyPageActivity);
            run.back();
            run.scrollTo(TextView.class, v -> v.getText().toString().equals("User research"));
        }
    }

    /** A layout may declare a profile menu row without its counter: the row shows no counter. */
    @Test
    public void aProfileRowWithoutACounterShowsNone() {
        ProfileItemView row = new ProfileItemView(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().addAttribute(R.attr.profile_item_title, "Contacts").build());
        assertEquals(View.INVISIBLE, row.findViewById(R.id.counter).getVisibility());
    }

    @Test
    public void anotherMembersProfileThroughTheSlider() {
        try (LegacyRun run = new LegacyRun()) {
            run.launch().signIn("alice.martin@example.com", "Alice-2024!");
            // The dashboard's people-you-may-know block, once loaded: a finger's tap on a member's name opens the profile slider
            // (Emma also shows above it, in the new connections block, as Bob's new contact).
            run.text("Emma Garnier");
            run.tap(run.scrollTo(TextView.class, v -> v.getText().toString().equals("Emma Garnier") && LegacyRun.readsWhole(v)
                    && LegacyRun.find(run.current.findViewById(R.id.fragment_pymk), TextView.class, w -> w == v) != null));
            run.await(View.class, v -> run.current instanceof PYMKProfileSliderActivity);
            // Her profile as the server holds it: her skills and the contact she shares with Alice (Bob).
            run.text("Figma");
            run.text("1 contact in common");
            // Her profile is not one's own: no Edit.
            assertNull(LegacyRun.find(run.current.getWindow().getDecorView(), View.class, v -> v.getId() == R.id.edit_button && v.isShown()));
            // The slider also holds the next suggested member.
            run.await(TextView.class, v -> v.getText().toString().equals("Farid Benali"));
        }
    }
}
