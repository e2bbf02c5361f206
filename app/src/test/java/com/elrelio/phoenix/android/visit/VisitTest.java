package com.elrelio.phoenix.android.visit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrelio.phoenix.android.AppRun;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.company.CompaniesTest;
import com.elrelio.phoenix.android.modules.visit.VisitActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The visitors of one's profile, opened as the profile's router opens them. */
@RunWith(RobolectricTestRunner.class)
public class VisitTest {

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void visitorsListShows() throws Exception {
        try (AppRun run = new AppRun()) {
            run.launch().signInToHome("alice.martin@example.com", "Alice-2024!");
            run.current.startActivity(new Intent(run.current, VisitActivity.class).putExtra("visitNumber", 3));
            run.settle().awaitScreen(VisitActivity.class);
            // The visits the backend holds: their count, and the visitors named last name first (a
            // recruiter's row, David's, stays anonymous).
            run.text("3 visits");
            run.text("Petit Carol");
            run.text("Durand Bob");
            assertFalse(run.current.findViewById(R.id.visits_fallback_add_visits).isShown());
            // Loaded: no loading text; a member who is not premium is told what premium shows.
            run.gone("Loading");
            run.text("Go premium to see everyone who visited your profile.");
            // Bob, a contact, gets a message button; Carol, not one, an add button.
            assertNotNull(((ImageView) run.near("Durand Bob", R.id.visit_message_contact)).getDrawable());
            assertNotNull(((ImageView) run.near("Petit Carol", R.id.visit_add_contact)).getDrawable());
            // Bob, who has no photo, shows the placeholder picture.
            assertNotEquals(0, CompaniesTest.drawnAtCentre(run.near("Durand Bob", R.id.profile_picture)));
        }
    }

    @Test
    public void aMemberWithNoVisitIsAskedToCompleteTheProfile() {
        try (AppRun run = new AppRun().signInToHome("bob.durand@example.com", "Bob-2024!")) {
            run.current.startActivity(new Intent(run.current, VisitActivity.class).putExtra("visitNumber", 0));
            run.settle().awaitScreen(VisitActivity.class);
            assertEquals("Complete your profile", run.await(TextView.class, v -> v.getId() == R.id.visits_fallback_add_visits && v.isShown()).getText().toString());
        }
    }
}
