package com.elrelio.phoenix.android.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.elrelio.backend.Backend;
import com.elrelio.phoenix.android.AppRun;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.modules.company.companyPage.contacts.ContactsActivity;
import com.elrelio.phoenix.android.modules.company.companyPage.lastRecruitments.LastRecruitmentsActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The "see more" screens of Norvel Systems' page: its people among the member's contacts and its
 * last recruitments. The page offers them only above 3 employees and 6 recruitments, so four more
 * members, all contacts of the main member, are hired there before the app starts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h4000dp")
public class CompanyPeopleTest {

    private static final String[][] HIRED = {
            {"m-hugo", "Hugo", "Lambert", "2022"}, {"m-ines", "Ines", "Moreau", "2023"},
            {"m-jules", "Jules", "Roux", "2020"}, {"m-lea", "Lea", "Fontaine", "2018"}};

    /** Adds the hired members, with a current job at Norvel, to the backend's store as contacts of the main member. */
    private static void hireAtNorvel() {
        Backend.start();
        for (String[] h : HIRED) {
            JsonObject job = new JsonObject();
            job.addProperty("uuid", "exp-" + h[0]);
            job.addProperty("title", "Support engineer");
            job.addProperty("company", "c-norvel");
            job.addProperty("stillIn", true);
            job.addProperty("beginMonth", 4);
            job.addProperty("beginYear", Integer.parseInt(h[3]));
            JsonObject member = new JsonObject();
            member.addProperty("uuid", h[0]);
            member.addProperty("email", h[1].toLowerCase() + "@example.com");
            member.addProperty("firstName", h[1]);
            member.addProperty("lastName", h[2]);
            member.addProperty("headline", "Support engineer at Norvel Systems");
            member.addProperty("avatarUrl", "");
            JsonArray jobs = new JsonArray();
            jobs.add(job);
            member.add("experiences", jobs);
            Backend.store().list("members").add(member);
            JsonObject contact = new JsonObject();
            contact.addProperty("a", "m-alice");
            contact.addProperty("b", h[0]);
            contact.addProperty("linkDate", 1710000000000L);
            Backend.store().list("contacts").add(contact);
        }
    }

    @Test
    public void theSeeMoreLinksListTheCompanysContactsAndItsLastRecruitments() {
        // contacts show as "Last First", recruitments as "First Last" (each bean's own full name)
        hireAtNorvel();
        try (AppRun run = CompanyPageTest.norvelPage()) {
            Activity page = run.current;

            // the employees' "see more": those among the member's contacts
            run.click(R.id.network_see_more);
            assertEquals(ContactsActivity.class, run.current.getClass());
            run.scrollTo("Durand Bob");
            for (String[] h : HIRED) run.scrollTo(h[2] + " " + h[1]);
            assertFalse(run.texts().toString(), run.texts().toString().contains("Garnier Emma"));

            // the last recruitments' "see more": everyone working there
            run.current = page;
            run.click(R.id.recruitment_see_more);
            assertEquals(LastRecruitmentsActivity.class, run.current.getClass());
            run.scrollTo("Alice Martin");
            run.scrollTo("Bob Durand");
            run.scrollTo("Emma Garnier");
            for (String[] h : HIRED) run.scrollTo(h[1] + " " + h[2]);
        }
    }
}
