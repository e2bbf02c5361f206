package com.elrelio.android.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.elrelio.android.LegacyRun;
import com.elrelio.android.R;
import com.elrelio.android.ui.fragment.NewsFeedFragment;
import com.elrelio.core.bean.NewsBean;
import com.elrelio.core.util.common.DateUtils;
import com.dafruits.android.library.widgets.ExtendedListView;
import com.elrelio.android.ui.phone.AddActivity;
import com.elrelio.android.ui.phone.NewsActivity;
import com.elrelio.android.util.UtilsOnClickListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The feed of a member with fewer than 25 contacts starts with an invitation to find more: it
 * leads to the contact search, and once closed it stays closed.
 */
@RunWith(RobolectricTestRunner.class)
public class FewContactsRowTest {

    @Test
    public void invitationLeadsToTheSearchAndOnceClosedStaysClosed() {
        try (LegacyRun run = new LegacyRun()) {
            run.launch().signIn("alice.martin@example.com", "Alice-2024!");
            Activity home = run.current;
            int withRow = openFeed(run, home);
            // The row's button says where it leads; its close button shows an icon.
            run.text("Find contacts").performClick();
            run.settle();
            assertTrue(run.current instanceof AddActivity);
            openFeed(run, home);
            assertNotNull(((ImageButton) run.current.findViewById(R.id.closeButton)).getDrawable());
            run.click(R.id.closeButton);
            // Opened again, the feed has its news only.
            int without = openFeed(run, home);
            assertEquals(withRow - 1, without);
            assertTrue(run.current.findViewById(R.id.closeButton) == null || !run.current.findViewById(R.id.closeButton).isShown());
        }
    }

    @Test
    public void scrollPanelShowsTheDateOfTheRowUnderIt() {
        try (LegacyRun run = new LegacyRun()) {
            run.launch().signIn("alice.martin@example.com", "Alice-2024!");
            openFeed(run, run.current);
            ExtendedListView feed = run.await(ExtendedListView.class, View::isShown);
            NewsFeedFragment fragment = null;
            for (Fragment f : ((FragmentActivity) run.current).getSupportFragmentManager().getFragments()) {
                if (f instanceof NewsFeedFragment) fragment = (NewsFeedFragment) f;
            }
            // The invitation row comes first; beside every row the panel shows that row's date.
            for (int position = feed.getHeaderViewsCount(); position < feed.getCount() - feed.getFooterViewsCount(); position++) {
                TextView panel = new TextView(run.current);
                fragment.onPositionChanged(feed, position, panel);
                String date = ((NewsBean) feed.getItemAtPosition(position)).getLastUpdate();
                assertEquals(DateUtils.getInstance().formatDate(run.current, date), panel.getText().toString());
            }
        }
    }

    /** Opens the news feed from the dashboard, scrolls past its smart news header; returns its item count. */
    private static int openFeed(LegacyRun run, Activity home) {
        UtilsOnClickListener.homeNewsfeed(home, "dashboard").onClick(null);
        run.settle();
        run.await(View.class, v -> run.current instanceof NewsActivity);
        ListView feed = run.await(ListView.class, v -> v.isShown() && v.getHeaderViewsCount() > 0
                && v.getCount() > v.getHeaderViewsCount() + v.getFooterViewsCount());
        feed.setSelection(feed.getHeaderViewsCount());
        run.settle();
        return feed.getCount() - feed.getHeaderViewsCount() - feed.getFooterViewsCount();
    }
}
