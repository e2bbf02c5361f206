package com.elrelio.phoenix.android.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;

import com.elrelio.phoenix.android.AppRun;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.company.CompaniesTest;
import com.elrelio.phoenix.android.modules.dcr.main.DcrActivity;
import com.elrelio.phoenix.android.modules.profile.ProfileActivity;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NetworkTabTest {

    /** The network tab: the waiting request, the suggestions with their common contacts, the contacts; no error once loaded. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void networkTabShowsContactsSuggestionsAndCounters() {
        try (AppRun run = new AppRun()) {
            run.signInToHome("alice.martin@example.com", "Alice-2024!").tab(3);
            run.text("Carol Petit");
            run.text("Emma Garnier");
            run.text("1 contact in common");
            run.text("Farid Benali");
            run.text("Durand Bob");
            run.gone("Something went wrong");
            run.gone("Loading");
            assertFalse(run.current.findViewById(R.id.suggestion_fallback_add).isShown());
            // The waiting request's accept and ignore buttons, a contact's options and message
            // buttons, each show their icon.
            for (int id : new int[] {R.id.accept, R.id.reject}) assertNotNull(((ImageView) run.near("Carol Petit", id)).getDrawable());
            for (int id : new int[] {R.id.more, R.id.chat}) assertNotNull(((ImageView) run.near("Durand Bob", id)).getDrawable());
            // The waiting request's and a suggestion's members, who have no photo, show the placeholder picture.
            for (String name : new String[] {"Carol Petit", "Emma Garnier"}) assertNotEquals(0, CompaniesTest.drawnAtCentre(run.near(name, R.id.profile_picture)));
        }
    }

    /** The network tab's headings read, each above its own list: the requests, then the suggestions. */
    @Test
    public void eachListHasItsHeading() {
        try (AppRun run = new AppRun()) {
            run.signInToHome("alice.martin@example.com", "Alice-2024!").tab(3);
            run.text("Emma Garnier");
            List<String> texts = AppRun.textsOf(run.current.findViewById(R.id.suggestion_swipe_refresh));
            int requests = texts.indexOf("Contact requests"), suggestions = texts.indexOf("People you may know");
            assertTrue(texts.toString(), 0 <= requests && requests < texts.indexOf("Carol Petit")
                    && texts.indexOf("Carol Petit") < suggestions && suggestions < texts.indexOf("Emma Garnier"));
        }
    }

    /**
     * The requests screen: Alice's waiting request leaves its tab without a search; she sent none,
     * so that tab offers one. On a 360x640 phone the request shows whole, down to its ignore button.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void onlyTheEmptyRequestsTabOffersASearch() {
        try (AppRun run = new AppRun()) {
            run.signInToHome("alice.martin@example.com", "Alice-2024!");
            run.current.startActivity(new Intent(run.current, DcrActivity.class));
            run.settle().awaitScreen(DcrActivity.class).text("Petit Carol");
            run.gone("Loading");
            assertEquals(1, Collections.frequency(run.texts(), "Search for members"));
            View reject = run.near("Petit Carol", R.id.reject);
            Rect shown = new Rect();
            assertEquals(reject.getHeight(), reject.getGlobalVisibleRect(shown) ? shown.height() : 0);
        }
    }

    /** A sent request's member, who has no photo, shows the placeholder picture: Carol's request to Alice. */
    @Test
    public void aSentRequestShowsThePlaceholderPicture() {
        try (AppRun run = new AppRun()) {
            run.signInToHome("carol.petit@example.com", "Carol-2024!");
            run.current.startActivity(new Intent(run.current, DcrActivity.class));
            run.settle().awaitScreen(DcrActivity.class).text("Alice Martin");
            assertNotEquals(0, CompaniesTest.drawnAtCentre(run.near("Alice Martin", R.id.profile_picture)));
        }
    }

    /** A tap on a contact's picture or name opens the contact's profile. */
    @Test
    public void aContactsMemberPartOpensTheirProfile() {
        try (AppRun run = new AppRun()) {
            run.signInToHome("alice.martin@example.com", "Alice-2024!").tab(3);
            run.clickText("Durand Bob").awaitScreen(ProfileActivity.class);
            assertEquals("m-bob", run.current.getIntent().getStringExtra(ProfileActivity.EXTRA_ID));
        }
    }
}
