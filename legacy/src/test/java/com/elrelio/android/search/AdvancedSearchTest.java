package com.elrelio.android.search;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elrelio.android.LegacyRun;
import com.elrelio.android.R;
import com.elrelio.android.ui.phone.AdvancedSearchFormActivity;
import com.elrelio.android.ui.phone.AdvancedSearchResultActivity;
import com.elrelio.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The search's advanced form for a member who has not paid: the premium-only criteria stay locked
 * (a tap on them shows the premium banner), and a search by name lists the backend's members.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class AdvancedSearchTest {

    @Test
    public void locksThePremiumCriteriaAndListsResults() {
        try (LegacyRun run = new LegacyRun()) {
            run.launch().signIn("alice.martin@example.com", "Alice-2024!");
            run.menu(R.id.search_menu);
            run.click(R.id.advance_search_button);
            for (int id : new int[] {R.id.advance_search_company, R.id.advance_search_position,
                    R.id.advance_search_school, R.id.advance_search_industry}) {
                assertFalse(run.current.findViewById(id).isEnabled());
            }
            run.click(R.id.fake_click_view);
            assertTrue(run.current.findViewById(R.id.advance_search_banner).isShown());
            assertFalse(run.current.findViewById(R.id.advance_search_table_2).isShown());

            // With no criterion at all no search starts.
            run.clickHolder(R.id.save_textView);
            assertTrue(run.current instanceof AdvancedSearchFormActivity);
            run.type(R.id.advance_search_name, "Emma");
            run.clickHolder(R.id.save_textView);
            assertTrue(run.current instanceof AdvancedSearchResultActivity);
            run.text("Emma Garnier");
            assertTrue(run.texts().contains("UX designer at Norvel Systems"));
        }
    }

    @Test
    public void aPremiumMemberSearchesByCompany() {
        try (LegacyRun run = new LegacyRun()) {
            Backend.store().member("m-alice").addProperty("isPremium", true);
            run.launch().signIn("alice.martin@example.com", "Alice-2024!");
            run.menu(R.id.search_menu);
            run.click(R.id.advance_search_button);
            assertTrue(run.current.findViewById(R.id.advance_search_company).isEnabled());
            run.type(R.id.advance_search_company, "Kestrel");
            run.type(R.id.advance_search_city, "Marseille");
            run.clickHolder(R.id.save_textView);
            run.text("David Leroy");
            run.text("Farid Benali");
            assertFalse(run.texts().contains("Emma Garnier"));
        }
    }
}
