package com.elrelio.android.profile;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import com.elrelio.android.LegacyRun;
import com.elrelio.android.R;
import com.elrelio.android.ui.phone.ProfileNewsFeedActivity;
import com.elrelio.android.util.LaunchScreens;
import com.elrelio.core.bean.UserBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A contact's activity page, opened from the contact's profile, lists that contact's posts only. */
@RunWith(RobolectricTestRunner.class)
public class ProfileNewsFeedTest {

    @Test
    public void aContactsActivityListsOnlyTheContactsPosts() {
        try (LegacyRun run = new LegacyRun()) {
            run.launch().signIn("alice.martin@example.com", "Alice-2024!");
            LaunchScreens.profile(run.current, new UserBean("m-bob"), "dashboard");
            run.settle();
            run.click(R.id.news_menu);
            run.await(View.class, v -> run.current instanceof ProfileNewsFeedActivity);
            ListView feed = run.await(ListView.class, v -> v.isShown() && v.getCount() > v.getHeaderViewsCount() + v.getFooterViewsCount());
            run.text("Our new release is out: offline mode for everyone.");
            // Under her few contacts' invitation, Bob's one post: not Alice's own status nor David's, from her news feed.
            assertEquals(1 + 1, feed.getCount() - feed.getHeaderViewsCount() - feed.getFooterViewsCount());
        }
    }
}
