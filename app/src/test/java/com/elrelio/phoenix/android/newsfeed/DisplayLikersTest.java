/*
 * Opens the likers screen directly with post id news-4 as its extra, after signing in to home, and
 * expects the two seeded likers' names.
 */
package com.elrelio.phoenix.android.newsfeed;

import android.content.Intent;

import com.elrelio.phoenix.android.AppRun;
import com.elrelio.phoenix.android.modules.newsfeed.displayLikers.DisplayLikersActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The likers of a post, opened as the newsfeed's router opens them (the post's id). */
@RunWith(RobolectricTestRunner.class)
public class DisplayLikersTest {

    @Test
    public void likersOfAPostAreListed() throws Exception {
        try (AppRun run = new AppRun()) {
            run.launch().signInToHome("alice.martin@example.com", "Alice-2024!");
            // Started from the current activity; the settle and await that follow let Robolectric
            // bring the new screen up.
            run.current.startActivity(new Intent(run.current, DisplayLikersActivity.class)
                    .putExtra(DisplayLikersActivity.EXTRA_NEWS_ID, "news-4"));
            run.settle().awaitScreen(DisplayLikersActivity.class);
            run.text("Bob Durand");
            run.text("David Leroy");
        }
    }
}
