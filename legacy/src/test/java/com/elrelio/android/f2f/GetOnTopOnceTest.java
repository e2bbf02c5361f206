package com.elrelio.android.f2f;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elrelio.android.LegacyRun;
import com.elrelio.android.R;
import com.elrelio.backend.Backend;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Get-on-top once needs no premium, and is offered once only. */
@RunWith(RobolectricTestRunner.class)
public class GetOnTopOnceTest {

    @Test
    public void getsOnTopOnceOnly() {
        try (LegacyRun run = new LegacyRun()) {
            FaceToFaceTest.openEvent(run);
            FaceToFaceTest.register(run);
            run.click(R.id.f2f_registered_go_up_button);
            run.click(R.id.getOnTop);
            JsonObject registration = Backend.store().list("faceToFaces").get(0).getAsJsonObject()
                    .getAsJsonArray("applicants").get(0).getAsJsonObject();
            assertTrue(registration.get("isOneTimeBoostUsed").getAsBoolean());

            // The get-on-top screen closed itself; from the event's screen it no longer offers the boost.
            run.back();
            run.click(R.id.f2f_registered_go_up_button);
            run.text("Go Premium to move up 7 times");
            assertFalse(run.current.findViewById(R.id.getOnTop).isEnabled());
        }
    }
}
