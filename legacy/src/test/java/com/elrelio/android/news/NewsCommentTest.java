package com.elrelio.android.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.elrelio.android.LegacyRun;
import com.elrelio.android.R;
import com.elrelio.android.ui.phone.NewsActivity;
import com.elrelio.android.ui.phone.NewsCommentsActivity;
import com.elrelio.android.util.UtilsOnClickListener;
import com.elrelio.backend.Backend;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A comment on an article of the news feed: posted from the article's screen, listed, and held by the server. */
@RunWith(RobolectricTestRunner.class)
public class NewsCommentTest {

    @Test
    public void commentOnAnArticleIsPostedAndListed() {
        try (LegacyRun run = new LegacyRun()) {
            openComments(run);
            // The comments the server holds, with their authors.
            run.text("Our Lyon warehouse team doubled this year.");
            run.text("Bob Durand");
            run.type(R.id.comment_edittext, "Short releases changed how we plan.");
            run.click(R.id.comment_send);
            run.text("Short releases changed how we plan.");
            // The server holds it under the article, from Alice, after Bob's.
            JsonObject comment = SuggestedArticles.stored("article-2").getAsJsonArray("comments").get(1).getAsJsonObject();
            assertEquals("Short releases changed how we plan.", comment.get("text").getAsString());
            assertEquals("m-alice", comment.get("author").getAsString());
            // The comments opened again are the server's: hers is listed after Bob's.
            run.back();
            shadowOf(run.current).clickMenuItem(R.id.menu_article_comment);
            run.settle();
            run.await(View.class, v -> run.current instanceof NewsCommentsActivity);
            run.text("Short releases changed how we plan.");
            run.text("Our Lyon warehouse team doubled this year.");
            List<String> texts = run.texts();
            assertTrue(texts.indexOf("Our Lyon warehouse team doubled this year.") < texts.indexOf("Short releases changed how we plan."));
            assertTrue(texts.contains("Alice Martin"));
        }
    }

    /** A comment posted while the server cannot be reached: the failure is reported. */
    @Test
    public void aCommentThatCannotReachTheServerIsReported() {
        try (LegacyRun run = new LegacyRun()) {
            openComments(run);
            run.text("Our Lyon warehouse team doubled this year.");
            run.type(R.id.comment_edittext, "Short releases changed how we plan.");
            Backend.stop();
            run.click(R.id.comment_send);
            run.await(View.class, v -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_server), ShadowToast.getTextOfLatestToast());
        }
    }

    /** Alice signed in, on the comments of an article of the news feed's smart news header. */
    private static void openComments(LegacyRun run) {
        run.launch().signIn("alice.martin@example.com", "Alice-2024!");
        UtilsOnClickListener.homeNewsfeed(run.current, "dashboard").onClick(null);
        run.settle();
        run.await(View.class, v -> run.current instanceof NewsActivity);
        // The news feed's smart news header: tapping an article opens it, then its comments.
        SuggestedArticles.open(run, "Freight hiring picks up in the south");
        shadowOf(run.current).clickMenuItem(R.id.menu_article_comment);
        run.settle();
        run.await(View.class, v -> run.current instanceof NewsCommentsActivity);
    }
}
