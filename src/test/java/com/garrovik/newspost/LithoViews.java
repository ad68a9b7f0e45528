package com.garrovik.newspost;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.litho.Component;
import com.facebook.litho.ComponentHost;
import com.facebook.litho.LithoView;

import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedMessageQueue;

import java.util.ArrayList;
import java.util.List;

/** A LithoView in an activity, measured and laid out over the screen; the texts it mounts and clicks on them. */
public final class LithoViews {
    public static LithoView mount(Activity activity, Component component) {
        LithoView view = LithoView.create(activity, component);
        activity.setContentView(view);
        layout(view);
        return view;
    }

    public static Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Lays view out over the whole screen, the area Litho mounts in. */
    public static void layout(View view) {
        int width = view.getResources().getDisplayMetrics().widthPixels;
        int height = view.getResources().getDisplayMetrics().heightPixels;
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    /**
     * Holds the work a test leaves running once it is over. A Litho layout, a network answer or an image still on its
     * way would otherwise run while Robolectric sets up the next test, before there is an application, and fail there,
     * or end a Litho thread that later tests post to. Litho's layout and change-set threads are paused (what is queued
     * there runs first), then the test waits until nothing has reached the main thread for a moment; what reached it is
     * left unrun. Robolectric empties those queues and lets the threads go on as the next test starts.
     */
    public static void holdLeftoverWork() throws InterruptedException {
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            if (looper != Looper.getMainLooper() && looper.getThread().isAlive()) shadowOf(looper).pause();
        }
        ShadowPausedMessageQueue main = Shadow.extract(Looper.getMainLooper().getQueue());
        long end = System.currentTimeMillis() + 5_000;
        for (int size = -1, quiet = 0; quiet < 10 && System.currentTimeMillis() < end; Thread.sleep(30)) {
            int now = main.internalGetSize();
            quiet = now == size ? quiet + 1 : 0;
            size = now;
        }
    }

    /** The texts of every Litho host under view, in drawing order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts, null);
        return texts;
    }

    /** Clicks the first host that shows text itself, or the clickable view it is in, as a finger on the text does. */
    public static void click(View root, String text) {
        List<View> hosts = new ArrayList<>();
        collect(root, new ArrayList<>(), hosts);
        for (View host : hosts) {
            if (((ComponentHost) host).getTextContent().getTextItems().stream().noneMatch(shown -> shown.toString().equals(text))) continue;
            for (Object at = host; at instanceof View; at = ((View) at).getParent()) {
                if (((View) at).isClickable()) {
                    ((View) at).performClick();
                    return;
                }
            }
        }
        throw new AssertionError("nothing clickable shows " + text + " in " + texts(root));
    }

    /** The first view of a type under view, view itself included. */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    private static void collect(View view, List<String> texts, List<View> hosts) {
        if (view instanceof ComponentHost) {
            for (CharSequence text : ((ComponentHost) view).getTextContent().getTextItems()) {
                texts.add(text.toString());
            }
            if (hosts != null) hosts.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts, hosts);
            }
        }
    }
}
