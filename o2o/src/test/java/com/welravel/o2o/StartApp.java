/*
 * Starts the local O2oServer, builds the main tab activity and runs the main looper until a list
 * row with item_title appears or 100 rounds pass. It then prints every visible, non-empty text in
 * the window and renders the decor view into a 1080 by 1920 PNG under target. Native graphics mode
 * lets the canvas draw real pixels. The class does not extend O2oTest, so no per-test reset runs,
 * and the server is started here directly.
 */
package com.welravel.o2o;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welravel.o2o.maintab.MainTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import o2o.server.O2oServer;

/**
 * The finance app's start command (README): the host's part only. Starts the server stand-in,
 * launches the manifest's launcher (the main tabs), lets its first list load, prints the screen and
 * its texts and writes target/screen.png of it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("Server stand-in: " + O2oServer.start());
        MainTabActivity activity = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        // Each round runs 50 ms of looper time and sleeps 20 ms of real time, so replies on other
        // threads can arrive. The loop stops as soon as item_title exists; after 100 rounds it
        // goes on with whatever is shown rather than failing.
        for (int i = 0; i < 100 && activity.findViewById(R.id.item_title) == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }

        System.out.println("Resumed: " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        printTexts(root);

        // The decor view is measured and laid out at exactly the bitmap's size before drawing, so
        // the image holds the whole layout at that size, not at whatever size the window had.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // FileOutputStream throws if the target directory does not exist.
        File file = new File("target/screen.png");
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("Screen: " + file.getAbsolutePath());
    }

    /**
     * A depth-first walk that skips a whole subtree when its root is not VISIBLE, even if a child
     * is visible, and prints texts in tree order.
     */
    private static void printTexts(View view) {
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
