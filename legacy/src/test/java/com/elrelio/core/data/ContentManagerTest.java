/*
 * Signs in through ContentManager against a Backend started fresh for each test, with
 * SettingsManager set to the Custom environment and that backend's host and port. A good password
 * leaves a token and a graph id in SettingsManager, and the profile fetched with that id is the
 * seeded member. A wrong password must raise UnauthorizedException.
 */
package com.elrelio.core.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;


import com.elrelio.backend.Backend;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.exception.UnauthorizedException;
import com.elrelio.core.util.Constants;
import com.elrelio.core.util.common.CryptoUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The earlier version's core against the replacement backend: the Custom environment points at
 * it, ContentManager signs a seeded member in and loads that member.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ContentManagerTest {

    private Context context;

    @Before
    public void setUp() {
        Backend.start();
        context = RuntimeEnvironment.getApplication();
        SettingsManager.getInstance(context).setEnvironment(Constants.ENVIRONMENT_CUSTOM);
        // Reads the address of the backend started above, so Backend.start must come first in
        // setUp.
        SettingsManager.getInstance(context).setConfCustomServer(Backend.hostAndPort());
    }

    @After
    public void tearDown() {
        // Each test starts and stops its own Backend run, so nothing a test stores lasts into the
        // next.
        Backend.stop();
    }

    private static Bundle credentials(String mail, String password) {
        final Bundle params = new Bundle();
        params.putString("username", mail);
        // The bundle carries the SHA-256 hash of the password under the key password, not the
        // password itself.
        params.putString("password", CryptoUtils.getSHA256Hash(password));
        params.putString("platform", "android");
        return params;
    }

    @Test
    public void signsInAndLoadsTheSignedInMember() throws Exception {
        final ContentManager contentManager = ContentManager.getInstance(context);
        contentManager.login(credentials("alice.martin@example.com", "Alice-2024!"));

        final SettingsManager settings = SettingsManager.getInstance(context);
        // login gives no result, so the test checks what it left in SettingsManager: a token and a
        // non-empty graph id.
        assertNotNull(settings.getMeTokenId());
        assertFalse(settings.getMeGraphId().isEmpty());

        // The two nulls are passed as they stand; only the id picks the profile.
        final UserBean me = contentManager.getProfile(settings.getMeGraphId(), null, null);
        assertEquals(settings.getMeGraphId(), me.getId());
        assertEquals("Alice", me.getFirstName());
        assertEquals("Martin", me.getLastName());
        // The local copy of the signed-in member has the same id as the one fetched from the
        // server.
        assertEquals(settings.getMeGraphId(), contentManager.getLocalMe().getId());
    }

    @Test
    public void refusesAWrongPassword() throws Exception {
        try {
            ContentManager.getInstance(context).login(credentials("alice.martin@example.com", "wrong"));
            // Reached only if login returns normally; any other exception than
            // UnauthorizedException escapes and fails the test, since the method throws Exception.
            fail("signed in with a wrong password");
        } catch (UnauthorizedException expected) {
            // refused
        }
    }
}
