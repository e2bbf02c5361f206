/*
 * Drives the quick search as Alice under the class's 360x2000dp qualifiers. Each test signs in,
 * opens the search menu, types into search_src_text and then waits on or checks the texts shown.
 * Retyping the query replaces the earlier results, and the company header above the member rows
 * changes with each query.
 */
package com.elrelio.android.search;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.elrelio.android.LegacyRun;
import com.elrelio.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The side menu's search: a name typed in the search field finds the member, or the company, on the backend, or says that none matches; a contact's row opens the profile. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class QuickSearchTest {

    @Test
    public void findsAMemberByName() {
        try (LegacyRun run = new LegacyRun()) {
            run.launch().signIn("alice.martin@example.com", "Alice-2024!");
            run.menu(R.id.search_menu);
            run.type(R.id.search_src_text, "Emma");
            run.text("Emma Garnier");
            assertTrue(run.texts().contains("UX designer at Norvel Systems"));
        }
    }

    /** The header above the members names the one company found, counts several, and hides when none matches. */
    @Test
    public void theCompanyHeaderFollowsTheQuery() {
        try (LegacyRun run = new LegacyRun()) {
            run.launch().signIn("alice.martin@example.com", "Alice-2024!");
            run.menu(R.id.search_menu);
            run.type(R.id.search_src_text, "Kestrel");
            // A query matching one company, "Kestrel", shows that company's name in the header,
            // matched by id, visibility and text together.
            run.await(TextView.class, v -> v.getId() == R.id.company_name && v.isShown() && v.getText().toString().equals("Kestrel Logistics"));
            // "el" matches two companies, so the header shows a count instead and the single
            // company name disappears.
            run.type(R.id.search_src_text, "el");
            run.text("See all 2 companies");
            assertFalse(run.texts().contains("Kestrel Logistics"));
            run.type(R.id.search_src_text, "Zyxw");
            // The header may still be on screen for a while after the new query, so the loop
            // settles up to 20 times until the count is gone; the assert after it fails if the
            // count is still there.
            for (int i = 0; i < 20 && run.texts().contains("See all 2 companies"); i++) run.settle();
            assertFalse(run.texts().contains("See all 2 companies"));
        }
    }

    /** The list of all companies found shows each company's industry under its name. */
    @Test
    public void theCompanyListShowsTheIndustry() {
        try (LegacyRun run = new LegacyRun()) {
            run.launch().signIn("alice.martin@example.com", "Alice-2024!");
            run.menu(R.id.search_menu);
            run.type(R.id.search_src_text, "el");
            // A tap on the count row opens the list of all the companies found, where each row
            // shows the company's industry.
            run.tap(run.text("See all 2 companies"));
            run.await(TextView.class, v -> v.getId() == R.id.company_industry && v.isShown() && v.getText().toString().equals("Logistics"));
        }
    }

    @Test
    public void aSearchWithoutMatchSaysSo() {
        try (LegacyRun run = new LegacyRun()) {
            run.launch().signIn("alice.martin@example.com", "Alice-2024!");
            run.menu(R.id.search_menu);
            run.type(R.id.search_src_text, "Zyxw");
            assertTrue(LegacyRun.onScreen(run.text("No results")));
        }
    }

    @Test
    public void aTapOnAContactsRowOpensTheProfile() {
        try (LegacyRun run = new LegacyRun()) {
            run.launch().signIn("alice.martin@example.com", "Alice-2024!");
            // Alice's contacts list is opened, and Bob's row is waited for there, before the
            // search is run.
            run.menu(R.id.contacts_menu);
            run.text("Bob Durand");
            run.menu(R.id.search_menu);
            run.type(R.id.search_src_text, "Bob");
            run.tap(run.text("Bob Durand"));
            // The profile is recognised by its name_textView showing Bob's name.
            run.await(TextView.class, v -> v.getId() == R.id.name_textView && v.isShown() && v.getText().toString().equals("Bob Durand"));
        }
    }
}
