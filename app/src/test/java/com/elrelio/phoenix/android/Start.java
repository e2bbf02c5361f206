package com.elrelio.phoenix.android;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start command (see the README): the replacement backend, then the launcher as a fresh
 * install; prints what the first screens show and saves a screenshot under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        try (AppRun run = new AppRun()) {
            run.launch();
            System.out.println("Screen: " + run.current.getClass().getName());
            for (String text : run.texts()) System.out.println("  " + text);
            System.out.println("Screenshot: " + run.screenshot(new File("target/start-app.png")).getAbsolutePath());
        }
    }
}
