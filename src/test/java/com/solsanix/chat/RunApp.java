/*
 * Command-line entry that runs the nested Show test under JUnitCore, passing an optional activity
 * class name from args[0] through the runapp.screen system property. Show starts the API and IM
 * servers, then builds and sets up that activity under Robolectric with native graphics. It runs
 * the main looper for two seconds, prints every visible text of the screen, or of the latest
 * dialog if one is showing, and draws the same view into a PNG. The process exits with 0 only when
 * the test passed.
 */
package com.solsanix.chat;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as the README's start command does: the stand-in servers, then the app under
 * Robolectric from its manifest, on its launcher (WelcomeActivity) or on the activity named in
 * args[0]; prints the texts of the screen shown and saves a PNG of it under app/target/screens/.
 */
public final class RunApp {

    public static void main(String[] args) {
        // An empty argument is ignored, so Show falls back to WelcomeActivity.
        if (args.length > 0 && !args[0].isEmpty()) {
            System.setProperty("runapp.screen", args[0]);
        }
        Result result = JUnitCore.runClasses(Show.class);
        // JUnitCore.runClasses reports nothing by itself, so failure traces are printed here.
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Show {
        @Test
        public void show() throws Exception {
            // Prints both server addresses so the running app's peers can be found; startIm also
            // writes the IM port into the app's host list.
            System.out.println("servers: api " + TestServers.start().baseUrl() + ", im 127.0.0.1:" + TestServers.startIm().port());
            String name = System.getProperty("runapp.screen", "com.solsanix.chat.mvp.ui.activity.WelcomeActivity");
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName(name));
            @SuppressWarnings("unchecked")
            Activity activity = Robolectric.buildActivity((Class<Activity>) Class.forName(name), intent).setup().get();
            // Runs the main looper over two simulated seconds so delayed posts made during startup
            // run before the screen is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            View root = activity.getWindow().getDecorView().getRootView();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // A showing dialog lives in its own window, so its decor view replaces the activity's
            // for both the texts and the picture.
            boolean onDialog = dialog != null && dialog.isShowing();
            if (onDialog) {
                root = dialog.getWindow().getDecorView();
            }
            System.out.println("screen: " + name + (onDialog ? " (dialog shown)" : ""));
            printTexts(root);
            File dir = new File("app/target/screens");
            dir.mkdirs();
            // Math.max(..., 1) keeps createBitmap from getting a zero width or height, which it
            // rejects, when the view was never laid out.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The file is named after the activity's class, so each screen only overwrites its own
            // earlier picture.
            File png = new File(dir, activity.getClass().getSimpleName() + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("saved " + png.getAbsolutePath());
        }

        /**
         * Depth-first walk that stops at any view not VISIBLE, skipping its whole subtree, and
         * prints non-empty texts of TextView and its subclasses, such as buttons and edit texts,
         * in child order.
         */
        static void printTexts(View view) {
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println("  " + ((TextView) view).getText());
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    printTexts(group.getChildAt(i));
                }
            }
        }
    }
}
