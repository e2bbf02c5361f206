package com.elrelio.android.contacts;

import android.view.View;

import com.elrelio.android.LegacyRun;
import com.elrelio.android.R;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The side menu's add contacts, find by email: a member's address finds that member on the backend. */
@RunWith(RobolectricTestRunner.class)
public class FindByEmailTest {

    private static LegacyRun open(LegacyRun run) {
        run.launch().signIn("alice.martin@example.com", "Alice-2024!");
        run.menu(R.id.add_btn);
        View row = run.text("Find contacts by");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        return run.settle();
    }

    @Test
    public void findsAMemberByEmail() {
        try (LegacyRun run = new LegacyRun()) {
            open(run).type(R.id.invite_editText, "emma.garnier@example.com");
            run.click(R.id.invite_button);
            run.text("Emma Garnier");
            run.text("UX designer at Norvel Systems");
        }
    }

    /** The screen turns while an address that no member has is looked up: no invitation offer opens on the gone screen. */
    @Test
    public void turningWhileLookingUpOpensNoOfferOnTheGoneScreen() {
        try (LegacyRun run = new LegacyRun()) {
            open(run).type(R.id.invite_editText, "nobody@example.com");
            int shown = ShadowDialog.getShownDialogs().size();
            run.await(View.class, v -> v.getId() == R.id.invite_button && v.isShown()).performClick();
            run.turn();
            assertEquals(shown, ShadowDialog.getShownDialogs().size());
        }
    }
}
