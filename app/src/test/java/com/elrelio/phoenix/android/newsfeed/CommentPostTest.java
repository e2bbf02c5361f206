package com.elrelio.phoenix.android.newsfeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrelio.phoenix.android.AppRun;
import com.facebook.drawee.view.SimpleDraweeView;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.modules.newsfeed.publication.PublicationDetailsActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Commenting a post on its details screen, opened with the post's id as the feed opens it. */
@RunWith(RobolectricTestRunner.class)
public class CommentPostTest {

    @Test
    public void commentStandsUnderThePost() throws Exception {
        try (AppRun run = new AppRun()) {
            run.launch().signInToHome("alice.martin@example.com", "Alice-2024!");
            run.current.startActivity(new Intent(run.current, PublicationDetailsActivity.class)
                    .putExtra(PublicationDetailsActivity.EXTRA_NEWS_ID, "news-2"));
            run.settle().awaitScreen(PublicationDetailsActivity.class);
            run.text("Kestrel Logistics is hiring in Marseille and Lyon.");
            run.type(R.id.comment, "Sharing this with my network.");
            run.click(R.id.send_comment);
            // The post had no comment; the backend's answer counts the new one.
            run.text("1 comment");
        }
    }

    @Test
    public void memberPictureStandsBesideTheCommentField() throws Exception {
        try (AppRun run = new AppRun()) {
            open(run, "Our new release is out: offline mode for everyone.");
            // The member's own picture, as the presenter hands it to the view.
            run.await(SimpleDraweeView.class, v -> v.getId() == R.id.picture && v.isShown() && v.getController() != null);
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void seededCommentShowsItsAuthor() throws Exception {
        try (AppRun run = new AppRun()) {
            open(run, "Our new release is out: offline mode for everyone.");
            RecyclerView comments = run.await(RecyclerView.class, v -> v.getId() == R.id.comments && v.getChildCount() > 0);
            View row = comments.getChildAt(0);
            assertEquals("Great work, team!", ((TextView) row.findViewById(R.id.comment)).getText().toString());
            assertEquals("Alice Martin", ((TextView) row.findViewById(R.id.name)).getText().toString());
            // Her own comment's menu shows its icon, and the menu its choice, whole on one line.
            assertNotNull(((ImageView) row.findViewById(R.id.menu)).getDrawable());
            row.findViewById(R.id.menu).performClick();
            run.settle();
            View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            assertEquals("Delete this comment", ((TextView) menu.findViewById(R.id.remove_comment)).getText().toString());
            assertEquals(1, ((TextView) menu.findViewById(R.id.remove_comment)).getLineCount());
        }
    }

    @Test
    public void seededAndNewCommentsStandUnderThePost() throws Exception {
        try (AppRun run = new AppRun()) {
            open(run, "Our new release is out: offline mode for everyone.");
            // The field below the list (the comment rows' texts bear the same id).
            run.await(EditText.class, v -> v.getId() == R.id.comment).setText("Congratulations to the whole team.");
            run.click(R.id.send_comment).later(Duration.ofSeconds(2));
            int[] post = new int[2], seeded = new int[2], added = new int[2];
            run.text("Our new release is out: offline mode for everyone.").getLocationInWindow(post);
            run.text("Great work, team!").getLocationInWindow(seeded);
            run.text("Congratulations to the whole team.").getLocationInWindow(added);
            // the seeded comment, the older, above the new one
            assertTrue(post[1] < seeded[1] && seeded[1] < added[1]);
        }
    }

    /** Signs in as the main member and opens the details of the post that shows this text, from its comment icon in the feed. */
    private static void open(AppRun run, String post) {
        run.launch().signInToHome("alice.martin@example.com", "Alice-2024!");
        LikePostTest.row(run, post).findViewById(R.id.comment).performClick();
        run.settle().awaitScreen(PublicationDetailsActivity.class);
    }
}
