package com.elrelio.android;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The earlier version's start command (see the README): the replacement backend, then its
 * application and launcher; prints what the screen shows and saves a screenshot under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        try (LegacyRun run = new LegacyRun()) {
            run.launch();
            System.out.println("Screen: " + run.current.getClass().getName());
            for (String text : run.texts()) System.out.println("  " + text);
            System.out.println("Screenshot: " + run.screenshot(new File("target/start-legacy.png")).getAbsolutePath());
        }
    }
}
