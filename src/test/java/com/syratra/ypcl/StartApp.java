/*
 * Walks the app's screens under Robolectric, starting from the package manager's launch intent.
 * Each round builds the activity named by the pending intent, marks its window visible, lets it
 * settle and saves a screenshot. It then steps the clock until a new activity is started or a new
 * dialog appears. A started activity becomes the next round. A new dialog gets a second screenshot
 * drawn over the screen and ends the walk, and so do five quiet seconds. The backend is stopped in
 * finally even when a screen throws.
 */
package com.syratra.ypcl;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.concurrent.locks.LockSupport;

import backend.Backend;

/**
 * The start command, not part of the test run (surefire runs it only when named):
 * {@code mvn -q test -Dtest=StartApp}. It starts the backend replacement, launches the manifest's
 * launcher activity as a device would, follows it to the screens it opens and saves a PNG of each
 * screen shown in target/start/ (in the folder given by -Dbuild.dir, if given). It stops at a screen
 * that waits for the user: a dialog, or a screen that opens nothing else.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    private final Application app = RuntimeEnvironment.getApplication();
    private final File dir = new File(System.getProperty("build.dir", "target"), "start");
    /**
     * Counts saved PNGs across rounds; each file name starts with this count, so the files sort in
     * the order shown.
     */
    private int shown;

    @Test
    public void start() throws Exception {
        Backend backend = TestSupport.startBackend();
        try {
            dir.mkdirs();
            Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            while (next != null) {
                // The latest dialog before this screen opens; a later dialog differs from it by
                // identity, which is how a new one is noticed.
                Dialog before = ShadowDialog.getLatestDialog();
                Activity screen = Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                // Robolectric adds the window without app visibility; a device's window manager shows it
                ReflectionHelpers.callInstanceMethod(screen.getWindow().getDecorView().getViewRootImpl(),
                        "dispatchAppVisibility", ReflectionHelpers.ClassParameter.from(boolean.class, true));
                settle();
                save(screen, false);
                next = null;
                // Each step moves the looper clock 10 ms and parks about 2 ms of real time, so at
                // most 500 steps (5000 ms of clock) are spent; the loop stops at the first started
                // activity or new dialog.
                for (long t = 0; t < 5000 && next == null && ShadowDialog.getLatestDialog() == before; t += 10) {
                    run(10);
                    next = shadowOf(app).getNextStartedActivity();
                }
                // A new dialog takes precedence over a started activity: next is cleared, so the
                // walk ends here.
                if (ShadowDialog.getLatestDialog() != before) {
                    settle();
                    save(screen, true);
                    next = null;
                }
            }
        } finally {
            backend.stop();
        }
    }

    /** Gives replies and images a second to arrive, the clock standing still. */
    private static void settle() {
        // 100 rounds of idle plus a 10 ms real pause give other threads about a second of wall
        // time while the clock stays put, so no delayed posts or timers fire.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            LockSupport.parkNanos(10_000_000);
        }
    }

    /** Lets the clock run in small steps, pausing so that replies and decoded images can arrive. */
    private static void run(long millis) {
        for (long t = 0; t < millis; t += 10) {
            // idleFor advances the clock and runs delayed posts as they fall due; the 2 ms real
            // pause lets worker threads post their results in between.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            LockSupport.parkNanos(2_000_000);
        }
    }

    /**
     * Draws the screen's window into a PNG; with the dialog, the latest dialog's window is drawn over
     * it, dimmed, where its gravity (centre) puts it.
     */
    private void save(Activity screen, boolean dialog) throws Exception {
        DisplayMetrics metrics = app.getResources().getDisplayMetrics();
        // The canvas matches the display set by the qualifiers: 360dp by 640dp at xhdpi (2x) gives
        // 720 by 1280 pixels.
        Bitmap bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        draw(screen.getWindow().getDecorView(), canvas, View.MeasureSpec.EXACTLY);
        if (dialog) {
            canvas.drawColor(0x99000000);
            // AT_MOST lets the dialog take only the height it needs, so draw can centre it
            // vertically.
            draw(ShadowDialog.getLatestDialog().getWindow().getDecorView(), canvas, View.MeasureSpec.AT_MOST);
        }
        File png = new File(dir, ++shown + "-" + screen.getClass().getSimpleName() + (dialog ? "-dialog" : "") + ".png");
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen " + shown + ": " + png.getAbsolutePath());
    }

    /** Lays the window out over the canvas's width (height: the canvas's, or at most that) and draws it centred. */
    private static void draw(View window, Canvas canvas, int heightMode) {
        window.measure(View.MeasureSpec.makeMeasureSpec(canvas.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(canvas.getHeight(), heightMode));
        window.layout(0, 0, window.getMeasuredWidth(), window.getMeasuredHeight());
        canvas.save();
        // At full height the offset is 0; a 400 px dialog on a 1280 px canvas is moved down (1280
        // - 400) / 2 = 440 px.
        canvas.translate(0, (canvas.getHeight() - window.getMeasuredHeight()) / 2f);
        window.draw(canvas);
        canvas.restore();
    }
}
