/*
 * Likes a post in the home's newsfeed and checks three things: the row's count, the backend store
 * and the likers list. The static helpers row and post are also used by the package's other tests.
 * row finds a feed row by its text, and post finds a stored post by its id.
 */
package com.elrelio.phoenix.android.newsfeed;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrelio.backend.Backend;
import com.elrelio.phoenix.android.AppRun;
import com.elrelio.phoenix.android.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Liking a post in the home's newsfeed. */
@RunWith(RobolectricTestRunner.class)
public class LikePostTest {

    @Test
    public void likingAPostCountsTheLike() throws Exception {
        try (AppRun run = new AppRun()) {
            run.launch().signInToHome("alice.martin@example.com", "Alice-2024!");
            View row = row(run, "Kestrel Logistics is hiring in Marseille and Lyon.");
            row.findViewById(R.id.like).performClick();
            // Settling lets the like's request and the row's update finish before the checks.
            run.settle();
            // The row counts the new like, and the backend holds it.
            TextView likes = row.findViewById(R.id.likes);
            // The count must be both shown and read exactly "1 like".
            assertTrue(likes.getText().toString(), likes.isShown() && "1 like".contentEquals(likes.getText()));
            assertTrue(post("news-2").getAsJsonArray("likes").contains(new JsonPrimitive("m-alice")));
            // The likers' list, opened from the count, names the member.
            likes.performClick();
            run.settle().text("Alice Martin");
        }
    }

    /** The feed's row that shows this text, scrolled to. */
    static View row(AppRun run, String text) {
        // Waits for the feed list to be shown before scrolling through it.
        RecyclerView feed = run.await(RecyclerView.class, v -> v.getId() == R.id.newsfeed_recycler && v.isShown());
        for (int i = 0; i < feed.getAdapter().getItemCount(); i++) {
            // Each position is scrolled to and settled in turn, because
            // findViewHolderForAdapterPosition returns null for rows that have not been laid out.
            feed.scrollToPosition(i);
            run.settle();
            RecyclerView.ViewHolder holder = feed.findViewHolderForAdapterPosition(i);
            // The first row whose texts include the wanted text is returned.
            if (holder != null && AppRun.textsOf(holder.itemView).contains(text)) {
                return holder.itemView;
            }
        }
        // Reached only when no row in the whole adapter shows the text.
        throw new AssertionError("no row shows " + text);
    }

    static JsonObject post(String id) {
        // A linear search over the stored posts by id; it returns the stored object itself, so
        // callers read or change the store's own entry.
        for (JsonElement p : Backend.store().list("posts")) {
            if (id.equals(p.getAsJsonObject().get("id").getAsString())) {
                return p.getAsJsonObject();
            }
        }
        throw new AssertionError("no post " + id);
    }
}
