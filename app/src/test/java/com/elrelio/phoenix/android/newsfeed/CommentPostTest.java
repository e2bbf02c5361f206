package com.elrelio.phoenix.android.newsfeed;

import android.content.Intent;

import com.elrelio.phoenix.android.AppRun;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.modules.newsfeed.publication.PublicationDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
}
