package com.elrelio.phoenix.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrelio.backend.Backend;
import com.elrelio.phoenix.android.dagger.modules.ApplicationModule;
import com.elrelio.phoenix.android.modules.splash.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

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
    }

    /** Starts the launcher as a fresh install would, and follows the screens it opens. */
    public AppRun launch() {
        // The app learns its connection state from the connectivity broadcast, reported a second
        // later; an LTE mobile network is one that it counts as connected.
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, android.net.ConnectivityManager.TYPE_MOBILE,
                android.telephony.TelephonyManager.NETWORK_TYPE_LTE, true, android.net.NetworkInfo.State.CONNECTED));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        return show(Robolectric.buildActivity(SplashActivity.class));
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
            ShadowLooper.idleMainLooper();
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

    /** Signs in from the first launch screen: first launch, welcome, login. */
    public AppRun signIn(String email, String password) {
        // The home's newsfeed binds its refresh service; Robolectric hands out only registered binders.
        android.app.Service feed = Robolectric.buildService(
                com.elrelio.phoenix.android.modules.newsfeed.refreshService.NewsfeedService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new android.content.ComponentName(RuntimeEnvironment.getApplication(), feed.getClass()), feed.onBind(null));
        click(com.elrelio.phoenix.android.R.id.start_button);
        click(com.elrelio.phoenix.android.R.id.main_sign_in);
        type(com.elrelio.phoenix.android.R.id.text_input_edit_mail, email);
        type(com.elrelio.phoenix.android.R.id.text_input_edit_password, password);
        click(com.elrelio.phoenix.android.R.id.login_connect_button);
        // A first sign-in shows the three onboarding pages; next on the last one goes home.
        for (int i = 0; i < 50 && current instanceof com.elrelio.phoenix.android.modules.login.LoginActivity; i++) settle();
        for (int i = 0; i < 3 && current instanceof com.elrelio.phoenix.android.modules.onboarding.firstLoggedIn.FirstLoggedInActivity; i++) {
            click(com.elrelio.phoenix.android.R.id.nextButton);
        }
        return awaitScreen(com.elrelio.phoenix.android.modules.home.HomeActivity.class);
    }

    /** Waits until the current screen is of this type. */
    public AppRun awaitScreen(Class<? extends Activity> type) {
        for (int i = 0; i < 200 && !type.isInstance(current); i++) settle();
        if (!type.isInstance(current)) {
            throw new AssertionError("still on " + current.getClass().getSimpleName() + ": " + texts());
        }
        return this;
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

    /** The texts that this view and its children show. */
    public static List<String> textsOf(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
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
