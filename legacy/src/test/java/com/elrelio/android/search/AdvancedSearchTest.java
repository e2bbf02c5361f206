package com.elrelio.android.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.elrelio.android.LegacyRun;
import com.elrelio.android.R;
import com.elrelio.android.tablet.TabletMessagesTest;
import com.elrelio.android.ui.phone.AdvancedSearchFormActivity;
import com.elrelio.android.ui.phone.AdvancedSearchResultActivity;
import com.elrelio.android.ui.tablet.NavigationFragment;
import com.elrelio.backend.Backend;
import com.elrelio.core.bean.SchoolBean;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The search's advanced form for a member who has not paid: the premium-only criteria stay locked
 * (a tap on them shows the premium banner), and a search by name lists the backend's members.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class AdvancedSearchTest {

    /** On a phone (Robolectric's 320x470 screen); the school and industry fields say what they are for. */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void locksThePremiumCriteriaAndListsResults() {
        try (LegacyRun run = new LegacyRun()) {
            run.launch().signIn("alice.martin@example.com", "Alice-2024!");
            run.menu(R.id.search_menu);
            run.text("Advanced search").performClick();
            run.settle();
            for (int id : new int[] {R.id.advance_search_company, R.id.advance_search_position,
                    R.id.advance_search_school, R.id.advance_search_industry}) {
                assertFalse(run.current.findViewById(id).isEnabled());
                assertTrue(((TextView) run.current.findViewById(id)).getHint().length() > 0);
            }
            run.click(R.id.fake_click_view);
            assertTrue(run.current.findViewById(R.id.advance_search_banner).isShown());
            assertFalse(run.current.findViewById(R.id.advance_search_table_2).isShown());
            // The banner's close button shows a picture and brings the criteria back.
            assertNotNull(((ImageButton) run.current.findViewById(R.id.btn_becomePremium_close)).getDrawable());
            run.click(R.id.btn_becomePremium_close);
            assertTrue(run.current.findViewById(R.id.advance_search_table_2).isShown());

            // With no criterion at all no search starts.
            run.clickHolder(R.id.save_textView);
            assertTrue(run.current instanceof AdvancedSearchFormActivity);
            run.type(R.id.advance_search_name, "Emma");
            run.clickHolder(R.id.save_textView);
            assertTrue(run.current instanceof AdvancedSearchResultActivity);
            assertTrue(LegacyRun.onScreen(run.text("Emma Garnier")));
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

    /** On a tablet, the school picked in the member form's popin fills the form's school field. */
    @Test
    @Config(qualifiers = "xlarge-land")
    public void aSchoolPickedInTheTabletPopinFillsTheForm() {
        try (LegacyRun run = new LegacyRun()) {
            View popin = openSchoolPopin(run);
            TextView pick = LegacyRun.find(popin, TextView.class, v -> v.getId() == R.id.schoolname_editText);
            pick.setText("Lyon");
            run.settle();
            // The keyboard's Done takes the first suggestion; the popin's button sends it.
            pick.onEditorAction(EditorInfo.IME_ACTION_DONE);
            LegacyRun.find(popin, View.class, v -> v.getId() == R.id.send_button).performClick();
            run.settle();
            assertEquals("Lyon School of Management", ((TextView) run.current.findViewById(R.id.advance_search_school)).getText().toString());
        }
    }

    /** On a tablet, a school name that matches none offers the not-found row, and typing on keeps the form. */
    @Test
    @Config(qualifiers = "xlarge-land")
    public void aSchoolThatMatchesNoneSaysSoAsTheUserTypesOn() {
        try (LegacyRun run = new LegacyRun()) {
            View popin = openSchoolPopin(run);
            AutoCompleteTextView pick = LegacyRun.find(popin, AutoCompleteTextView.class, v -> v.getId() == R.id.schoolname_editText);
            pick.setText("Zzq");
            run.settle();
            pick.append("x");
            run.settle();
            assertEquals(run.current.getString(R.string.advanced_search_incorrect_school), ((SchoolBean) pick.getAdapter().getItem(0)).getName());
        }
    }

    /** Alice, premium, on a tablet: the member form's school popin. */
    private static View openSchoolPopin(LegacyRun run) {
        Backend.store().member("m-alice").addProperty("isPremium", true);
        run.launch().signIn("alice.martin@example.com", "Alice-2024!");
        TabletMessagesTest.tab(run, NavigationFragment.SEARCH_TAB_POSITION);
        run.tap(run.text(run.current.getString(R.string.search_menu_members)));
        run.click(R.id.advance_search_school);
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** On a landscape tablet the result pane stays for the next search: a criterion wiped from the form is gone from it. */
    @Test
    @Config(qualifiers = "xlarge-land")
    public void aCriterionWipedOnTheTabletIsLeftOutOfTheNextSearch() {
        try (LegacyRun run = new LegacyRun()) {
            run.launch().signIn("david.leroy@example.com", "David-2024!");
            TabletMessagesTest.tab(run, NavigationFragment.SEARCH_TAB_POSITION);
            run.tap(run.text(run.current.getString(R.string.search_menu_members)));
            run.type(R.id.advance_search_company, "Norvel");
            // 33 is the form's search icon in its action bar.
            run.click(33);
            run.text("Bob Durand");
            run.type(R.id.advance_search_company, "");
            run.type(R.id.advance_search_name, "Petit");
            run.click(33);
            run.text("Carol Petit");
            assertFalse(run.texts().contains("Bob Durand"));
        }
    }

    /** On a landscape tablet the result pane kept from a one-page search pages the next one: its last row comes by scrolling. */
    @Test
    @Config(qualifiers = "xlarge-land")
    public void theReusedTabletPaneScrollsToTheLastRowOfTheNextSearch() {
        try (LegacyRun run = new LegacyRun()) {
            // Twenty-one more members at Norvel Systems: with Alice, Bob and Emma, 24, a page of 20 and one of 4.
            JsonObject bob = Backend.store().member("m-bob");
            for (int i = 1; i <= 21; i++) {
                JsonObject m = bob.deepCopy();
                m.addProperty("uuid", "m-norvel-" + i);
                m.addProperty("email", "norvel" + i + "@example.com");
                m.addProperty("firstName", "Engineer");
                m.addProperty("lastName", "Number " + i);
                Backend.store().list("members").add(m);
            }
            run.launch().signIn("david.leroy@example.com", "David-2024!");
            TabletMessagesTest.tab(run, NavigationFragment.SEARCH_TAB_POSITION);
            run.tap(run.text(run.current.getString(R.string.search_menu_members)));
            run.type(R.id.advance_search_name, "Petit");
            run.click(33);
            run.text("Carol Petit");
            run.type(R.id.advance_search_name, "");
            run.type(R.id.advance_search_company, "Norvel");
            run.click(33);
            run.scrollTo(TextView.class, v -> v.getText().toString().equals("Engineer Number 21"));
        }
    }
}
