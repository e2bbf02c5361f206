package com.elrelio.android.menu;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.TextView;

import com.elrelio.android.LegacyRun;
import com.elrelio.android.R;
import com.elrelio.android.ui.fragment.ProfileFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
}
