/*
 * Drives one signed-in session through an article's like and comment actions and checks each
 * outcome twice: in the toast shown and in the article as the backend stores it. The like must
 * leave her member id first in the stored likes array. The comment is sent empty from the comments
 * screen and must leave the stored comments array empty. Back on the article, the backend is
 * stopped before a second like, so the error toast checked last comes from that like.
 */
package com.elrelio.android.news;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.elrelio.android.LegacyRun;
import com.elrelio.android.R;
import com.elrelio.android.ui.phone.NewsCommentsActivity;
import com.elrelio.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** An article's actions and their rules: a like sent and held, an empty comment not sent, a like that fails reported. */
@RunWith(RobolectricTestRunner.class)
public class ArticleActionsTest {

    @Test
    public void likeSentEmptyCommentRefusedFailedLikeReported() {
        // The try-with-resources closes the run when the test ends, including after a failed
        // assertion.
        try (LegacyRun run = new LegacyRun()) {
            run.launch().signIn("alice.martin@example.com", "Alice-2024!");
            SuggestedArticles.open(run, "Five habits of teams that ship every week");
            shadowOf(run.current).clickMenuItem(R.id.menu_article_like);
            run.await(View.class, v -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals(run.current.getString(R.string.sending_like_has_succeeded), ShadowToast.getTextOfLatestToast());
            // Reads the first entry of the stored likes array, which must be the signed-in
            // member's id.
            assertEquals("m-alice", SuggestedArticles.stored("article-1").getAsJsonArray("likes").get(0).getAsString());
            shadowOf(run.current).clickMenuItem(R.id.menu_article_comment);
            run.settle();
            run.await(View.class, v -> run.current instanceof NewsCommentsActivity);
            // Nothing is typed into the comment field first, so the send acts on an empty field.
            run.click(R.id.comment_send);
            assertEquals(run.current.getString(R.string.message_field_empty), ShadowToast.getTextOfLatestToast());
            assertEquals(0, SuggestedArticles.stored("article-1").getAsJsonArray("comments").size());
            // A like that cannot reach the server is reported as not sent.
            run.back();
            Backend.stop();
            // Without this reset, the success toast from the first like would already meet the
            // non-null condition of the next await, and the assertion would read the wrong
            // message.
            ShadowToast.reset();
            shadowOf(run.current).clickMenuItem(R.id.menu_article_like);
            run.await(View.class, v -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals(run.current.getString(R.string.error_like_no_sent), ShadowToast.getTextOfLatestToast());
        }
    }
}
