package com.elrelio.phoenix.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrelio.backend.Backend;
import com.google.android.material.tabs.TabLayout;
import com.elrelio.phoenix.android.dagger.modules.ApplicationModule;
import com.elrelio.phoenix.android.modules.newsfeed.refreshService.NewsfeedService;
import com.elrelio.phoenix.android.modules.splash.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * Runs the app as a user would under Robolectric: the replacement backend on this machine, the
 * app's own local host setting pointing at it, the launcher first, then each screen that a screen
 * starts.
 */
public class AppRun implements AutoCloseable {

    public final String base;
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
    public Activity current;

    public AppRun() {
        base = Backend.start();
        RuntimeEnvironment.getApplication()
                .getSharedPreferences(ApplicationModule.SETTINGS_FILENAME, Context.MODE_PRIVATE)
                .edit()
                .putInt("ACCOUNT_TYPE", 2)
                .putString("LOCAL_HOST", base)
                .commit();
        // A Wi-Fi network (subtype 0: the default one's EDGE subtype is one that the app counts
        // as offline), reported to the application's connectivity receiver by the sticky
        // broadcast, as on a device.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Picasso's content provider, which the system creates at the process start: Picasso.get() takes its context from it.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        // The news feed's bound service: the system would create it on the first bind.
        Intent feed = new Intent(RuntimeEnvironment.getApplication(), NewsfeedService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(feed,
                feed.getComponent(), Robolectric.setupService(NewsfeedService.class).onBind(feed));
    }

    /** Starts the launcher as a fresh install would, and follows the screens it opens. */
    public AppRun launch() {
        return show(Robolectric.buildActivity(SplashActivity.class));
    }

    /**
     * From a fresh install to the sign-in screen, then signs in: first launch, welcome, sign in.
     * A first sign-in then shows the post-login intro.
     */
    public AppRun signIn(String email, String password) {
        return launch().click(R.id.start_button).click(R.id.main_sign_in)
                .type(R.id.text_input_edit_mail, email)
                .type(R.id.text_input_edit_password, password)
                .click(R.id.login_connect_button);
    }

    /** Signs in for the first time and goes through the three pages of the post-login intro to home. */
    public AppRun signInToHome(String email, String password) {
        return signIn(email, password).click(R.id.nextButton).click(R.id.nextButton).click(R.id.nextButton);
    }

    /** Selects the home tab at this index (0 newsfeed ... 3 network, 4 conversations). */
    public AppRun tab(int index) {
        ((TabLayout) await(View.class, v -> v.getId() == R.id.bottom_tabs)).getTabAt(index).select();
        return settle();
    }

    /** Lets this much time pass on the main looper (delayed work such as a typing pause), then settles. */
    public AppRun later(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
        return settle();
    }

    public AppRun show(ActivityController<? extends Activity> controller) {
        controllers.add(controller);
        current = controller.setup().get();
        return settle();
    }

    /**
     * Lets background work and the main looper run until the screen has been quiet for a moment,
     * following any screen that it starts.
     */
    public AppRun settle() {
        for (int i = 0, quiet = 0; i < 400 && quiet < 10; i++) {
            // The clock goes on as the run does, so delayed posts (the connectivity report, timers) come due.
            ShadowLooper.idleMainLooper(25, TimeUnit.MILLISECONDS);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                show(next);
                return this;
            }
            quiet = shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return this;
    }

    @SuppressWarnings("unchecked")
    private void show(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            show(Robolectric.buildActivity(type, intent));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Clicks the view of this id on the current screen, then lets the app go on. */
    public AppRun click(int id) {
        View view = await(View.class, v -> v.getId() == id && v.isShown());
        view.performClick();
        return settle();
    }

    /** Types into the text field of this id on the current screen. */
    public AppRun type(int id, String text) {
        await(TextView.class, v -> v.getId() == id && v.isShown()).setText(text);
        return settle();
    }

    /** Waits until the current screen no longer shows a text containing this one. */
    public AppRun gone(String text) {
        for (int i = 0; i < 200; i++) {
            if (find(current.getWindow().getDecorView(), TextView.class, v -> v.isShown() && v.getText().toString().contains(text)) == null) {
                return this;
            }
            settle();
        }
        throw new AssertionError("still shown on " + current.getClass().getSimpleName() + ": " + text);
    }

    /** Waits until the current screen is of this type. */
    public AppRun awaitScreen(Class<? extends Activity> type) {
        for (int i = 0; i < 200 && !type.isInstance(current); i++) settle();
        if (!type.isInstance(current)) {
            throw new AssertionError("still on " + current.getClass().getSimpleName() + ": " + texts());
        }
        return this;
    }

    /** The last shown screen of this type, such as the one under the current screen. */
    public <T extends Activity> T screen(Class<T> type) {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            if (type.isInstance(controllers.get(i).get())) return type.cast(controllers.get(i).get());
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    /** Waits until the current screen shows a view that matches. */
    public <T extends View> T await(Class<T> type, Predicate<T> test) {
        for (int i = 0; i < 200; i++) {
            T found = find(current.getWindow().getDecorView(), type, test);
            if (found != null) return found;
            settle();
        }
        throw new AssertionError("not shown on " + current.getClass().getSimpleName() + ": " + texts());
    }

    public TextView text(String text) {
        return await(TextView.class, v -> v.isShown() && v.getText().toString().contains(text));
    }

    /** Clicks the shown text that contains this, or its nearest clickable parent, then lets the app go on. */
    public AppRun clickText(String text) {
        View view = text(text);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        return settle();
    }

    static <T extends View> T find(View view, Class<T> type, Predicate<T> test) {
        if (type.isInstance(view) && test.test(type.cast(view))) return type.cast(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type, test);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The texts that the current screen shows, in layout order. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        collect(current.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    /** The texts that this view and its children show. */
    public static List<String> textsOf(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    public File screenshot(File file) throws IOException {
        View root = current.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Override
    public void close() {
        for (ActivityController<? extends Activity> c : controllers) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // a screen that finished itself is already gone
            }
        }
        Backend.stop();
    }
}
