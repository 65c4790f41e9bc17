/*
 * Starts ApiServer and prints what its start returns, builds SplashActivity, then advances the
 * main looper's clock 2.6 s so that the splash has started its next screen. It takes that started
 * Intent, builds and sets up the activity it names, and lets one more second pass for its first
 * requests. It then prints the activity's class and the text of every visible TextView in its
 * window. Last, it renders the window at 1080×1920 with Robolectric's native graphics and writes
 * it as a PNG to target/screen.png.
 */
package com.veltabex.minshengok;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veltabex.minshengok.index.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import server.ApiServer;

/**
 * The start command (README): the host's part only. Starts the API stand-in, launches the
 * manifest's launcher, lets the splash time pass, opens the screen it starts, prints that screen and
 * its texts and writes target/screen.png of it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("API stand-in: " + ApiServer.start());
        Robolectric.buildActivity(SplashActivity.class).setup();
        // StartJobsTest finds nothing started at 2400 ms and the next screen started by 2600 ms,
        // so 2600 is past the splash delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600));
        // This consumes the started Intent, so the screen is built here by hand from its
        // component's class name.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        System.out.println("Resumed: " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        printTexts(root);

        // The decor view is measured and laid out at exactly the bitmap's size, so draw fills the
        // whole 1080×1920 bitmap.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screen.png");
        FileOutputStream out = new FileOutputStream(file);
        // PNG is lossless, so the quality argument of 100 has no effect on the file.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("Screen: " + file.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // A view that is not VISIBLE hides its whole subtree, so the walk stops there; buttons and
        // edit fields are TextViews and print too.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
