package com.elrelio.android.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.elrelio.android.LegacyRun;
import com.elrelio.android.R;
import com.elrelio.android.ui.phone.NewsSmartListActivity;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Smart news: the suggested articles, from the dashboard's block to their whole list, one of them liked. */
@RunWith(RobolectricTestRunner.class)
public class SmartNewsTest {

    @Test
    public void suggestedArticlesListedAndOneLiked() {
        try (LegacyRun run = new LegacyRun()) {
            run.launch().signIn("alice.martin@example.com", "Alice-2024!");
            // The block around the article's page opens the whole list.
            View block = run.text("Five habits of teams that ship every week");
            while (!block.isClickable()) block = (View) block.getParent();
            do block = (View) block.getParent(); while (!block.isClickable());
            block.performClick();
            run.settle();
            run.await(View.class, v -> run.current instanceof NewsSmartListActivity);
            View row = run.text("Five habits of teams that ship every week");
            while (!(row.getParent() instanceof ListView)) row = (View) row.getParent();
            // The card's share and comment actions say so; a tablet's second card stays out of a phone's row.
            assertEquals(run.current.getString(R.string.article_share_title), ((TextView) row.findViewById(R.id.action_share)).getText().toString());
            assertFalse(row.findViewById(R.id.titleSecondary).isShown());
            row.findViewById(R.id.action_like).performClick();
            run.settle();
            assertEquals(run.current.getString(R.string.liked_btn), ((TextView) row.findViewById(R.id.action_like)).getText().toString());
            // The next article, further down the list.
            ((ListView) row.getParent()).setSelection(1);
            run.settle();
            run.text("Freight hiring picks up in the south");
            // The server holds Alice's like on that article.
            JsonArray likes = SuggestedArticles.stored("article-1").getAsJsonArray("likes");
            for (int i = 0; i < 100 && likes.size() == 0; i++) run.settle();
            assertEquals("m-alice", likes.get(0).getAsString());
        }
    }
}
