package com.elrelio.android.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.graphics.ColorUtils;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.elrelio.android.LegacyRun;
import com.elrelio.android.R;
import com.elrelio.android.ui.fragment.ProfileFragment;
import com.elrelio.android.ui.tablet.NavigationFragment;
import com.elrelio.backend.Backend;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The side menu on a phone: each entry says where it leads and all of them can be reached; its header opens one's profile. */
@RunWith(RobolectricTestRunner.class)
public class SideMenuTest {

    @Test
    public void entriesSayWhereTheyLeadAndTheHeaderOpensTheProfile() {
        try (LegacyRun run = new LegacyRun()) {
            run.launch().signIn("alice.martin@example.com", "Alice-2024!");
            DrawerLayout drawer = run.current.findViewById(R.id.drawer_layout);
            drawer.openDrawer(GravityCompat.START, false);
            run.settle();
            for (int id : new int[] {R.id.profileEdit_Button, R.id.dashboard_menu, R.id.jobs_menu, R.id.contacts_menu,
                    R.id.search_menu, R.id.settings_menu, R.id.newsfeed_menu}) {
                TextView entry = run.current.findViewById(id);
                assertFalse(entry.getText().toString().isEmpty());
                // The menu scrolls: the lower entries keep their height on a short screen.
                assertTrue(entry.getHeight() > 0);
            }
            // A tap on her name reaches the header it stands in; her profile comes up once the menu has closed.
            View header = run.current.findViewById(R.id.left_drawer).findViewById(R.id.name_textView);
            while (!header.hasOnClickListeners()) header = (View) header.getParent();
            header.performClick();
            drawer.closeDrawer(GravityCompat.START, false);
            run.settle();
            Fragment shown = ((FragmentActivity) run.current).getSupportFragmentManager().findFragmentById(R.id.content_frame);
            assertTrue(shown instanceof ProfileFragment);
        }
    }

    @Test
    @Config(qualifiers = "xlarge-land-hdpi")
    public void tabletMenuCountersReadOnTheMenu() {
        try (LegacyRun run = new LegacyRun()) {
            run.launch().signIn("alice.martin@example.com", "Alice-2024!");
            // Alice has a new message: its counter stands on the menu's background.
            ViewGroup row = (ViewGroup) run.await(ListView.class, v -> v.isShown() && v.getAdapter() != null && v.getAdapter().getCount() == 7)
                    .getChildAt(NavigationFragment.MESSAGE_TAB_POSITION);
            TextView counter = (TextView) row.getChildAt(1);
            View under = counter;
            while (!(under.getBackground() instanceof ColorDrawable)) under = (View) under.getParent();
            assertTrue(ColorUtils.calculateContrast(counter.getCurrentTextColor(), ((ColorDrawable) under.getBackground()).getColor()) >= 4.5);
        }
    }

    @Test
    public void aListsLoadingFooterIsItsSpinner() {
        try (LegacyRun run = new LegacyRun()) {
            // More visitors than a page: David's visits list ends on its loading footer.
            for (int i = 0; i < 12; i++) {
                JsonObject visit = new JsonObject();
                visit.addProperty("visitor", i % 2 == 0 ? "m-emma" : "m-bob");
                visit.addProperty("visited", "m-david");
                visit.addProperty("date", System.currentTimeMillis() - 3600_000L * (i + 1));
                Backend.store().list("visits").add(visit);
            }
            run.launch().signIn("david.leroy@example.com", "David-2024!");
            run.menu(R.id.visits_btn);
            run.text("Emma Garnier");
            ListView list = run.await(ListView.class, v -> v.isShown() && v.getFooterViewsCount() > 0);
            // Measured as the list measures its rows: the footer is as tall as its spinner.
            View footer = list.getAdapter().getView(list.getCount() - 1, null, list);
            footer.measure(MeasureSpec.makeMeasureSpec(list.getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            assertEquals(footer.findViewById(R.id.loading).getMeasuredHeight(), footer.getMeasuredHeight());
        }
    }
}
