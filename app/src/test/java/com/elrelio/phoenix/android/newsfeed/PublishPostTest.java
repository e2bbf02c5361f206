package com.elrelio.phoenix.android.newsfeed;

import static org.junit.Assert.assertEquals;

import com.elrelio.backend.Backend;
import com.elrelio.phoenix.android.AppRun;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.modules.home.HomeActivity;
import com.elrelio.phoenix.android.modules.newsfeed.publish.PublishActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Publishing a post from the newsfeed's publish row. */
@RunWith(RobolectricTestRunner.class)
public class PublishPostTest {

    @Test
    public void publishedPostStandsInTheFeed() throws Exception {
        try (AppRun run = new AppRun()) {
            openPublish(run);
            run.type(R.id.publish_message, "Our team is growing: come and meet us in Lyon.");
            run.click(R.id.publish_button);
            // The screen closes with its result, and the feed, refreshed, shows the post first.
            run.back().awaitScreen(HomeActivity.class);
            LikePostTest.row(run, "Our team is growing: come and meet us in Lyon.");
            JsonArray posts = Backend.store().list("posts");
            JsonObject newest = posts.get(posts.size() - 1).getAsJsonObject();
            assertEquals("m-alice", newest.getAsJsonObject("actor").get("uuid").getAsString());
            assertEquals("Our team is growing: come and meet us in Lyon.", newest.getAsJsonObject("object").get("status").getAsString());
        }
    }

    /** Signs in to the home's feed and opens the publish screen from the feed's publish row. */
    static void openPublish(AppRun run) {
        run.launch().signInToHome("alice.martin@example.com", "Alice-2024!");
        RecyclerView feed = run.await(RecyclerView.class, v -> v.getId() == R.id.newsfeed_recycler && v.isShown());
        // The publish row heads the feed.
        feed.scrollToPosition(0);
        run.settle();
        feed.findViewHolderForAdapterPosition(0).itemView.performClick();
        run.settle().awaitScreen(PublishActivity.class);
    }
}
