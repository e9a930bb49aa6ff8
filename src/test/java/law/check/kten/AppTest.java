/*
 * Base class for the Robolectric tests. It starts one AppServer per JVM, and before each test it
 * points api.baseUrl at that server and clears static singletons and ad settings that would
 * otherwise carry over between tests. serve switches the app to a loopback HttpServer with
 * scripted replies. The helpers step the main looper, launch the next requested activity, find
 * views by text and save views as PNG files.
 */
package law.check.kten;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import appserver.AppServer;

import butterknife.internal.DebouncingOnClickListener;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import law.check.kten.ad.AdActivity;
import law.check.kten.ad.AdConfig;
import law.check.kten.ad.AdManager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.greenrobot.eventbus.EventBus;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Runs the app under Robolectric with the server stand-in on loopback and api.baseUrl pointing at it.
 * The ad settings are static, so each test starts from the app's own defaults.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {
    /**
     * Static, so every test class reuses the same servers; the volatile fields are written on the
     * HTTP thread and read by tests.
     */
    static AppServer server;
    static HttpServer answers;
    static volatile String answer, sent;
    static volatile int fails;
    static final AtomicInteger hits = new AtomicInteger();

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = AppServer.start();
        }
    }

    /** Points the app at a server that fails the first failFirst requests with 500, then answers json. */
    static void serve(String json, int failFirst) throws Exception {
        if (answers == null) {
            answers = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            // Each request stores its body in sent. Requests get 500 while the hit count is at
            // most fails, then 200, always with the same body; for example, failFirst 2 gives 500,
            // 500, 200.
            answers.createContext("/", ex -> {
                sent = new String(ex.getRequestBody().readAllBytes());
                byte[] body = answer.getBytes("UTF-8");
                ex.sendResponseHeaders(hits.incrementAndGet() <= fails ? 500 : 200, body.length);
                ex.getResponseBody().write(body);
                ex.close();
            });
            answers.start();
        }
        // Resetting the counter lets each script count from zero even though the server is reused.
        answer = json;
        fails = failFirst;
        hits.set(0);
        // Port 0 asked for any free port, so the URL takes the port actually bound.
        System.setProperty("api.baseUrl", "http://127.0.0.1:" + answers.getAddress().getPort() + "/");
    }

    /** A process starts with no ad manager, no event bus subscribers and ButterKnife's clicks enabled. */
    @Before
    public void resetAds() throws Exception {
        System.setProperty("api.baseUrl", server.baseUrl());
        field(AdManager.class, "instance").set(null, null);
        field(EventBus.class, "defaultInstance").set(null, null);
        // Turns ButterKnife's click handling back on in case an earlier click left it off.
        field(DebouncingOnClickListener.class, "enabled").set(null, true);
        AdConfig.setAdAppId("1");
        AdConfig.setNativeCodeId("");
        AdConfig.adsBlocked = false;
        AdConfig.adMode = 0;
        // One hour between ads: 1000 × 60 × 60 = 3,600,000 ms.
        AdActivity.adIntervalMs = 1000 * 60 * 60;
        AdActivity.lastAdTime = 0;
        AdActivity.adDialogEnabled = true;
        AdActivity.pendingAdClass = null;
    }

    static Field field(Class<?> type, String name) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    /** Lets the main looper and the IO threads run until done holds, moving the clock 100 ms a turn. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 300 turns, about 3 s of real sleep and 30 s of looper time; after that the
        // assertion fails if done is still false.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(done.getAsBoolean());
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the activity that from asked for last, as the system would, after checking its class. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // The intent is consumed here and passed to the new activity, so its extras reach it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The TextView under v whose text is exactly s, or null. */
    static TextView text(View v, String s) {
        // Searches depth-first and returns the first exact match in child order.
        if (v instanceof TextView && s.contentEquals(((TextView) v).getText())) return (TextView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = text(((ViewGroup) v).getChildAt(i), s);
            if (t != null) return t;
        }
        return null;
    }

    static void save(View view, String name) throws Exception {
        // Math.max keeps the bitmap at least 1 × 1, because a view that was never laid out has
        // zero size, which createBitmap rejects.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File("target", name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
