package com.elrelio.android.f2f;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.elrelio.core.data.SettingsManager;
import com.elrelio.core.util.ElrelioUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Face-to-face is offered to French profiles only: the session's country code (lower case, as
 * the country lists key it) decides, and a language, once known, must be French too.
 */
@RunWith(RobolectricTestRunner.class)
public class FrenchProfileRuleTest {

    @Test
    public void countryAndLanguageDecide() {
        Context context = RuntimeEnvironment.getApplication();
        SettingsManager settings = SettingsManager.getInstance(context);

        settings.setMeCountryCode("fr");
        assertTrue(ElrelioUtils.isFrenchProfileForF2f(context));
        settings.setMeCountryCode("FR");
        assertFalse(ElrelioUtils.isFrenchProfileForF2f(context));
        settings.setMeCountryCode("be");
        assertFalse(ElrelioUtils.isFrenchProfileForF2f(context));

        settings.setMeCountryCode("fr");
        settings.setMeLanguage("fr");
        assertTrue(ElrelioUtils.isFrenchProfileForF2f(context));
        settings.setMeLanguage("en");
        assertFalse(ElrelioUtils.isFrenchProfileForF2f(context));
    }
}
