package com.valnerix.lcb.fourfour;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import newsserver.NewsServer;

/**
 * Base of the screen tests: a fresh news server stand-in per test, the app pointed at it, and
 * helpers to wait for answers on the main looper, read texts and pull lists.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {

    protected NewsServer server;

    @Before
    public void startServer() throws Exception {
        // ButterKnife's click guard is static; a test ending right after a click must not mute the next test's clicks.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        server = NewsServer.start(0);
        System.setProperty("news.server", server.baseUrl());
    }

    @After
    public void stopServer() {
        System.clearProperty("news.server");
        server.stop();
    }

    /** Points the app at a server that answers every request with HTTP 500 and no body; stop it when done. */
    public static HttpServer serverError() throws IOException {
        HttpServer down = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        down.createContext("/", ex -> {
            ex.sendResponseHeaders(500, -1);
            ex.close();
        });
        down.start();
        System.setProperty("news.server", "http://127.0.0.1:" + down.getAddress().getPort() + "/");
        return down;
    }

    /** Runs the main looper until the condition holds; network answers arrive from OkHttp's threads. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 25000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not reached in time");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper while the given real time passes, so that late answers have had their chance. */
    public static void waitMillis(long millis) {
        long end = System.currentTimeMillis() + millis;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The texts of the shown TextViews under root, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** A finger drag on the view: downwards (pull to refresh) or upwards (load more). */
    public static void drag(View view, boolean down) {
        long t = SystemClock.uptimeMillis();
        float x = 50, y = down ? 50 : 400;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + (down ? 30 : -30) * i, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + (down ? 300 : -300), 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
