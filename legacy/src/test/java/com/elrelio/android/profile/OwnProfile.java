package com.elrelio.android.profile;

import android.app.Activity;
import android.view.View;

import com.elrelio.android.LegacyRun;
import com.elrelio.android.R;
import com.elrelio.android.util.LaunchScreens;
import com.elrelio.core.data.ContentManager;

/** Alice's own profile, as the profile editing tests reach it. */
final class OwnProfile {

    private OwnProfile() {
    }

    /** From the start, signs Alice in and opens her profile for editing; returns the dashboard. */
    static Activity edit(LegacyRun run) {
        run.launch().signIn("alice.martin@example.com", "Alice-2024!");
        Activity home = run.current;
        show(run, home);
        run.click(R.id.edit_button);
        return home;
    }

    /** Opens her profile from the dashboard, loaded from the server. */
    static void show(LegacyRun run, Activity home) {
        LaunchScreens.profile(home, ContentManager.getInstance(home).getLocalMe(), "dashboard");
        run.settle();
    }

    /** The editing screen's save action. */
    static void save(LegacyRun run) {
        ((View) run.await(View.class, v -> v.getId() == R.id.save_textView).getParent()).performClick();
        run.settle();
    }
}
