package com.elrelio.phoenix.android.newsfeed;

import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.elrelio.phoenix.android.AppRun;
import com.elrelio.phoenix.android.R;

import java.util.LinkedHashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home's newsfeed, after signing in as the seeded main user. */
@RunWith(RobolectricTestRunner.class)
public class NewsfeedTest {

    @Test
    public void feedShowsTheBackendsItems() throws Exception {
        try (AppRun run = new AppRun()) {
            run.launch().signInToHome("alice.martin@example.com", "Alice-2024!");
            RecyclerView feed = run.await(RecyclerView.class, v -> v.getId() == R.id.newsfeed_recycler && v.isShown());
            // The screen is short: scroll through the feed, gathering what each item shows.
            Set<String> shown = new LinkedHashSet<>();
            for (int i = 0; i < feed.getAdapter().getItemCount(); i++) {
                feed.scrollToPosition(i);
                run.settle();
                shown.addAll(AppRun.textsOf(feed));
            }
            String all = String.join("\n", shown);
            // A member's status, a company's status and a company's job offer, as the backend holds them.
            assertTrue(all, all.contains("Our new release is out: offline mode for everyone."));
            assertTrue(all, all.contains("Norvel Systems opens a second office in Lyon."));
            assertTrue(all, all.contains("Senior Android developer"));
        }
    }
}
