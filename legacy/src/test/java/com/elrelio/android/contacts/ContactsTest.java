package com.elrelio.android.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.elrelio.android.LegacyRun;
import com.elrelio.android.R;
import com.elrelio.android.tablet.TabletMessagesTest;
import com.elrelio.android.ui.tablet.NavigationFragment;
import com.elrelio.android.ui.view.ActionButtonPendingRequest;
import com.elrelio.backend.Backend;
import com.elrelio.core.ui.tablet.actionbar.BaseCustomActionBarMenu;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The side menu's contacts: the signed-in member's contacts, synced from the backend. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {

    @Test
    public void listsTheSignedInMembersContacts() {
        try (LegacyRun run = new LegacyRun()) {
            run.launch().signIn("alice.martin@example.com", "Alice-2024!");
            run.menu(R.id.contacts_menu);
            run.text("Bob Durand");
            run.text("David Leroy");
            assertTrue(run.texts().contains("Talent acquisition at Kestrel Logistics"));
            // The list loaded: its error view, shown only on a failure, stays hidden.
            assertNull(LegacyRun.find(run.current.getWindow().getDecorView(), View.class, v -> v.isShown() && v.getId() == R.id.retryButton));
        }
    }

    @Test
    public void eachContactOpenedGetsOneVisit() {
        try (LegacyRun run = new LegacyRun()) {
            run.launch().signIn("alice.martin@example.com", "Alice-2024!");
            run.menu(R.id.contacts_menu);
            // David, then the list's first contact, Bob.
            run.clickRow("David Leroy").settle();
            run.back();
            run.clickRow("Bob Durand").settle();
            List<String> visited = new ArrayList<>();
            for (JsonElement v : Backend.store().list("visits")) {
                if (v.getAsJsonObject().get("visitor").getAsString().equals("m-alice")) visited.add(v.getAsJsonObject().get("visited").getAsString());
            }
            assertEquals(List.of("m-david", "m-bob"), visited);
        }
    }

    @Test
    public void coworkersFoundThroughTheFindPageShowTheirOwnRowsOnly() {
        try (LegacyRun run = new LegacyRun()) {
            run.launch().signIn("alice.martin@example.com", "Alice-2024!");
            run.menu(R.id.add_btn);
            run.text("FIND").performClick();
            run.settle();
            // The ways to find contacts, and then her companies, stand one under another, not off the screen's side.
            View coworkers = (View) run.text("coworkers").getParent();
            assertEquals(0, coworkers.getLeft());
            coworkers.performClick();
            run.settle();
            assertEquals(0, ((View) run.text("Brightwave Bank").getParent()).getLeft());
            ((View) run.text("Norvel Systems").getParent()).performClick();
            run.settle();
            // Emma's row: her name and its Add button, no empty request buttons nor a tablet's second column.
            run.text("Emma Garnier");
            View list = run.current.findViewById(R.id.list);
            assertNull(LegacyRun.find(list, View.class, v -> v.isShown() && (v instanceof ActionButtonPendingRequest || v.getId() == R.id.picture1)));
        }
    }

    /** Her companies, when the server cannot be reached: the page says so, not that she has no job. */
    @Test
    public void coworkersPageThatCannotLoadSaysSo() {
        try (LegacyRun run = new LegacyRun()) {
            run.launch().signIn("alice.martin@example.com", "Alice-2024!");
            run.menu(R.id.add_btn);
            run.text("FIND").performClick();
            run.settle();
            Backend.stop();
            ((View) run.text("coworkers").getParent()).performClick();
            run.settle();
            run.text(run.current.getString(R.string.error_connection_server));
        }
    }

    @Test
    @Config(qualifiers = "xlarge-land-hdpi")
    public void tabletContactsTabListsTheContacts() {
        try (LegacyRun run = new LegacyRun()) {
            run.launch().signIn("alice.martin@example.com", "Alice-2024!");
            ListView navigation = run.await(ListView.class, v -> v.isShown() && v.getAdapter() != null && v.getAdapter().getCount() == 7);
            navigation.performItemClick(navigation.getChildAt(NavigationFragment.CONTACTS_TAB_POSITION), NavigationFragment.CONTACTS_TAB_POSITION, 0);
            run.settle();
            run.text("Talent acquisition at Kestrel Logistics");
            TextView david = LegacyRun.find(run.current.findViewById(R.id.my_contacts_list), TextView.class,
                    v -> v.isShown() && v.getText().toString().equals("David Leroy"));
            // A tap on his row, beside its Write button, opens his profile.
            run.tap(david);
            run.await(TextView.class, v -> v.getId() == R.id.name_textView && v.isShown() && v.getText().toString().equals("David Leroy"));
        }
    }

    /** On a landscape tablet coworkers and classmates share the find tab's result list: each lists its own company's or school's members only. */
    @Test
    @Config(qualifiers = "xlarge-land")
    public void tabletCoworkersThenClassmatesThenCoworkersListTheirOwnMembers() {
        try (LegacyRun run = new LegacyRun()) {
            // David, at Kestrel Logistics with Farid, studied at Grenoble as Bob did.
            Backend.store().member("m-david").add("educations", Backend.store().member("m-bob").get("educations").deepCopy());
            run.launch().signIn("david.leroy@example.com", "David-2024!");
            TabletMessagesTest.tab(run, NavigationFragment.CONTACTS_TAB_POSITION);
            // The contacts' add icon, then its find tab.
            run.click(BaseCustomActionBarMenu.CONTACTS_SUGGESTIONS);
            run.await(ViewPager.class, v -> v.isShown() && v.getAdapter().getCount() == 3).setCurrentItem(2, false);
            run.settle();
            String[][] steps = {{"coworkers", "Farid Benali"}, {"classmates", "Bob Durand"}, {"coworkers", "Farid Benali"}};
            for (String[] step : steps) {
                run.tap(run.text(step[0]));
                // The result pane under its title, once its list shows again after the load.
                View pane = (View) run.await(TextView.class, v -> v.getId() == R.id.listTitle_textView && LegacyRun.onScreen(v)).getParent();
                View list = LegacyRun.find(pane, View.class, v -> v.getId() == R.id.list);
                run.await(View.class, v -> v == list && v.isShown());
                List<String> listed = new ArrayList<>();
                LegacyRun.find(list, TextView.class, v -> {
                    if (v.getId() == R.id.fullname && LegacyRun.onScreen(v)) listed.add(v.getText().toString());
                    return false;
                });
                assertEquals(step[0], List.of(step[1]), listed);
            }
        }
    }

    /** On a landscape tablet a name search that finds no name is tried again as a keyword: "Figma", in no one's name, lists Emma, whose skills name it. */
    @Test
    @Config(qualifiers = "xlarge-land")
    public void tabletNameSearchThatFindsNoNameListsTheKeywordsMembers() {
        try (LegacyRun run = new LegacyRun()) {
            run.launch().signIn("alice.martin@example.com", "Alice-2024!");
            TabletMessagesTest.tab(run, NavigationFragment.CONTACTS_TAB_POSITION);
            // The contacts' add icon, its find tab, then find by e-mail, where a word that is no address searches names.
            run.click(BaseCustomActionBarMenu.CONTACTS_SUGGESTIONS);
            run.await(ViewPager.class, v -> v.isShown() && v.getAdapter().getCount() == 3).setCurrentItem(2, false);
            run.settle();
            run.tap(run.text("Find contacts by"));
            run.type(R.id.invite_editText, "Figma");
            run.tap(run.current.findViewById(R.id.invite_button));
            // The result slide's list, under its title.
            View list = run.await(TextView.class, v -> v.getId() == R.id.listTitle_textView && LegacyRun.onScreen(v) && v.getText().toString().equals("Figma"));
            while (list.getId() != R.id.list) list = (View) list.getParent();
            List<String> listed = new ArrayList<>();
            LegacyRun.find(list, TextView.class, v -> {
                if (v.getId() == R.id.fullname && LegacyRun.onScreen(v)) listed.add(v.getText().toString());
                return false;
            });
            assertEquals(List.of("Emma Garnier"), listed);
        }
    }
}
