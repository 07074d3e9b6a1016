// The start: the device's part, standing in for an Android TV box and its remote. It starts the replacement server
// (stubs/server), boots the app under Robolectric as Android would (the manifest's application, then the activity of
// its MAIN/LAUNCHER intent) and reads remote-control commands on standard input, one a line; after each it prints what
// changed (activity, dialog, toast). It adds nothing to the app. Run it with stubs/start.sh (README: "The start").
package stubhost;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

/** A 1920x1080 TV, unless -Dstub.screen gives other qualifiers (an upright box: w540dp-h960dp-port-xhdpi); the graphics
 *  mode comes from -Drobolectric.graphicsMode (NATIVE where it runs, unless told). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class Start {
    public static void main(String[] args) throws Exception {
        // Robolectric's native runtime (nativeruntime-dist-compat) has x86_64 builds, and macOS arm64; no Linux arm64 one
        if (System.getProperty("robolectric.graphicsMode") == null && (System.getProperty("os.arch").matches("amd64|x86_64")
                || System.getProperty("os.name").startsWith("Mac")))
            System.setProperty("robolectric.graphicsMode", "NATIVE");
        Result r = new JUnitCore().run(Start.class);
        for (Failure f : r.getFailures()) System.out.println(f.getTrace());
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    static StubServer server;
    Application app;
    PackageManager pm;
    public final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    final Set<Activity> paused = new HashSet<>(), stopped = new HashSet<>();
    Object shownActivity, shownDialog;
    int toasts;

    /** The last crash that a command met (the tests, which drive the app through this class too, look at it). */
    public Throwable error;

    @Test
    public void run() throws Exception {
        server = StubServer.start(Integer.getInteger("stub.port", 80)); // in Robolectric's class loader, for `push`
        System.out.println("# server " + server.base() + ", channel " + System.getProperty("vasdolly.channel", "(none)"));
        boot();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String cmd = line.trim();
            if (cmd.isEmpty() || cmd.startsWith("#")) continue;
            exec(cmd);
        }
        server.shutdown();
    }

    /** Android's part at power-on: the manifest's application is there; the launcher's activity starts. */
    public void boot() throws Exception {
        if (System.getProperty("stub.screen") != null) RuntimeEnvironment.setQualifiers(System.getProperty("stub.screen"));
        app = RuntimeEnvironment.getApplication();
        pm = app.getPackageManager();
        System.out.println("# application " + app.getClass().getName());
        ShadowInstrumentation.getInstrumentation().setInTouchMode(false); // a TV has no touch screen
        // the person allows what the manifest asks for (XXPermissions' requests, installing a downloaded update)
        shadowOf(app).grantPermissions(pm.getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        step(() -> launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)));
    }

    /** One command line, echoed, then what changed. */
    public void exec(String cmd) {
        System.out.println("$ " + cmd);
        step(() -> command(cmd));
    }

    interface Step { void run() throws Exception; }

    /** One command, then what the app does at once in answer; a crash is printed and the session goes on. */
    void step(Step s) {
        try {
            s.run();
            settle();
        } catch (Throwable e) {
            error = e;
            System.out.println("  error: " + e);
            int n = 0;
            for (StackTraceElement f : e.getStackTrace())
                if (f.getClassName().startsWith("org.evvovo") && n++ < 8) System.out.println("    at " + f);
        }
        report();
    }

    void command(String line) throws Exception {
        List<String> w = new ArrayList<>();
        Matcher m = Pattern.compile("\"([^\"]*)\"|(\\S+)").matcher(line);
        while (m.find()) w.add(m.group(1) != null ? m.group(1) : m.group(2));
        String arg = w.size() > 1 ? w.get(1) : "";
        switch (w.get(0)) {
            case "key": key(arg, false); break;
            case "longkey": key(arg, true); break;
            case "click": click(arg, line.contains("\"")); break;
            case "intent": launch(intent(w).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)); break;
            case "broadcast": app.sendBroadcast(intent(w)); break;
            case "push": System.out.println("  pushed to " + server.push(line.substring(4).trim()) + " WebSocket(s)"); break;
            case "wait": waitFor(Double.parseDouble(arg)); break;
            case "show": show(); break;
            case "shot": shot(arg); break;
            default: System.out.println("  commands: key NAME | longkey NAME | click ID | click \"text\" | intent [-n PKG/CLASS] ACTION [k=v ...]"
                    + " | broadcast ACTION [k=v ...] [data-uri] | push JSON | wait SECONDS | show | shot FILE.png");
        }
    }

    /** [-n PKG/CLASS] ACTION [key=value ...] [data-uri]: as `am start -n PKG/CLASS -a ACTION --es key value -d uri`. */
    static Intent intent(List<String> w) {
        boolean n = w.get(1).equals("-n");
        Intent i = new Intent(w.get(n ? 3 : 1));
        if (n) i.setComponent(ComponentName.unflattenFromString(w.get(2)));
        for (String kv : w.subList(n ? 4 : 2, w.size())) {
            int eq = kv.indexOf('=');
            if (eq > 0) i.putExtra(kv.substring(0, eq), kv.substring(eq + 1));
            else i.setData(Uri.parse(kv));
        }
        return i;
    }

    // ---- the activity manager's part: start, bring forward, finish -------------------------------------------

    public ActivityController<? extends Activity> top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    /**
     * All activities share this one stack, whatever their task or affinity, unlike Android, which
     * can keep them in separate tasks; FLAG_ACTIVITY_NEW_TASK alone starts no new task here.
     */
    void launch(Intent intent) throws Exception {
        ResolveInfo ri = intent.getComponent() == null ? pm.resolveActivity(intent, 0) : null;
        ActivityInfo ai = ri != null ? ri.activityInfo
                : intent.getComponent() != null ? pm.getActivityInfo(intent.getComponent(), 0) : null;
        if (ai == null) {
            System.out.println("  no activity for " + intent);
            return;
        }
        intent = new Intent(intent).setComponent(new ComponentName(ai.packageName, ai.name));
        Class<? extends Activity> cls = Class.forName(ai.name).asSubclass(Activity.class);
        int f = intent.getFlags();
        if ((f & Intent.FLAG_ACTIVITY_NEW_TASK) != 0 && (f & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0)
            while (!stack.isEmpty()) end(top(), false);
        ActivityController<? extends Activity> same = null;
        for (ActivityController<? extends Activity> c : stack) if (c.get().getClass() == cls) same = c;
        // Here a standard-mode activity reached with FLAG_ACTIVITY_CLEAR_TOP alone is reused
        // through newIntent. Android would finish and recreate it unless FLAG_ACTIVITY_SINGLE_TOP
        // is set too.
        boolean reuse = same != null && (ai.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK
                || ai.launchMode == ActivityInfo.LAUNCH_SINGLE_INSTANCE || (f & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0
                || same == top() && (ai.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP || (f & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0));
        ActivityController<? extends Activity> below = top();
        if (reuse) {
            while (top() != same) end(top(), false);
            pause(same);
            if (stopped.remove(same.get())) same.restart();
            same.newIntent(intent);
            resume(same);
            return;
        }
        if (below != null) pause(below);
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
        stack.add(c);
        c.setup();
        // The activity below is stopped even when the new one is translucent. Android leaves it
        // paused and visible in that case.
        if (below != null && !c.get().isFinishing()) {
            below.stop();
            paused.remove(below.get());
            stopped.add(below.get());
        }
    }

    void pause(ActivityController<? extends Activity> c) {
        if (!stopped.contains(c.get()) && paused.add(c.get())) c.pause();
    }

    void resume(ActivityController<? extends Activity> c) {
        if (stopped.remove(c.get())) c.restart();
        paused.remove(c.get());
        c.resume();
    }

    /** Finishes an activity: pause, bring the one below forward, stop, destroy (Android's order). */
    public void end(ActivityController<? extends Activity> c, boolean resumeNext) {
        boolean wasTop = c == top();
        stack.remove(c);
        pause(c);
        if (wasTop && resumeNext && top() != null) resume(top());
        if (!stopped.remove(c.get())) c.stop();
        paused.remove(c.get());
        c.destroy();
    }

    /** Runs what is due on the main thread, then starts what the app asked to start and ends what finished. */
    void settle() throws Exception {
        // Stops after 50 rounds and leaves any further starts and finishes for the next settle;
        // Android has no such limit.
        for (int n = 0; n < 50; n++) {
            shadowOf(Looper.getMainLooper()).idle();
            report();
            List<Intent> started = new ArrayList<>(); // Robolectric hands back the last one started first
            for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) started.add(0, i);
            for (Intent i : started) launch(i);
            if (!started.isEmpty()) continue;
            ActivityController<? extends Activity> done = null;
            for (ActivityController<? extends Activity> c : stack) if (c.get().isFinishing()) done = c;
            if (done == null) return;
            end(done, true);
        }
    }

    /** Real time passes for the background threads (network, coroutines) and the main looper's clock keeps pace. */
    void waitFor(double seconds) throws Exception {
        // Main-thread work runs only at these idle calls, in slices of about 20 ms of looper time
        // that follow the wall clock. On a device's looper it would run as soon as it falls due.
        long start = System.currentTimeMillis(), total = (long) (seconds * 1000), done = 0;
        while (done < total) {
            Thread.sleep(20);
            long now = Math.min(System.currentTimeMillis() - start, total);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - done));
            done = now;
            settle();
        }
    }

    // ---- the remote ------------------------------------------------------------------------------------------

    public Dialog dialog() {
        Activity a = top() == null ? null : top().get();
        List<Dialog> ds = ShadowDialog.getShownDialogs();
        for (int i = ds.size() - 1; i >= 0; i--)
            if (ds.get(i).isShowing() && (a == null || owner(ds.get(i)) == null || owner(ds.get(i)) == a))
                return ds.get(i);
        return null;
    }

    /** The activity whose window a dialog sits on: its owner, else the activity that its context wraps. */
    static Activity owner(Dialog d) {
        if (d.getOwnerActivity() != null) return d.getOwnerActivity();
        for (android.content.Context c = d.getContext(); c instanceof android.content.ContextWrapper;
             c = ((android.content.ContextWrapper) c).getBaseContext())
            if (c instanceof Activity) return (Activity) c;
        return null;
    }

    /** The focused window's root: the showing dialog's, else the resumed activity's. */
    public View root() {
        Dialog d = dialog();
        if (d != null) return d.getWindow().getDecorView();
        return top() == null ? null : top().get().getWindow().getDecorView();
    }

    void key(String name, boolean longPress) {
        int code = KeyEvent.keyCodeFromString("KEYCODE_" + name.toUpperCase());
        if (code == KeyEvent.KEYCODE_UNKNOWN) throw new IllegalArgumentException("no key KEYCODE_" + name);
        Dialog d = dialog();
        Activity a = top() == null ? null : top().get();
        long t = SystemClock.uptimeMillis();
        boolean handled = send(d, a, new KeyEvent(t, t, KeyEvent.ACTION_DOWN, code, 0));
        // A held key gives a single repeat with FLAG_LONG_PRESS after 500 ms of looper time. On
        // Android a held key keeps sending repeats until it is released.
        if (longPress) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            handled |= send(d, a, new KeyEvent(t, SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, code, 1, 0, -1, 0,
                    KeyEvent.FLAG_LONG_PRESS));
        }
        send(d, a, new KeyEvent(t, SystemClock.uptimeMillis(), KeyEvent.ACTION_UP, code, 0));
        // Focus moves only for the four arrow keys, and only when no DOWN event was handled.
        // Android's ViewRootImpl also moves focus for TAB.
        if (!handled) navigate(root(), code);
    }

    static boolean send(Dialog d, Activity a, KeyEvent e) {
        return d != null ? d.dispatchKeyEvent(e) : a != null && a.dispatchKeyEvent(e);
    }

    /** What ViewRootImpl does with an arrow key that no view took: move the focus. */
    static void navigate(View root, int code) {
        int dir = code == KeyEvent.KEYCODE_DPAD_UP ? View.FOCUS_UP : code == KeyEvent.KEYCODE_DPAD_DOWN ? View.FOCUS_DOWN
                : code == KeyEvent.KEYCODE_DPAD_LEFT ? View.FOCUS_LEFT : code == KeyEvent.KEYCODE_DPAD_RIGHT ? View.FOCUS_RIGHT : 0;
        if (dir == 0 || root == null) return;
        View f = root.findFocus();
        if (f == null) {
            root.restoreDefaultFocus();
            return;
        }
        View n = f.focusSearch(dir);
        if (n != null && n != f) n.requestFocus(dir);
    }

    void click(String what, boolean byText) {
        View root = root(), v = null;
        if (byText) v = find(root, what);
        else {
            int id = app.getResources().getIdentifier(what, "id", app.getPackageName());
            if (id != 0 && root != null) v = root.findViewById(id);
            if (v == null && id != 0 && top() != null) v = top().get().findViewById(id);
        }
        if (v == null) throw new IllegalArgumentException("no view " + what);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

    public static View find(View v, String text) {
        if (v == null || v.getVisibility() != View.VISIBLE || v.getAlpha() == 0) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    // ---- what the screen shows -------------------------------------------------------------------------------

    static void texts(View v, List<String> out) {
        if (v == null || v.getVisibility() != View.VISIBLE || v.getAlpha() == 0) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0)
            out.add(((TextView) v).getText().toString().replace('\n', ' '));
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
    }

    static String name(Object o) {
        return o == null ? "none" : o.getClass().getName().replaceFirst(".*\\.", "");
    }

    static String describe(View v) {
        if (v == null) return "none";
        List<String> t = new ArrayList<>();
        texts(v, t);
        String id = v.getId() == View.NO_ID ? "" : v.getResources().getResourceEntryName(v.getId()) + " ";
        return (name(v) + " " + id + (t.isEmpty() ? "" : t.toString())).trim();
    }

    public static String toastText(Toast t) {
        Object s = ReflectionHelpers.getField(Shadow.extract(t), "text");
        if (s == null && t.getView() != null) {
            List<String> l = new ArrayList<>();
            texts(t.getView(), l);
            return String.join(" ", l);
        }
        return String.valueOf(s);
    }

    /** Prints what changed since the last command. */
    void report() {
        Activity a = top() == null ? null : top().get();
        if (a != shownActivity) System.out.println("  activity: " + name(shownActivity = a));
        Dialog d = dialog();
        if (d != shownDialog) System.out.println("  dialog: " + (d == null ? "closed " + name(shownDialog) : name(d)));
        shownDialog = d;
        List<Toast> ts = shadowOf(app).getShownToasts();
        for (; toasts < ts.size(); toasts++) System.out.println("  toast: " + toastText(ts.get(toasts)));
    }

    void show() {
        Activity a = top() == null ? null : top().get();
        Dialog d = dialog();
        System.out.println("  activity: " + name(a) + (d == null ? "" : ", dialog: " + name(d)));
        List<String> t = new ArrayList<>();
        if (a != null) texts(a.getWindow().getDecorView(), t);
        System.out.println("  texts: " + String.join(" | ", t));
        if (d != null) {
            t.clear();
            texts(d.getWindow().getDecorView(), t);
            System.out.println("  dialog texts: " + String.join(" | ", t));
        }
        View root = root();
        System.out.println("  focus: " + describe(root == null ? null : root.findFocus()));
        List<Toast> ts = shadowOf(app).getShownToasts();
        for (int i = Math.max(0, ts.size() - 3); i < ts.size(); i++) System.out.println("  toast: " + toastText(ts.get(i)));
    }

    void shot(String file) throws Exception {
        if (ConfigurationRegistry.get(GraphicsMode.Mode.class) != GraphicsMode.Mode.NATIVE) {
            System.out.println("  no shot: Robolectric's native graphics (robolectric.graphicsMode=NATIVE) are off on this machine");
            return;
        }
        // Only the top activity's window and at most one dialog are drawn, so toasts and other
        // windows do not appear in the image, unlike a screenshot taken on a device.
        View screen = top().get().getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        screen.draw(c);
        Dialog d = dialog();
        if (d != null) { // the dialog's window over the activity's, where its gravity puts it, the dim behind it
            WindowManager.LayoutParams lp = d.getWindow().getAttributes();
            if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) c.drawColor(Color.argb((int) (lp.dimAmount * 255), 0, 0, 0));
            View v = d.getWindow().getDecorView();
            Rect r = new Rect();
            Gravity.apply(lp.gravity, v.getWidth(), v.getHeight(), new Rect(0, 0, b.getWidth(), b.getHeight()), lp.x, lp.y, r);
            c.translate(r.left, r.top);
            v.draw(c);
        }
        try (OutputStream o = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        System.out.println("  shot: " + file + " " + b.getWidth() + "x" + b.getHeight());
    }
}
