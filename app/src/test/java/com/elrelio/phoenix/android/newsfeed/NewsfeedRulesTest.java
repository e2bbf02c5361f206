package com.elrelio.phoenix.android.newsfeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrelio.backend.Backend;
import com.elrelio.phoenix.android.AppRun;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.modules.newsfeed.publish.PublishActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules that liking and publishing rest on. */
@RunWith(RobolectricTestRunner.class)
public class NewsfeedRulesTest {

    /** The count moves at once; when the backend no longer has the post, the like is taken back. */
    @Test
    public void likeOfAPostGoneFromTheBackendIsTakenBack() throws Exception {
        try (AppRun run = new AppRun()) {
            run.launch().signInToHome("alice.martin@example.com", "Alice-2024!");
            View row = LikePostTest.row(run, "Kestrel Logistics is hiring in Marseille and Lyon.");
            Backend.store().list("posts").remove(LikePostTest.post("news-2"));
            row.findViewById(R.id.like).performClick();
            // Before the answer, the row counts the like.
            TextView likes = row.findViewById(R.id.likes);
            assertEquals("1 like", likes.getText().toString());
            run.settle();
            RecyclerView feed = run.await(RecyclerView.class, v -> v.getId() == R.id.newsfeed_recycler && v.isShown());
            // The row, bound again, counts no like.
            boolean seen = false;
            for (int i = 0; i < feed.getChildCount(); i++) {
                View child = feed.getChildAt(i);
                if (AppRun.textsOf(child).contains("Kestrel Logistics is hiring in Marseille and Lyon.")) {
                    TextView count = child.findViewById(R.id.likes);
                    assertFalse(count.getText().toString(), count.isShown());
                    seen = true;
                }
            }
            assertTrue(seen);
        }
    }

    /** Neither a message nor a picture: the publish button sends nothing and the screen stays. */
    @Test
    public void emptyPostIsNotPublished() throws Exception {
        try (AppRun run = new AppRun()) {
            PublishPostTest.openPublish(run);
            int before = Backend.store().list("posts").size();
            run.type(R.id.publish_message, "   ").click(R.id.publish_button);
            assertTrue(run.current instanceof PublishActivity);
            assertFalse(run.current.isFinishing());
            assertTrue(run.current.findViewById(R.id.publish_button).isEnabled());
            assertEquals(before, Backend.store().list("posts").size());
        }
    }
}
