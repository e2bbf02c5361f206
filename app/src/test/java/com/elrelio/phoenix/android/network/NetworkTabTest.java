package com.elrelio.phoenix.android.network;

import com.elrelio.phoenix.android.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NetworkTabTest {

    /** The network tab: the waiting request, the suggestions with their common contacts, the contacts; no error once loaded. */
    @Test
    public void networkTabShowsContactsSuggestionsAndCounters() {
        try (AppRun run = new AppRun()) {
            run.signInToHome("alice.martin@example.com", "Alice-2024!").tab(3);
            run.text("Carol Petit");
            run.text("Emma Garnier");
            run.text("1 contact in common");
            run.text("Farid Benali");
            run.text("Durand Bob");
            run.gone("Something went wrong");
        }
    }
}
