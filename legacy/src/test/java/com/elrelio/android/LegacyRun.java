package com.elrelio.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;

import com.elrelio.android.ui.phone.HomeActivity;
import com.elrelio.backend.Backend;
import com.elrelio.core.data.SettingsManager;
import com.elrelio.core.util.Constants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import androidx.test.platform.app.InstrumentationRegistry;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Runs the earlier version as a user would under Robolectric: the replacement backend on this
 * machine, the program's own Custom environment pointing at it, the launcher HomeActivity first,
 * then each screen that a screen starts.
 */
public class LegacyRun implements AutoCloseable {

    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
    public Activity current;

    /** The program's process-wide singletons: each run starts as a fresh process would, not with the last test's. */
    private static final String[] SINGLETONS = {"core.util.FontLoader", "core.util.common.DateUtils", "core.util.DimensionPixelUtils",
            "core.util.analytics.SnowPlowManager", "core.account.CoreAccountManager", "core.image.FrescoManager", "core.image.ImageManager",
            "core.data.DashBoardCounterManager", "core.data.NativeAdsManager", "core.data.DBManager", "core.data.SettingsManager",
            "core.data.ConnectionManager", "core.data.ContactsSyncManager", "core.data.APIManager", "core.data.ContentManager",
            "core.data.SessionManager", "core.data.GigyaManager", "core.data.ActionBarManager", "core.network.base.VolleyManager",
            "android.data.AdsRequestManager", "android.data.OnBoardingProcessManager", "android.data.DashBoardRequestManager",
            "android.data.DashBoardMenuStateManager", "orange.OrangeSettingsManager"};

    public LegacyRun() {
        for (String name : SINGLETONS) {
            try {
                for (Field f : Class.forName("com.elrelio." + name).getDeclaredFields()) {
                    if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())
                            && (f.getType() == f.getDeclaringClass() || f.getType().getSimpleName().equals("RequestQueue"))) {
                        f.setAccessible(true);
                        f.set(null, null);
                    } else if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers()) && f.getName().equals("session")) {
                        // SessionManager's session: a fresh process has none started yet.
                        f.setAccessible(true);
                        f.set(null, f.getType().getDeclaredConstructor().newInstance());
                    }
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        Backend.start();
        // A user touches the screen: in touch mode a list that turns visible does not take focus.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        SettingsManager settings = SettingsManager.getInstance(RuntimeEnvironment.getApplication());
        settings.setEnvironment(Constants.ENVIRONMENT_CUSTOM);
        settings.setConfCustomServer(Backend.hostAndPort());
    }

    /** Starts the launcher and follows the screens it opens. */
    public LegacyRun launch() {
        return show(Robolectric.buildActivity(HomeActivity.class));
    }

    /**
     * From the program's start, signs a seeded member in as a user would; ends on HomeActivity.
     * A phone shows the landing screen first; a tablet goes straight to the sign-in form.
     */
    public LegacyRun signIn(String mail, String password) {
        if (!(current instanceof com.elrelio.android.ui.phone.LoginActivity)) {
            click(R.id.landing_login_button);
        }
        type(R.id.login_email_editText, mail);
        type(R.id.login_password_editText, password);
        click(R.id.login_button);
        for (int i = 0; i < 200 && !(current instanceof HomeActivity); i++) settle();
        return settle();
    }

    public LegacyRun show(ActivityController<? extends Activity> controller) {
        controllers.add(controller);
        current = controller.setup().get();
        return settle();
    }

    /** Lets background work and the main looper run until the screen is quiet, following new screens. */
    public LegacyRun settle() {
        for (int i = 0, quiet = 0; i < 400 && quiet < 10; i++) {
            // The screen's clock moves on too, so delayed work (a search typed 500 ms ago) runs.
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
            show(Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public LegacyRun click(int id) {
        await(View.class, v -> v.getId() == id && v.isShown()).performClick();
        return settle();
    }

    /** Clicks the list row that shows the text, as a tap on it does. */
    public LegacyRun clickRow(String text) {
        View row = text(text);
        while (!(row.getParent() instanceof AdapterView)) row = (View) row.getParent();
        AdapterView<?> list = (AdapterView<?>) row.getParent();
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        return settle();
    }

    /** Taps the screen where the view shows, as a finger does: the view under it that takes clicks gets the tap. */
    public LegacyRun tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        View root = current.getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        return settle();
    }

    /** Clicks the view that holds the one with this id and takes its clicks (an action bar item around its label). */
    public LegacyRun clickHolder(int id) {
        View view = await(View.class, v -> v.getId() == id && v.isShown());
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        return settle();
    }

    /** Opens the side menu, picks an entry and lets the menu close, which swaps its screen in. */
    public LegacyRun menu(int id) {
        DrawerLayout drawer = current.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        settle();
        click(id);
        drawer.closeDrawer(GravityCompat.START, false);
        return settle();
    }

    /** Turns the device: the current screen is made again from its saved state. */
    public LegacyRun turn() {
        for (ActivityController<? extends Activity> c : controllers) {
            if (c.get() == current) {
                current = c.recreate().get();
                break;
            }
        }
        return settle();
    }

    /** Leaves the current screen as the back key does and returns to the screen under it. */
    public LegacyRun back() {
        current.finish();
        for (ActivityController<? extends Activity> c : controllers) {
            if (c.get() == current) c.pause();
        }
        for (int i = controllers.size() - 1; i >= 0; i--) {
            Activity under = controllers.get(i).get();
            if (!under.isFinishing()) {
                controllers.get(i).pause().resume();
                current = under;
                break;
            }
        }
        return settle();
    }

    public LegacyRun type(int id, String text) {
        await(TextView.class, v -> v.getId() == id && v.isShown()).setText(text);
        return settle();
    }

    public TextView text(String text) {
        return await(TextView.class, v -> v.isShown() && v.getText().toString().contains(text));
    }

    /** Whether the view shows within the screen: not hidden, of some size, not scrolled or pushed off it. */
    public static boolean onScreen(View view) {
        return view.isShown() && view.getGlobalVisibleRect(new Rect());
    }

    /** Whether the text reads whole: shown uncut with all its lines, no word broken across two of them ("FORWA / RD"). */
    public static boolean readsWhole(TextView view) {
        Rect shown = new Rect();
        Layout layout = view.getLayout();
        if (!view.isShown() || !view.getGlobalVisibleRect(shown) || shown.height() < view.getHeight() || layout == null
                || layout.getHeight() > view.getHeight() - view.getCompoundPaddingTop() - view.getCompoundPaddingBottom()) return false;
        for (int i = 1; i < layout.getLineCount(); i++) {
            if (!Character.isWhitespace(layout.getText().charAt(layout.getLineStart(i) - 1))) return false;
        }
        return true;
    }

    /** Drags the screen up as a finger does until a view that matches shows within it. */
    public <T extends View> T scrollTo(Class<T> type, Predicate<T> test) {
        View root = current.getWindow().getDecorView();
        for (int i = 0; i < 30; i++) {
            T found = find(root, type, v -> onScreen(v) && test.test(v));
            if (found != null) return found;
            long time = SystemClock.uptimeMillis();
            int x = root.getWidth() / 2, from = root.getHeight() * 3 / 4, to = root.getHeight() / 4;
            root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, from, 0));
            for (int step = 1; step <= 10; step++) {
                root.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 20, MotionEvent.ACTION_MOVE, x, from + (to - from) * step / 10, 0));
            }
            // The finger rests before it lifts, so the drag ends without a fling: with no frame drawn here a fling would never
            // end, and the next tap would only stop it.
            root.dispatchTouchEvent(MotionEvent.obtain(time, time + 390, MotionEvent.ACTION_MOVE, x, to, 0));
            root.dispatchTouchEvent(MotionEvent.obtain(time, time + 400, MotionEvent.ACTION_UP, x, to, 0));
            settle();
        }
        throw new AssertionError("not scrolled into view on " + current.getClass().getSimpleName() + ": " + texts());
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

    public static <T extends View> T find(View view, Class<T> type, Predicate<T> test) {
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
        find(current.getWindow().getDecorView(), TextView.class, v -> {
            if (v.isShown() && v.getText().length() > 0) out.add(v.getText().toString());
            return false;
        });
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
