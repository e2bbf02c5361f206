package com.elrelio.phoenix.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.android.controller.ServiceController;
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
    private final ServiceController<NewsfeedService> newsfeedService;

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
        newsfeedService = Robolectric.buildService(NewsfeedService.class, feed).create();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(feed,
                feed.getComponent(), newsfeedService.get().onBind(feed));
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
            // Only the app's own screens are followed; a picker, a chooser or a library's screen
            // (another app's on a device) is left for the test to answer.
            if (next != null && next.getComponent() != null && next.getComponent().getClassName().startsWith("com.elrelio.")) {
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
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                // A new task in place of the old one: the system finishes the screens below.
                finishAll();
            }
            show(Robolectric.buildActivity(type, intent));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Once the current screen has finished, goes back to the screen below it, handing it the
     * finished screen's result as the system would.
     */
    public AppRun back() {
        Activity done = current;
        for (int i = 0; i < 40 && !done.isFinishing(); i++) settle();
        if (!done.isFinishing()) {
            throw new AssertionError("not finished: " + done.getClass().getSimpleName() + ": " + texts());
        }
        for (int i = controllers.size() - 1; i >= 0; i--) {
            Activity below = controllers.get(i).get();
            if (below != done && !below.isFinishing()) {
                current = below;
                break;
            }
        }
        try {
            shadowOf(current).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        } catch (NullPointerException startedWithoutResult) {
            // the screen was started without a request code: no result to hand back
        }
        return settle();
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

    /** Scrolls the shown lists, item by item, until one shows a text containing this, as a user would. */
    public TextView scrollTo(String text) {
        TextView shown = find(current.getWindow().getDecorView(), TextView.class, v -> v.isShown() && v.getText().toString().contains(text));
        if (shown != null) return shown;
        List<RecyclerView> lists = new ArrayList<>();
        findAll(current.getWindow().getDecorView(), RecyclerView.class, lists);
        for (RecyclerView list : lists) {
            for (int i = 0; list.isShown() && list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                settle();
                TextView found = find(list, TextView.class, v -> v.isShown() && v.getText().toString().contains(text));
                if (found != null) return found;
            }
        }
        return text(text);
    }

    private static <T extends View> void findAll(View view, Class<T> type, List<T> out) {
        if (type.isInstance(view)) out.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) findAll(((ViewGroup) view).getChildAt(i), type, out);
        }
    }

    /** Clicks the shown text that contains this, or its nearest clickable parent, then lets the app go on. */
    public AppRun clickText(String text) {
        View view = text(text);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        return settle();
    }

    /**
     * Clicks the view of this id in the nearest group around the shown text (a row's own button,
     * a page's own add button), then lets the app go on.
     */
    public AppRun clickNear(String text, int id) {
        near(text, id).performClick();
        return settle();
    }

    /** The view of this id in the nearest group around the shown text, such as a row's own button. */
    public View near(String text, int id) {
        View view = scrollTo(text);
        while (view.findViewById(id) == null && view.getParent() instanceof View) view = (View) view.getParent();
        return view.findViewById(id);
    }

    /** Whether this view stands whole in the window's height as it is: shown, and cut by none of the views around it. */
    public static boolean whole(View view) {
        int[] at = new int[2], around = new int[2];
        view.getLocationInWindow(at);
        for (View parent = view; parent.getParent() instanceof View; ) {
            parent = (View) parent.getParent();
            parent.getLocationInWindow(around);
            if (at[1] < around[1] || at[1] + view.getHeight() > around[1] + parent.getHeight()) return false;
        }
        return view.isShown() && view.getHeight() > 0;
    }

    /** Scrolls this view into sight as a user would; true when it then stands whole on the screen. */
    public boolean reach(View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        settle();
        return whole(view);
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
        finishAll();
        Backend.stop();
    }

    private void finishAll() {
        // The news feed's screens are gone: the system unbinds its service, which stops polling.
        newsfeedService.unbind();
        for (ActivityController<? extends Activity> c : controllers) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // a screen that finished itself is already gone
            }
        }
        controllers.clear();
    }
}
