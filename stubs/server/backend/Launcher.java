package backend;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewRootImpl;
import android.view.WindowManagerGlobal;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command (README): Robolectric is the host. It starts the backend, creates the app
 * (MyApplication) and its MAIN/LAUNCHER activity as a phone does, gives consent in the first-run
 * dialog, lets the splash run, and prints each screen it reaches (activity and visible texts,
 * dialogs included) with a PNG of it under target/screens/. Run: mvn -B -o test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launcher {

    private int screens;

    @Test
    public void launch() throws Exception {
        Backend.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            while (next != null) {
                Activity activity = open(next);
                if (texts(activity).contains("[同意]")) {
                    press(activity, "同意");
                    show(activity);
                }
                next = null;
                for (int i = 0; i < 20 && next == null; i++) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                    next = shadowOf(app).getNextStartedActivity();
                }
            }
        } finally {
            Backend.stop();
        }
    }

    private Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        show(activity);
        return activity;
    }

    /** Lets the screen's requests answer (its texts stay the same for a second), then prints and draws it. */
    private void show(Activity activity) throws Exception {
        String seen = null;
        long still = 0;
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end && still < 1000; still += 50) {
            shadowOf(Looper.getMainLooper()).idle();
            String now = texts(activity);
            if (!now.equals(seen)) {
                seen = now;
                still = 0;
            }
            Thread.sleep(50);
        }
        String name = String.format("%02d-%s", ++screens, activity.getClass().getSimpleName());
        System.out.println("== " + name + "\n" + seen);
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View window : windows(activity)) {
            if (window != decor) {
                // The screenshot centres each window in the activity's bitmap and darkens
                // everything under each dialog with half-transparent black, unlike Android, which
                // places a window by its own layout parameters and dims behind it only when the
                // window asks for that, with its own dim amount.
                canvas.drawARGB(0x80, 0, 0, 0);
            }
            canvas.save();
            canvas.translate((decor.getWidth() - window.getWidth()) / 2f, (decor.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
            canvas.restore();
        }
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   (" + file + ")");
    }

    /** The activity's window, then its dialogs' windows. */
    private static List<View> windows(Activity activity) {
        List<View> windows = new ArrayList<>();
        windows.add(activity.getWindow().getDecorView());
        for (ViewRootImpl root : WindowManagerGlobal.getInstance().getRootViews(activity.getActivityToken())) {
            if (!windows.contains(root.getView())) {
                windows.add(root.getView());
            }
        }
        return windows;
    }

    /** The visible texts of each window; buttons in brackets, empty fields' hints in parentheses. */
    private static String texts(Activity activity) {
        StringBuilder out = new StringBuilder();
        for (View window : windows(activity)) {
            List<String> texts = new ArrayList<>();
            collect(window, texts);
            out.append(out.length() == 0 ? "   " : "   [dialog] ").append(String.join(" | ", texts)).append('\n');
        }
        return out.toString();
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String s = text.getText().length() > 0 ? text.getText().toString() : text.getHint() != null ? "(" + text.getHint() + ")" : "";
            if (!s.isEmpty()) {
                texts.add(view instanceof Button ? "[" + s + "]" : s);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Presses the shown button with this text, as a user would. */
    private static void press(Activity activity, String label) {
        for (View window : windows(activity)) {
            ArrayList<View> found = new ArrayList<>();
            window.findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
            for (View v : found) {
                if (v instanceof Button && ((Button) v).getText().toString().equals(label) && v.isShown()) {
                    v.performClick();
                    return;
                }
            }
        }
    }
}
