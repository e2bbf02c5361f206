package com.elrelio.phoenix.android.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.elrelio.phoenix.android.AppRun;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.company.CompaniesTest;
import com.elrelio.phoenix.android.modules.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The home screen: its five tabs, the unread notifications counter, and each tab's page. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void theFiveTabsShowWithTheCounterAndEachOpens() {
        try (AppRun run = new AppRun().signInToHome("alice.martin@example.com", "Alice-2024!")) {
            HomeActivity home = (HomeActivity) run.current;
            for (String label : new String[] {"Home", "Job", "Company", "Network", "Chat"}) {
                run.text(label);
            }
            // Alice has two unread notifications on the backend: the button shows the active icon.
            assertEquals(R.drawable.ic_notif_activ, shadowOf(home.mActionButton.getDrawable()).getCreatedFromResId());
            // The companies page lists the backend's companies, the network page Alice's suggestions.
            run.text("Norvel Systems");
            run.text("Carol Petit");

            String[] searchHints = {"Search", "Job", "Company", "Member"};
            for (int i = 0; i < 5; i++) {
                home.mTabLayout.getTabAt(i).select();
                run.settle();
                assertEquals(i, home.mViewPager.getCurrentItem());
                if (i < 4) {
                    assertEquals(searchHints[i], home.mSearchField.getText().toString());
                } else {
                    // The messenger page puts its title in place of the search field.
                    assertEquals(View.GONE, home.mSearchField.getVisibility());
                    assertEquals(View.VISIBLE, home.mChatTitle.getVisibility());
                }
            }
        }
    }

    /** Alice, who has no photo, finds the placeholder where her picture leads to her profile. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theProfilePictureShowsThePlaceholder() {
        try (AppRun run = new AppRun().signInToHome("alice.martin@example.com", "Alice-2024!")) {
            assertNotEquals(0, CompaniesTest.drawnAtCentre(((HomeActivity) run.current).mProfilePicture));
        }
    }

    /** On a 360x640 phone each tab's label shows whole on one line within the tab bar, and the chat tab shows its title. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void tabLabelsShowWithinTheBar() {
        try (AppRun run = new AppRun().signInToHome("alice.martin@example.com", "Alice-2024!")) {
            HomeActivity home = (HomeActivity) run.current;
            int[] bar = new int[2], label = new int[2];
            home.mTabLayout.getLocationInWindow(bar);
            for (int i = 0; i < 5; i++) {
                TextView text = home.mTabLayout.getTabAt(i).getCustomView().findViewById(R.id.text);
                text.getLocationInWindow(label);
                assertTrue(text.getText() + " ends at " + (label[1] + text.getHeight()) + ", the bar at " + (bar[1] + home.mTabLayout.getHeight()),
                        text.getHeight() > 0 && label[1] + text.getHeight() <= bar[1] + home.mTabLayout.getHeight());
                assertEquals(text.getText() + " on one line", 1, text.getLineCount());
            }
            run.tab(4);
            assertEquals("Messages", home.mChatTitle.getText().toString());
        }
    }

    /** On a 360x640 phone the search field sits at the top, above the tab bar; the chat tab's title takes its place and leaves the bar where it was. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void searchFieldAndChatTitleSitAtTheTop() {
        try (AppRun run = new AppRun().signInToHome("alice.martin@example.com", "Alice-2024!")) {
            HomeActivity home = (HomeActivity) run.current;
            int[] search = new int[2], title = new int[2], bar = new int[2];
            home.mSearchField.getLocationInWindow(search);
            home.mTabLayout.getLocationInWindow(bar);
            int barTop = bar[1];
            assertTrue("search field at " + search[1] + ", the bar at " + barTop, search[1] + home.mSearchField.getHeight() <= barTop);
            run.tab(4);
            home.mChatTitle.getLocationInWindow(title);
            home.mTabLayout.getLocationInWindow(bar);
            assertEquals(barTop, bar[1]);
            assertEquals(search[0], title[0]);
            assertTrue("title at " + title[1], title[1] + home.mChatTitle.getHeight() <= barTop);
        }
    }
}
