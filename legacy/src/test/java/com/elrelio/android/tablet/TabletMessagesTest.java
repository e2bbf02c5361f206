package com.elrelio.android.tablet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.elrelio.android.LegacyRun;
import com.elrelio.android.ui.phone.HomeActivity;
import com.elrelio.android.ui.tablet.NavigationFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A tablet in landscape: the messages tab shows the list and, beside it, the message picked. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class TabletMessagesTest {

    @Test
    public void showsTheListAndTheMessageSideBySide() {
        try (LegacyRun run = new LegacyRun()) {
            run.launch().signIn("alice.martin@example.com", "Alice-2024!");
            // The navigation's icons: seven tabs, the messages at their fixed position.
            ListView navigation = run.await(ListView.class, v -> v.isShown() && v.getAdapter() != null && v.getAdapter().getCount() == 7);
            navigation.performItemClick(navigation.getChildAt(NavigationFragment.MESSAGE_TAB_POSITION), NavigationFragment.MESSAGE_TAB_POSITION, 0);
            run.settle();
            run.text("Sure, at 3 pm in the small room.");
            run.clickRow("Hello Alice, would you be open");
            // The message opens in the pane beside the list, on the same screen.
            assertTrue(run.current instanceof HomeActivity);
            run.text("Reply");
            assertEquals(2, run.texts().stream().filter(t -> t.startsWith("Hello Alice, would you be open")).count());
            run.text("Sure, at 3 pm in the small room.");
        }
    }
}
