/*
 * Launches the app the way the launcher does and reports what appears, for a look at the app
 * without a device. It builds the splash activity with the package manager's launch intent, waits
 * for it to start the next screen, and follows it there. That screen's view tree is laid out at
 * 480 × 800, its visible texts are printed, and it is drawn to a PNG.
 */
package com.elletor.exam;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elletor.internal.core.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;

/**
 * Starts the app as a user does (mvn -q test -Dtest=LaunchApp): the launcher activity from the
 * package manager, then whatever it starts, printing the texts shown and saving target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        TestSupport.reset();
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        System.out.println("started " + activity.getClass().getSimpleName());
        final Activity splash = activity;
        // The splash starts its successor later, so the looper is idled until an activity start is
        // queued, and only then followed.
        TestSupport.idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        activity = TestSupport.follow(splash);
        System.out.println("now showing " + activity.getClass().getSimpleName());
        View root = activity.getWindow().getDecorView();
        // The decor view is measured and laid out by hand at the bitmap's size, so draw has the
        // sizes it needs to fill the 480 × 800 picture.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        printTexts(root);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target folder must already exist
        // when the test runs.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture saved to target/screen.png");
    }

    /**
     * Depth-first walk that prints the text of each shown TextView, buttons included, and skips
     * hidden ones together with their hidden children.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
