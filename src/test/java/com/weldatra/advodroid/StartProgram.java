/*
 * Walks the app's start-up chain under Robolectric as a device would. The launch intent's activity
 * is built through its lifecycle. The main looper is then idled in 100 ms steps, for up to
 * SETTLE_MS, until that activity or the application starts another. The started intent becomes the
 * next one to build. Each activity still showing when the wait ends is drawn by save to a numbered
 * PNG, and one that finished is torn down instead. BackendServer runs for the whole walk and is
 * stopped in the finally block even when a step throws.
 */
package com.weldatra.advodroid;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import stubs.server.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * README's start command (not part of the test run): does the host's part of starting the app.
 * Starts the backend replacement, launches the manifest's launcher activity, then starts each
 * activity that the app itself starts, running the main looper in between, and saves a PNG of
 * each screen under target/screens/. It types and taps nothing; it ends at the first screen that
 * starts no other one.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartProgram {
    /**
     * Longest wall-clock wait, in milliseconds, for a screen to start the next one; in 100 ms
     * steps that is at most 80 idle passes per screen.
     */
    private static final long SETTLE_MS = 8000;

    @Test
    public void start() throws Exception {
        // Robolectric's log goes to standard output, so the app's log lines appear between the
        // start and screen lines printed here.
        org.robolectric.shadows.ShadowLog.stream = System.out;
        BackendServer.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            File dir = new File("target/screens");
            dir.mkdirs();
            // At most 15 screens, so a chain that keeps starting activities still ends; n also
            // numbers the files, so the first screen is saved under a name starting with 01-.
            for (int n = 1; next != null && n <= 15; n++) {
                ComponentName component = next.getComponent();
                // An implicit intent names no component, so it is resolved through the package
                // manager; the walk ends when no activity answers it.
                if (component == null) {
                    ResolveInfo info = app.getPackageManager().resolveActivity(next, 0);
                    if (info == null) break;
                    component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
                }
                Class<? extends Activity> type = Class.forName(component.getClassName()).asSubclass(Activity.class);
                System.out.println("start: " + type.getName());
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, next);
                Activity activity = controller.create().start().postCreate(null).resume().postResume().get();
                // as the activity manager does, an activity that finished while starting is not shown
                if (!activity.isFinishing()) controller.visible();
                next = null;
                // The wait ends at the first started intent found; the activity's own starts are
                // read before those made through the application context.
                for (long waited = 0; next == null && waited < SETTLE_MS; waited += 100) {
                    ShadowLooper.idleMainLooper();
                    next = shadowOf(activity).getNextStartedActivity();
                    if (next == null) next = shadowOf(app).getNextStartedActivity();
                    if (next == null) Thread.sleep(100);
                }
                // A finishing activity was never made visible, so it is not drawn; its controller
                // runs the rest of its lifecycle instead.
                if (activity.isFinishing()) {
                    controller.pause().stop().destroy();
                } else {
                    save(activity, new File(dir, String.format("%02d-%s.png", n, type.getSimpleName())));
                }
            }
        } finally {
            BackendServer.stop();
        }
    }

    private static void save(Activity activity, File file) throws Exception {
        View view = activity.getWindow().getDecorView();
        // A view not yet laid out has width or height 0, which createBitmap rejects, so each side
        // is at least 1 pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file);
    }
}
