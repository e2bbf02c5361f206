package com.elrelio.android.contacts;

import android.view.View;

import com.elrelio.android.LegacyRun;
import com.elrelio.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The side menu's add contacts, find by email: a member's address finds that member on the backend. */
@RunWith(RobolectricTestRunner.class)
public class FindByEmailTest {

    @Test
    public void findsAMemberByEmail() {
        try (LegacyRun run = new LegacyRun()) {
            run.launch().signIn("alice.martin@example.com", "Alice-2024!");
            run.menu(R.id.add_btn);
            View row = run.text("Find contacts by");
            while (!row.hasOnClickListeners()) row = (View) row.getParent();
            row.performClick();
            run.settle();
            run.type(R.id.invite_editText, "emma.garnier@example.com");
            run.click(R.id.invite_button);
            run.text("Emma Garnier");
            run.text("UX designer at Norvel Systems");
        }
    }
}
