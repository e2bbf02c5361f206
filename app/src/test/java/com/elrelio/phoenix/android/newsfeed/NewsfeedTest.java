package com.elrelio.phoenix.android.newsfeed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.elrelio.phoenix.android.AppRun;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.modules.newsfeed.NewsfeedFragment;

import java.util.LinkedHashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The home's newsfeed, after signing in as the seeded main user. */
@RunWith(RobolectricTestRunner.class)
public class NewsfeedTest {

    @Test
    public void feedShowsTheBackendsItems() throws Exception {
        try (AppRun run = new AppRun()) {
            String all = feed(run);
            // A member's status, a company's status and a company's job offer, as the backend holds them.
            assertTrue(all, all.contains("Our new release is out: offline mode for everyone."));
            assertTrue(all, all.contains("Norvel Systems opens a second office in Lyon."));
            assertTrue(all, all.contains("Senior Android developer"));
        }
    }

    @Test
    public void feedShowsArticlesAndBlocksBesideThePublications() throws Exception {
        try (AppRun run = new AppRun()) {
            String all = feed(run);
            // An article, a rating question of Norvel (where Alice worked, unreviewed), and the
            // members, companies and job offers suggested to her.
            assertTrue(all, all.contains("Five habits of teams that ship every week"));
            assertTrue(all, all.contains("Overall, how would you rate this company?"));
            assertTrue(all, all.contains("Emma Garnier"));
            assertTrue(all, all.contains("Brightwave Bank"));
            assertTrue(all, all.contains("Product owner"));
        }
    }

    @Test
    public void publishRowShowsItsPrompt() throws Exception {
        try (AppRun run = new AppRun()) {
            run.launch().signInToHome("alice.martin@example.com", "Alice-2024!");
            RecyclerView feed = run.await(RecyclerView.class, v -> v.getId() == R.id.newsfeed_recycler && v.isShown());
            feed.scrollToPosition(0);
            run.settle();
            String prompt = run.current.getString(R.string.publish_message_hint);
            assertTrue(AppRun.textsOf(feed.findViewHolderForAdapterPosition(0).itemView).contains(prompt));
        }
    }

    @Test
    public void postDateSaysAgoOnce() throws Exception {
        try (AppRun run = new AppRun()) {
            run.launch().signInToHome("alice.martin@example.com", "Alice-2024!");
            String time = ((TextView) LikePostTest.row(run, "Our new release is out: offline mode for everyone.").findViewById(R.id.time)).getText().toString();
            assertTrue(time, time.endsWith(" ago") && !time.contains("ago ago"));
        }
    }

    /** An article shared from its row stands in the refreshed feed as the member's share. */
    @Test
    public void sharedArticleIsListed() throws Exception {
        try (AppRun run = new AppRun()) {
            run.launch().signInToHome("alice.martin@example.com", "Alice-2024!");
            LikePostTest.row(run, "Five habits of teams that ship every week").findViewById(R.id.share).performClick();
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.share_no_comment).performClick();
            run.settle();
            // pulled to refresh
            for (Fragment f : ((FragmentActivity) run.current).getSupportFragmentManager().getFragments()) {
                if (f instanceof NewsfeedFragment) ((NewsfeedFragment) f).refresh();
            }
            run.settle();
            assertTrue(AppRun.textsOf(LikePostTest.row(run, "Alice Martin shared this")).contains("Five habits of teams that ship every week"));
        }
    }

    /** Signs in to the feed and scrolls through it, gathering what each item shows. */
    private static String feed(AppRun run) {
        run.launch().signInToHome("alice.martin@example.com", "Alice-2024!");
        RecyclerView feed = run.await(RecyclerView.class, v -> v.getId() == R.id.newsfeed_recycler && v.isShown());
        Set<String> shown = new LinkedHashSet<>();
        for (int i = 0; i < feed.getAdapter().getItemCount(); i++) {
            feed.scrollToPosition(i);
            run.settle();
            shown.addAll(AppRun.textsOf(feed));
        }
        return String.join("\n", shown);
    }
}
