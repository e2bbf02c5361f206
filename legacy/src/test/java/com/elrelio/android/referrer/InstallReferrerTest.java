/*
 * Checks how the install referrer is stored. referred() sends the INSTALL_REFERRER broadcast with
 * a given referrer string, idles the main looper so the receiver runs, and returns the
 * SettingsManager from which the stored UTM values are read.
 */
package com.elrelio.android.referrer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.elrelio.android.LegacyRun;
import com.elrelio.core.data.SettingsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Play's install referrer, which the store broadcasts to the installed program: the manifest's
 * InstallReferrerReceiver keeps its campaign values, which the analytics then send.
 */
@RunWith(RobolectricTestRunner.class)
public class InstallReferrerTest {

    private static SettingsManager referred(String referrer) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent("com.android.vending.INSTALL_REFERRER");
        intent.setPackage(app.getPackageName());
        intent.putExtra("referrer", referrer);
        // sendBroadcast is only delivered when the main looper is idled on the next line, so the
        // settings are read after the receiver has run.
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
        return SettingsManager.getInstance(app);
    }

    @Test
    public void campaignOfTheInstallIsKept() {
        try (LegacyRun run = new LegacyRun()) {
            run.launch();
            SettingsManager settings = referred("utm_source=newsletter&utm_medium=email&utm_term=network"
                    + "&utm_content=banner&utm_campaign=spring%20launch");
            assertEquals("newsletter", settings.getUtmSource());
            assertEquals("email", settings.getUtmMedium());
            assertEquals("network", settings.getUtmTerm());
            assertEquals("banner", settings.getUtmContent());
            // The "%20" in the campaign is decoded to a space.
            assertEquals("spring launch", settings.getUtmCampaign());
        }
    }

    @Test
    public void sourceGivenAsJsonOrNotGiven() {
        try (LegacyRun run = new LegacyRun()) {
            run.launch();
            // The source is a percent-encoded JSON object; only its "source" field, "partner", is
            // kept.
            SettingsManager settings = referred("utm_source=%7B%22source%22%3A%22partner%22%7D&utm_medium=cpc");
            assertEquals("partner", settings.getUtmSource());
            assertEquals("cpc", settings.getUtmMedium());

            // a later referrer without a source replaces every value, the missing ones by nothing
            settings = referred("utm_medium=social");
            assertNull(settings.getUtmSource());
            assertEquals("social", settings.getUtmMedium());
            assertNull(settings.getUtmCampaign());
        }
    }
}
