package com.elrelio.phoenix.android.network;

import android.content.Intent;

import com.elrelio.phoenix.android.AppRun;
import com.elrelio.phoenix.android.modules.contact.contactContainer.ContactActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MemberContactsTest {

    /** The member's contacts screen, opened as the profile's router opens it, lists her contacts. */
    @Test
    public void membersContactsAreListed() {
        try (AppRun run = new AppRun()) {
            run.signInToHome("alice.martin@example.com", "Alice-2024!");
            Intent intent = new Intent(run.current, ContactActivity.class).putExtra("contactNumber", 2);
            run.show(Robolectric.buildActivity(ContactActivity.class, intent));
            run.text("2 contacts");
            run.text("Durand Bob");
            run.text("Leroy David");
        }
    }
}
