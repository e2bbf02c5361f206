/*
 * Drives the candidate form of the seeded face-to-face event, reached through
 * FaceToFaceTest.openEvent, and checks both the screen and the backend store. The first test
 * submits while the form is still invalid and confirms that the stored applicants stay empty and
 * the form activity stays current. The second fills every field and reads the salary back from the
 * stored registration. Each LegacyRun is closed by try-with-resources.
 */
package com.elrelio.android.f2f;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.elrelio.android.LegacyRun;
import com.elrelio.android.R;
import com.elrelio.android.ui.phone.F2FRegistrationFormCandidateActivity;
import com.elrelio.backend.Backend;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The candidate registration form's checks, in their order: a description is needed, of at least 5
 * characters, then a city; nothing is sent while one fails.
 */
@RunWith(RobolectricTestRunner.class)
public class F2FRegistrationFormTest {

    @Test
    public void sendsNothingUntilTheFormIsValid() {
        try (LegacyRun run = new LegacyRun()) {
            FaceToFaceTest.openEvent(run);
            run.click(R.id.candidateButton);
            // The form's default region.
            run.text("All of France");

            // The first submit goes through with an empty description, so its refusal shows as
            // on-screen text.
            run.click(R.id.submitBotton);
            run.text("Please write a description");

            // "Java" has 4 characters, one under the minimum of 5.
            run.type(R.id.description, "Java");
            run.click(R.id.submitBotton);
            // The whole form scrolls: on the 320x470 phone this refusal is brought into view and reads whole.
            run.scrollTo(TextView.class, v -> v.getText().toString().equals("Your description needs 5 to 140 characters") && LegacyRun.readsWhole(v));

            // "Kotlin" has 6 characters, which clears the length rule, so the next refusal is the
            // missing city, shown as a toast.
            run.type(R.id.description, "Kotlin");
            run.click(R.id.submitBotton);
            assertEquals("Please choose a city", ShadowToast.getTextOfLatestToast());

            // The store is read directly: an applicant count of zero proves that none of the three
            // refused submits registered Alice.
            JsonArray applicants = Backend.store().list("faceToFaces").get(0).getAsJsonObject().getAsJsonArray("applicants");
            assertEquals(0, applicants.size());
            assertTrue(run.current instanceof F2FRegistrationFormCandidateActivity);
        }
    }

    @Test
    public void keepsTheCandidatesSalary() {
        try (LegacyRun run = new LegacyRun()) {
            FaceToFaceTest.openEvent(run);
            run.click(R.id.candidateButton);
            // The salary is free text, and the store keeps it verbatim, spaces and currency
            // included.
            run.type(R.id.salary, "45 000 EUR");
            run.type(R.id.description, "Android developer, five years of Kotlin.");
            run.type(R.id.f2fRegistrationCity, "Lyon");
            run.click(R.id.submitBotton);
            JsonArray applicants = Backend.store().list("faceToFaces").get(0).getAsJsonObject().getAsJsonArray("applicants");
            // Index 0 is her registration, since the seeded event starts with no applicants, as
            // the first test's count of zero shows.
            assertEquals("45 000 EUR", applicants.get(0).getAsJsonObject().get("salary").getAsString());
        }
    }
}
