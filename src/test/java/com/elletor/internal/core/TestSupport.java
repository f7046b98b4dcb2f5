/*
 * These helpers run the app's activities under Robolectric. reset clears shared static state.
 * idleUntil and awaitLoaded pump the main looper while other threads finish their work. follow,
 * tap, startApp and startTest turn the last recorded startActivity intent into a live activity.
 * Tests call reset, or startApp, which calls it, before building any activity.
 */
package com.elletor.internal.core;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.elletor.config.AppConfig;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Test helpers: a fresh start for each test, and waiting on the app's worker threads. */
public class TestSupport {

    /** Each test gets a new data folder: forget the statics that point at the previous one. */
    public static void reset() throws Exception {
        // These names must match static fields of SehApplication exactly. Otherwise
        // getDeclaredField throws NoSuchFieldException, and reset passes it on to the test.
        for (String name : new String[] {"database", "settings"}) {
            Field field = SehApplication.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        // Statics outlive a test in the same JVM, so every test starts from these three AppConfig
        // values.
        AppConfig.exerciseSubjectMode = 3;
        AppConfig.exerciseExitQuery = true;
        AppConfig.examSubjectMode = 2;
    }

    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // The deadline is wall-clock time. If the condition is still false about 10 seconds after
        // the first call, the test fails with an AssertionError.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Idling runs the main-looper tasks that are already due, so results posted from other
            // threads are handled before the condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // The short sleep gives other threads time to run between polls.
            Thread.sleep(5);
        }
    }

    /** Starts the app from its launcher activity and returns the main menu it opens. */
    public static Activity startApp() throws Exception {
        reset();
        Activity splash = Robolectric.buildActivity(com.elletor.exam.SplashActivity.class).setup().get();
        idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return follow(splash);
    }

    /** Taps an entry of a list or grid and follows the activity it starts. */
    public static Activity tap(Activity activity, android.widget.AdapterView list, int position) {
        // The position also serves as the item id. The view comes from the adapter, as on screen.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        return follow(activity);
    }

    /** Lets the answer views' 400 ms hand-over run. */
    public static void idleFor(long millis) {
        // This advances Robolectric's looper clock and runs the delayed tasks that fall due. For
        // example, idleFor(400) runs a task posted with a 400 ms delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Waits until a question screen's load thread has shown its questions. */
    public static void awaitLoaded(BaseTestActivity activity) throws InterruptedException {
        // A lock value of 1 is taken as the sign that loading has finished.
        idleUntil(() -> activity.lock == 1);
    }

    /** Starts a question screen and waits until its load thread has shown the questions. */
    public static <T extends BaseTestActivity> T startTest(Class<T> type, Intent intent) throws InterruptedException {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        awaitLoaded(activity);
        return activity;
    }

    /** Follows the activity started last from the given one. */
    public static Activity follow(Activity from) {
        // Pending main-looper tasks run first, so a startActivity posted to the looper is recorded
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Unlike peekNextStartedActivity, this call consumes the intent. A second follow therefore
        // needs a second start.
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError("nothing started from " + from);
        }
        try {
            // The intent must name its component. The activity is built from that class name with
            // the same intent, then taken through setup.
            return Robolectric.buildActivity((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
