package com.garrovik.newspost;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.service.notification.StatusBarNotification;
import android.speech.SpeechRecognizer;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewRootImpl;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.webkit.WebView;
import android.widget.Checkable;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.litho.ComponentHost;
import com.garrovik.newspost.server.NewsServer;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowUiAutomation;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * The README's start command (./start): the app as a phone runs it, on its host here (Robolectric), used by a
 * person through standard input. main starts the replacement server with Remote Config's hosts on it, then runs
 * {@link #run} in a Robolectric sandbox: the manifest's content providers, its launcher activity and each activity
 * and service the app starts, the screen printed once the app comes to rest, and again after each action read. It
 * holds no logic of the app, and it is no test: surefire runs no class of this name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi", shadows = Host.Recreated.class)
public class Host {
    /** How far the app's clock goes on at rest, and again after each activity change. */
    private static final int REST_MS = 8000, STEP_MS = 250;

    public static void main(String[] args) throws Exception {
        // The VM name Android gives, by which libraries take their Android platform (Retrofit calls back on the main thread).
        System.setProperty("java.vm.name", "Dalvik");
        NewsServer server = LocalServer.start();
        Result result = new JUnitCore().run(Host.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** An activity of the task, and who started it for a result with which request code (-1: none). */
    private record Screen(ActivityController<? extends Activity> controller, ActivityController<? extends Activity> caller, Intent intent, int requestCode) {
        Activity activity() {
            return controller.get();
        }
    }

    /** A service Android runs for the app, and the id of the last start it was given. */
    private record Running(ServiceController<? extends Service> controller, int startId) {}

    /**
     * Activity.recreate as the system takes it: noted here and carried out by the host, the top activity at once and
     * one below when it comes back to the top (Robolectric's own posts a whole recreate for each at once, a stopped
     * activity resumed and given the focus on the way).
     */
    @Implements(Activity.class)
    public static class Recreated extends ShadowActivity {
        static final Set<Activity> asked = new HashSet<>();

        @Implementation
        protected void recreate() {
            asked.add(realActivity);
        }
    }

    /**
     * The system's media store, a plain stand-in (Robolectric has none): an insert gives a row, whose output stream
     * keeps the bytes written for the run; each file is noted once it is closed, as (gallery) NAME, N bytes.
     */
    public static class Gallery extends ContentProvider {
        final Map<Uri, byte[]> files = new HashMap<>();
        final List<String> saved = new ArrayList<>();

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            Uri row = ContentUris.withAppendedId(uri, files.size() + 1);
            files.put(row, new byte[0]);
            String name = values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME);
            shadowOf(getContext().getContentResolver()).registerOutputStreamSupplier(row, () -> new ByteArrayOutputStream() {
                @Override
                public void close() {
                    files.put(row, toByteArray());
                    saved.add("(gallery) " + name + ", " + size() + " bytes");
                }
            });
            return row;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    private final List<Screen> task = new ArrayList<>();
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());
    private final Set<Thread> alwaysRunning = new HashSet<>();
    /** The services the app started that run, by class name, and the count of starts given. */
    private final Map<String, Running> services = new HashMap<>();
    private int startIds;
    private Activity last;
    /** What frame() draws on, a screen's size, made once. */
    private Bitmap frameBuffer;
    /**
     * The toasts, snackbars and gallery files noted since the screen was last printed; the snackbars and the count of
     * toasts noted so far; the media store the app saves to.
     */
    private final List<String> messages = new ArrayList<>();
    private final Set<View> snackbarsSeen = Collections.newSetFromMap(new WeakHashMap<>());
    private int toastsSeen;
    private Gallery gallery;
    /** The permission requests the system's dialog has answered. */
    private final Set<PermissionsRequest> answered = new HashSet<>();

    @Test
    public void run() throws Exception {
        // Frames come as the app's clock moves, as on a phone, so an endless animation lets the main looper rest.
        ShadowChoreographer.setPaused(true);
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getState() == Thread.State.RUNNABLE) alwaysRunning.add(thread);
        }
        Application app = RuntimeEnvironment.getApplication();
        PackageManager packages = app.getPackageManager();
        // Android installs the manifest's providers as the process starts, the highest initOrder first; Robolectric does not.
        ProviderInfo[] providers = packages.getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        Arrays.sort(providers, Comparator.comparingInt(provider -> -provider.initOrder));
        for (ProviderInfo provider : providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
        gallery = Robolectric.buildContentProvider(Gallery.class).create(MediaStore.AUTHORITY).get();
        Intent launcher = packages.getLaunchIntentForPackage(app.getPackageName());
        if (launcher == null) throw new IllegalStateException("the manifest names no MAIN/LAUNCHER activity");
        start(launcher, null, -1);
        rest();
        print();
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line; !task.isEmpty() && (line = input.readLine()) != null; ) {
            if (line.isBlank()) continue;
            System.out.println("> " + line.trim());
            String problem = act(line.trim());
            if (problem != null) {
                System.out.println(problem);
                continue;
            }
            rest();
            if (!task.isEmpty()) print();
        }
        System.out.println(task.isEmpty() ? "(the app has closed)" : "(end of input: the app stops)");
        for (int i = task.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = task.remove(i).controller();
            if (i == task.size()) controller.pause().stop();
            controller.destroy();
        }
    }

    private String act(String line) throws Exception {
        String[] words = line.split("\\s+", 2);
        String argument = words.length > 1 ? words[1] : "";
        switch (words[0]) {
            case "tap": return tap(argument);
            case "type": return type(argument);
            case "back": return key(KeyEvent.KEYCODE_BACK);
            case "swipe": return swipe(argument);
            case "away": return away();
            case "push": return push(argument);
            case "allow": return answer(true);
            case "deny": return answer(false);
            case "say": return say(argument);
            case "shot": return shot(argument);
            default: return "no such action: " + line
                    + " (tap X, type TEXT, back, swipe left|right|up|down, away, push KEY=VALUE;..., allow, deny, say TEXT, shot FILE)";
        }
    }

    private Screen top() {
        return task.get(task.size() - 1);
    }

    /** Starts the activity an intent names in front of the task, as the system would; one no activity here opens goes out. */
    private void start(Intent intent, ActivityController<? extends Activity> caller, int requestCode) throws Exception {
        // The system's permission dialog: the host plays it (allow, deny).
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) return;
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        if (target == null) {
            System.out.println("(intent) " + sentOut(intent));
            return;
        }
        int clearTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        Screen below = task.isEmpty() ? null : top();
        if (below != null) below.controller().pause();
        Class<? extends Activity> type = Class.forName(target.activityInfo.name).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        if (below != null) below.controller().stop();
        if ((intent.getFlags() & clearTask) == clearTask) task.forEach(screen -> screen.activity().finish());
        task.add(new Screen(controller, caller, intent, requestCode));
        last = controller.get();
    }

    /** An intent as it goes out to another app: action, data, type and text; for a chooser, the intent it offers. */
    private static String sentOut(Intent intent) {
        Intent offered = intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        CharSequence text = intent.getCharSequenceExtra(Intent.EXTRA_TEXT);
        return Stream.of("act=" + intent.getAction(), intent.getData() == null ? null : "dat=" + intent.getData(),
                        intent.getType() == null ? null : "typ=" + intent.getType(),
                        text == null ? null : "text=" + text.toString().replaceAll("\\s+", " "),
                        offered == null ? null : "of { " + sentOut(offered) + " }")
                .filter(Objects::nonNull).collect(Collectors.joining(" "));
    }

    /**
     * Starts the activities the app asked for, recreates the top one if asked, and ends those that finished, as the
     * system would; true if any.
     */
    private boolean follow() throws Exception {
        boolean changed = false;
        for (IntentForResult next; (next = shadowOf(last).getNextStartedActivityForResult()) != null; changed = true) {
            start(next.intent, task.isEmpty() ? null : top().controller(), next.requestCode);
        }
        if (!task.isEmpty() && Recreated.asked.remove(top().activity())) {
            recreate(top().controller());
            changed = true;
        }
        for (int i = task.size() - 1; i >= 0; i--) {
            Screen screen = task.get(i);
            if (!screen.activity().isFinishing()) continue;
            changed = true;
            boolean wasTop = i == task.size() - 1;
            task.remove(i);
            if (wasTop) screen.controller().pause();
            if (wasTop && !task.isEmpty()) {
                if (Recreated.asked.remove(top().activity())) recreate(top().controller());
                top().controller().restart();
            }
            if (screen.requestCode() >= 0 && screen.caller() != null) {
                shadowOf(screen.caller().get()).receiveResult(screen.intent(), shadowOf(screen.activity()).getResultCode(),
                        shadowOf(screen.activity()).getResultIntent());
            }
            if (wasTop && !task.isEmpty()) top().controller().resume();
            if (wasTop) screen.controller().stop();
            screen.controller().destroy();
        }
        return changed;
    }

    /**
     * Recreates an activity as the system does. The controller gives the new window the focus, which needs the
     * window laid out: the frame due is drawn, and frames come at once meanwhile, not as the app's clock moves.
     */
    private void recreate(ActivityController<? extends Activity> controller) {
        ShadowChoreographer.setPaused(false);
        looper.idleFor(ShadowChoreographer.getFrameDelay());
        controller.recreate();
        ShadowChoreographer.setPaused(true);
    }

    /**
     * Lets the app come to rest: the main looper idle, no thread of the app's at work and no service it started
     * running, then the app's clock on by steps, a frame each, for its delays and animations.
     */
    private void rest() throws Exception {
        for (int left = REST_MS; ; left -= STEP_MS) {
            if (settle()) left = REST_MS;
            if (task.isEmpty() || left <= 0) return;
            looper.idleFor(Duration.ofMillis(STEP_MS));
            frame();
        }
    }

    /** Draws the top activity's windows, as the screen does each frame (a pager scrolls as it draws). */
    private void frame() {
        if (task.isEmpty()) return;
        if (frameBuffer == null) {
            DisplayMetrics display = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
            frameBuffer = Bitmap.createBitmap(display.widthPixels, display.heightPixels, Bitmap.Config.ARGB_8888);
        }
        for (View window : windows()) {
            if (!window.isLayoutRequested()) window.draw(new Canvas(frameBuffer));
        }
        notice();
    }

    /** Notes each toast and snackbar as it shows, and each file saved to the gallery, once, as a person sees them come and go. */
    private void notice() {
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toastsSeen < toasts.size(); toastsSeen++) {
            messages.add("(toast) " + ReflectionHelpers.getField(shadowOf(toasts.get(toastsSeen)), "text"));
        }
        messages.addAll(gallery.saved);
        gallery.saved.clear();
        for (View window : windows()) {
            for (View view : visible(window)) {
                if (view instanceof SnackbarContentLayout snackbar && snackbarsSeen.add(snackbar)) {
                    TextView action = snackbar.getActionView();
                    messages.add("(snackbar) " + snackbar.getMessageView().getText() + (action.getVisibility() == View.VISIBLE ? " [" + action.getText() + "]" : ""));
                }
            }
        }
    }

    /** Runs the main looper until it and the threads and services the app started stay idle; true if the activities changed. */
    private boolean settle() throws Exception {
        boolean changed = false;
        for (int quiet = 0, ticks = 0; quiet < 3 && ticks < 2000; ticks++) {
            boolean busy = !looper.isIdle() || backgroundBusy();
            looper.idle();
            if (follow()) changed = busy = true;
            if (serve()) busy = true;
            quiet = busy ? 0 : quiet + 1;
            Thread.sleep(10);
        }
        return changed;
    }

    /**
     * Runs the services the app started as Android does: created unless running, given the start command (an
     * IntentService's work then runs on its own thread), and destroyed once it stops itself after its last start;
     * true while any runs.
     */
    private boolean serve() throws Exception {
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            String name = intent.getComponent().getClassName();
            ServiceController<? extends Service> service = services.containsKey(name) ? services.get(name).controller()
                    : Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create();
            service.get().onStartCommand(intent, 0, ++startIds);
            services.put(name, new Running(service, startIds));
        }
        for (Iterator<Running> running = services.values().iterator(); running.hasNext(); ) {
            Running service = running.next();
            if (shadowOf(service.controller().get()).getStopSelfId() != service.startId()) continue;
            service.controller().destroy();
            running.remove();
        }
        return !services.isEmpty();
    }

    /** A thread that runs Java code, other than this one and those that ran before the app did (the host's renderer runs none). */
    private boolean backgroundBusy() {
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            if (thread.getKey() != Thread.currentThread() && thread.getKey().getState() == Thread.State.RUNNABLE
                    && thread.getValue().length > 0 && !alwaysRunning.contains(thread.getKey())) return true;
        }
        return false;
    }

    /** The top activity's windows: its own, then the dialogs, sheets and popups over it. */
    private List<View> windows() {
        List<View> windows = new ArrayList<>();
        for (ViewRootImpl root : WindowManagerGlobal.getInstance().getRootViews(top().activity().getActivityToken())) {
            if (root.getView() != null && root.getView().getVisibility() == View.VISIBLE) windows.add(root.getView());
        }
        return windows;
    }

    private void print() {
        notice();
        messages.forEach(System.out::println);
        messages.clear();
        System.out.println("== " + top().activity().getClass().getName());
        List<View> windows = windows();
        Map<View, String> unnamed = unnamed(windows);
        for (View window : windows) {
            if (window != top().activity().getWindow().getDecorView()) System.out.println("-- " + windowName(window));
            List<View> views = visible(window);
            List<Map.Entry<Rect, String>> row = new ArrayList<>();
            for (View view : views) {
                List<String> lines = new ArrayList<>();
                for (String text : texts(view)) {
                    String shown = text.length() > 160 ? text.substring(0, 160) + "…" : text;
                    lines.add((tappable(view) ? "[" + shown + "]" : shown) + (view instanceof Checkable box && box.isChecked() ? " (checked)" : "")
                            + (view instanceof TextView field && field.onCheckIsTextEditor() ? field.isFocused() ? " (text field, focused)" : " (text field)" : ""));
                }
                if (lone(view, views)) lines.add("[" + (unnamed.containsKey(view) ? unnamed.get(view) : names(view).get(0)) + "]");
                for (String line : lines) {
                    // A row holds what starts above the middle of its first item; a row prints left to right.
                    if (!row.isEmpty() && onScreen(view).top >= row.get(0).getKey().centerY()) printRow(row);
                    row.add(Map.entry(onScreen(view), line));
                }
            }
            printRow(row);
        }
        PermissionsRequest request = requested();
        if (request != null) Arrays.stream(request.requestedPermissions).forEach(name -> System.out.println("(permission) " + name));
        for (StatusBarNotification posted : notifications()) System.out.println("(notification) " + title(posted));
    }

    private static void printRow(List<Map.Entry<Rect, String>> row) {
        row.sort(Comparator.comparingInt(item -> item.getKey().left));
        row.forEach(item -> System.out.println("   " + item.getValue()));
        row.clear();
    }

    /** A clickable view that shows no text, nor holds any: printed by its first name. */
    private static boolean lone(View view, List<View> views) {
        return view.isClickable() && view.isEnabled() && texts(view).isEmpty()
                && views.stream().noneMatch(inner -> inner != view && inside(inner, view) && !texts(inner).isEmpty());
    }

    /** The lone clickable views with no name, each by the name it is printed with: (its class and a number). */
    private static Map<View, String> unnamed(List<View> windows) {
        Map<View, String> unnamed = new HashMap<>();
        for (View window : windows) {
            List<View> views = visible(window);
            for (View view : views) {
                if (lone(view, views) && names(view).isEmpty()) unnamed.put(view, "(" + view.getClass().getSimpleName() + " " + (unnamed.size() + 1) + ")");
            }
        }
        return unnamed;
    }

    private static String windowName(View window) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.getWindow() != null && dialog.getWindow().getDecorView() == window) return dialog.getClass().getName();
        }
        return String.valueOf(((WindowManager.LayoutParams) window.getLayoutParams()).getTitle());
    }

    /** The views a person sees in a window, in screen order: top to bottom, then left to right. */
    private static List<View> visible(View window) {
        List<View> views = new ArrayList<>();
        collect(window, views);
        views.sort(Comparator.comparingInt((View view) -> onScreen(view).top).thenComparingInt(view -> onScreen(view).left));
        return views;
    }

    private static void collect(View view, List<View> views) {
        if (view.getVisibility() != View.VISIBLE || view.getAlpha() == 0 || !seen(view, new Rect())) return;
        views.add(view);
        for (int i = 0; view instanceof ViewGroup group && i < group.getChildCount(); i++) collect(group.getChildAt(i), views);
    }

    /** The texts a view shows itself: a text view's text (or hint), a Litho host's texts, a web view's page. */
    private static List<String> texts(View view) {
        List<CharSequence> shown = new ArrayList<>();
        if (view instanceof ComponentHost host) shown.addAll(host.getTextContent().getTextItems());
        if (view instanceof TextView text) shown.add(text.length() > 0 ? text.getText() : text.getHint());
        if (view instanceof WebView web) shown.add(page(web));
        List<String> texts = new ArrayList<>();
        for (CharSequence text : shown) {
            if (text != null && !text.toString().isBlank()) texts.add(text.toString().replaceAll("\\s+", " ").trim());
        }
        return texts;
    }

    /**
     * What the app gave a web view to show: the URL it loads, else the text of the HTML it was handed (its scripts and
     * styles left out, a frame shown by its URL).
     */
    private static String page(WebView web) {
        ShadowWebView shadow = shadowOf(web);
        if (shadow.getLastLoadedUrl() != null) return "(web) " + shadow.getLastLoadedUrl();
        String html = shadow.getLastLoadDataWithBaseURL() != null ? shadow.getLastLoadDataWithBaseURL().data
                : shadow.getLastLoadData() != null ? shadow.getLastLoadData().data : null;
        return html == null ? null : "(web) " + Html.fromHtml(html.replaceAll("(?is)<(script|style)\\b.*?</\\1>", "")
                .replaceAll("(?i)<iframe\\b[^>]*\\bsrc=\"([^\"]*)\"[^>]*>", "$1"), Html.FROM_HTML_MODE_COMPACT);
    }

    /** What tap finds a view by: its texts, content description and id name. */
    private static List<String> names(View view) {
        List<String> names = texts(view);
        if (view.getContentDescription() != null) names.add(view.getContentDescription().toString());
        // An id made at run time (View.generateViewId) is below the resource ids and has no name.
        if ((view.getId() & 0xff000000) != 0 && view.getId() != View.NO_ID) names.add(view.getResources().getResourceEntryName(view.getId()));
        return names;
    }

    private static boolean inside(View view, View group) {
        for (Object parent = view.getParent(); parent != null; parent = ((android.view.ViewParent) parent).getParent()) {
            if (parent == group) return true;
        }
        return false;
    }

    private static boolean tappable(View view) {
        for (Object at = view; at instanceof View seen; at = seen.getParent()) {
            if (seen.isClickable() && seen.isEnabled()) return true;
        }
        return false;
    }

    /**
     * The part of a view a person sees, in its window; false if none. A web view sizes itself to its page, which
     * Robolectric's has not got: it stands where its parent is.
     */
    private static boolean seen(View view, Rect bounds) {
        return view instanceof WebView && view.getWidth() == 0 ? seen((View) view.getParent(), bounds) : view.getGlobalVisibleRect(bounds);
    }

    /** The part of a view a person sees, in screen coordinates. */
    private static Rect onScreen(View view) {
        Rect bounds = new Rect();
        seen(view, bounds);
        int[] window = new int[2];
        view.getRootView().getLocationOnScreen(window);
        bounds.offset(window[0], window[1]);
        return bounds;
    }

    /** A finger on the first view, from the top window down, that a name (or its start) finds, else on such a notification. */
    private String tap(String name) throws Exception {
        List<View> windows = windows();
        Map<View, String> unnamed = unnamed(windows);
        for (boolean exact : new boolean[] {true, false}) {
            Predicate<String> named = seen -> exact ? seen.equals(name) : seen.startsWith(name);
            for (int i = windows.size() - 1; i >= 0; i--) {
                for (View view : visible(windows.get(i))) {
                    List<String> names = names(view);
                    if (unnamed.containsKey(view)) names.add(unnamed.get(view));
                    if (names.stream().anyMatch(named)) {
                        Rect bounds = onScreen(view);
                        drag(bounds.exactCenterX(), bounds.exactCenterY(), bounds.exactCenterX(), bounds.exactCenterY(), 1);
                        return null;
                    }
                }
            }
            for (StatusBarNotification posted : notifications()) {
                if (!named.test(title(posted))) continue;
                // The shade sends the content intent, and takes away a notification that cancels itself on a tap.
                posted.getNotification().contentIntent.send();
                if ((posted.getNotification().flags & Notification.FLAG_AUTO_CANCEL) != 0) {
                    RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class).cancel(posted.getTag(), posted.getId());
                }
                return null;
            }
        }
        return "nothing on the screen shows " + name;
    }

    /** The notifications the app has posted that are still there, as the phone's notification shade lists them. */
    private static StatusBarNotification[] notifications() {
        return RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class).getActiveNotifications();
    }

    private static String title(StatusBarNotification posted) {
        return String.valueOf(posted.getNotification().extras.getCharSequence(Notification.EXTRA_TITLE));
    }

    /**
     * A finger across the largest view of the top window that scrolls that way: the pager, or the list; else across
     * the window (a sheet drawn up, a list pulled down to refresh).
     */
    private String swipe(String side) {
        int dx = side.equals("left") ? 1 : side.equals("right") ? -1 : 0, dy = side.equals("up") ? 1 : side.equals("down") ? -1 : 0;
        if (dx == 0 && dy == 0) return "swipe left, right, up or down";
        List<View> windows = windows();
        View window = windows.get(windows.size() - 1);
        Rect area = null;
        for (View view : visible(window)) {
            Rect bounds = onScreen(view);
            if ((dx != 0 ? view.canScrollHorizontally(dx) : view.canScrollVertically(dy))
                    && (area == null || bounds.width() * bounds.height() > area.width() * area.height())) area = bounds;
        }
        if (area == null) area = onScreen(window);
        // From a fifth of the way in, clear of the bars and buttons a list runs under at its edges.
        float fromX = area.exactCenterX() + dx * area.width() * 0.3f, fromY = area.exactCenterY() + dy * area.height() * 0.3f;
        drag(fromX, fromY, fromX - dx * area.width() * 0.6f, fromY - dy * area.height() * 0.6f, 10);
        return null;
    }

    /** Touches down, moves in steps 10 ms apart and lifts, as a finger does on the screen. */
    private static void drag(float fromX, float fromY, float toX, float toY, int steps) {
        long down = SystemClock.uptimeMillis();
        inject(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        for (int i = 1; i < steps; i++) {
            inject(MotionEvent.obtain(down, down + i * 10L, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / steps, fromY + (toY - fromY) * i / steps, 0));
        }
        inject(MotionEvent.obtain(down, down + steps * 10L + 40, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    private static void inject(MotionEvent event) {
        event.setSource(InputDevice.SOURCE_TOUCHSCREEN);
        ShadowUiAutomation.injectInputEvent(event);
    }

    private static String key(int code) {
        long now = SystemClock.uptimeMillis();
        ShadowUiAutomation.injectInputEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, code, 0));
        ShadowUiAutomation.injectInputEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, code, 0));
        return null;
    }

    /** Text into the focused field of the top window, then the field's keyboard action, as a soft keyboard does. */
    private String type(String text) {
        List<View> windows = windows();
        if (!(windows.get(windows.size() - 1).findFocus() instanceof TextView field && field.onCheckIsTextEditor())) {
            return "no text field has the focus (tap one first)";
        }
        EditorInfo editor = new EditorInfo();
        InputConnection connection = field.onCreateInputConnection(editor);
        connection.commitText(text, 1);
        connection.performEditorAction(editor.imeOptions & EditorInfo.IME_MASK_ACTION);
        return null;
    }

    /**
     * The Home key, a while away, and the app opened again: the top activity paused and stopped, the app's clock on
     * (the process lifecycle the app observes stops 700 ms after the last activity), then restarted and resumed.
     */
    private String away() {
        ActivityController<? extends Activity> shown = top().controller();
        shown.pause().stop();
        looper.idleFor(Duration.ofMillis(REST_MS));
        shown.restart().resume();
        return null;
    }

    /**
     * A Firebase Cloud Messaging message (data KEY=VALUE pairs; from=TOPIC sends it to that topic) delivered as FCM
     * does: the manifest's messaging service created, its onMessageReceived on a thread of its own, then destroyed.
     */
    private String push(String pairs) throws Exception {
        Bundle message = new Bundle();
        // A pair ends at a ; that a KEY= follows: a data: URL's own ; stays in its value.
        for (String pair : pairs.split(";(?=[\\w.-]+=)")) {
            String[] entry = pair.split("=", 2);
            if (entry.length < 2) return "push KEY=VALUE;KEY=VALUE;... (from=TOPIC for a topic's message)";
            message.putString(entry[0], entry[0].equals("from") ? "/topics/" + entry[1] : entry[1]);
        }
        Application app = RuntimeEnvironment.getApplication();
        ResolveInfo target = app.getPackageManager().resolveService(new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0);
        ServiceController<? extends FirebaseMessagingService> service =
                Robolectric.buildService(Class.forName(target.serviceInfo.name).asSubclass(FirebaseMessagingService.class)).create();
        new Thread(() -> {
            service.get().onMessageReceived(new RemoteMessage(message));
            new Handler(Looper.getMainLooper()).post(service::destroy);
        }, "Firebase-Messaging-Intent-Handle").start();
        return null;
    }

    /** The top activity's permission request that the system's dialog has not answered yet, if any. */
    private PermissionsRequest requested() {
        PermissionsRequest request = shadowOf(top().activity()).getLastRequestedPermission();
        return request == null || answered.contains(request) ? null : request;
    }

    /** The system's permission dialog answered: each permission asked for granted or not, then the activity told. */
    private String answer(boolean allow) {
        PermissionsRequest request = requested();
        if (request == null) return "no permission is asked for";
        ShadowApplication system = shadowOf(RuntimeEnvironment.getApplication());
        if (allow) system.grantPermissions(request.requestedPermissions);
        else system.denyPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        answered.add(request);
        top().activity().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        return null;
    }

    /** Speech, as the phone's recognizer hears it: TEXT the result of the recognizer the app last set listening. */
    private String say(String text) {
        SpeechRecognizer recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
        if (recognizer == null || shadowOf(recognizer).isDestroyed() || shadowOf(recognizer).getLastRecognizerIntent() == null) {
            return "no speech recognizer listens";
        }
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(List.of(text)));
        shadowOf(recognizer).triggerOnResults(results);
        return null;
    }

    /** The screen as the host draws it: each window at its place, a dimmed one over a dim. */
    private String shot(String file) throws Exception {
        if (file.isEmpty()) return "shot FILE";
        DisplayMetrics display = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
        Bitmap screen = Bitmap.createBitmap(display.widthPixels, display.heightPixels, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screen);
        for (View window : windows()) {
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
            if ((params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) canvas.drawColor(Color.argb(params.dimAmount, 0, 0, 0));
            int[] at = new int[2];
            window.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            window.draw(canvas);
            canvas.restore();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("(saved " + file + ")");
        return null;
    }
}
