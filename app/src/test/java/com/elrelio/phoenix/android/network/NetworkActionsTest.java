package com.elrelio.phoenix.android.network;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.elrelio.android.R;
import com.elrelio.phoenix.android.AppRun;
import com.elrelio.phoenix.android.modules.profile.ProfileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NetworkActionsTest {

    private static AppRun network(AppRun run) {
        run.signInToHome("alice.martin@example.com", "Alice-2024!").tab(3);
        return run;
    }

    /** Clicks the button of this id in the row that shows this name. */
    private static void inRow(AppRun run, String name, int id) {
        run.clickNear(name, id);
    }

    /** Carol's waiting request is accepted: it leaves the waiting list. */
    @Test
    public void contactRequestIsAccepted() {
        try (AppRun run = network(new AppRun())) {
            inRow(run, "Carol Petit", R.id.accept);
            run.gone("Carol Petit");
            run.text("Contact request accepted");
        }
    }

    /** Carol's waiting request is declined: it leaves the waiting list. */
    @Test
    public void contactRequestIsDeclined() {
        try (AppRun run = network(new AppRun())) {
            inRow(run, "Carol Petit", R.id.reject);
            run.gone("Carol Petit");
        }
    }

    /** A request sent to a suggested member: the suggestion goes, the request stands in the sent list. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void contactRequestIsSent() {
        try (AppRun run = network(new AppRun())) {
            inRow(run, "Emma Garnier", R.id.accept);
            run.gone("Emma Garnier");
            run.text("Contact request sent");
            run.click(R.id.dcr_more_button);
            run.text("Sent requests");
            run.gone("Loading");
            // The sent request can be taken back: its link says so.
            assertEquals("Cancel request", ((TextView) run.near("Emma Garnier", R.id.cancel)).getText().toString());
            // A tap on the request's member opens her profile.
            run.clickText("Emma Garnier").awaitScreen(ProfileActivity.class);
            assertEquals("m-emma", run.current.getIntent().getStringExtra(ProfileActivity.EXTRA_ID));
        }
    }

    /** A suggestion dismissed leaves the suggestions. */
    @Test
    public void suggestionIsDismissed() {
        try (AppRun run = network(new AppRun())) {
            inRow(run, "Farid Benali", R.id.reject);
            run.gone("Farid Benali");
            run.text("Emma Garnier");
        }
    }
}
