/*
 * Launches the app's launcher activity under Robolectric with native graphics, lets the main
 * looper run about five seconds, then draws the window, and any showing dialog on top, into a PNG
 * and prints the visible texts.
 */
package com.ixrirel.wine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.View;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): Robolectric plays the Android host. The stand-in server is up
 * (AppTest), the manifest's launcher activity starts and runs for a few seconds, and the screen is
 * saved to target/screen.png with its texts printed.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launcher is found by class name from the manifest's launch intent, so no activity
        // class is fixed here.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().visible().get();
        // 50 steps of 100 ms advance the looper clock by 5 s; the short real sleep lets io threads
        // post their answers between steps.
        for (int i = 0; i < 50; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        View screen = activity.getWindow().getDecorView();
        // With the w360dp-h640dp-xhdpi qualifiers (density 2) the screen is 720 by 1280 pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        System.out.println("Screen of " + launcher.getSimpleName() + ": " + shown(screen));
        Dialog dialog = latestDialog();
        if (dialog != null && dialog.isShowing()) {
            View window = dialog.getWindow().getDecorView();
            // Black at alpha 120 of 255 dims the screen behind the dialog.
            canvas.drawColor(Color.argb(120, 0, 0, 0));
            // Centers the dialog: a 600 px wide window on a 720 px screen is shifted 60 px right.
            canvas.translate((bitmap.getWidth() - window.getWidth()) / 2f, (bitmap.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
            System.out.println("Dialog: " + shown(window));
        }
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/screen.png");
    }

    private static String shown(View view) {
        // Joins the texts with " | " and folds each line break with its surrounding spaces into
        // one space, so "A \n B" prints as "A B".
        return String.join(" | ", texts(view)).replaceAll("\\s*\\n\\s*", " ");
    }
}
