/*
 * Runs the app on the host under Robolectric and reports what its first screen shows. The backend
 * is started and wired into the app, then the launcher activity named in the manifest is created
 * and resumed. A short loop lets network replies arrive, and the window is laid out at 720 by 1280
 * pixels and drawn into a bitmap saved as a PNG. Finally the visible texts are printed depth
 * first, or a note if there are none.
 */
package com.evlalia.zizaihua;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): plays the host. Starts the backend stand-in, points the app at it,
 * launches the manifest's launcher activity, saves a screenshot to target/start.png and prints the texts
 * that the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Must come before the activity is built, so the activity's first requests already go to
        // this server.
        BackendServer.start().useForApp();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The class named by the launch intent is loaded by name and checked to be an Activity;
        // setup() takes it through create, start and resume.
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        // Each of the 20 rounds sleeps at least 10 ms of real time for background threads and
        // advances the main looper clock by 50 ms, so about one second of app time passes.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        View root = activity.getWindow().getDecorView();
        // An exact size is imposed so that layout and the 720 by 1280 bitmap match pixel for
        // pixel.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        // The relative path resolves against the working directory, so the target directory must
        // already exist there.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + activity.getClass().getName() + "; screenshot " + png.getAbsolutePath());
        if (printTexts(root) == 0) {
            System.out.println("  (the screen shows no text, only its picture)");
        }
    }

    /**
     * Walks the tree depth first and prints each shown TextView with non-empty text on its own
     * indented line; it returns how many lines were printed, which start() uses to notice a screen
     * without text.
     */
    private static int printTexts(View view) {
        int count = 0;
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
            count++;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                count += printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
        return count;
    }
}
