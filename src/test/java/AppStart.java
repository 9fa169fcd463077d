/*
 * Drives the whole app in one process. main sets the backend's address and key as system
 * properties before JUnitCore boots Robolectric, runs this class's single test and exits with its
 * result. The test follows the launcher chain one activity at a time, idling the main looper so
 * posted work and backend answers run, then prints every window's texts. In a console it keeps
 * idling, and prints and captures the screen again on each line read. run, print, texts and
 * screenshot are shared helpers, and all of them touch the main looper only from the test thread.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.sd.marsgame.HostApplication;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import org.junit.Test;
import org.junit.internal.TextListener;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import backend.BackendStandIn;

/**
 * The start command (README): starts the backend stand-in and points the app at it (its host, port
 * and public key), then
 * Robolectric creates the Application that the manifest names (with the host's part,
 * HostApplication: the services the app starts or binds run as the system would run them), starts
 * the MAIN/LAUNCHER activity, follows the activities it starts (tapping Agree on the consent screen
 * of a first start), and prints what is on screen; the last screen is saved as target/start.png.
 * From a terminal it waits for Enter before the app starts, so the stand-in can be given answers
 * first, and keeps the app running on the home screen, showing the screen again at each Enter, so
 * the pushes the stand-in is given show; "q" ends it. Not a test of its own: surefire does not pick
 * it up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    /**
     * Only an interactive console gets the prompts and the run-on loop; piped or IDE runs go
     * straight through and end after the first screenshot.
     */
    private static final boolean TERMINAL = System.console() != null;

    public static void main(String[] args) throws Exception {
        // The backend.port property picks the port, 8080 when unset. The properties below must be
        // set before JUnitCore starts Robolectric, or the app reads none of them.
        BackendStandIn backend = BackendStandIn.start(Integer.getInteger("backend.port", 8080));
        System.setProperty("backend.host", "127.0.0.1");
        System.setProperty("backend.port", String.valueOf(backend.getPort()));
        System.setProperty("backend.publicKey", backend.publicKey()); // the server's key: passwords go encrypted with it
        System.out.println("Backend stand-in on http://127.0.0.1:" + backend.getPort()
                + " (POST /answer?obj=&func= and /push?cmd=, see the README)");
        if (TERMINAL) {
            System.out.println("Give it answers now, then press Enter to start the app.");
            System.console().readLine();
        }
        JUnitCore junit = new JUnitCore();
        junit.addListener(new TextListener(System.out));
        // Runs only this class; the exit code, 0 or 1, reports the test's result to the shell.
        Result result = junit.run(AppStart.class);
        // The server is stopped before System.exit so its port is released.
        backend.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        // getLaunchIntentForPackage resolves the MAIN/LAUNCHER activity from the manifest, and
        // gives null when none is declared.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        if (intent == null) {
            System.out.println("No MAIN/LAUNCHER activity in the manifest yet.");
            return;
        }
        // At most 5 activities are followed, which bounds a chain of screens that keep starting
        // each other.
        for (int step = 0; intent != null && step < 5; step++) {
            // The class named by the intent's component must be an Activity, or asSubclass throws
            // ClassCastException.
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup carries the activity through create, start, post-create, resume and visible.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            Activity activity = controller.get();
            // 100 steps of 1 s give the screen 100 s of looper time, in about 2 s of real time
            // (100 sleeps of 20 ms), to run delayed posts and answers.
            run(100, Duration.ofSeconds(1));
            print();
            // the start ends on the home screen; the permission request it opens next is not followed
            if (activity instanceof com.sd.modules.home.ui.HomeActivity) break;
            // Takes the intent this activity started, or null when it started none.
            intent = shadowOf(activity).getNextStartedActivity();
            // on a first start the consent screen waits for the user: tap Agree, as the user would
            View agree = activity.findViewById(com.sd.modules.home.R.id.vHomePermissionAgree);
            // Only tapped when the screen started nothing by itself; a screen without that id
            // gives null and is left alone.
            if (intent == null && agree != null) {
                // The cast requires the Agree view to be a TextView so its label can be printed.
                System.out.println("  tap: " + ((TextView) agree).getText());
                agree.performClick();
                intent = shadowOf(activity).getNextStartedActivity();
            }
            // a screen that finished goes, as the system ends it
            if (activity.isFinishing()) {
                // Tearing the finished activity down removes its window from what print and
                // screenshot walk.
                controller.pause().stop().destroy();
            }
        }
        // Captures whichever screen the chain stopped on, after at most 5 steps or at
        // HomeActivity.
        screenshot();
        if (TERMINAL) {
            BlockingQueue<String> lines = new LinkedBlockingQueue<>();
            // A reader thread moves stdin lines into the queue, so the loop below can keep idling
            // the looper with poll instead of blocking on readLine.
            Thread reader = new Thread(() -> {
                try {
                    BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
                    for (String line; (line = in.readLine()) != null; ) {
                        lines.add(line);
                    }
                } catch (Exception e) {
                    // the terminal is gone: stop as on "q"
                }
                // End of input or a read error always appends "q", so the loop below is sure to
                // stop.
                lines.add("q");
            });
            // Daemon, so a reader still blocked on stdin never keeps the JVM alive.
            reader.setDaemon(true);
            reader.start();
            System.out.println("The app runs on: press Enter to show the screen again, q and Enter to stop.");
            // poll gives null when no line is waiting, and the app then just runs about 100 ms
            // more (5 steps of 20 ms). Any line, even an empty one, prints the screen and saves it
            // again.
            for (String line; !"q".equals(line = lines.poll()); ) {
                run(5, Duration.ofMillis(20));
                if (line != null) {
                    print();
                    screenshot();
                }
            }
        }
    }

    /** Runs the main looper (where the app's screens and answers run): steps of 20 ms, each moving its clock on by tick. */
    private static void run(int steps, Duration tick) throws InterruptedException {
        for (int i = 0; i < steps; i++) {
            // The real sleep lets background threads such as network and backend make progress
            // between idles; idleFor then runs everything due on the main looper within tick.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(tick);
        }
    }

    /** Prints the texts of every window on screen: the activity in front, dialogs, tips. */
    private static void print() {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            // replaceFirst drops everything from "/android.view.ViewRootImpl@" on, so only the
            // part of the name before it is printed.
            System.out.println("On screen: " + name.replaceFirst("/android.view.ViewRootImpl@.*", ""));
            texts(windows.getRootView(name));
        }
    }

    private static void texts(View view) {
        // A view that isn't VISIBLE hides its whole subtree, and empty texts are not printed.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i));
        }
    }

    /** Saves the screen, every window drawn where it lies, as target/start.png. */
    private static void screenshot() throws Exception {
        Point size = new Point();
        // getRealSize gives the full display size, so each window can be drawn at its real offset
        // on screen.
        RuntimeEnvironment.getApplication().getSystemService(WindowManager.class).getDefaultDisplay().getRealSize(size);
        Bitmap bitmap = Bitmap.createBitmap(size.x, size.y, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            View root = windows.getRootView(name);
            int[] at = new int[2];
            root.getLocationOnScreen(at);
            // save, translate and restore place each root at its own position without shifting the
            // next. Roots are drawn in getViewRootNames order, so later windows cover earlier
            // ones.
            canvas.save();
            canvas.translate(at[0], at[1]);
            root.draw(canvas);
            canvas.restore();
        }
        // The path is relative to the working directory, and each call overwrites the same file.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless; the quality 100 has no effect for it.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}
