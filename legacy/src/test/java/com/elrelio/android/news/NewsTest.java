package com.elrelio.android.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.elrelio.android.LegacyRun;
import com.elrelio.android.R;
import com.elrelio.android.ui.phone.NewsActivity;
import com.elrelio.android.ui.phone.PostStatusActivity;
import com.elrelio.android.util.UtilsOnClickListener;
import com.elrelio.backend.Backend;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The news feed: its items from the server, a status posted (a comment: NewsCommentTest). */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    @Test
    public void newsFeedWithACommentAndAStatusPost() {
        try (LegacyRun run = new LegacyRun()) {
            run.launch().signIn("alice.martin@example.com", "Alice-2024!");
            // The dashboard's link to the whole news feed.
            Activity home = run.current;
            UtilsOnClickListener.homeNewsfeed(home, "dashboard").onClick(null);
            run.settle();
            run.await(View.class, v -> run.current instanceof NewsActivity);
            // On a phone (Robolectric's 320x470 screen) the header's suggested article shows its title and description whole.
            assertTrue(LegacyRun.readsWhole(run.text("Five habits of teams that ship every week")));
            assertTrue(LegacyRun.readsWhole(run.text("What small product teams do to keep releases short and calm.")));
            scrollPastSmartNews(run);
            // A status without an article: its row shows no empty article box.
            View status = (View) run.text("Kestrel Logistics is hiring").getParent();
            assertFalse(status.findViewById(R.id.news_article_picture).isShown());
            // A status post from the feed's menu; the feed opened again lists it first.
            shadowOf(run.current).clickMenuItem(R.id.menu_new_status);
            run.settle();
            run.await(View.class, v -> run.current instanceof PostStatusActivity);
            run.type(R.id.body_editText, "Our product meetup is moving to Thursday.");
            shadowOf(run.current).clickMenuItem(R.id.menu_send);
            run.settle();
            assertEquals(run.current.getString(R.string.post_news_status_succeeded), ShadowToast.getTextOfLatestToast());
            UtilsOnClickListener.homeNewsfeed(home, "dashboard").onClick(null);
            run.settle();
            scrollPastSmartNews(run);
            run.text("Our product meetup is moving to Thursday.");
        }
    }

    @Test
    public void aLongFeedShowsEachNewsOnce() {
        try (LegacyRun run = new LegacyRun()) {
            // Twelve statuses from her contact Bob, an hour apart: with the seed's, more than a phone's page of ten.
            for (int hours = 1; hours <= 12; hours++) {
                JsonObject post = new JsonObject();
                post.add("actor", Backend.store().list("posts").get(0).getAsJsonObject().get("actor"));
                post.addProperty("id", "news-long-" + hours);
                post.addProperty("verb", "publish");
                post.addProperty("objectType", "status");
                post.add("object", new JsonObject());
                post.getAsJsonObject("object").addProperty("status", "Update " + hours);
                post.addProperty("date", System.currentTimeMillis() - 3600_000L * hours);
                Backend.store().list("posts").add(post);
            }
            run.launch().signIn("alice.martin@example.com", "Alice-2024!");
            UtilsOnClickListener.homeNewsfeed(run.current, "dashboard").onClick(null);
            run.settle();
            // Scrolled to its end, the feed loads the older page: the news left, not the first page again.
            ListView feed = run.await(ListView.class, v -> v.isShown() && v.getFooterViewsCount() > 0);
            feed.setSelection(feed.getCount() - 1);
            run.settle();
            // Under her few contacts' invitation, the twelve and the seed's three news.
            assertEquals(1 + 12 + 3, feed.getAdapter().getCount() - feed.getHeaderViewsCount() - feed.getFooterViewsCount());
        }
    }

    /** The feed's smart news header fills the top of a phone's screen: the user scrolls down to the members' news. */
    private static void scrollPastSmartNews(LegacyRun run) {
        ListView feed = run.await(ListView.class, v -> v.isShown() && v.getHeaderViewsCount() > 0
                && v.getCount() > v.getHeaderViewsCount() + v.getFooterViewsCount());
        feed.setSelection(feed.getHeaderViewsCount());
        run.settle();
    }
}
