package io.device.neun;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * Runs the app's screens under Robolectric the way the system would: starts an activity, drives
 * the main looper with its clock at real pace (so that answers from the stand-in servers arrive),
 * follows each screen that an activity opens as it finishes, and stops once a screen has settled.
 * Also prints a view tree with its texts and saves a screenshot (real pixels need
 * @GraphicsMode(NATIVE)).
 */
public final class Screens {
    private static final long STEP_MS = 50;
    private static final long QUIET_MS = 2000;

    private Screens() {}

    /**
     * Gives the device's active network the internet (Robolectric's default network has none), and
     * creates the content providers that the manifest declares, as the system does when the app
     * starts (Robolectric leaves them out).
     */
    public static void online(Context context) throws Exception {
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), internet);
        for (ProviderInfo provider : context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
    }

    /** The intent that starts the app: its launcher activity, as the manifest declares it. */
    public static Intent launcher(Context context) {
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    /** Creates, starts and resumes the activity that the intent names. */
    public static ActivityController<? extends Activity> start(Intent intent) throws ClassNotFoundException {
        return Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
    }

    /**
     * The screen that the app settles on, starting from {@code first}: the view tree has not
     * changed for two seconds and the screen has opened no other one; {@code timeoutMs} at most.
     */
    public static ActivityController<? extends Activity> follow(Intent first, long timeoutMs) throws Exception {
        ActivityController<? extends Activity> c = start(first);
        long end = System.currentTimeMillis() + timeoutMs;
        String last = null;
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() < end) {
            step();
            Activity activity = c.get();
            Intent next = shadowOf(activity).peekNextStartedActivity();
            if (activity.isFinishing() && next != null && next.getComponent() != null) {
                shadowOf(activity).getNextStartedActivity();
                c.pause().stop().destroy();
                c = start(next);
                last = null;
                quietSince = System.currentTimeMillis();
                continue;
            }
            String now = tree(activity.getWindow().getDecorView());
            if (!now.equals(last)) {
                last = now;
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince >= QUIET_MS) {
                break;
            }
        }
        return c;
    }

    /** Lets background threads run for a moment, then runs what is due on the main looper. */
    public static void step() throws InterruptedException {
        Thread.sleep(STEP_MS);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(STEP_MS));
    }

    public static File save(View root, File png) throws IOException {
        if (root.getWidth() == 0 || root.getHeight() == 0) throw new IllegalStateException("view not laid out: " + root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = png.getAbsoluteFile().getParentFile();
        if (dir != null) dir.mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) throw new IOException("PNG encoding failed");
        }
        return png;
    }

    /** Whether the view is shown and drawn whole: on the screen, not cut by a parent. */
    public static boolean wholeOnScreen(View view) {
        Rect visible = new Rect();
        return view.isShown() && view.getWidth() > 0 && view.getHeight() > 0 && view.getGlobalVisibleRect(visible)
                && visible.width() == view.getWidth() && visible.height() == view.getHeight();
    }

    /** The visible views, one a line: class, id, bounds and text. */
    public static String tree(View root) {
        StringBuilder sb = new StringBuilder();
        tree(root, 0, sb);
        return sb.toString();
    }

    private static void tree(View v, int depth, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        sb.append("  ".repeat(depth)).append(v.getClass().getName());
        if (v.getId() != View.NO_ID) {
            try {
                sb.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (RuntimeException e) {
                sb.append(" #0x").append(Integer.toHexString(v.getId()));
            }
        }
        sb.append(String.format(" [%d,%d %dx%d]", v.getLeft(), v.getTop(), v.getWidth(), v.getHeight()));
        if (v instanceof TextView) sb.append(" text=\"").append(((TextView) v).getText()).append('"');
        sb.append('\n');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) tree(g.getChildAt(i), depth + 1, sb);
        }
    }
}
